/*
 * Adapts the view-holder binding to Butter Knife's ViewBinder interface, so each bind call builds
 * a fresh binding that fills the holder's view fields.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTransactionActivity$ViewHolder_ViewBinder implements ViewBinder<MyTransactionActivity.ViewHolder> {
  @Override public Unbinder bind(Finder finder, MyTransactionActivity.ViewHolder target, Object source) {
    return new MyTransactionActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
