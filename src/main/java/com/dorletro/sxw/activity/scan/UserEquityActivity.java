/*
 * Shows the payment confirmation: the title, the merchant name from the supplyName extra, and the
 * amount from the number extra prefixed with a currency sign.
 */
package com.dorletro.sxw.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;

/**
 * 扫码付款确认：显示商家与金额，确认后去选择支付方式（PayChooseActivity）
 */
public class UserEquityActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_equity);
        ((TextView) findViewById(R.id.tv_tile)).setText("确认付款");
        ((TextView) findViewById(R.id.storefront_name)).setText(getIntent().getStringExtra("supplyName"));
        ((TextView) findViewById(R.id.pay_money)).setText("￥ " + getIntent().getStringExtra("number"));
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            Intent intent = new Intent(this, PayChooseActivity.class);
            // All of this screen's extras are copied to PayChooseActivity, so it receives
            // supplyName, number and whatever else the caller passed.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
        // Runs both for the back control and after confirm, so this screen is never left on the
        // back stack.
        finish();
    }
}
