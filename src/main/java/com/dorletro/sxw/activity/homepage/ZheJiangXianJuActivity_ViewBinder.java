/*
 * Butter Knife entry point: bind passes the activity and view source to a new binding, which does
 * the lookups and is returned for unbinding.
 */
package com.dorletro.sxw.activity.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZheJiangXianJuActivity_ViewBinder implements ViewBinder<ZheJiangXianJuActivity> {
  @Override
  public Unbinder bind(Finder finder, ZheJiangXianJuActivity target, Object source) {
    return new ZheJiangXianJuActivity_ViewBinding<>(target, finder, source);
  }
}
