/*
 * Builds the Unbinder for a MerchantListHolder: ButterKnife hands it the finder and the item view,
 * and the binding's constructor does every view lookup at once.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionMerhcantFragment$MerchantListHolder_ViewBinder implements ViewBinder<UnionMerhcantFragment.MerchantListHolder> {
  @Override public Unbinder bind(Finder finder, UnionMerhcantFragment.MerchantListHolder target,
      Object source) {
    return new UnionMerhcantFragment$MerchantListHolder_ViewBinding<>(target, finder, source);
  }
}
