/*
 * Butter Knife binder for the agent merchants screen: bind passes the finder, activity and source
 * to a new AgentMerchantsActivity_ViewBinding and returns it as the caller's Unbinder.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentMerchantsActivity_ViewBinder implements ViewBinder<AgentMerchantsActivity> {
  @Override
  public Unbinder bind(final Finder finder, final AgentMerchantsActivity target, Object source) {
    return new AgentMerchantsActivity_ViewBinding<>(target, finder, source);
  }
}
