/*
 * Gives ButterKnife a factory that binds a FindPassword target by constructing a
 * FindPassword_ViewBinding from the given finder and source.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPassword_ViewBinder implements ViewBinder<FindPassword> {
  @Override public Unbinder bind(Finder finder, FindPassword target, Object source) {
    return new FindPassword_ViewBinding<>(target, finder, source);
  }
}
