/*
 * Supplies ButterKnife's binder for banner rows: bind builds a binding object that fills the
 * holder's views from the source and returns it as the Unbinder.
 */
package com.dorletro.sxw.adapter.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantAdapter$BannerViewHolder_ViewBinder implements ViewBinder<MerchantAdapter.BannerViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchantAdapter.BannerViewHolder target, Object source) {
    return new MerchantAdapter$BannerViewHolder_ViewBinding<>(target, finder, source);
  }
}
