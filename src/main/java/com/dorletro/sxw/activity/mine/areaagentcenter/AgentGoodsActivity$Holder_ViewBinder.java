/*
 * The factory ButterKnife calls for an item holder: bind hands the finder, holder and source to a
 * new binding that fills the holder's seven views.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentGoodsActivity$Holder_ViewBinder
  implements ViewBinder<AgentGoodsActivity.Holder>
{
  @Override
  public Unbinder bind(Finder finder, AgentGoodsActivity.Holder target, Object source)
  {
    return new AgentGoodsActivity$Holder_ViewBinding<>(target, finder, source);
  }
}
