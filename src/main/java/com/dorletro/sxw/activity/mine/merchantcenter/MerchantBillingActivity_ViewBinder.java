/*
 * Provides the Butter Knife binder for MerchantBillingActivity; bind only builds a
 * MerchantBillingActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantBillingActivity_ViewBinder
  implements ViewBinder<MerchantBillingActivity>
{
  @Override
  public Unbinder bind(Finder finder, MerchantBillingActivity target, Object source)
  {
    return new MerchantBillingActivity_ViewBinding<>(target, finder, source);
  }
}
