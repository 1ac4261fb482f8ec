/*
 * Lets ButterKnife bind the activity's views: bind builds a
 * SupplierTransactionActivity_ViewBinding for target and source and returns it as its Unbinder.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierTransactionActivity_ViewBinder
implements ViewBinder<SupplierTransactionActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplierTransactionActivity target, Object source) {
    return new SupplierTransactionActivity_ViewBinding<>(target, finder, source);
  }
}
