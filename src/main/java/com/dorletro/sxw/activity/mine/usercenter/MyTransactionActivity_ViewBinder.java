/*
 * Builds the view binding for a MyTransactionActivity: bind passes the finder, target and view
 * source straight to MyTransactionActivity_ViewBinding, whose constructor does every lookup.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTransactionActivity_ViewBinder implements ViewBinder<MyTransactionActivity> {
  @Override public Unbinder bind(Finder finder, MyTransactionActivity target, Object source) {
    return new MyTransactionActivity_ViewBinding<>(target, finder, source);
  }
}
