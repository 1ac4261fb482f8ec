/*
 * Binds the one sku_item_tv TextView of a SKUHolder1 row to skuItemTv and throws if the row lacks
 * that view. unbind nulls the field and the target, and throws if it is called twice.
 */
package com.dorletro.sxw.activity.homepage;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class GoodsDetailActivity$SKUHolder1_ViewBinding<T extends GoodsDetailActivity.SKUHolder1> implements Unbinder {
  protected T target;

  public GoodsDetailActivity$SKUHolder1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.skuItemTv = finder.findRequiredViewAsType(source, R.id.sku_item_tv, "field 'skuItemTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.skuItemTv = null;

    this.target = null;
  }
}
