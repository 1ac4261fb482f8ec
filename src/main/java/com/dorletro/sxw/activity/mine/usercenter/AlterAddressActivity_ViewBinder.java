/*
 * Hands the finder, activity and view source to AlterAddressActivity_ViewBinding and returns that
 * object as the Unbinder that later clears the bindings.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterAddressActivity_ViewBinder implements ViewBinder<AlterAddressActivity> {
  @Override public Unbinder bind(Finder finder, AlterAddressActivity target, Object source) {
    return new AlterAddressActivity_ViewBinding<>(target, finder, source);
  }
}
