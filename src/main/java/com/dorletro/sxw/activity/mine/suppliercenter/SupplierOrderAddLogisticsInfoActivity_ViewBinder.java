/*
 * Implements ButterKnife's ViewBinder for SupplierOrderAddLogisticsInfoActivity: bind creates the
 * matching ViewBinding for target and source and returns it as the Unbinder the caller keeps.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierOrderAddLogisticsInfoActivity_ViewBinder implements ViewBinder<SupplierOrderAddLogisticsInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplierOrderAddLogisticsInfoActivity target, Object source) {
    return new SupplierOrderAddLogisticsInfoActivity_ViewBinding<>(target, finder, source);
  }
}
