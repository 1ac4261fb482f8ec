// Working replacement for the Acp request screen: asks Android for the permissions and reports the answer.
package com.mylhyl.acp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AcpActivity extends Activity {
    static AcpListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        if (permissions.length == 0) {
            denied.addAll(Arrays.asList(getIntent().getStringArrayExtra("permissions")));
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        AcpListener l = listener;
        listener = null;
        // Closes and reports as soon as Android answers, where the Acp library may first show a
        // dialog about denied permissions.
        finish();
        if (l != null) {
            if (denied.isEmpty()) {
                l.onGranted();
            } else {
                l.onDenied(denied);
            }
        }
    }
}
