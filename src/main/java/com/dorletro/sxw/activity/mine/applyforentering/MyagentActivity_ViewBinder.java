/*
 * Butter Knife entry point for MyagentActivity: bind builds a binding that does all view lookups
 * and listener wiring at once and returns it for unbinding.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyagentActivity_ViewBinder implements ViewBinder<MyagentActivity> {
  @Override
  public Unbinder bind(Finder finder, MyagentActivity target, Object source) {
    return new MyagentActivity_ViewBinding<>(target, finder, source);
  }
}
