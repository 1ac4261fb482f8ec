/*
 * Butter Knife ViewBinder for Holder: bind passes finder, holder and source to a new
 * Holder_ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantGoodsKindAcivity$Holder_ViewBinder implements ViewBinder<MerchantGoodsKindAcivity.Holder> {
  @Override public Unbinder bind(Finder finder, MerchantGoodsKindAcivity.Holder target, Object source) {
    return new MerchantGoodsKindAcivity$Holder_ViewBinding<>(target, finder, source);
  }
}
