/*
 * Lets ButterKnife bind the bank card screen by creating its view binding for the given activity,
 * finder and source.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBankCardActivity_ViewBinder implements ViewBinder<MyBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, MyBankCardActivity target, Object source) {
    return new MyBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
