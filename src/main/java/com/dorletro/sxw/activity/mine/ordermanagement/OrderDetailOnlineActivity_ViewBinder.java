/*
 * Hands Butter Knife a binder for OrderDetailOnlineActivity; bind returns the binding that fills
 * its views and back-button click handlers.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailOnlineActivity_ViewBinder implements ViewBinder<OrderDetailOnlineActivity> {
  @Override public Unbinder bind(Finder finder, OrderDetailOnlineActivity target, Object source) {
    return new OrderDetailOnlineActivity_ViewBinding<>(target, finder, source);
  }
}
