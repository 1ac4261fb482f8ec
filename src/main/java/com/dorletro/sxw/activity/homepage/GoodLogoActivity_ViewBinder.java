/*
 * Creates a GoodLogoActivity_ViewBinding, whose constructor binds the views and the back-button
 * click, and returns it for later unbinding.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodLogoActivity_ViewBinder implements ViewBinder<GoodLogoActivity> {
  @Override public Unbinder bind(Finder finder, GoodLogoActivity target, Object source) {
    return new GoodLogoActivity_ViewBinding<>(target, finder, source);
  }
}
