/*
 * Binds a GoodsKindAcivity.FilterHolder when ButterKnife calls bind, handing the finder, holder
 * and root source to the matching binding constructor.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsKindAcivity$FilterHolder_ViewBinder implements ViewBinder<GoodsKindAcivity.FilterHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsKindAcivity.FilterHolder target, Object source) {
    return new GoodsKindAcivity$FilterHolder_ViewBinding<>(target, finder, source);
  }
}
