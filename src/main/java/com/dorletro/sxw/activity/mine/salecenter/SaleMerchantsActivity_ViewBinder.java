/*
 * Lets Butter Knife bind the activity: bind builds a SaleMerchantsActivity_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleMerchantsActivity_ViewBinder implements ViewBinder<SaleMerchantsActivity> {
  @Override
  public Unbinder bind(Finder finder, SaleMerchantsActivity target, Object source) {
    return new SaleMerchantsActivity_ViewBinding<>(target, finder, source);
  }
}
