/*
 * Factory ButterKnife calls for the activity: bind returns a new binding that looks up its title
 * and list views in source.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesBillingActivity_ViewBinder implements ViewBinder<SalesBillingActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesBillingActivity target, Object source) {
    return new SalesBillingActivity_ViewBinding<>(target, finder, source);
  }
}
