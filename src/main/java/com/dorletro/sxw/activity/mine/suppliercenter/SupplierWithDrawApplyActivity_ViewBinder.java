/*
 * Gives ButterKnife a factory for SupplierWithDrawApplyActivity. Each bind call builds a new
 * binding that wires the activity's views and clicks, and returns it for unbinding later.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierWithDrawApplyActivity_ViewBinder
  implements ViewBinder<SupplierWithDrawApplyActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplierWithDrawApplyActivity target, Object source) {
    return new SupplierWithDrawApplyActivity_ViewBinding<>(target, finder, source);
  }
}
