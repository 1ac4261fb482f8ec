/*
 * Hands the binding of a GoodsKindAcivity to GoodsKindAcivity_ViewBinding and returns that object
 * as its Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsKindAcivity_ViewBinder implements ViewBinder<GoodsKindAcivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsKindAcivity target, Object source) {
    return new GoodsKindAcivity_ViewBinding<>(target, finder, source);
  }
}
