/*
 * Creates the binding for a SKUHolder3, returning it as the Unbinder that later releases the
 * holder's single text view.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantGoodsDetailActivity$SKUHolder3_ViewBinder implements ViewBinder<MerchantGoodsDetailActivity.SKUHolder3> {
  @Override
  public Unbinder bind(Finder finder, MerchantGoodsDetailActivity.SKUHolder3 target, Object source) {
    return new MerchantGoodsDetailActivity$SKUHolder3_ViewBinding<>(target, finder, source);
  }
}
