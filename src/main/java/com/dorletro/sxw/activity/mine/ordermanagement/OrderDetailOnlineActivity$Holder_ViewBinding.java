/*
 * Assigns six views found under a source to a Holder's fields when constructed, then nulls them
 * again on unbind, keeping the target only until then.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class OrderDetailOnlineActivity$Holder_ViewBinding<T extends OrderDetailOnlineActivity.Holder> implements Unbinder {
  /**
   * Cleared by unbind; null marks that the bindings are gone.
   */
  protected T target;

  public OrderDetailOnlineActivity$Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field, so a missing or mistyped view can be reported against it.
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSku = finder.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = finder.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvSku = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvGoodsNum = null;

    // Dropping the reference releases the holder and makes later unbind calls throw.
    this.target = null;
  }
}
