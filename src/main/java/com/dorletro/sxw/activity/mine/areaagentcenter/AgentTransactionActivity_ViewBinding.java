/*
 * Wires the views of an AgentTransactionActivity layout into that activity's fields and sends
 * clicks on six views to its single onClick method, then undoes both when asked. The constructor
 * looks up every view in source through the Finder and stores the typed view on the target. It
 * keeps the six clickable views in private fields so that unbind can later detach their listeners.
 * unbind may run only once after construction; a second call fails because target is already null.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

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

public class AgentTransactionActivity_ViewBinding<T extends AgentTransactionActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the target's fields, because three of them (iv_back,
   * tv_back, iv_message) have no field on the activity and could not otherwise be reached when
   * unbinding.
   */
  private View etStartTimeView;

  private View etEndTimeView;

  private View btnStartView;

  private View ivBackView;

  private View tvBackView;

  private View ivMessageView;

  public AgentTransactionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    target.tvTotalBalance = finder.findRequiredViewAsType(source, R.id.tv_totalBalance, "field 'tvTotalBalance'", TextView.class);
    target.rbDescend = finder.findRequiredViewAsType(source, R.id.rb_descend, "field 'rbDescend'", RadioButton.class);
    target.rbAscend = finder.findRequiredViewAsType(source, R.id.rb_ascend, "field 'rbAscend'", RadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    View view;
    // A view that is both a field and a click source is found once, cast for the field, and also
    // kept untyped for removing its listener.
    view = finder.findRequiredView(source, R.id.et_startTime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = finder.castView(view, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    etStartTimeView = view;
    // Every click listener passes the clicked view to the same onClick, which must tell the views
    // apart by id.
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
    target.srl = finder.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // The back arrow, back label and message icon only need a click listener, so there is no cast
    // and no target field.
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

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because target was cleared at the end of the first.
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

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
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
    this.target = null;
  }
}
