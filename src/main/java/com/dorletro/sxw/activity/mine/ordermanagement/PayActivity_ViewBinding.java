/*
 * Binds the views of a pay screen to a PayActivity and undoes that binding later. The constructor
 * looks up each view in source through the Finder and stores it in a target field. The three
 * checkboxes, the pay button and iv_back also get a debouncing click listener that calls
 * target.onClick. Views with listeners are also kept in private fields so that unbind can detach
 * the listeners. unbind works only once.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses it to tell whether the bindings
   * are still live.
   */
  protected T target;

  private View view2131821049;

  private View view2131821050;

  private View view2131821051;

  private View view2131821052;

  private View view2131820734;

  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view is found once and then cast, so one reference serves both the field and the
    // listener; the description string names both uses if the view is missing.
    View view = finder.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onClick'");
    target.cbBalance = finder.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    this.view2131821049 = view;
    // Every listener calls the target's single onClick, so that method must tell the views apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view1 = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onClick'");
    target.cbAlipay = finder.castView(view1, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    this.view2131821050 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view2 = finder.findRequiredView(source, R.id.cb_wx, "field 'cb_wx' and method 'onClick'");
    target.cb_wx = finder.castView(view2, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
    this.view2131821051 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view3 = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = finder.castView(view3, R.id.bt_pay, "field 'btPay'", Button.class);
    this.view2131821052 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tv_timesh = finder.findRequiredViewAsType(source, R.id.timesh, "field 'tv_timesh'", TextView.class);
    // iv_back is bound only for its click and not stored on the target, so unbind clears only its
    // listener field.
    View view4 = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    this.view2131820734 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target != null) {
      target.tvPrice = null;
      target.cbBalance = null;
      target.cbAlipay = null;
      target.cb_wx = null;
      target.btPay = null;
      target.tvTile = null;
      target.tv_timesh = null;
      // Each listener object captures target, so detaching them stops the views from keeping the
      // activity alive.
      this.view2131821049.setOnClickListener(null);
      this.view2131821049 = null;
      this.view2131821050.setOnClickListener(null);
      this.view2131821050 = null;
      this.view2131821051.setOnClickListener(null);
      this.view2131821051 = null;
      this.view2131821052.setOnClickListener(null);
      this.view2131821052 = null;
      this.view2131820734.setOnClickListener(null);
      this.view2131820734 = null;
      // Clearing target makes any second unbind call reach the exception below.
      this.target = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
