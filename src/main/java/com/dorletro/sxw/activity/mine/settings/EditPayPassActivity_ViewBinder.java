/*
 * Lets ButterKnife bind EditPayPassActivity: bind passes finder, target and source to a new
 * EditPayPassActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPayPassActivity_ViewBinder implements ViewBinder<EditPayPassActivity> {
  @Override public Unbinder bind(Finder finder, EditPayPassActivity target, Object source) {
    return new EditPayPassActivity_ViewBinding<>(target, finder, source);
  }
}
