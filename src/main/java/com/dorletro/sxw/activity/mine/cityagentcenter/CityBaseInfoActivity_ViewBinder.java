/*
 * Builds the object that binds a CityBaseInfoActivity: bind returns a new
 * CityBaseInfoActivity_ViewBinding, which does every view lookup and click wiring and also serves
 * as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityBaseInfoActivity_ViewBinder implements ViewBinder<CityBaseInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, CityBaseInfoActivity target, Object source) {
    return new CityBaseInfoActivity_ViewBinding<>(target, finder, source);
  }
}
