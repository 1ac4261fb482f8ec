/*
 * Lets ButterKnife bind a comment row holder: bind passes the target, finder and source to a new
 * CommentHolder_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentOnlineOrderActivity$CommentHolder_ViewBinder
    implements ViewBinder<CommentOnlineOrderActivity.CommentHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentOnlineOrderActivity.CommentHolder target,
      Object source) {
    return new CommentOnlineOrderActivity$CommentHolder_ViewBinding<>(target, finder, source);
  }
}
