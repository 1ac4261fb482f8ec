/*
 * Lets ButterKnife bind the activity: bind creates a CommentOnlineOrderActivity_ViewBinding for
 * the target, which does the lookups and later undoes them.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentOnlineOrderActivity_ViewBinder
    implements ViewBinder<CommentOnlineOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentOnlineOrderActivity target, Object source) {
    return new CommentOnlineOrderActivity_ViewBinding<>(target, finder, source);
  }
}
