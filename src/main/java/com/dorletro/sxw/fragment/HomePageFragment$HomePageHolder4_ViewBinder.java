/*
 * Builds a HomePageFragment$HomePageHolder4_ViewBinding for a HomePageHolder4 target, whose
 * constructor performs the ivBrand lookup, and returns it as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment$HomePageHolder4_ViewBinder implements ViewBinder<HomePageFragment.HomePageHolder4> {
  @Override
  public Unbinder bind(Finder finder, HomePageFragment.HomePageHolder4 target, Object source) {
    return new HomePageFragment$HomePageHolder4_ViewBinding<>(target, finder, source);
  }
}
