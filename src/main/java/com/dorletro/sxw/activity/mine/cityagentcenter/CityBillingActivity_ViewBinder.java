/*
 * Builds the object that binds a CityBillingActivity: bind returns a new
 * CityBillingActivity_ViewBinding, which performs the lookups and acts as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityBillingActivity_ViewBinder implements ViewBinder<CityBillingActivity> {
  @Override
  public Unbinder bind(Finder finder, CityBillingActivity target, Object source) {
    return new CityBillingActivity_ViewBinding<>(target, finder, source);
  }
}
