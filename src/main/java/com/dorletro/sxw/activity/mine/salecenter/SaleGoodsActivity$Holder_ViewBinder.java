/*
 * Binds a Holder's views by creating a Holder_ViewBinding for the given finder, target and source;
 * that binding also handles unbinding.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleGoodsActivity$Holder_ViewBinder implements ViewBinder<SaleGoodsActivity.Holder> {
  @Override
  public Unbinder bind(Finder finder, SaleGoodsActivity.Holder target, Object source) {
    return new SaleGoodsActivity$Holder_ViewBinding<>(target, finder, source);
  }
}
