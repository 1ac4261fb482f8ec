/*
 * Binding an AgentDshMerchantsActivity goes through bind, which only constructs the matching
 * ViewBinding that performs the lookups and click wiring.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentDshMerchantsActivity_ViewBinder
    implements ViewBinder<AgentDshMerchantsActivity> {
  @Override
  public Unbinder bind(Finder finder, AgentDshMerchantsActivity target, Object source) {
    return new AgentDshMerchantsActivity_ViewBinding<>(target, finder, source);
  }
}
