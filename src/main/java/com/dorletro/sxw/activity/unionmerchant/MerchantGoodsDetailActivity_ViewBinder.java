/*
 * Gives ButterKnife a binder for MerchantGoodsDetailActivity: each bind call builds a fresh
 * binding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantGoodsDetailActivity_ViewBinder implements ViewBinder<MerchantGoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchantGoodsDetailActivity target, Object source) {
    return new MerchantGoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
