/*
 * Makes direct PayRadioPurified children behave like radio buttons. Each row added gets an id if
 * it lacks one and a click handler that checks it. Checking a row stores its id, sets every row's
 * checked state by comparing ids, and then notifies the listener.
 */
package com.dorletro.sxw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Like RadioGroup, for PayRadioPurified rows: a tap checks that row and unchecks the others. */
public class PayRadioGroup extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(PayRadioGroup group, int checkedId);
    }

    /**
     * NO_ID until a checked row is added or check is called.
     */
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    private final OnClickListener childClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            check(v.getId());
        }
    };

    public PayRadioGroup(Context context) {
        super(context);
    }

    public PayRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Both inflation and addView(child) lead here, so XML rows are wired too.
        super.addView(child, index, params);
        if (child instanceof PayRadioPurified) {
            // generateViewId gives id-less rows a unique id, because check matches rows only by
            // id.
            if (child.getId() == View.NO_ID) child.setId(View.generateViewId());
            // This replaces any click listener the row had.
            child.setOnClickListener(childClick);
            // When several rows start checked, the last one added becomes checkedId.
            if (((PayRadioPurified) child).isChecked()) checkedId = child.getId();
        }
    }

    public void check(int id) {
        // Tapping the row that is already checked does nothing and does not notify.
        if (id == checkedId) return;
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An id matching no row unchecks every row.
            if (child instanceof PayRadioPurified) ((PayRadioPurified) child).setChecked(child.getId() == id);
        }
        // Called after all rows are updated, so the listener sees the final states.
        if (listener != null) listener.onCheckedChanged(this, id);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
