/*
 * Supplies ButterKnife's binder for MerchantGoodsKindAcivity: each bind call creates a new binding
 * and returns it for later unbinding.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantGoodsKindAcivity_ViewBinder implements ViewBinder<MerchantGoodsKindAcivity> {
  @Override
  public Unbinder bind(Finder finder, MerchantGoodsKindAcivity target, Object source) {
    return new MerchantGoodsKindAcivity_ViewBinding<>(target, finder, source);
  }
}
