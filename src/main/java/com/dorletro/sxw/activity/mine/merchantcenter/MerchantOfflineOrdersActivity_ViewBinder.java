/*
 * Connects MerchantOfflineOrdersActivity to Butter Knife's ViewBinder contract, handing the work
 * to its companion binding class.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantOfflineOrdersActivity_ViewBinder implements ViewBinder<MerchantOfflineOrdersActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchantOfflineOrdersActivity target, Object source) {
    // Arguments pass through unchanged; the new binding serves as the Unbinder.
    return new MerchantOfflineOrdersActivity_ViewBinding<>(target, finder, source);
  }
}
