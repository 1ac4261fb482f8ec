/*
 * Hands Butter Knife a binder for LogisticsHolder; bind builds the binding object that fills the
 * holder's views and later clears them.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsActivity$LogisticsHolder_ViewBinder implements ViewBinder<LogisticsActivity.LogisticsHolder> {
  @Override public Unbinder bind(Finder finder, LogisticsActivity.LogisticsHolder target,
      Object source) {
    return new LogisticsActivity$LogisticsHolder_ViewBinding<>(target, finder, source);
  }
}
