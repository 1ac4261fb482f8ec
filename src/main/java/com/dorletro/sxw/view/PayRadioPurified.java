/*
 * Draws one checkable pay-method row: its children, then a radio ring near its right padding, with
 * a filled dot while checked. The initial state comes from android:checked, and later changes
 * redraw only when the state actually changes. The containing PayRadioGroup sets the state through
 * setChecked.
 */
package com.dorletro.sxw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.dorletro.sxw.R;

/**
 * One pay-method row of a PayRadioGroup (android:checked marks the default); draws a radio mark
 * at its right edge, filled while checked.
 */
public class PayRadioPurified extends RelativeLayout implements Checkable {
    private boolean checked;
    /**
     * One Paint, reconfigured on every draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayRadioPurified(Context context) {
        this(context, null);
    }

    public PayRadioPurified(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Reads only android:checked, so index 0 is that attribute, defaulting to false.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        checked = a.getBoolean(0, false);
        // The TypedArray must be recycled once read.
        a.recycle();
    }

    /** Checked when checkedId is this row's id. */
    public void setChangeImg(int checkedId) {
        setChecked(checkedId == getId());
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // Redraws only on an actual change, so the mark follows the state.
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The mark is drawn after the children, so it lies over them.
        super.dispatchDraw(canvas);
        float d = getResources().getDisplayMetrics().density, r = 8 * d;
        // Example at density 2 with width 600 and right padding 20: r is 16 and cx is 600 − 20 −
        // 16 − 4 = 560, with the row vertically centred.
        float cx = getWidth() - getPaddingRight() - r - 2 * d, cy = getHeight() / 2f;
        paint.setColor(checked ? getResources().getColor(R.color.mainColor) : Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * d);
        canvas.drawCircle(cx, cy, r, paint);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            // The dot is half the ring's radius: 4dp.
            canvas.drawCircle(cx, cy, r / 2, paint);
        }
    }
}
