/*
 * Draws a white count on a red rounded pill and attaches it over the top-right corner of another
 * view. When that view's parent is not a FrameLayout, the view is wrapped in a new one. The count
 * sets the text and shows the badge, and padding is adjusted by a separate call. Until a positive
 * count is set, the badge stays GONE.
 */
package com.dorletro.sxw.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Red count bubble on the top-right corner of a target view; hidden for counts of 0 or less. */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // A 9dp corner radius on an 18dp-tall pill makes a circle for one digit and a rounded bar
        // for more.
        bg.setCornerRadius(dp(9));
        setBackground(bg);
        setMinWidth(dp(16));
        // The top-right gravity only takes effect once the badge sits inside a FrameLayout, which
        // setTargetView arranges.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        setPaddingOnCount(0);
        setVisibility(GONE);
    }

    /** Puts the badge over target, wrapping target in a FrameLayout unless it already sits in one. */
    public void setTargetView(View target) {
        // Detaches from any earlier target first, so the badge can be moved. A null target just
        // detaches it.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (target == null) return;
        // Added after the target, a FrameLayout child draws on top of it. A target with no parent
        // falls through both branches, and the badge is not added.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            // The wrapper takes the target's index and layout params, so the surrounding layout
            // places it exactly where the target was.
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            FrameLayout box = new FrameLayout(getContext());
            box.setLayoutParams(target.getLayoutParams());
            // The target fills the wrapper, so the wrapper's corner is the target's corner.
            target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(box, index);
            box.addView(target);
            box.addView(this);
        }
    }

    public void setBadgeCount(int count) {
        // The text is set even when the badge is hidden, and 120 shows "99+".
        setText(count > 99 ? "99+" : String.valueOf(count));
        // Zero and negative counts hide the badge.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /** Narrower side padding for several digits, so one digit stays round. */
    public void setPaddingOnCount(int count) {
        // Example: a count of 12 gets 4dp sides, and 7 gets 5dp.
        int side = dp(count > 9 ? 4 : 5);
        setPadding(side, dp(1), side, dp(1));
    }

    private int dp(int value) {
        // dp to whole pixels, rounded to nearest.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
