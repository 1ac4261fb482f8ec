/*
 * Builds the binding for one MyRecommendActivity.Holder row by passing target, finder and source
 * to a new MyRecommendActivity$Holder_ViewBinding.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendActivity$Holder_ViewBinder implements ViewBinder<MyRecommendActivity.Holder> {
  @Override
  public Unbinder bind(final Finder finder, final MyRecommendActivity.Holder target, Object source) {
    return new MyRecommendActivity$Holder_ViewBinding<>(target, finder, source);
  }
}
