/*
 * Gives ButterKnife a factory that binds a CityActivity's views by creating a
 * CityActivity_ViewBinding from the given finder and source.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityActivity_ViewBinder implements ViewBinder<CityActivity> {
  @Override public Unbinder bind(Finder finder, CityActivity target, Object source) {
    return new CityActivity_ViewBinding<>(target, finder, source);
  }
}
