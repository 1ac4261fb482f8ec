/*
 * Builds a HomePageFragment$HomePageHolder2_ViewBinding for a HomePageHolder2 target, whose
 * constructor performs the lookup, and returns it as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment$HomePageHolder2_ViewBinder implements ViewBinder<HomePageFragment.HomePageHolder2> {
  @Override
  public Unbinder bind(Finder finder, HomePageFragment.HomePageHolder2 target, Object source) {
    return new HomePageFragment$HomePageHolder2_ViewBinding<>(target, finder, source);
  }
}
