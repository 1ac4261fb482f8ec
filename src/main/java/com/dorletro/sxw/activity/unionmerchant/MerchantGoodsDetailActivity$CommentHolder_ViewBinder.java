/*
 * Creates the binding that fills a CommentHolder's views from source, handing it back as the
 * Unbinder that later clears them.
 */
package com.dorletro.sxw.activity.unionmerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantGoodsDetailActivity$CommentHolder_ViewBinder implements ViewBinder<MerchantGoodsDetailActivity.CommentHolder> {
  @Override
  public Unbinder bind(Finder finder, MerchantGoodsDetailActivity.CommentHolder target, Object source) {
    return new MerchantGoodsDetailActivity$CommentHolder_ViewBinding<>(target, finder, source);
  }
}
