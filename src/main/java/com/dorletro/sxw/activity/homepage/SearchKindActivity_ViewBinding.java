/*
 * Routes clicks on the tv_back view to target.onClick() and removes that listener on unbind; a
 * null target marks the binding as released.
 */
package com.dorletro.sxw.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SearchKindActivity_ViewBinding<T extends SearchKindActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listener, and null once unbound.
     */
    private View tvBackView;
    public SearchKindActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        //通过finder.findRequiredView去找到此View，通过view.setOnClickListener(new DebouncingOnClickListener() {}去绑定这个事件
        //在解绑的时候去取消此事件绑定
        tvBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        this.target = null;
    }
}
