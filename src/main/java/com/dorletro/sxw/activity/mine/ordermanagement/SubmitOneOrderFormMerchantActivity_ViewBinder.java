/*
 * Returns a new SubmitOneOrderFormMerchantActivity_ViewBinding for the target; unbind on that
 * returned Unbinder releases its views.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitOneOrderFormMerchantActivity_ViewBinder implements ViewBinder<SubmitOneOrderFormMerchantActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SubmitOneOrderFormMerchantActivity target, Object source) {
    return new SubmitOneOrderFormMerchantActivity_ViewBinding<>(target, finder, source);
  }
}
