/*
 * Butter Knife binder for a SellerOrdersHolder: bind returns a binding that fills the holder's
 * nine view fields from source and later clears them.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantOfflineOrdersActivity$SellerOrdersHolder_ViewBinder implements ViewBinder<MerchantOfflineOrdersActivity.SellerOrdersHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchantOfflineOrdersActivity.SellerOrdersHolder target, Object source) {
    return new MerchantOfflineOrdersActivity$SellerOrdersHolder_ViewBinding<>(target, finder, source);
  }
}
