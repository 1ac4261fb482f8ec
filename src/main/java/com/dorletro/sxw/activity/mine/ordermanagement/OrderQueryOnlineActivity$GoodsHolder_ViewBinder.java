/*
 * Lets ButterKnife bind a goods row holder through the ViewBinder interface; bind only passes its
 * arguments on to the matching ViewBinding constructor.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryOnlineActivity$GoodsHolder_ViewBinder implements ViewBinder<OrderQueryOnlineActivity.GoodsHolder> {
  @Override public Unbinder bind(Finder finder, OrderQueryOnlineActivity.GoodsHolder target,
      Object source) {
    return new OrderQueryOnlineActivity$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
