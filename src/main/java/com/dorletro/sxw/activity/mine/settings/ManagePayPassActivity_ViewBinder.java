/*
 * Hands ButterKnife a ManagePayPassActivity_ViewBinding for the target, which performs the lookups
 * and click wiring for that activity.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagePayPassActivity_ViewBinder implements ViewBinder<ManagePayPassActivity> {
  @Override
  public Unbinder bind(Finder finder, ManagePayPassActivity target, Object source) {
    return new ManagePayPassActivity_ViewBinding<>(target, finder, source);
  }
}
