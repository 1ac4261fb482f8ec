/*
 * Butter Knife entry point for MymerchantActivity: bind constructs the activity's binding, which
 * does the lookups at once and is returned for unbinding.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MymerchantActivity_ViewBinder implements ViewBinder<MymerchantActivity> {
  @Override
  public Unbinder bind(Finder finder, MymerchantActivity target, Object source) {
    return new MymerchantActivity_ViewBinding<>(target, finder, source);
  }
}
