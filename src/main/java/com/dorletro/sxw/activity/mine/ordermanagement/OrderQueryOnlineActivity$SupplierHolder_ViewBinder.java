/*
 * Lets ButterKnife bind a supplier order holder through the ViewBinder interface; bind only passes
 * its arguments on to the matching ViewBinding constructor.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryOnlineActivity$SupplierHolder_ViewBinder implements ViewBinder<OrderQueryOnlineActivity.SupplierHolder> {
  @Override public Unbinder bind(Finder finder, OrderQueryOnlineActivity.SupplierHolder target,
      Object source) {
    return new OrderQueryOnlineActivity$SupplierHolder_ViewBinding<>(target, finder, source);
  }
}
