/*
 * Butter Knife entry point for the activity itself: bind passes the target, finder and source to a
 * new MerchanrtPreGrantActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchanrtPreGrantActivity_ViewBinder
    implements ViewBinder<MerchanrtPreGrantActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchanrtPreGrantActivity target, Object source) {
    return new MerchanrtPreGrantActivity_ViewBinding<>(target, finder, source);
  }
}
