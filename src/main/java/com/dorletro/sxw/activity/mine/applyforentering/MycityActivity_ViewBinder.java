/*
 * Butter Knife entry point for MycityActivity: bind creates a binding that performs every lookup
 * and listener hookup immediately and returns it for unbinding.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MycityActivity_ViewBinder implements ViewBinder<MycityActivity> {
  @Override
  public Unbinder bind(Finder finder, MycityActivity target, Object source) {
    return new MycityActivity_ViewBinding<>(target, finder, source);
  }
}
