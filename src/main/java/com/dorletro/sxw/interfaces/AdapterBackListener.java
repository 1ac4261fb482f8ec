package com.dorletro.sxw.interfaces;

import android.view.View;

/**
 * Declares one callback, backListener, which receives a View and an int position.
 */
public interface AdapterBackListener {
    void backListener(View v, int position);
}
