/*
 * Butter Knife binder for a GoodsHolder: bind passes the finder, holder and source view to a new
 * binding that fills the holder's view fields.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantOfflineOrdersActivity$GoodsHolder_ViewBinder implements ViewBinder<MerchantOfflineOrdersActivity.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchantOfflineOrdersActivity.GoodsHolder target, Object source) {
    return new MerchantOfflineOrdersActivity$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
