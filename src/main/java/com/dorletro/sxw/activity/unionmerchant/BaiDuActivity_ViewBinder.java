/*
 * Creates a BaiDuActivity_ViewBinding from the finder and source. The caller keeps the returned
 * Unbinder to clear the bindings.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaiDuActivity_ViewBinder implements ViewBinder<BaiDuActivity> {
  @Override
  public Unbinder bind(Finder finder, BaiDuActivity target, Object source) {
    return new BaiDuActivity_ViewBinding<>(target, finder, source);
  }
}
