/*
 * Butter Knife binder that creates a PayFuailAcativity_ViewBinding, which binds the activity's
 * annotated views, and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.scan;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayFuailAcativity_ViewBinder implements ViewBinder<PayFuailAcativity> {
  @Override
  public Unbinder bind(Finder finder, PayFuailAcativity target, Object source) {
    return new PayFuailAcativity_ViewBinding<>(target, finder, source);
  }
}
