/*
 * Factory used through ButterKnife's ViewBinder interface: bind passes finder, target and source
 * into the ShoppingCartFragment_ViewBinding constructor and returns that object as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCartFragment_ViewBinder implements ViewBinder<ShoppingCartFragment> {
  @Override public Unbinder bind(Finder finder, ShoppingCartFragment target, Object source) {
    return new ShoppingCartFragment_ViewBinding<>(target, finder, source);
  }
}
