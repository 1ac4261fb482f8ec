/*
 * Lets Butter Knife bind a merchant list ViewHolder: bind passes target, finder and source to a
 * new ViewHolder binding, which looks up the views.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleMerchantsActivity$ViewHolder_ViewBinder implements ViewBinder<SaleMerchantsActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SaleMerchantsActivity.ViewHolder target, Object source) {
    return new SaleMerchantsActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
