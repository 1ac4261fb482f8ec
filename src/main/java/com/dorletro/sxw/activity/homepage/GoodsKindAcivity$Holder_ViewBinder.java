/*
 * Hands ButterKnife's bind call for a GoodsKindAcivity.Holder to the binding constructor, which
 * does the lookups and returns the Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsKindAcivity$Holder_ViewBinder implements ViewBinder<GoodsKindAcivity.Holder> {
  @Override
  public Unbinder bind(Finder finder, GoodsKindAcivity.Holder target, Object source) {
    return new GoodsKindAcivity$Holder_ViewBinding<>(target, finder, source);
  }
}
