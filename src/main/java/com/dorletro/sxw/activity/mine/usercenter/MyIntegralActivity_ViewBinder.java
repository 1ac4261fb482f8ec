/*
 * Builds the view binding for a MyIntegralActivity by passing target, finder and source straight
 * to a new MyIntegralActivity_ViewBinding.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyIntegralActivity_ViewBinder implements ViewBinder<MyIntegralActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyIntegralActivity target, Object source) {
    return new MyIntegralActivity_ViewBinding<>(target, finder, source);
  }
}
