/*
 * Delegates Butter Knife binding of MerchantTransactionActivity.ViewHolder to its binding class.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantTransactionActivity$ViewHolder_ViewBinder implements ViewBinder<MerchantTransactionActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchantTransactionActivity.ViewHolder target, Object source) {
    // Each call builds a fresh binding; keep the returned Unbinder to clear the fields later.
    return new MerchantTransactionActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
