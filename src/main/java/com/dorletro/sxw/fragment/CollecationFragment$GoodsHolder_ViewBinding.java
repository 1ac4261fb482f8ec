/*
 * Binds the five views of one goods row to a GoodsHolder and clears them again. The constructor
 * looks up each id in source and stores the view in the holder. Call unbind at most once, since it
 * nulls those fields and its own target.
 */
package com.dorletro.sxw.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CollecationFragment$GoodsHolder_ViewBinding<T extends CollecationFragment.GoodsHolder> implements Unbinder {
  protected T target;

  public CollecationFragment$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.liner_item, "field 'item'", LinearLayout.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.item = null;
    target.tvGoodsPrice = null;
    target.divider = null;

    // Dropping the target reference is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
