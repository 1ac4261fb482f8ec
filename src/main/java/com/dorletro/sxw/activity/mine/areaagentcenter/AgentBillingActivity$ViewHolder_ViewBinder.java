/*
 * Lets Butter Knife bind an AgentBillingActivity.ViewHolder. bind builds a binding that fills the
 * holder's fields at once, and returns it as the Unbinder that releases them.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentBillingActivity$ViewHolder_ViewBinder implements ViewBinder<AgentBillingActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AgentBillingActivity.ViewHolder target, Object source) {
    return new AgentBillingActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
