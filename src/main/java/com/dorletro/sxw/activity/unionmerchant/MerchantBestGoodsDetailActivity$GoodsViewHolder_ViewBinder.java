/*
 * Lets ButterKnife bind a goods list row: bind creates a binding that fills the holder's four
 * views and returns it as the Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantBestGoodsDetailActivity$GoodsViewHolder_ViewBinder implements ViewBinder<MerchantBestGoodsDetailActivity.GoodsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchantBestGoodsDetailActivity.GoodsViewHolder target, Object source) {
    return new MerchantBestGoodsDetailActivity$GoodsViewHolder_ViewBinding<>(target, finder, source);
  }
}
