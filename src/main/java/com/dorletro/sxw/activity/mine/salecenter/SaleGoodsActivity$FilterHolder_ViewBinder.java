/*
 * Binds a FilterHolder's views by passing the finder, target and source to a new
 * FilterHolder_ViewBinding, which does the lookups and later unbinding.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleGoodsActivity$FilterHolder_ViewBinder implements ViewBinder<SaleGoodsActivity.FilterHolder> {
  @Override
  public Unbinder bind(Finder finder, SaleGoodsActivity.FilterHolder target, Object source) {
    return new SaleGoodsActivity$FilterHolder_ViewBinding<>(target, finder, source);
  }
}
