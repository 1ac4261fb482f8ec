/*
 * Shows the white title bar layout, sets the status bar through Utils using the "white" key, then
 * calls Utils.setStatusTextColor with true for this activity.
 */
package com.dorletro.sxw.base;

import android.os.Bundle;

import com.dorletro.sxw.R;
import com.dorletro.sxw.utils.Utils;

public class WhiteTitleBarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_title_bar);
        Utils.setStatubarColor(this,"white");
        Utils.setStatusTextColor(true,this);
    }
}
