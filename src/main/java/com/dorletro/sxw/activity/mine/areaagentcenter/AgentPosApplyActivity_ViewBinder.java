/*
 * Hands Butter Knife the activity's binding: bind builds an AgentPosApplyActivity_ViewBinding,
 * whose constructor does every lookup and listener setup.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentPosApplyActivity_ViewBinder implements ViewBinder<AgentPosApplyActivity> {
  @Override public Unbinder bind(Finder finder, AgentPosApplyActivity target, Object source) {
    return new AgentPosApplyActivity_ViewBinding<>(target, finder, source);
  }
}
