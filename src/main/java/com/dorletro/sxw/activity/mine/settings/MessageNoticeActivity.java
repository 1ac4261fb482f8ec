/*
 * Shows a screen with a fixed title from activity_message_notice and closes it when tv_back or
 * iv_back is tapped.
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
 * 消息通知
 */
public class MessageNoticeActivity extends BaseActivity {
    @BindView(R.id.tv_tile)
    TextView tvTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
        ButterKnife.bind(this);
        tvTile.setText("消息通知");
    }

    /**
     * Both ids share this handler, which ignores the clicked view, so tapping either one just
     * finishes the activity.
     */
    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        finish();
    }
}
