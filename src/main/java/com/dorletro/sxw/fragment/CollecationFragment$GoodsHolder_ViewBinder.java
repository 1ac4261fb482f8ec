/*
 * Butter Knife factory for GoodsHolder: bind passes the finder, holder and source to a new
 * binding, which is returned as its Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollecationFragment$GoodsHolder_ViewBinder implements ViewBinder<CollecationFragment.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, CollecationFragment.GoodsHolder target, Object source) {
    return new CollecationFragment$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
