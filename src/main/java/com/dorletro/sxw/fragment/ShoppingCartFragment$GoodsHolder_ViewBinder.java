/*
 * Butter Knife binder for the goods row holder: bind passes the finder, holder and source view to
 * a new GoodsHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShoppingCartFragment$GoodsHolder_ViewBinder implements ViewBinder<ShoppingCartFragment.GoodsHolder> {
  @Override public Unbinder bind(Finder finder, ShoppingCartFragment.GoodsHolder target, Object source) {
    return new ShoppingCartFragment$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
