/*
 * Butter Knife binder that builds a PayChooseActivity_ViewBinding to fill the activity's view
 * fields and returns it for unbinding.
 */
package com.dorletro.sxw.activity.scan;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayChooseActivity_ViewBinder implements ViewBinder<PayChooseActivity> {
  @Override
  public Unbinder bind(Finder finder, PayChooseActivity target, Object source) {
    return new PayChooseActivity_ViewBinding<>(target, finder, source);
  }
}
