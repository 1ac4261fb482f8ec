/*
 * Lets Butter Knife bind a SupplierHolder: bind passes the finder, holder and source to a new
 * SupplierHolder_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryOfflineActivity$SupplierHolder_ViewBinder implements ViewBinder<OrderQueryOfflineActivity.SupplierHolder> {
  @Override public Unbinder bind(Finder finder, OrderQueryOfflineActivity.SupplierHolder target, Object source) {
    return new OrderQueryOfflineActivity$SupplierHolder_ViewBinding<>(target, finder, source);
  }
}
