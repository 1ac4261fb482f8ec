/*
 * Hands ButterKnife a HelpCenterActivity_ViewBinding for the given target, which does the actual
 * lookups and listener wiring.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterActivity_ViewBinder implements ViewBinder<HelpCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpCenterActivity target, Object source) {
    return new HelpCenterActivity_ViewBinding<>(target, finder, source);
  }
}
