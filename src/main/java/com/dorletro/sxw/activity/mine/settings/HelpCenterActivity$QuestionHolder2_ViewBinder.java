/*
 * bind creates a QuestionHolder2_ViewBinding, whose constructor fills the holder's four view
 * fields, and returns it as the Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterActivity$QuestionHolder2_ViewBinder implements ViewBinder<HelpCenterActivity.QuestionHolder2> {
  @Override public Unbinder bind(Finder finder, HelpCenterActivity.QuestionHolder2 target,
      Object source) {
    return new HelpCenterActivity$QuestionHolder2_ViewBinding<>(target, finder, source);
  }
}
