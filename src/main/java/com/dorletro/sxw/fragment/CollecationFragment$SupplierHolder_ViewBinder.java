/*
 * Butter Knife factory for SupplierHolder: bind returns a new binding built from the finder,
 * holder and source, to be used as its Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollecationFragment$SupplierHolder_ViewBinder implements ViewBinder<CollecationFragment.SupplierHolder> {
  @Override
  public Unbinder bind(Finder finder, CollecationFragment.SupplierHolder target, Object source) {
    return new CollecationFragment$SupplierHolder_ViewBinding<>(target, finder, source);
  }
}
