/*
 * Assigns three views of a Hot_Recommend_Activity when constructed and nulls them on unbind; the
 * target reference doubles as the "still bound" flag, so unbind can succeed only once.
 */
package com.dorletro.sxw.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class Hot_Recommend_Activity_ViewBinding<T extends Hot_Recommend_Activity> implements Unbinder {
    protected T target;

    public Hot_Recommend_Activity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view is not of the
        // given class, and the quoted field description names the field in that error.
        target.hot_recommend_re = finder.findRequiredViewAsType(source, R.id.hot_recommend_re, "field 'hot_recommend_re'",
                RecyclerView.class);
        target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_tile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hot_recommend_re = null;
        target.iv_back = null;
        target.tv_tile = null;

        this.target = null;
    }
}
