/*
 * Lets ButterKnife bind an AgentTransactionActivity.ViewHolder: bind only builds the matching
 * ViewBinding for target and source and returns it as the Unbinder that later clears those views.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentTransactionActivity$ViewHolder_ViewBinder
    implements ViewBinder<AgentTransactionActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AgentTransactionActivity.ViewHolder target, Object source) {
    return new AgentTransactionActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
