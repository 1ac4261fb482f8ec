/*
 * Butter Knife binder factory returning a new binding that looks up the activity's views and wires
 * its two click handlers.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressActivity_ViewBinder implements ViewBinder<MyAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAddressActivity target, Object source) {
    return new MyAddressActivity_ViewBinding<>(target, finder, source);
  }
}
