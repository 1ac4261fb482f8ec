/*
 * Connects ButterKnife to Like_Adapter.ViewHolder: bind returns a new binding that fills the
 * holder's fields and can later clear them.
 */
package com.dorletro.sxw.adapter.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Like_Adapter$ViewHolder_ViewBinder implements ViewBinder<Like_Adapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Like_Adapter.ViewHolder target, Object source) {
    return new Like_Adapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
