/*
 * Lets ButterKnife bind a PayScanActivity by building a PayScanActivity_ViewBinding, which does
 * the lookups and is returned as the Unbinder.
 */
package com.dorletro.sxw.activity.scan;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayScanActivity_ViewBinder implements ViewBinder<PayScanActivity> {
  @Override
  public Unbinder bind(Finder finder, PayScanActivity target, Object source) {
    return new PayScanActivity_ViewBinding<>(target, finder, source);
  }
}
