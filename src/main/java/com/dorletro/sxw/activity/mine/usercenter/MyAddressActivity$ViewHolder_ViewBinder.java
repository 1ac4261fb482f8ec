/*
 * Butter Knife binder factory that, for a MyAddressActivity.ViewHolder target, returns a new
 * binding which does all view lookups as it is constructed.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressActivity$ViewHolder_ViewBinder implements ViewBinder<MyAddressActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyAddressActivity.ViewHolder target, Object source) {
    return new MyAddressActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
