/*
 * Supplies the ButterKnife binder for a recommend list row holder; it builds the binding object
 * that fills the holder's view fields and can later clear them.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesRecommendActivity$RecommendViewHolder_ViewBinder implements ViewBinder<SalesRecommendActivity.RecommendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SalesRecommendActivity.RecommendViewHolder target,
      Object source) {
    return new SalesRecommendActivity$RecommendViewHolder_ViewBinding<>(target, finder, source);
  }
}
