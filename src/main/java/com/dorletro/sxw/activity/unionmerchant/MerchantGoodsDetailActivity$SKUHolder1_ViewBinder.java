/*
 * Creates the binding for a SKUHolder1 and returns it as the Unbinder that later clears the
 * holder's single text view.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantGoodsDetailActivity$SKUHolder1_ViewBinder implements ViewBinder<MerchantGoodsDetailActivity.SKUHolder1> {
  @Override
  public Unbinder bind(Finder finder, MerchantGoodsDetailActivity.SKUHolder1 target, Object source) {
    return new MerchantGoodsDetailActivity$SKUHolder1_ViewBinding<>(target, finder, source);
  }
}
