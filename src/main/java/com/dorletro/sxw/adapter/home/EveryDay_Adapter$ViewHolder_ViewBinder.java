/*
 * Connects ButterKnife to EveryDay_Adapter.ViewHolder: bind creates the binding object that fills
 * the holder's view fields and returns it as the Unbinder.
 */
package com.dorletro.sxw.adapter.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EveryDay_Adapter$ViewHolder_ViewBinder implements ViewBinder<EveryDay_Adapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EveryDay_Adapter.ViewHolder target, Object source) {
    return new EveryDay_Adapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
