/*
 * Builds the object that binds a CommentOfflineOrderActivity: bind returns a new
 * CommentOfflineOrderActivity_ViewBinding, which does the lookups and is the returned Unbinder.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentOfflineOrderActivity_ViewBinder implements ViewBinder<CommentOfflineOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentOfflineOrderActivity target, Object source) {
    return new CommentOfflineOrderActivity_ViewBinding<>(target, finder, source);
  }
}
