/*
 * Lets ButterKnife bind AccountAndSafeActivity: bind passes finder, target and source to a new
 * AccountAndSafeActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountAndSafeActivity_ViewBinder implements ViewBinder<AccountAndSafeActivity> {
  @Override public Unbinder bind(Finder finder, AccountAndSafeActivity target, Object source) {
    return new AccountAndSafeActivity_ViewBinding<>(target, finder, source);
  }
}
