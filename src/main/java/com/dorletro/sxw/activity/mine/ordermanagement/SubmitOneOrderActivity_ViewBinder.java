/*
 * Returns a new SubmitOneOrderActivity_ViewBinding for the target; unbind on that returned
 * Unbinder releases its views.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitOneOrderActivity_ViewBinder implements ViewBinder<SubmitOneOrderActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SubmitOneOrderActivity target, Object source) {
    return new SubmitOneOrderActivity_ViewBinding<>(target, finder, source);
  }
}
