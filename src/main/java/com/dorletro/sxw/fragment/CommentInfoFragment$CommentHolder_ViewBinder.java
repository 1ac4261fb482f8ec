/*
 * Butter Knife entry point for a CommentHolder: bind builds its ViewBinding, which finds the
 * comment row's views and later clears them.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentInfoFragment$CommentHolder_ViewBinder implements ViewBinder<CommentInfoFragment.CommentHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentInfoFragment.CommentHolder target, Object source) {
    return new CommentInfoFragment$CommentHolder_ViewBinding<>(target, finder, source);
  }
}
