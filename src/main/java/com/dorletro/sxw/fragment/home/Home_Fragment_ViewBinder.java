/*
 * Each bind call passes its target, finder and source to a new Home_Fragment_ViewBinding and
 * returns that object as the Unbinder.
 */
package com.dorletro.sxw.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Home_Fragment_ViewBinder implements ViewBinder<Home_Fragment> {
  @Override
  public Unbinder bind(Finder finder, Home_Fragment target, Object source) {
    // The constructor takes target first, then finder, unlike bind's own parameter order.
    return new Home_Fragment_ViewBinding<>(target, finder, source);
  }
}
