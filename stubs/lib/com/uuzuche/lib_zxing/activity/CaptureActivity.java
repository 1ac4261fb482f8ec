// Stand-in for the zxing camera scanner: returns at once the text a test handed it, else cancels.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static String next;

    /** For tests: the text the next scan returns (result_type 1); used once. */
    public static void setNextResult(String text) {
        next = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (next == null) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle extras = new Bundle();
            extras.putInt("result_type", 1);
            extras.putString("result_string", next);
            next = null;
            setResult(RESULT_OK, new Intent().putExtras(extras));
        }
        finish();
    }
}
