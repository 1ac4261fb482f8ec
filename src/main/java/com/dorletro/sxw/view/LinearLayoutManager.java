package com.dorletro.sxw.view;

import android.content.Context;

/** Vertical list that does not scroll itself, so it lays out all rows inside a ScrollView. */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical drags are left to the enclosing scroll view, and the list measures all its
        // rows.
        return false;
    }
}
