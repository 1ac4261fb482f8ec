/*
 * Lets ButterKnife bind a SearchKindsAdapter row holder: bind passes the holder, finder and view
 * source to a new SearchViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.adapter.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchKindsAdapter$SearchViewHolder_ViewBinder implements ViewBinder<SearchKindsAdapter.SearchViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchKindsAdapter.SearchViewHolder target, Object source) {
    return new SearchKindsAdapter$SearchViewHolder_ViewBinding<>(target, finder, source);
  }
}
