/*
 * Lets ButterKnife bind an AdapterIntegral2.ViewHolder by creating the matching ViewBinding, which
 * fills its view fields.
 */
package com.dorletro.sxw.adapter.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterIntegral2$ViewHolder_ViewBinder implements ViewBinder<AdapterIntegral2.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdapterIntegral2.ViewHolder target, Object source) {
    return new AdapterIntegral2$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
