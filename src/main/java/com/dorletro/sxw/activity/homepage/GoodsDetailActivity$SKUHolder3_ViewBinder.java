/*
 * Implements ViewBinder for GoodsDetailActivity.SKUHolder3 by building a SKUHolder3_ViewBinding,
 * which does the single lookup and serves as the Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity$SKUHolder3_ViewBinder implements ViewBinder<GoodsDetailActivity.SKUHolder3> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity.SKUHolder3 target, Object source) {
    return new GoodsDetailActivity$SKUHolder3_ViewBinding<>(target, finder, source);
  }
}
