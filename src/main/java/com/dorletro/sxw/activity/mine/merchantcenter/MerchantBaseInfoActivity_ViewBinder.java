/*
 * Gives ButterKnife a way to bind a MerchantBaseInfoActivity; each bind call builds a new binding,
 * which does all view lookups in its constructor.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantBaseInfoActivity_ViewBinder implements ViewBinder<MerchantBaseInfoActivity> {
  @Override public Unbinder bind(Finder finder, MerchantBaseInfoActivity target, Object source) {
    return new MerchantBaseInfoActivity_ViewBinding<>(target, finder, source);
  }
}
