/*
 * Butter Knife factory for CollecationFragment: bind creates the fragment's binding from the
 * finder and source and returns it as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollecationFragment_ViewBinder implements ViewBinder<CollecationFragment> {
  @Override
  public Unbinder bind(Finder finder, CollecationFragment target, Object source) {
    return new CollecationFragment_ViewBinding<>(target, finder, source);
  }
}
