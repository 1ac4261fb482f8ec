/*
 * Builds the AgentGoodsActivity binding; because the lookups run in its constructor, a layout
 * lacking any required id fails right inside bind.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentGoodsActivity_ViewBinder
    implements ViewBinder<AgentGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, AgentGoodsActivity target, Object source) {
    return new AgentGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
