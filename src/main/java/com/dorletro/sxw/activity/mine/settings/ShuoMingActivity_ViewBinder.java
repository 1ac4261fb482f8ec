/*
 * Lets Butter Knife bind ShuoMingActivity: bind constructs the matching ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShuoMingActivity_ViewBinder implements ViewBinder<ShuoMingActivity> {
  @Override public Unbinder bind(Finder finder, ShuoMingActivity target, Object source) {
    return new ShuoMingActivity_ViewBinding<>(target, finder, source);
  }
}
