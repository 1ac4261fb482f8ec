/*
 * Factory that ButterKnife calls for BrandActivity; bind creates the binding, which looks up views
 * and click handlers, and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandActivity_ViewBinder implements ViewBinder<BrandActivity> {
  @Override
  public Unbinder bind(Finder finder, BrandActivity target, Object source) {
    return new BrandActivity_ViewBinding<>(target, finder, source);
  }
}
