/*
 * Binds an AgentWithDrawActivity by creating its view binding and returns it, so the caller can
 * unbind it later.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentWithDrawActivity_ViewBinder implements ViewBinder<AgentWithDrawActivity> {
  @Override
  public Unbinder bind(Finder finder, AgentWithDrawActivity target, Object source) {
    return new AgentWithDrawActivity_ViewBinding<>(target, finder, source);
  }
}
