/*
 * Hands the finder and source to a new binding, whose constructor fills the activity's views; the
 * returned Unbinder later clears them.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EveryDayActivity_ViewBinder implements ViewBinder<EveryDayActivity> {
  @Override public Unbinder bind(Finder finder, EveryDayActivity target, Object source) {
    return new EveryDayActivity_ViewBinding<>(target, finder, source);
  }
}
