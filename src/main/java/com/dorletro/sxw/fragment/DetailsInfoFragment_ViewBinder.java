/*
 * Butter Knife entry point for DetailsInfoFragment; bind passes target, finder and source to its
 * ViewBinding and returns it as Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsInfoFragment_ViewBinder implements ViewBinder<DetailsInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, DetailsInfoFragment target, Object source) {
    return new DetailsInfoFragment_ViewBinding<>(target, finder, source);
  }
}
