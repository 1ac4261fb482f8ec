/*
 * Hands ButterKnife a binding for a NewRecommendViewHolder by building the matching ViewBinding,
 * which fills the holder's view fields.
 */
package com.dorletro.sxw.adapter.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class New_Recommend_Adapter$NewRecommendViewHolder_ViewBinder implements ViewBinder<New_Recommend_Adapter.NewRecommendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, New_Recommend_Adapter.NewRecommendViewHolder target, Object source) {
    return new New_Recommend_Adapter$NewRecommendViewHolder_ViewBinding<>(target, finder, source);
  }
}
