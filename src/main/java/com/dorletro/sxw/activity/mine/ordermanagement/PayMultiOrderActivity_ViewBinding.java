/*
 * Connects a PayMultiOrderActivity's payment views to its fields and sends their clicks to its
 * onClick, and unbind undoes both. The constructor looks up each view in source by resource id and
 * stores it in the matching activity field. It also keeps its own reference to every view that
 * gets a listener, because the activity fields do not cover the back controls. unbind may run only
 * once after construction: it nulls the activity fields, detaches each listener it attached, then
 * drops target so that a second call fails fast.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class PayMultiOrderActivity_ViewBinding<T extends PayMultiOrderActivity> implements Unbinder {
  /**
   * The activity being filled in. It is set in the constructor and nulled at the end of unbind,
   * which uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * Holds the cb_balance view so that unbind can remove its click listener. The other View fields
   * do the same for one clickable view each.
   */
  private View view2131821049;

  private View view2131821050;

  private View view2131821051;

  private View view2131821052;

  private View view2131820734;

  private View view2131820713;

  /**
   * Each findRequired call throws if source has no view with that id, and castView or the AsType
   * lookup throws if the view is not the requested class. The quoted text names the field or
   * method in that error, so a layout missing any of these ids fails here during binding, not
   * later as a null field.
   */
  public PayMultiOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.alipay_relative = finder.findRequiredViewAsType(source, R.id.alipay_relative, "field 'alipay_relative'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onClick'");
    target.cbBalance = finder.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131821049 = view;
    // The debouncing listener ignores a click that comes before it has re-enabled itself after the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onClick'");
    target.cbAlipay = finder.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view2131821050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'onClick'");
    target.cbWx = finder.castView(view, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    view2131821051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view2131821052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin = finder.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // iv_back and tv_back get no activity field, so the reference kept here is the only one, and
    // unbind needs it to clear the listener.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call reaches this throw because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.alipay_relative = null;
    target.cbBalance = null;
    target.cbAlipay = null;
    target.cbWx = null;
    target.btPay = null;
    target.lin = null;
    target.tvTile = null;

    // Each listener is removed before its reference is dropped. The anonymous listener captures
    // target, so a listener left on a surviving view would keep the activity reachable.
    view2131821049.setOnClickListener(null);
    view2131821049 = null;
    view2131821050.setOnClickListener(null);
    view2131821050 = null;
    view2131821051.setOnClickListener(null);
    view2131821051 = null;
    view2131821052.setOnClickListener(null);
    view2131821052 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;

    this.target = null;
  }
}
