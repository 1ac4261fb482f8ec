/*
 * Butter Knife entry point for CollecationsFragment; bind hands target, finder and source to its
 * ViewBinding and returns that Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollecationsFragment_ViewBinder implements ViewBinder<CollecationsFragment> {
  @Override
  public Unbinder bind(Finder finder, CollecationsFragment target, Object source) {
    return new CollecationsFragment_ViewBinding<>(target, finder, source);
  }
}
