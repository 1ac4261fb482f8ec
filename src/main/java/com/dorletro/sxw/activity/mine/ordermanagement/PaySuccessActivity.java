/*
 * Shows a payment-success screen with the price string from the Intent plus a 元 suffix, and a
 * bonus points line only when the coin extra is above zero. All three buttons just close the
 * screen.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;

/**
 * 支付成功
 */
public class PaySuccessActivity extends AppCompatActivity {
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fuail_acativity);
        ButterKnife.bind(this);
        tvTile.setText("支付成功");
        tvPayNum.setText(getIntent().getStringExtra("price") + " 元");
        // A missing coin extra defaults to 0, which leaves tvCoin with its layout text.
        int coin = getIntent().getIntExtra("coin", 0);
        if (coin > 0) {
            tvCoin.setText("赠送积分：" + coin);
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.bt_confirm})
    public void onClick(View view) {
        finish();
    }
}
