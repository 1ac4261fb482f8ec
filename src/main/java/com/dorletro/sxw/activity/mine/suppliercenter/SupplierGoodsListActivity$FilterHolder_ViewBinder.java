/*
 * Lets ButterKnife bind a FilterHolder: bind hands the finder, holder and source view to a new
 * FilterHolder binding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierGoodsListActivity$FilterHolder_ViewBinder implements ViewBinder<SupplierGoodsListActivity.FilterHolder> {
  @Override
  public Unbinder bind(Finder finder, SupplierGoodsListActivity.FilterHolder target, Object source) {
    return new SupplierGoodsListActivity$FilterHolder_ViewBinding<>(target, finder, source);
  }
}
