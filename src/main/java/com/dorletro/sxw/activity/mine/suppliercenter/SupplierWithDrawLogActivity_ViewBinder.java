/*
 * Binds a SupplierWithDrawLogActivity's annotated views by returning a
 * SupplierWithDrawLogActivity_ViewBinding for the given target and source.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierWithDrawLogActivity_ViewBinder
        implements ViewBinder<SupplierWithDrawLogActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplierWithDrawLogActivity target, Object source) {
    return new SupplierWithDrawLogActivity_ViewBinding<>(target, finder, source);
  }
}
