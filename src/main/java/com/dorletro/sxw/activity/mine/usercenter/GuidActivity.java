/*
 * Shows the guide layout and, when the enter button is tapped, starts MainActivity and closes
 * itself.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MainActivity;

/**
 * 首次启动的引导页，点击进入主界面
 */
public class GuidActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid);
        findViewById(R.id.bt_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuidActivity.this, MainActivity.class));
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return to the guide.
                finish();
            }
        });
    }
}
