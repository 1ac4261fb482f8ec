/*
 * The 申请入驻 menu: three buttons open the merchant, area agent and city agent forms, and both back
 * controls close the screen.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;

/**
 * 申请入驻：申请成为商家、区域代理或城市代理
 */
public class MysalesActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysales);
        ((TextView) findViewById(R.id.tv_tile)).setText("申请入驻");
        // All five views share this activity as their listener, and onClick tells them apart by
        // view id.
        for (int id : new int[]{R.id.iv_back, R.id.tv_back, R.id.tv_apply_merchant, R.id.tv_apply_agent, R.id.tv_apply_city}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_merchant:
                startActivity(new Intent(this, MymerchantActivity.class));
                break;
            case R.id.tv_apply_agent:
                startActivity(new Intent(this, MyagentActivity.class));
                break;
            case R.id.tv_apply_city:
                startActivity(new Intent(this, MycityActivity.class));
                break;
            // Only iv_back and tv_back reach here, because they are the only other ids registered,
            // so default acts as the back action.
            default:
                finish();
        }
    }
}
