/*
 * Binds an AgentBillingActivity by passing target, finder and source to
 * AgentBillingActivity_ViewBinding, and returns that binding as the Unbinder that releases it
 * later.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentBillingActivity_ViewBinder implements ViewBinder<AgentBillingActivity> {
  @Override
  public Unbinder bind(Finder finder, AgentBillingActivity target, Object source) {
    return new AgentBillingActivity_ViewBinding<>(target, finder, source);
  }
}
