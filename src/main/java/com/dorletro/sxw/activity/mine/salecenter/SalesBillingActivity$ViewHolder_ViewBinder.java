/*
 * Gives ButterKnife a factory for view holder bindings: bind returns a new binding object that
 * fills the holder's views from source.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesBillingActivity$ViewHolder_ViewBinder
        implements ViewBinder<SalesBillingActivity.ViewHolder> {
  @Override public Unbinder bind(Finder finder, SalesBillingActivity.ViewHolder target,
      Object source) {
    return new SalesBillingActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
