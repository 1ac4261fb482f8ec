/*
 * Butter Knife entry point for a GoodsHolder: bind builds its ViewBinding, which finds the row's
 * views and later clears them.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollecationsFragment$GoodsHolder_ViewBinder implements ViewBinder<CollecationsFragment.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, CollecationsFragment.GoodsHolder target, Object source) {
    return new CollecationsFragment$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
