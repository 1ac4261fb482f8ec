/*
 * Wires OrderDetailOnlineActivity to its layout. Thirteen views fill fields on the activity, and
 * iv_back and tv_back only get click listeners routed to onClick. The binding keeps those two
 * views itself. unbind nulls the activity's fields, then detaches both listeners, and it throws on
 * a second call.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class OrderDetailOnlineActivity_ViewBinding<T extends OrderDetailOnlineActivity> implements Unbinder {
  protected T target;

  /**
   * Retained solely for unbind, as no activity field refers to the iv_back view.
   */
  private View ivBackView;

  private View tvBackView;

  public OrderDetailOnlineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookups run in order, and the first missing or mistyped view throws, leaving later fields
    // unset and no listeners attached.
    target.tvTakeInfo = finder.findRequiredViewAsType(source, R.id.tv_take_info, "field 'tvTakeInfo'", TextView.class);
    target.tvReceiver = finder.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSupplier = finder.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvShipFee = finder.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", TextView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.btLeft = finder.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", Button.class);
    target.btRight = finder.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", Button.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // The field tv_timesf is read from the view with id timesf, so a layout change must keep that
    // id.
    target.tv_timesf = finder.findRequiredViewAsType(source, R.id.timesf, "field 'tv_timesf'", TextView.class);
    // The error text names only onClick, because this view is bound for its click and not for a
    // field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners hand the clicked view to one onClick, so a single method serves both
        // controls and can tell them apart by that view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Reading target into a local first lets this check catch a repeated unbind before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTakeInfo = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvSupplier = null;
    target.tvOrderStatus = null;
    target.rv = null;
    target.tvShipFee = null;
    target.tvTotalPrice = null;
    target.btLeft = null;
    target.btRight = null;
    target.tvTile = null;
    target.tv_timesf = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    this.target = null;
  }
}
