/*
 * Implements ButterKnife's ViewBinder for SaleGoodsActivity by creating its binding, which looks
 * up the views at once and returns the Unbinder that must later release them.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleGoodsActivity_ViewBinder implements ViewBinder<SaleGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, SaleGoodsActivity target, Object source) {
    return new SaleGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
