/*
 * Fills the view fields of MyIntegralActivity from its layout, looking up each view by id in
 * source through Finder, which fails if a view is missing or has the wrong type. The back and
 * calendar image views also get debounced click listeners that forward to target.onClick. Those
 * two views are kept in fields so unbind can detach the listeners later. unbind must run once
 * after construction: it nulls the activity's fields, removes both listeners and clears target, so
 * a second call throws IllegalStateException.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been nulled.
   */
  private View integralIvBackView;

  private View integralHeaderCalendarView;

  public MyIntegralActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into Finder's error message when the view is absent, naming both
    // the field and the listener method that need it.
    view = finder.findRequiredView(source, R.id.integral_iv_back, "field 'integral_iv_back' and method 'onClick'");
    target.integral_iv_back = finder.castView(view, R.id.integral_iv_back, "field 'integral_iv_back'", ImageView.class);
    integralIvBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.integral_num = finder.findRequiredViewAsType(source, R.id.integral_num, "field 'integral_num'", TextView.class);
    target.integral_income = finder.findRequiredViewAsType(source, R.id.integral_income, "field 'integral_income'", TextView.class);
    target.integral_expend = finder.findRequiredViewAsType(source, R.id.integral_expend, "field 'integral_expend'", TextView.class);
    target.integral_recycle = finder.findRequiredViewAsType(source, R.id.integral_recycle, "field 'integral_recycle'", RecyclerView.class);
    target.integral_header_relative = finder.findRequiredViewAsType(source, R.id.integral_header_relative, "field 'integral_header_relative'", RelativeLayout.class);
    target.integral_header_time = finder.findRequiredViewAsType(source, R.id.integral_header_time, "field 'integral_header_time'", TextView.class);
    target.integral_header_income = finder.findRequiredViewAsType(source, R.id.integral_header_income, "field 'integral_header_income'", TextView.class);
    target.integral_header_expend = finder.findRequiredViewAsType(source, R.id.integral_header_expend, "field 'integral_header_expend'", TextView.class);
    // Set up the same way as the back button; both listeners call the same target.onClick, which
    // has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.integral_header_calendar, "field 'integral_header_calendar' and method 'onClick'");
    target.integral_header_calendar = finder.castView(view, R.id.integral_header_calendar, "field 'integral_header_calendar'", ImageView.class);
    integralHeaderCalendarView = view;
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
    // target doubles as the bound flag: it is null only after unbind, so a repeated call fails
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.integral_iv_back = null;
    target.integral_num = null;
    target.integral_income = null;
    target.integral_expend = null;
    target.integral_recycle = null;
    target.integral_header_relative = null;
    target.integral_header_time = null;
    target.integral_header_income = null;
    target.integral_header_expend = null;
    target.integral_header_calendar = null;

    // Removing the listeners drops the anonymous classes that captured target, so these views no
    // longer keep the activity reachable.
    integralIvBackView.setOnClickListener(null);
    integralIvBackView = null;
    integralHeaderCalendarView.setOnClickListener(null);
    integralHeaderCalendarView = null;

    this.target = null;
  }
}
