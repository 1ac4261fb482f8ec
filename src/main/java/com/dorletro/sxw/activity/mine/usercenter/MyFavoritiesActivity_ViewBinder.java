/*
 * Lets ButterKnife bind the favourites screen by creating its view binding for the given activity,
 * finder and source.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFavoritiesActivity_ViewBinder implements ViewBinder<MyFavoritiesActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFavoritiesActivity target, Object source) {
    return new MyFavoritiesActivity_ViewBinding<>(target, finder, source);
  }
}
