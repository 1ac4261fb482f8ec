/*
 * Provides ButterKnife's ViewBinder entry for SalesWithDrawActivity, returning a new binding whose
 * unbind the caller keeps to release the views.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesWithDrawActivity_ViewBinder implements ViewBinder<SalesWithDrawActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesWithDrawActivity target, Object source) {
    return new SalesWithDrawActivity_ViewBinding<>(target, finder, source);
  }
}
