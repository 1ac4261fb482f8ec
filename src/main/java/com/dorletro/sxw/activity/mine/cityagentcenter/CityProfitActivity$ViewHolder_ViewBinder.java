/*
 * Gives ButterKnife a way to bind a CityProfitActivity.ViewHolder: bind builds a
 * CityProfitActivity$ViewHolder_ViewBinding that fills the holder's fields from source, and
 * returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityProfitActivity$ViewHolder_ViewBinder
    implements ViewBinder<CityProfitActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CityProfitActivity.ViewHolder target, Object source) {
    return new CityProfitActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
