/*
 * Entry screen for 金融借贷. It sets the title, the back arrow closes the screen, and the
 * ll_credit_card row opens CreditCardActivity.
 */
package com.dorletro.sxw.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;

/**
 * 金融借贷：金融服务的入口
 */
public class FinanceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        ButterKnife.bind(this);
        tvTitle.setText("金融借贷");
    }

    @OnClick({R.id.iv_back, R.id.ll_credit_card})
    public void onClick(View view) {
        // Both ids arrive through the one handler wired in FinanceActivity_ViewBinding; any other
        // id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_credit_card:
                startActivity(new Intent(this, CreditCardActivity.class));
                break;
        }
    }
}
