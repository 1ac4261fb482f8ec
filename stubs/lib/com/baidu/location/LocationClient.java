// Stand-in for the Baidu location device: reports the position a test set, else a fix with no city (no location).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation position;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;
    private boolean pending;

    /** For tests: the position reported from now on; a null city clears it. */
    public static void setPosition(String city, double latitude, double longitude) {
        position = city == null ? null : new BDLocation(city, latitude, longitude);
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Ignored here, whereas Baidu's client repeats fixes at the scan span; this one reports once
     * per request.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void requestLocation() {
        if (!started || pending) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                BDLocation fix = position != null ? position : new BDLocation(null, 0, 0);
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }
}
