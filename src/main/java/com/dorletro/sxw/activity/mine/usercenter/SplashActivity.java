/*
 * Shows a splash image for 1.5 seconds, then opens the guide screen on the first launch or the
 * main screen afterwards, and closes itself. The choice reads a "first" flag in the private
 * "config" preferences, and that flag is cleared once the guide has been opened.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MainActivity;

public class SplashActivity extends Activity {
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    private Runnable runnable = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        runnable=getRunnable();
        // Posting on the image view puts the delayed redirect in the view's queue, so onDestroy
        // can cancel it with removeCallbacks.
        ivSplash.postDelayed(runnable, 1500);
    }

    @NonNull
    private Runnable getRunnable() {
        return new Runnable() {
                @Override
                public void run() {
                    SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
                    // A missing key counts as a first launch; apply writes the false flag
                    // asynchronously.
                    boolean first = config.getBoolean("first", true);
                    if (first) {
                        startActivity(new Intent(SplashActivity.this, GuidActivity.class));
                        config.edit().putBoolean("first", false).apply();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                    SplashActivity.this.finish();
                }
            };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (runnable !=null){
            // Cancels the pending redirect if the screen is closed within the 1.5 s delay, so no
            // screen opens after destruction; once the redirect has run this removal has no
            // effect.
            ivSplash.removeCallbacks(runnable);
            Log.i("SplashActivity", runnable.toString() + "+++++++onDestroy()");
        }


    }
}
