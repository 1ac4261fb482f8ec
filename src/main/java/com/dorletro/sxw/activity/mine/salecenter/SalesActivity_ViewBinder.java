/*
 * Plugs SalesActivity into ButterKnife's ViewBinder contract by handing each bind call to
 * SalesActivity_ViewBinding.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesActivity_ViewBinder implements ViewBinder<SalesActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesActivity target, Object source) {
    // Each call builds a fresh binding; the caller keeps the returned Unbinder to undo it.
    return new SalesActivity_ViewBinding<>(target, finder, source);
  }
}
