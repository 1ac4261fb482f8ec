/*
 * Connects Butter Knife's ViewBinder entry point for the list ViewHolder to its ViewBinding class.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchanrtPreGrantActivity$ViewHolder_ViewBinder
    implements ViewBinder<MerchanrtPreGrantActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchanrtPreGrantActivity.ViewHolder target, Object source) {
    // All view lookups happen in this constructor call, and the returned object is what later
    // clears the holder's fields.
    return new MerchanrtPreGrantActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
