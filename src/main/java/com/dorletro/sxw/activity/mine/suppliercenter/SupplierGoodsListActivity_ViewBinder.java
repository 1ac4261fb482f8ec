/*
 * Lets ButterKnife bind the activity itself: bind passes the finder, activity and source to a
 * SupplierGoodsListActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierGoodsListActivity_ViewBinder implements ViewBinder<SupplierGoodsListActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplierGoodsListActivity target, Object source) {
    return new SupplierGoodsListActivity_ViewBinding<>(target, finder, source);
  }
}
