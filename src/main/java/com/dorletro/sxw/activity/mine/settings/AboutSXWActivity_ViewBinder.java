/*
 * Lets ButterKnife bind AboutSXWActivity: bind hands the finder, target and source to a new
 * AboutSXWActivity_ViewBinding and returns it for later unbinding.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutSXWActivity_ViewBinder implements ViewBinder<AboutSXWActivity> {
  @Override public Unbinder bind(Finder finder, AboutSXWActivity target, Object source) {
    return new AboutSXWActivity_ViewBinding<>(target, finder, source);
  }
}
