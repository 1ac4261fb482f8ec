/*
 * Gives Butter Knife a factory that binds a SupplierCenterActivity by building its view binding
 * from the given finder and source.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierCenterActivity_ViewBinder implements ViewBinder<SupplierCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplierCenterActivity target, Object source) {
    return new SupplierCenterActivity_ViewBinding<>(target, finder, source);
  }
}
