/*
 * Hands Butter Knife a binder for OrderDetailOfflineActivity; bind returns the binding that fills
 * its views and back-button click handlers.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailOfflineActivity_ViewBinder implements ViewBinder<OrderDetailOfflineActivity> {
  @Override public Unbinder bind(Finder finder, OrderDetailOfflineActivity target, Object source) {
    return new OrderDetailOfflineActivity_ViewBinding<>(target, finder, source);
  }
}
