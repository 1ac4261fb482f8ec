/*
 * bind creates a QuestionHolder4_ViewBinding, whose constructor fills the holder's four view
 * fields, and returns it as the Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterActivity$QuestionHolder4_ViewBinder implements ViewBinder<HelpCenterActivity.QuestionHolder4> {
  @Override public Unbinder bind(Finder finder, HelpCenterActivity.QuestionHolder4 target,
      Object source) {
    return new HelpCenterActivity$QuestionHolder4_ViewBinding<>(target, finder, source);
  }
}
