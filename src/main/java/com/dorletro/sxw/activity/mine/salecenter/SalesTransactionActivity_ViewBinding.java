/*
 * Fills SalesTransactionActivity's view fields from a layout source and sends clicks on six views
 * to the activity's single onClick; unbind undoes both. The constructor looks up each view by
 * resource ID through the Finder and casts it where the activity has a typed field. The
 * click-bearing views are also kept in private fields, so unbind can detach their listeners even
 * when the activity has no field for them. A binding can be unbound only once, and after that the
 * activity's view fields are null again.
 */
package com.dorletro.sxw.activity.mine.salecenter;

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
 * The type bound lets the same binding serve subclasses of SalesTransactionActivity.
 */
public class SalesTransactionActivity_ViewBinding<T extends SalesTransactionActivity> implements Unbinder {
  /**
   * This reference is non-null from construction until unbind, and unbind uses null to detect a
   * second call.
   */
  protected T target;

  private View viewEtStartTime;

  private View viewEtEndTime;

  private View viewBtnStart;

  /**
   * iv_back, tv_back and iv_message have no activity field, so these private references are the
   * only handles for removing their listeners later.
   */
  private View viewIvBack;

  private View viewTvBack;

  private View viewIvMessage;

  public SalesTransactionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one call, and the quoted description is used in
    // the error raised when the view is absent or of another type.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    target.tvTotalBalance = finder.findRequiredViewAsType(source, R.id.tv_totalBalance, "field 'tvTotalBalance'", TextView.class);
    target.rbDescend = finder.findRequiredViewAsType(source, R.id.rb_descend, "field 'rbDescend'", RadioButton.class);
    target.rbAscend = finder.findRequiredViewAsType(source, R.id.rb_ascend, "field 'rbAscend'", RadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The view is fetched untyped first because the same instance both fills the field and
    // receives the listener; castView then narrows it to TextView.
    view = finder.findRequiredView(source, R.id.et_startTime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = finder.castView(view, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    viewEtStartTime = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not fire onClick twice. All six listeners call the same onClick, which must tell the sources
    // apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_endTime, "field 'etEndTime' and method 'onClick'");
    target.etEndTime = finder.castView(view, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    viewEtEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl = finder.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // Bound only for its click, so there is no cast and no target field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    viewIvMessage = view;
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
    // A second unbind call fails here instead of dereferencing the cleared view fields below.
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

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // holding the activity after unbind.
    viewEtStartTime.setOnClickListener(null);
    viewEtStartTime = null;
    viewEtEndTime.setOnClickListener(null);
    viewEtEndTime = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;

    // Cleared last, after the listeners, so the guard above sees the binding as finished.
    this.target = null;
  }
}
