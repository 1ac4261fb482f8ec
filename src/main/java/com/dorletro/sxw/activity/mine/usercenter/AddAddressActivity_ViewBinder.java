/*
 * Hands the finder, activity and view source to AddAddressActivity_ViewBinding and returns that
 * object as the Unbinder that later clears the bindings.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAddressActivity_ViewBinder implements ViewBinder<AddAddressActivity> {
  @Override public Unbinder bind(Finder finder, AddAddressActivity target, Object source) {
    return new AddAddressActivity_ViewBinding<>(target, finder, source);
  }
}
