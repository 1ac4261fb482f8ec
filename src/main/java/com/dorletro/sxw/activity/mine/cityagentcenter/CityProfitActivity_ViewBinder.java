/*
 * Lets ButterKnife bind a CityProfitActivity: bind wraps the activity and source in a
 * CityProfitActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityProfitActivity_ViewBinder implements ViewBinder<CityProfitActivity> {
  @Override
  public Unbinder bind(Finder finder, CityProfitActivity target, Object source) {
    return new CityProfitActivity_ViewBinding<>(target, finder, source);
  }
}
