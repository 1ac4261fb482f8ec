/*
 * Connects MerchantCenterActivity to Butter Knife's ViewBinder contract, delegating binding to its
 * companion binding class.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantCenterActivity_ViewBinder implements ViewBinder<MerchantCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchantCenterActivity target, Object source) {
    // Each call builds a new binding, returned as the Unbinder.
    return new MerchantCenterActivity_ViewBinding<>(target, finder, source);
  }
}
