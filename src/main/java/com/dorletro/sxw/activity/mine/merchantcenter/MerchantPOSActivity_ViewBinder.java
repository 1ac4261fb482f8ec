/*
 * Factory that ButterKnife calls to bind a MerchantPOSActivity; it returns the binding that fills
 * the title view and the list and can later unbind them.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantPOSActivity_ViewBinder
  implements ViewBinder<MerchantPOSActivity>
{
  @Override
  public Unbinder bind(Finder finder, MerchantPOSActivity target, Object source)
  {
    return new MerchantPOSActivity_ViewBinding<>(target, finder, source);
  }
}
