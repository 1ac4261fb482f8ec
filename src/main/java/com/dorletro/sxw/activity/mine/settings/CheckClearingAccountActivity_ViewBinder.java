/*
 * Lets ButterKnife bind CheckClearingAccountActivity: bind passes finder, target and source to a
 * new CheckClearingAccountActivity_ViewBinding and returns it for later unbinding.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckClearingAccountActivity_ViewBinder implements ViewBinder<CheckClearingAccountActivity> {
  @Override public Unbinder bind(Finder finder, CheckClearingAccountActivity target, Object source) {
    return new CheckClearingAccountActivity_ViewBinding<>(target, finder, source);
  }
}
