/*
 * ButterKnife entry point for AllMrecAdapter.MrecViewHolder. bind creates an
 * AllMrecAdapter$MrecViewHolder_ViewBinding, which fills the holder's view fields and later clears
 * them.
 */
package com.dorletro.sxw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllMrecAdapter$MrecViewHolder_ViewBinder implements ViewBinder<AllMrecAdapter.MrecViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AllMrecAdapter.MrecViewHolder target, Object source) {
    return new AllMrecAdapter$MrecViewHolder_ViewBinding<>(target, finder, source);
  }
}
