/*
 * Connects ButterKnife to Hot_Adapter.ViewHolder: bind creates the binding that fills the holder's
 * three view fields and serves as its Unbinder.
 */
package com.dorletro.sxw.adapter.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Hot_Adapter$ViewHolder_ViewBinder implements ViewBinder<Hot_Adapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Hot_Adapter.ViewHolder target, Object source) {
    return new Hot_Adapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
