/*
 * Routes Butter Knife binding of MerchantTransactionActivity to its ViewBinding class and returns
 * the Unbinder the caller keeps for clearing.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantTransactionActivity_ViewBinder implements ViewBinder<MerchantTransactionActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchantTransactionActivity target, Object source) {
    // A new binding object is made on every call.
    return new MerchantTransactionActivity_ViewBinding<>(target, finder, source);
  }
}
