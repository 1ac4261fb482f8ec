/*
 * Result screen for a payment that did not succeed. It shows the amount from the "price" extra and
 * a title chosen from the "NO" extra, and each of its three buttons just closes it.
 */
package com.dorletro.sxw.activity.scan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;

public class PayFuailAcativity extends AppCompatActivity {

    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fuail_acativity);
        ButterKnife.bind(this);
       String price= getIntent().getStringExtra("price");
        String no=  getIntent().getStringExtra("NO");
        getTool(price,no);
    }

    private void getTool(String price,String no) {
        // Calling equals on the literal keeps a missing "NO" extra, which is null, on the failure
        // title.
        if ("6001".equals(no)){
            tvTile.setText("操作取消");
        }else {
            tvTile.setText("支付失败");
        }
        // A missing price shows as "null 元" through string concatenation.
        tvPayNum.setText(price+" 元");
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm:
                finish();
                break;
        }
    }
}
