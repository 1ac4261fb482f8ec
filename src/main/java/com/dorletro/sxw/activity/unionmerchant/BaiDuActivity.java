/*
 * Shows a merchant's address and its longitude and latitude, read as text from the address, jing
 * and wei intent extras, and closes on either back control.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.WhiteTitleBarActivity;

/**
 * 商家位置：经度jing、纬度wei和地址address
 */
public class BaiDuActivity extends WhiteTitleBarActivity {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu);
        // Binding must follow setContentView so the three fields exist before use.
        ButterKnife.bind(this);
        tvTile.setText("商家位置");
        tvAddress.setText(getIntent().getStringExtra("address"));
        // The two coordinates are shown as received, without parsing, joined into one line.
        tvLocation.setText("经度：" + getIntent().getStringExtra("jing") + "  纬度：" + getIntent().getStringExtra("wei"));
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onClick(View view) {
        finish();
    }
}
