/*
 * Factory used through ButterKnife's ViewBinder interface to bind a MyCenterFragment: bind passes
 * finder, target and source to MyCenterFragment_ViewBinding, whose constructor does every lookup.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCenterFragment_ViewBinder implements ViewBinder<MyCenterFragment> {
  @Override public Unbinder bind(Finder finder, MyCenterFragment target, Object source) {
    return new MyCenterFragment_ViewBinding<>(target, finder, source);
  }
}
