/*
 * Builds a FinanceActivity_ViewBinding from the finder, target and source, and returns it as the
 * Unbinder for that activity.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceActivity_ViewBinder implements ViewBinder<FinanceActivity> {
  @Override public Unbinder bind(Finder finder, FinanceActivity target, Object source) {
    return new FinanceActivity_ViewBinding<>(target, finder, source);
  }
}
