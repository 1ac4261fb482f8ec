/*
 * Connects ButterKnife to New_EveryDay_Adapter.NewViewHolder: bind creates the binding that sets
 * the holder's five views and its click handling, and returns it as the Unbinder.
 */
package com.dorletro.sxw.adapter.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class New_EveryDay_Adapter$NewViewHolder_ViewBinder implements ViewBinder<New_EveryDay_Adapter.NewViewHolder> {
  @Override
  public Unbinder bind(Finder finder, New_EveryDay_Adapter.NewViewHolder target, Object source) {
    return new New_EveryDay_Adapter$NewViewHolder_ViewBinding<>(target, finder, source);
  }
}
