/*
 * Returns a new binding for an SKUPopUpWindow as the Unbinder that later releases its views.
 */
package com.dorletro.sxw.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SKUPopUpWindow_ViewBinder implements ViewBinder<SKUPopUpWindow> {
  @Override public Unbinder bind(Finder finder, SKUPopUpWindow target, Object source) {
    return new SKUPopUpWindow_ViewBinding<>(target, finder, source);
  }
}
