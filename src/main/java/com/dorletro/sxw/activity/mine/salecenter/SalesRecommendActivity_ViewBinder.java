/*
 * Supplies ButterKnife's binder for the activity; it creates the binding that fills the activity's
 * view fields and click handlers and later removes them.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesRecommendActivity_ViewBinder implements ViewBinder<SalesRecommendActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesRecommendActivity target, Object source) {
    return new SalesRecommendActivity_ViewBinding<>(target, finder, source);
  }
}
