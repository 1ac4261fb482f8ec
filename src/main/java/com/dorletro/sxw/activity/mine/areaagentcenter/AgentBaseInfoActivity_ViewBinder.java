/*
 * Lets Butter Knife bind AgentBaseInfoActivity by passing each bind call to a new
 * AgentBaseInfoActivity_ViewBinding.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentBaseInfoActivity_ViewBinder implements ViewBinder<AgentBaseInfoActivity> {
  @Override public Unbinder bind(Finder finder, AgentBaseInfoActivity target, Object source) {
    // Each call creates a separate binding, which is returned as the Unbinder for this target.
    return new AgentBaseInfoActivity_ViewBinding<>(target, finder, source);
  }
}
