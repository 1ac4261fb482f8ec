/*
 * Factory that ButterKnife calls for CreditCardApplyActivity; bind returns a new
 * CreditCardApplyActivity_ViewBinding, which does the view lookups and is handed back as the
 * Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreditCardApplyActivity_ViewBinder implements ViewBinder<CreditCardApplyActivity> {
  @Override
  public Unbinder bind(Finder finder, CreditCardApplyActivity target, Object source) {
    return new CreditCardApplyActivity_ViewBinding<>(target, finder, source);
  }
}
