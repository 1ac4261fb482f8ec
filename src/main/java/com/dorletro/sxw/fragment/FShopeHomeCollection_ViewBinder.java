/*
 * Butter Knife entry point for FShopeHomeCollection; bind gives target, finder and source to its
 * ViewBinding and returns that Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FShopeHomeCollection_ViewBinder implements ViewBinder<FShopeHomeCollection> {
  @Override
  public Unbinder bind(Finder finder, FShopeHomeCollection target, Object source) {
    return new FShopeHomeCollection_ViewBinding<>(target, finder, source);
  }
}
