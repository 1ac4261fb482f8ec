/*
 * Implements ViewBinder for GoodsDetailActivity.CommentHolder by building a
 * GoodsDetailActivity$CommentHolder_ViewBinding, which does the view lookups and is returned as
 * the Unbinder.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity$CommentHolder_ViewBinder implements ViewBinder<GoodsDetailActivity.CommentHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity.CommentHolder target, Object source) {
    return new GoodsDetailActivity$CommentHolder_ViewBinding<>(target, finder, source);
  }
}
