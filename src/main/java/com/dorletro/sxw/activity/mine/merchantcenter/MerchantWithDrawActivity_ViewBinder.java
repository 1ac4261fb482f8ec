/*
 * Implements Butter Knife's ViewBinder for MerchantWithDrawActivity by constructing a
 * MerchantWithDrawActivity_ViewBinding, whose constructor does the binding and which is returned
 * as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantWithDrawActivity_ViewBinder implements ViewBinder<MerchantWithDrawActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MerchantWithDrawActivity target, Object source) {
    return new MerchantWithDrawActivity_ViewBinding<>(target, finder, source);
  }
}
