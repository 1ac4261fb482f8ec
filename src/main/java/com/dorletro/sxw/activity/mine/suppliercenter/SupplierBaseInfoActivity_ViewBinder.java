/*
 * Lets Butter Knife bind SupplierBaseInfoActivity: bind constructs its ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierBaseInfoActivity_ViewBinder implements ViewBinder<SupplierBaseInfoActivity> {
  @Override public Unbinder bind(Finder finder, SupplierBaseInfoActivity target, Object source) {
    return new SupplierBaseInfoActivity_ViewBinding<>(target, finder, source);
  }
}
