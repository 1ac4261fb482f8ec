/*
 * Creates the activity's binding object when ButterKnife binds the activity, which fills its title
 * view and list.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchanrtJfubActivity_ViewBinder implements ViewBinder<MerchanrtJfubActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchanrtJfubActivity target, Object source) {
    return new MerchanrtJfubActivity_ViewBinding<>(target, finder, source);
  }
}
