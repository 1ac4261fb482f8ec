/*
 * Connects Butter Knife's binder lookup to the holder: bind only builds the binding object, whose
 * constructor does every view lookup, and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentPosApplyActivity$MyHolder_ViewBinder implements ViewBinder<AgentPosApplyActivity.MyHolder> {
  @Override public Unbinder bind(Finder finder, AgentPosApplyActivity.MyHolder target,
      Object source) {
    return new AgentPosApplyActivity$MyHolder_ViewBinding<>(target, finder, source);
  }
}
