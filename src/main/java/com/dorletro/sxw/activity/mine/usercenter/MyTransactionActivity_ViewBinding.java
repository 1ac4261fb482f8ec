/*
 * Fills the widget fields of a MyTransactionActivity from a view source and clears them again on
 * unbind. The constructor finds each layout id through the Finder and casts the view to the
 * field's widget type. unbind sets those same fields to null and then drops the target, so it can
 * succeed only once after construction.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class MyTransactionActivity_ViewBinding<T extends MyTransactionActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which the guard in unbind relies
   * on.
   */
  protected T target;

  public MyTransactionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the Finder fail,
    // and the quoted text names the field in that failure.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvTotalConsum = finder.findRequiredViewAsType(source, R.id.tv_totalConsum, "field 'tvTotalConsum'", TextView.class);
    target.tvBalanceScore = finder.findRequiredViewAsType(source, R.id.tv_balanceScore, "field 'tvBalanceScore'", TextView.class);
    target.tvBalanceUb = finder.findRequiredViewAsType(source, R.id.tv_balanceUb, "field 'tvBalanceUb'", TextView.class);
    target.tvBalanceMoney = finder.findRequiredViewAsType(source, R.id.tv_balanceMoney, "field 'tvBalanceMoney'", TextView.class);
    target.tvDzsMoney = finder.findRequiredViewAsType(source, R.id.tv_dzsMoney, "field 'tvDzsMoney'", TextView.class);
    target.rbDescend = finder.findRequiredViewAsType(source, R.id.rb_descend, "field 'rbDescend'", RadioButton.class);
    target.rbAscend = finder.findRequiredViewAsType(source, R.id.rb_ascend, "field 'rbAscend'", RadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The start and end time fields are typed as TextView, so any TextView subclass in the layout
    // at these ids passes the cast.
    target.etStartTime = finder.findRequiredViewAsType(source, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    target.etEndTime = finder.findRequiredViewAsType(source, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    target.btnStart = finder.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    target.srl = finder.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBack = null;
    target.ivHeadImg = null;
    target.tvTotalConsum = null;
    target.tvBalanceScore = null;
    target.tvBalanceUb = null;
    target.tvBalanceMoney = null;
    target.tvDzsMoney = null;
    target.rbDescend = null;
    target.rbAscend = null;
    target.radioGroup = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.btnStart = null;
    target.rv = null;
    target.srl = null;

    // Clearing the target last is what arms the guard above against a repeat call.
    this.target = null;
  }
}
