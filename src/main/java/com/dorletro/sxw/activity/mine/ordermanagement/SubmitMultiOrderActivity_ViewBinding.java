/*
 * Connects a SubmitMultiOrderActivity's address, total and supplier-list views to its fields and
 * sends four views' clicks to its onClick. The constructor finds each view in source by id and
 * fails at once if one is missing or of the wrong class. It keeps its own reference to each
 * clicked view so that unbind can detach the listeners later. unbind may run once: it nulls the
 * activity fields, clears and drops the four listener references, then nulls target, so any later
 * call throws.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.MyScrollView;

public class SubmitMultiOrderActivity_ViewBinding<T extends SubmitMultiOrderActivity> implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the tv_change view, which is both an activity field and a click target, so that unbind
   * can remove its listener.
   */
  private View view2131821186;

  private View view2131820734;

  private View view2131820713;

  /**
   * Holds the bt_submit_order view. It has no activity field, so this is the only reference unbind
   * can use to clear its listener.
   */
  private View view2131821191;

  /**
   * Lookups run in order, and the first missing or mistyped id throws. Any fields assigned before
   * that throw stay set on target, and no unbinder is returned.
   */
  public SubmitMultiOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivNoAddress = finder.findRequiredViewAsType(source, R.id.iv_no_address, "field 'ivNoAddress'", ImageView.class);
    target.order_myscroll = finder.findRequiredViewAsType(source, R.id.order_myscroll, "field 'order_myscroll'", MyScrollView.class);
    target.ll_no_address = finder.findRequiredViewAsType(source, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvContainShipFeeOrNot = finder.findRequiredViewAsType(source, R.id.tv_contain_ship_fee_or_not, "field 'tvContainShipFeeOrNot'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131821186 = view;
    // Clicks pass through a debouncing listener, so a second click that arrives before it
    // re-enables itself is dropped rather than calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field rv takes the view whose id is rv_supplier; field and id names differ here.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv_supplier, "field 'rv'", RecyclerView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.linearLayout_addrasss = finder.findRequiredViewAsType(source, R.id.linearLayout_addrasss, "field 'linearLayout_addrasss'", LinearLayout.class);
    // The back controls and the submit button are bound only for clicks, with no activity field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit_order, "method 'onClick'");
    view2131821191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a second call, because target is nulled as the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivNoAddress = null;
    target.order_myscroll = null;
    target.ll_no_address = null;
    target.tvTotalPrice = null;
    target.tvContainShipFeeOrNot = null;
    target.tvChange = null;
    target.rv = null;
    target.tvTile = null;
    target.linearLayout_addrasss = null;

    // Each listener is cleared before its reference is dropped. Each one captures target, so one
    // left on a surviving view would keep the activity reachable.
    view2131821186.setOnClickListener(null);
    view2131821186 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821191.setOnClickListener(null);
    view2131821191 = null;

    this.target = null;
  }
}
