/*
 * Builds a UnionMerhcantFragment_ViewBinding for the given fragment, whose constructor does every
 * lookup and listener setup, and returns it as the Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionMerhcantFragment_ViewBinder implements ViewBinder<UnionMerhcantFragment> {
  @Override
  public Unbinder bind(Finder finder, UnionMerhcantFragment target, Object source) {
    return new UnionMerhcantFragment_ViewBinding<>(target, finder, source);
  }
}
