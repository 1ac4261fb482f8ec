/*
 * Lets ButterKnife bind FeedBackActivity: bind passes finder, target and source to a new
 * FeedBackActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivity_ViewBinding<>(target, finder, source);
  }
}
