/*
 * Lets ButterKnife bind AgreementActivity: bind passes finder, target and source to a new
 * AgreementActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreementActivity_ViewBinder implements ViewBinder<AgreementActivity> {
  @Override public Unbinder bind(Finder finder, AgreementActivity target, Object source) {
    return new AgreementActivity_ViewBinding<>(target, finder, source);
  }
}
