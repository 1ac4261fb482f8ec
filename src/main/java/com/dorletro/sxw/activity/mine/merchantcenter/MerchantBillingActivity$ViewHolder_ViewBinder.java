/*
 * Supplies the Butter Knife binder for MerchantBillingActivity.ViewHolder; bind hands its
 * arguments to a new binding whose constructor does the view lookups.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantBillingActivity$ViewHolder_ViewBinder
  implements ViewBinder<MerchantBillingActivity.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, MerchantBillingActivity.ViewHolder target, Object source)
  {
    return new MerchantBillingActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
