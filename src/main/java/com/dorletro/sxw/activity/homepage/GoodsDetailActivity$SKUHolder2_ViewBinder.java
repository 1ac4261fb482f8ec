/*
 * Implements ViewBinder for GoodsDetailActivity.SKUHolder2 by building a SKUHolder2_ViewBinding,
 * which does the single lookup and serves as the Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity$SKUHolder2_ViewBinder implements ViewBinder<GoodsDetailActivity.SKUHolder2> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity.SKUHolder2 target, Object source) {
    return new GoodsDetailActivity$SKUHolder2_ViewBinding<>(target, finder, source);
  }
}
