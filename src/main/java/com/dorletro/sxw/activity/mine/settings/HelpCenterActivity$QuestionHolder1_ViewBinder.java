/*
 * bind creates a QuestionHolder1_ViewBinding, whose constructor fills the holder's four view
 * fields, and returns it as the Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterActivity$QuestionHolder1_ViewBinder implements ViewBinder<HelpCenterActivity.QuestionHolder1> {
  @Override public Unbinder bind(Finder finder, HelpCenterActivity.QuestionHolder1 target,
      Object source) {
    return new HelpCenterActivity$QuestionHolder1_ViewBinding<>(target, finder, source);
  }
}
