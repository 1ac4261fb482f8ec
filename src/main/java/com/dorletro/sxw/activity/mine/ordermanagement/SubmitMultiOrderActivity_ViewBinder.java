/*
 * Returns a new SubmitMultiOrderActivity_ViewBinding for the target; unbind on that returned
 * Unbinder releases its views.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitMultiOrderActivity_ViewBinder implements ViewBinder<SubmitMultiOrderActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SubmitMultiOrderActivity target, Object source) {
    return new SubmitMultiOrderActivity_ViewBinding<>(target, finder, source);
  }
}
