/*
 * Binds a Holder's views by delegating to the binding class, which performs every lookup.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailOfflineActivity$Holder_ViewBinder implements ViewBinder<OrderDetailOfflineActivity.Holder> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailOfflineActivity.Holder target, Object source) {
    // Keep the result: its unbind clears the fields again.
    return new OrderDetailOfflineActivity$Holder_ViewBinding<>(target, finder, source);
  }
}
