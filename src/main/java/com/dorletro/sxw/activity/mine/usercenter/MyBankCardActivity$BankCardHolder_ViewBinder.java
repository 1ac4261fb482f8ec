/*
 * Creates the binding for one bank card list row: ButterKnife calls bind, which passes the row
 * holder, view finder and source view to the binding class.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBankCardActivity$BankCardHolder_ViewBinder implements ViewBinder<MyBankCardActivity.BankCardHolder> {
  @Override
  public Unbinder bind(Finder finder, MyBankCardActivity.BankCardHolder target, Object source) {
    return new MyBankCardActivity$BankCardHolder_ViewBinding<>(target, finder, source);
  }
}
