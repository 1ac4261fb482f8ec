package com.dorletro.sxw.activity.mine.applyforentering;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;

/**
 * 申请入驻：说明如何申请成为商家、代理或业务员
 */
public class MysalesActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysales);
        ((TextView) findViewById(R.id.tv_tile)).setText("申请入驻");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
