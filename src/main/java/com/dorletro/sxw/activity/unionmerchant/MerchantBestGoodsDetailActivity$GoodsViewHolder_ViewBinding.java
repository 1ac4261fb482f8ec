/*
 * Fills and clears the four view fields of a goods list row. The constructor looks up each view by
 * id in source and casts it to its type. unbind sets the same fields back to null and drops the
 * target.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantBestGoodsDetailActivity$GoodsViewHolder_ViewBinding<T extends MerchantBestGoodsDetailActivity.GoodsViewHolder> implements Unbinder {
  protected T target;

  public MerchantBestGoodsDetailActivity$GoodsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.goodsName = finder.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.salePriceJf = finder.findRequiredViewAsType(source, R.id.salePriceJf, "field 'salePriceJf'", TextView.class);
    target.goodsSummary = finder.findRequiredViewAsType(source, R.id.goodsSummary, "field 'goodsSummary'", TextView.class);
    target.ivInfo = finder.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsName = null;
    target.salePriceJf = null;
    target.goodsSummary = null;
    target.ivInfo = null;

    this.target = null;
  }
}
