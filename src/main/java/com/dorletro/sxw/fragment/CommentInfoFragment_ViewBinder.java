/*
 * Butter Knife entry point for CommentInfoFragment; bind hands target, finder and source to its
 * ViewBinding and returns that Unbinder.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentInfoFragment_ViewBinder implements ViewBinder<CommentInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentInfoFragment target, Object source) {
    return new CommentInfoFragment_ViewBinding<>(target, finder, source);
  }
}
