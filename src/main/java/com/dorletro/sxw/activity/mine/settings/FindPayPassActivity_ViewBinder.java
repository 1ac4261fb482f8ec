/*
 * Gives ButterKnife a factory that binds a FindPayPassActivity target by constructing a
 * FindPayPassActivity_ViewBinding from the given finder and source.
 */
package com.dorletro.sxw.activity.mine.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPayPassActivity_ViewBinder implements ViewBinder<FindPayPassActivity> {
  @Override public Unbinder bind(Finder finder, FindPayPassActivity target, Object source) {
    return new FindPayPassActivity_ViewBinding<>(target, finder, source);
  }
}
