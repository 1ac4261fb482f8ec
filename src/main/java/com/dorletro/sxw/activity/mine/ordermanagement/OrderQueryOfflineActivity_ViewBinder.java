/*
 * Butterknife entry point for OrderQueryOfflineActivity: bind hands the finder, activity and view
 * source straight to a new OrderQueryOfflineActivity_ViewBinding, which is returned as the
 * Unbinder.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryOfflineActivity_ViewBinder implements ViewBinder<OrderQueryOfflineActivity> {
    @Override public Unbinder bind(Finder finder, OrderQueryOfflineActivity target, Object source) {
        return new OrderQueryOfflineActivity_ViewBinding<>(target, finder, source);
    }
}
