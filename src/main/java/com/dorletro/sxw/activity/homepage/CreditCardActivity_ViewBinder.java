/*
 * Factory that ButterKnife calls for CreditCardActivity; bind returns a new
 * CreditCardActivity_ViewBinding, which acts as the Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreditCardActivity_ViewBinder implements ViewBinder<CreditCardActivity> {
  @Override
  public Unbinder bind(Finder finder, CreditCardActivity target, Object source) {
    return new CreditCardActivity_ViewBinding<>(target, finder, source);
  }
}
