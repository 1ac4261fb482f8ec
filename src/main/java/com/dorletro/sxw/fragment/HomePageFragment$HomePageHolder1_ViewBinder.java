/*
 * Builds a HomePageFragment$HomePageHolder1_ViewBinding for a HomePageHolder1 target, whose
 * constructor performs the banner lookup, and returns it as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment$HomePageHolder1_ViewBinder implements ViewBinder<HomePageFragment.HomePageHolder1> {
  @Override
  public Unbinder bind(Finder finder, HomePageFragment.HomePageHolder1 target, Object source) {
    return new HomePageFragment$HomePageHolder1_ViewBinding<>(target, finder, source);
  }
}
