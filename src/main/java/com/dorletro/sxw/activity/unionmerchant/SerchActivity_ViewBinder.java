/*
 * Binder for SerchActivity: each bind call builds a new SerchActivity_ViewBinding from the finder
 * and source.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SerchActivity_ViewBinder implements ViewBinder<SerchActivity> {
  @Override
  public Unbinder bind(Finder finder, SerchActivity target, Object source) {
    return new SerchActivity_ViewBinding<>(target, finder, source);
  }
}
