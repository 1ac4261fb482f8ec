/*
 * Factory that ButterKnife calls to bind a MerchantPOSActivity list row holder; it returns the
 * binding object that fills the holder's views and can later unbind them.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantPOSActivity$ViewHolder_ViewBinder
  implements ViewBinder<MerchantPOSActivity.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, MerchantPOSActivity.ViewHolder target, Object source)
  {
    return new MerchantPOSActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
