/*
 * Creates the holder's view binding, which fills SupplierWithDrawLogHolder's text fields from the
 * given source view and returns an Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierWithDrawLogActivity$SupplierWithDrawLogHolder_ViewBinder
        implements ViewBinder<SupplierWithDrawLogActivity.SupplierWithDrawLogHolder> {
  @Override
  public Unbinder bind(Finder finder, SupplierWithDrawLogActivity.SupplierWithDrawLogHolder target,
      Object source) {
    return new SupplierWithDrawLogActivity$SupplierWithDrawLogHolder_ViewBinding<>(target, finder,
        source);
  }
}
