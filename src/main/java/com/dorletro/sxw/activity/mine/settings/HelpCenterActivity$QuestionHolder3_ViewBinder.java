/*
 * bind creates a QuestionHolder3_ViewBinding, whose constructor fills the holder's four view
 * fields, and returns it as the Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterActivity$QuestionHolder3_ViewBinder implements ViewBinder<HelpCenterActivity.QuestionHolder3> {
  @Override public Unbinder bind(Finder finder, HelpCenterActivity.QuestionHolder3 target,
      Object source) {
    return new HelpCenterActivity$QuestionHolder3_ViewBinding<>(target, finder, source);
  }
}
