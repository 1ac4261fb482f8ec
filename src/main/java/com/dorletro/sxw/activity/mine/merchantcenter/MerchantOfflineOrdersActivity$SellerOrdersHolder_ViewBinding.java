/*
 * Fills a seller order holder with its nine views from source, among them a goods RecyclerView and
 * two buttons, and nulls them all again on unbind. The binding keeps the holder in target between
 * the two calls, and unbind is allowed once.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantOfflineOrdersActivity$SellerOrdersHolder_ViewBinding<T extends MerchantOfflineOrdersActivity.SellerOrdersHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks the bindings as cleared.
   */
  protected T target;

  public MerchantOfflineOrdersActivity$SellerOrdersHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing id or wrong type, which throws and
    // leaves the later fields unset.
    target.left = finder.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.tvRealName = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rvGoods = finder.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvShippingFee = finder.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvTicketNum = finder.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    target.btLeft = finder.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", Button.class);
    target.btRight = finder.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the holder's references to the row's views, so the holder must not use them after
    // this.
    target.left = null;
    target.tvRealName = null;
    target.tvOrderStatus = null;
    target.rvGoods = null;
    target.tvShippingFee = null;
    target.tvOrderPrice = null;
    target.tvTicketNum = null;
    target.btLeft = null;
    target.btRight = null;

    this.target = null;
  }
}
