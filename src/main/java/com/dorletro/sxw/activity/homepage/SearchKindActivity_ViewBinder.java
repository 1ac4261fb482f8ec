/*
 * Supplies the ViewBinder for SearchKindActivity; each bind call builds a
 * SearchKindActivity_ViewBinding, which attaches the back-view click handler before returning.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ViewBinder<T>此接口的作用是，通过ViewBinder去创建Unbinder实例，完成对View的绑定。
 */
public final class SearchKindActivity_ViewBinder implements ViewBinder<SearchKindActivity> {
  @Override public Unbinder bind(final Finder finder, final SearchKindActivity target, Object source) {
    return new SearchKindActivity_ViewBinding<>(target, finder, source);
  }
}
