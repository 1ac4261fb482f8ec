/*
 * Displays a supplier's profile. onCreate binds the views, sets the title, loads the user's avatar
 * as a circle when Net returns a non-empty path, and makes the status bar translucent on API 19
 * and above. It then reads a SupplierBaseInfoRespData parcel under the key "supplierBaseInfo".
 * Only when that parcel is present does initSupplierBaseInfo write the labelled fields; otherwise
 * the views keep their layout defaults. The back controls finish the screen.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.supplier.baseinfo.SupplierBaseInfoRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.Utils;

public class SupplierBaseInfoActivity extends AppCompatActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone_num)
    TextView tvContactPhoneNum;
    @BindView(R.id.tv_supplier_bind_phone)
    TextView tvSupplierBindPhone;
    @BindView(R.id.tv_supplier_bind_time)
    TextView tvSupplierBindTime;
    @BindView(R.id.tv_supplier_create_time)
    TextView tvSupplierCreateTime;

    /**
     * Set in onCreate from the intent; initSupplierBaseInfo relies on it being non-null.
     */
    private SupplierBaseInfoRespData supplierBaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_base_info);
        ButterKnife.bind(this);

        tvTile.setText("供应商信息");

        String headImg = Net.getUserImage(this);

        if (!TextUtils.isEmpty(headImg)) {
            Utils.loadCircleImage(this, headImg, ivImg);
        }

        // FLAG_TRANSLUCENT_STATUS is only applied from API 19 upward, so older devices skip this
        // block.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Intent intent = getIntent();
        supplierBaseInfo = intent.getParcelableExtra("supplierBaseInfo");

        if (supplierBaseInfo != null) {
            initSupplierBaseInfo();
        }
    }


    private void initSupplierBaseInfo() {
        tvSupplierName.setText("卖家名称： " + supplierBaseInfo.getSupplyName());
        // The balance is shown with two decimals in the default locale after the currency sign;
        // for example, 3.456 becomes 3.46.
        tvBalanceMoney.setText("账户余额： " + "￥" + String.format("%.2f", supplierBaseInfo.getSupMoney()));
        tvContactName.setText("联  系  人： " + supplierBaseInfo.getContactName());
        tvContactPhoneNum.setText("联系电话： " + supplierBaseInfo.getContactPhone());
        tvSupplierBindPhone.setText("绑定会员： " + supplierBaseInfo.getBindUserPhone());
        // Bind and create times are in seconds, and multiplying by 1000L gives milliseconds as a
        // long. They are formatted as year-month-day only, so the time of day is dropped.
        tvSupplierBindTime.setText("绑定时间： " + DateFormat.format("yyyy-MM-dd", supplierBaseInfo.getBindTime() * 1000L));
        tvSupplierCreateTime.setText("入驻时间： " + DateFormat.format("yyyy-MM-dd", supplierBaseInfo.getCreateTime() * 1000L));
    }


    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
