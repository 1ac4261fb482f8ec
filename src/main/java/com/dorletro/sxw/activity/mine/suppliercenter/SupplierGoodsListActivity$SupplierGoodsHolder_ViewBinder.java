/*
 * Lets ButterKnife bind a SupplierGoodsHolder: bind passes the finder, holder and source to a new
 * binding and returns it for later unbinding.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierGoodsListActivity$SupplierGoodsHolder_ViewBinder implements ViewBinder<SupplierGoodsListActivity.SupplierGoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, SupplierGoodsListActivity.SupplierGoodsHolder target, Object source) {
    return new SupplierGoodsListActivity$SupplierGoodsHolder_ViewBinding<>(target, finder, source);
  }
}
