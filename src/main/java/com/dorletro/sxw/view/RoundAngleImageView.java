/*
 * Clips the image drawn by ImageView to a rounded rectangle covering the whole view, with 5dp
 * corners. The shape is rebuilt on each draw so it follows size changes.
 */
package com.dorletro.sxw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView clipped to rounded corners (5dp). */
public class RoundAngleImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * 5dp in pixels, fixed at construction.
     */
    private final float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 5 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are the whole view including padding, taken on each draw so resizes are followed.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image. The background is drawn before onDraw
        // and keeps square corners.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
