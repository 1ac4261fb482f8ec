/*
 * Implements ViewBinder for SupplierOrderListActivity: bind constructs
 * SupplierOrderListActivity_ViewBinding, which does all lookups and listeners, and returns it for
 * a later unbind.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierOrderListActivity_ViewBinder implements ViewBinder<SupplierOrderListActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplierOrderListActivity target, Object source) {
    return new SupplierOrderListActivity_ViewBinding<>(target, finder, source);
  }
}
