/*
 * Lets ButterKnife bind a Default_Adapter row holder by passing the holder, finder and view source
 * to a new ViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.dorletro.sxw.adapter.specialty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Default_Adapter$ViewHolder_ViewBinder implements ViewBinder<Default_Adapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Default_Adapter.ViewHolder target, Object source) {
    return new Default_Adapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
