/*
 * Lets ButterKnife bind EditPasswordActivity: bind passes finder, target and source to a new
 * EditPasswordActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPasswordActivity_ViewBinder implements ViewBinder<EditPasswordActivity> {
  @Override public Unbinder bind(Finder finder, EditPasswordActivity target, Object source) {
    return new EditPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
