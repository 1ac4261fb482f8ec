/*
 * Connects the activity to its view binding: bind passes the target, finder and source to a new
 * binding, which the caller later unbinds.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentPosApplyDaetailActivity_ViewBinder
    implements ViewBinder<AgentPosApplyDaetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AgentPosApplyDaetailActivity target, Object source) {
    return new AgentPosApplyDaetailActivity_ViewBinding<>(target, finder, source);
  }
}
