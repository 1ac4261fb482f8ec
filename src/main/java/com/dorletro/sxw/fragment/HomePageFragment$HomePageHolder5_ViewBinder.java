/*
 * Builds a HomePageFragment$HomePageHolder5_ViewBinding for a HomePageHolder5 target, whose
 * constructor performs the ivBrand lookup, and returns it as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment$HomePageHolder5_ViewBinder implements ViewBinder<HomePageFragment.HomePageHolder5> {
  @Override
  public Unbinder bind(Finder finder, HomePageFragment.HomePageHolder5 target, Object source) {
    return new HomePageFragment$HomePageHolder5_ViewBinding<>(target, finder, source);
  }
}
