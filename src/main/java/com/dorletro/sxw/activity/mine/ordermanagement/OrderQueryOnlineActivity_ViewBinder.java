/*
 * Butterknife entry point for OrderQueryOnlineActivity: bind passes finder, activity and source to
 * a new OrderQueryOnlineActivity_ViewBinding and returns it as the Unbinder for later release.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryOnlineActivity_ViewBinder implements ViewBinder<OrderQueryOnlineActivity> {
    @Override public Unbinder bind(Finder finder, OrderQueryOnlineActivity target, Object source) {
        return new OrderQueryOnlineActivity_ViewBinding<>(target, finder, source);
    }
}
