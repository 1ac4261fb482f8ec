// Working replacement for the Acp permission helper: grants at once what Android already granted, else asks through AcpActivity.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private static Acp instance;
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Acp(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Asks Android at once, without the rationale and denial dialogs the Acp library can show from
     * its options.
     */
    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        AcpActivity.listener = listener;
        context.startActivity(new Intent(context, AcpActivity.class)
                .putExtra("permissions", missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
