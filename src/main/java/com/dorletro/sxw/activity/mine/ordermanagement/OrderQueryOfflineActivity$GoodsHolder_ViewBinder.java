/*
 * Lets Butter Knife bind a GoodsHolder: bind passes the finder, holder and source to a new
 * GoodsHolder_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryOfflineActivity$GoodsHolder_ViewBinder implements ViewBinder<OrderQueryOfflineActivity.GoodsHolder> {
  @Override public Unbinder bind(Finder finder, OrderQueryOfflineActivity.GoodsHolder target, Object source) {
    return new OrderQueryOfflineActivity$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
