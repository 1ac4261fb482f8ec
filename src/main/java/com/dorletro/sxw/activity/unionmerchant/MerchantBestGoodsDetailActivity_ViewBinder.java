/*
 * Lets ButterKnife bind the merchant screen: bind creates its binding for the given activity and
 * source and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantBestGoodsDetailActivity_ViewBinder implements ViewBinder<MerchantBestGoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchantBestGoodsDetailActivity target, Object source) {
    return new MerchantBestGoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
