/*
 * Butter Knife binder for the supplier row holder: bind passes the finder, holder and source view
 * to a new SupplierHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShoppingCartFragment$SupplierHolder_ViewBinder implements ViewBinder<ShoppingCartFragment.SupplierHolder> {
  @Override public Unbinder bind(Finder finder, ShoppingCartFragment.SupplierHolder target, Object source) {
    return new ShoppingCartFragment$SupplierHolder_ViewBinding<>(target, finder, source);
  }
}
