/*
 * Connects ButterKnife to the list row holder: bind builds the ViewBinding that fills the holder's
 * views from source, and returns it as the Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierTransactionActivity$SupplierTransactionHolder_ViewBinder
implements ViewBinder<SupplierTransactionActivity.SupplierTransactionHolder> {
  @Override
  public Unbinder bind(Finder finder, SupplierTransactionActivity.SupplierTransactionHolder target, Object source) {
    return new SupplierTransactionActivity$SupplierTransactionHolder_ViewBinding<>(target, finder, source);
  }
}
