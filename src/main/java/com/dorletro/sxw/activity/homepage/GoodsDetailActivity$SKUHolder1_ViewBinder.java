/*
 * Implements ViewBinder for GoodsDetailActivity.SKUHolder1 by building a SKUHolder1_ViewBinding,
 * which does the single lookup and serves as the Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity$SKUHolder1_ViewBinder implements ViewBinder<GoodsDetailActivity.SKUHolder1> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity.SKUHolder1 target, Object source) {
    return new GoodsDetailActivity$SKUHolder1_ViewBinding<>(target, finder, source);
  }
}
