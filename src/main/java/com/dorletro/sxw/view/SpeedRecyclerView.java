/*
 * Halves each fling velocity before RecyclerView's own fling handling; drags are untouched.
 */
package com.dorletro.sxw.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** RecyclerView whose flings run at half speed. */
public class SpeedRecyclerView extends RecyclerView {
    private static final float FLING_SCALE = 0.5f;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The cast truncates, so 1001 becomes 500; a result below the minimum fling velocity
        // starts no fling.
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
