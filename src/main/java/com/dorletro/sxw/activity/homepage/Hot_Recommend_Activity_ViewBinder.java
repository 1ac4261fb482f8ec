/*
 * Supplies the ViewBinder for Hot_Recommend_Activity, so each bind call becomes a new
 * Hot_Recommend_Activity_ViewBinding.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ViewBinder<T>此接口的作用是，通过ViewBinder去创建Unbinder实例，完成对View的绑定。
 */
public final class Hot_Recommend_Activity_ViewBinder implements ViewBinder<Hot_Recommend_Activity> {
  @Override public Unbinder bind(final Finder finder, final Hot_Recommend_Activity target, Object source) {
    // The binding's constructor does every view lookup, so the views are already assigned when
    // bind returns.
    return new Hot_Recommend_Activity_ViewBinding<>(target, finder, source);
  }
}
