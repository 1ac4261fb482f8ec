/*
 * Builds the view binding for one AllMerchantActivity.MerchantViewHolder. The binding fills the
 * holder's view fields from the given source and is handed back as its Unbinder.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllMerchantActivity$MerchantViewHolder_ViewBinder implements ViewBinder<AllMerchantActivity.MerchantViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AllMerchantActivity.MerchantViewHolder target, Object source) {
    // Callers keep the returned object, because calling unbind on it is the only way to clear the
    // holder's fields later.
    return new AllMerchantActivity$MerchantViewHolder_ViewBinding<>(target, finder, source);
  }
}
