/*
 * Hands ButterKnife a MessageNoticeActivity_ViewBinding for the target and returns it as the
 * Unbinder that later undoes the bindings.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageNoticeActivity_ViewBinder implements ViewBinder<MessageNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageNoticeActivity target, Object source) {
    return new MessageNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
