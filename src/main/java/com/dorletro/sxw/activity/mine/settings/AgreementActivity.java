/*
 * Shows a screen with a fixed title from activity_agreement and closes it when either back control
 * is tapped.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;

/**
 * 使用协议
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tv_tile)
    TextView tvTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding has to come after setContentView because it looks up tvTile in the layout just
        // set; done earlier, tvTile on the next line would still be null.
        ButterKnife.bind(this);
        tvTile.setText("使用协议");
    }

    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        finish();
    }
}
