/*
 * Lets Butter Knife bind AgentActivity by passing each bind call to a new
 * AgentActivity_ViewBinding.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentActivity_ViewBinder implements ViewBinder<AgentActivity> {
  @Override public Unbinder bind(Finder finder, AgentActivity target, Object source) {
    // The returned binding serves as the caller's Unbinder.
    return new AgentActivity_ViewBinding<>(target, finder, source);
  }
}
