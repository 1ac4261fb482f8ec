/*
 * Gives the binding framework a factory that builds a CityWithDrawActivity_ViewBinding for a
 * target activity and view source.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityWithDrawActivity_ViewBinder implements ViewBinder<CityWithDrawActivity> {
  @Override public Unbinder bind(Finder finder, CityWithDrawActivity target, Object source) {
    return new CityWithDrawActivity_ViewBinding<>(target, finder, source);
  }
}
