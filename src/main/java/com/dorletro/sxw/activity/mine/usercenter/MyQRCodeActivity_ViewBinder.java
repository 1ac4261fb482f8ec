/*
 * Builds the view binding for a MyQRCodeActivity by handing target, finder and source to a new
 * MyQRCodeActivity_ViewBinding.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQRCodeActivity_ViewBinder implements ViewBinder<MyQRCodeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyQRCodeActivity target, Object source) {
    return new MyQRCodeActivity_ViewBinding<>(target, finder, source);
  }
}
