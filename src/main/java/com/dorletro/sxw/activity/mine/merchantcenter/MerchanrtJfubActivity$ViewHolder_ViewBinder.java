/*
 * Lets ButterKnife bind a row ViewHolder by creating the binding object that looks up and fills
 * its five row views.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchanrtJfubActivity$ViewHolder_ViewBinder implements ViewBinder<MerchanrtJfubActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchanrtJfubActivity.ViewHolder target, Object source) {
    return new MerchanrtJfubActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
