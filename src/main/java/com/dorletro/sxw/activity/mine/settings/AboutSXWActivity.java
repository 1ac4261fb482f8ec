/*
 * Shows the About screen: it sets the title and reads the app's version name from the package
 * manager, and both back views close it.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;

/**
 * 关于我们：应用名称和版本
 */
public class AboutSXWActivity extends BaseActivity {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_sxw);
        ButterKnife.bind(this);
        tvTile.setText("关于我们");
        try {
            // Reads versionName of this package. If the lookup throws, the stack trace is printed
            // and tvVersion keeps its layout text.
            tvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids finish the activity, so the view argument is never inspected.
     */
    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        finish();
    }
}
