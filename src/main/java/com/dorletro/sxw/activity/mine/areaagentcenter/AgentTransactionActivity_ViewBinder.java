/*
 * Lets ButterKnife bind the activity: bind returns a new AgentTransactionActivity_ViewBinding for
 * target and source as its Unbinder.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentTransactionActivity_ViewBinder implements ViewBinder<AgentTransactionActivity> {
  @Override
  public Unbinder bind(Finder finder, AgentTransactionActivity target, Object source) {
    return new AgentTransactionActivity_ViewBinding<>(target, finder, source);
  }
}
