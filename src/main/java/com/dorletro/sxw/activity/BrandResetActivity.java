/*
 * Shows the 品牌精选 screen: it sets the title, makes the back arrow close the screen, and hosts an
 * AllMrec_Fragment in the fl_content container.
 */
package com.dorletro.sxw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.fragment.AllMrec_Fragment;

/**
 * 品牌精选：AllMrec_Fragment的商品
 */
public class BrandResetActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_reset);
        ((TextView) findViewById(R.id.tv_title)).setText("品牌精选");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier one, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new AllMrec_Fragment()).commit();
        }
    }
}
