/*
 * Butter Knife ViewBinder for FilterHolder: bind passes finder, holder and source to a new
 * FilterHolder_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantGoodsKindAcivity$FilterHolder_ViewBinder implements ViewBinder<MerchantGoodsKindAcivity.FilterHolder> {
  @Override public Unbinder bind(Finder finder, MerchantGoodsKindAcivity.FilterHolder target, Object source) {
    return new MerchantGoodsKindAcivity$FilterHolder_ViewBinding<>(target, finder, source);
  }
}
