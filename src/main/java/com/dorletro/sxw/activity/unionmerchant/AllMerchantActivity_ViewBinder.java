/*
 * Creates an AllMerchantActivity_ViewBinding from the finder and view source and returns it as the
 * activity's Unbinder.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllMerchantActivity_ViewBinder implements ViewBinder<AllMerchantActivity> {
  @Override
  public Unbinder bind(Finder finder, AllMerchantActivity target, Object source) {
    return new AllMerchantActivity_ViewBinding<>(target, finder, source);
  }
}
