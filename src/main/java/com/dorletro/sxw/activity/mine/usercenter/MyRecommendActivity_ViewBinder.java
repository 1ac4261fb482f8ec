/*
 * Builds the view binding for a MyRecommendActivity by passing target, finder and source to a new
 * MyRecommendActivity_ViewBinding.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendActivity_ViewBinder implements ViewBinder<MyRecommendActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyRecommendActivity target, Object source) {
    return new MyRecommendActivity_ViewBinding<>(target, finder, source);
  }
}
