/*
 * Fills a SupplierHolder's seven view fields from a source view and clears them later. These
 * include the nested goods RecyclerView and two buttons. The constructor stores the holder and
 * looks up each id through the Finder. unbind sets those same seven fields to null before dropping
 * the holder.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class OrderQueryOfflineActivity$SupplierHolder_ViewBinding<T extends OrderQueryOfflineActivity.SupplierHolder> implements Unbinder {
  protected T target;

  public OrderQueryOfflineActivity$SupplierHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and typed. A missing id, or a view that is not of the given class,
    // ends binding with an error that names the quoted field.
    target.tvSupplier = finder.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rvGoods = finder.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvShipFee = finder.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", TextView.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.btLeft = finder.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", Button.class);
    target.btRight = finder.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSupplier = null;
    target.tvOrderStatus = null;
    target.rvGoods = null;
    target.tvShipFee = null;
    target.tvOrderPrice = null;
    target.btLeft = null;
    target.btRight = null;

    // target is cleared last, so any later unbind hits the null check above and throws.
    this.target = null;
  }
}
