/*
 * Gives ButterKnife a factory for filter-holder bindings: bind passes the finder, holder and
 * source to a new binding, which does every lookup at once.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentGoodsActivity$FilterHolder_ViewBinder
  implements ViewBinder<AgentGoodsActivity.FilterHolder>
{
  @Override
  public Unbinder bind(Finder finder, AgentGoodsActivity.FilterHolder target, Object source)
  {
    return new AgentGoodsActivity$FilterHolder_ViewBinding<>(target, finder, source);
  }
}
