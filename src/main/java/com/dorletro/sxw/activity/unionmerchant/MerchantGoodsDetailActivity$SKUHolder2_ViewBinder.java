/*
 * Creates the binding for a SKUHolder2 and returns it as the Unbinder that later empties the
 * holder's only text view field.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantGoodsDetailActivity$SKUHolder2_ViewBinder implements ViewBinder<MerchantGoodsDetailActivity.SKUHolder2> {
  @Override
  public Unbinder bind(Finder finder, MerchantGoodsDetailActivity.SKUHolder2 target, Object source) {
    return new MerchantGoodsDetailActivity$SKUHolder2_ViewBinding<>(target, finder, source);
  }
}
