/*
 * Wires the merchant transaction screen's layout views into the fields of a
 * MerchantTransactionActivity and routes clicks on six views to its single onClick method. unbind
 * undoes all of it. The constructor runs once against a view source that already holds the layout.
 * unbind may run only once, and afterwards the binding holds no target.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

/**
 * T is bounded by MerchantTransactionActivity so the binding can write the activity's
 * package-visible view fields and call its onClick directly.
 */
public class MerchantTransactionActivity_ViewBinding<T extends MerchantTransactionActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields hold only the clickable views, so that unbind can detach their listeners;
   * views bound purely as fields need no reference here.
   */
  private View etStartTimeView;

  private View etEndTimeView;

  private View btnStartView;

  private View ivBackView;

  private View tvBackView;

  private View ivMessageView;

  /**
   * Each findRequiredView throws if the id is absent from source, and its message names the field
   * or method from the description string, so a layout missing any of these ids cannot be bound.
   */
  public MerchantTransactionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_tile, "field 'tvTile'");
    target.tvTile = finder.castView(view, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_totalBalance, "field 'tvTotalBalance'");
    target.tvTotalBalance = finder.castView(view, R.id.tv_totalBalance, "field 'tvTotalBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.rb_descend, "field 'rbDescend'");
    target.rbDescend = finder.castView(view, R.id.rb_descend, "field 'rbDescend'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.rb_ascend, "field 'rbAscend'");
    target.rbAscend = finder.castView(view, R.id.rb_ascend, "field 'rbAscend'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // All six listeners pass the clicked view to the same onClick, so the activity has to tell
    // them apart by the view's id.
    view = finder.findRequiredView(source, R.id.et_startTime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = finder.castView(view, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    etStartTimeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset runs, so a
    // quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_endTime, "field 'etEndTime' and method 'onClick'");
    target.etEndTime = finder.castView(view, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // The back and message views get listeners but no activity field, so only the references kept
    // here let unbind clear them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields first, then detaches and drops each listener, so the views no
   * longer reach the activity through the anonymous listener classes.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of dereferencing view references
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTile = null;
    target.rv = null;
    target.tvTotalBalance = null;
    target.rbDescend = null;
    target.rbAscend = null;
    target.radioGroup = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.btnStart = null;
    target.srl = null;

    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
