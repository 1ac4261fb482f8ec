/*
 * Returns a new PayMultiOrderActivity_ViewBinding for the target, and the caller keeps that
 * Unbinder to release the bindings later.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMultiOrderActivity_ViewBinder implements ViewBinder<PayMultiOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, PayMultiOrderActivity target, Object source) {
    return new PayMultiOrderActivity_ViewBinding<>(target, finder, source);
  }
}
