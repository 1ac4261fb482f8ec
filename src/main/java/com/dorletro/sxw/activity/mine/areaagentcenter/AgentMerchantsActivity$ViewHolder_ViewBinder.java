/*
 * Butter Knife binder for the merchant list row holder: bind passes the finder, holder and row
 * source to a new ViewHolder_ViewBinding, which fills the holder's views.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentMerchantsActivity$ViewHolder_ViewBinder implements ViewBinder<AgentMerchantsActivity.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final AgentMerchantsActivity.ViewHolder target,
      Object source) {
    return new AgentMerchantsActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
