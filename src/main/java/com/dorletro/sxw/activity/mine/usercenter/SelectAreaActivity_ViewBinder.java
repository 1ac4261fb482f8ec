/*
 * Butter Knife binder that hands the finder, activity and view source to
 * SelectAreaActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAreaActivity_ViewBinder implements ViewBinder<SelectAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectAreaActivity target, Object source) {
    return new SelectAreaActivity_ViewBinding<>(target, finder, source);
  }
}
