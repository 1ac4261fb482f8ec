/*
 * Hands Butter Knife a binder for LogisticsActivity, whose bind creates the binding that wires the
 * activity's views and click handlers.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsActivity_ViewBinder implements ViewBinder<LogisticsActivity> {
  @Override public Unbinder bind(Finder finder, LogisticsActivity target, Object source) {
    return new LogisticsActivity_ViewBinding<>(target, finder, source);
  }
}
