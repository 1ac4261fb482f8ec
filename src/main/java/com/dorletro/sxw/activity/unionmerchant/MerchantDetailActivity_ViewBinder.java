/*
 * Hands MerchantDetailActivity to its binding class, which returns an Unbinder that undoes the
 * binding.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantDetailActivity_ViewBinder implements ViewBinder<com.dorletro.sxw.activity.unionmerchant.MerchantDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, com.dorletro.sxw.activity.unionmerchant.MerchantDetailActivity target,
      Object source) {
    // Binding runs inside the constructor, so views are attached on return.
    return new MerchantDetailActivity_ViewBinding<>(target, finder, source);
  }
}
