/*
 * Creates the binding for an AgentDshMerchantsActivity.ViewHolder; all view lookups happen in that
 * binding's constructor, and the returned Unbinder is what clears them.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentDshMerchantsActivity$ViewHolder_ViewBinder
    implements ViewBinder<AgentDshMerchantsActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AgentDshMerchantsActivity.ViewHolder target, Object source) {
    return new AgentDshMerchantsActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
