/*
 * Shows the orange title bar layout after BaseActivity's own onCreate and tints the status bar
 * through Utils using the "mainColor" key.
 */
package com.dorletro.sxw.base;

import android.os.Bundle;

import com.dorletro.sxw.R;
import com.dorletro.sxw.utils.Utils;

public class OrangeTitleBarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_title_bar);
        Utils.setStatubarColor(this,"mainColor");
    }
}
