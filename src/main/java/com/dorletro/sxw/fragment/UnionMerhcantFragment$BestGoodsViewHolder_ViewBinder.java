/*
 * Builds the Unbinder for a BestGoodsViewHolder: ButterKnife calls bind with a view finder and the
 * item view, and the binding's constructor does all the view lookups right away.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionMerhcantFragment$BestGoodsViewHolder_ViewBinder implements ViewBinder<UnionMerhcantFragment.BestGoodsViewHolder> {
  @Override public Unbinder bind(Finder finder, UnionMerhcantFragment.BestGoodsViewHolder target,
      Object source) {
    return new UnionMerhcantFragment$BestGoodsViewHolder_ViewBinding<>(target, finder, source);
  }
}
