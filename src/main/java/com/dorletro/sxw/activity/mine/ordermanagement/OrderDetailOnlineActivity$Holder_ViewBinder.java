/*
 * Implements Butter Knife's ViewBinder so a Holder can be bound through a Finder and a source
 * object.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailOnlineActivity$Holder_ViewBinder implements ViewBinder<OrderDetailOnlineActivity.Holder> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailOnlineActivity.Holder target, Object source) {
    // The binding is done in the constructor; the returned Unbinder clears it.
    return new OrderDetailOnlineActivity$Holder_ViewBinding<>(target, finder, source);
  }
}
