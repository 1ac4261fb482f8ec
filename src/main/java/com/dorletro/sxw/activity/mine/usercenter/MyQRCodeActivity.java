/*
 * Shows the user's phone number, fetched with Net.getPhone, both as text and as a QR image, and
 * closes on either back control.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.Utils;

/**
 * 我的二维码：内容为本人手机号
 */
public class MyQRCodeActivity extends BaseActivity {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        // Must follow setContentView so the bound fields are non-null before the lines below use
        // them.
        ButterKnife.bind(this);
        tvTile.setText("我的二维码");
        String phoneNum = Net.getPhone(this);
        tvPhoneNum.setText(phoneNum);
        // The same phone string is passed with a 400 by 400 size and the target ImageView.
        Utils.createQRCode(phoneNum, 400, 400, ivQrCode);
    }

    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        finish();
    }
}
