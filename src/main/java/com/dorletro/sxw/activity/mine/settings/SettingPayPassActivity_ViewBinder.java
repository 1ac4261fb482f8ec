/*
 * Bridges Butter Knife to the pay password settings screen: bind builds a
 * SettingPayPassActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingPayPassActivity_ViewBinder implements ViewBinder<SettingPayPassActivity> {
  @Override public Unbinder bind(Finder finder, SettingPayPassActivity target, Object source) {
    return new SettingPayPassActivity_ViewBinding<>(target, finder, source);
  }
}
