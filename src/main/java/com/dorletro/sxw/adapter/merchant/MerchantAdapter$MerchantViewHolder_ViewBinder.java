/*
 * Supplies ButterKnife's binder for goods rows: bind returns a new binding object that has already
 * filled the holder's views from the source.
 */
package com.dorletro.sxw.adapter.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantAdapter$MerchantViewHolder_ViewBinder implements ViewBinder<MerchantAdapter.MerchantViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchantAdapter.MerchantViewHolder target, Object source) {
    return new MerchantAdapter$MerchantViewHolder_ViewBinding<>(target, finder, source);
  }
}
