/*
 * bind creates a QuestionHolder6_ViewBinding, whose constructor fills the holder's four view
 * fields, and returns it as the Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterActivity$QuestionHolder6_ViewBinder implements ViewBinder<HelpCenterActivity.QuestionHolder6> {
  @Override public Unbinder bind(Finder finder, HelpCenterActivity.QuestionHolder6 target,
      Object source) {
    return new HelpCenterActivity$QuestionHolder6_ViewBinding<>(target, finder, source);
  }
}
