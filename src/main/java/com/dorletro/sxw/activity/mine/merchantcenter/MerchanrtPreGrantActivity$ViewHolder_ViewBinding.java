/*
 * Fills the ViewHolder's six TextView fields from a source view through Butter Knife's Finder. On
 * unbind it nulls those fields, so the holder no longer references the views.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchanrtPreGrantActivity$ViewHolder_ViewBinding<T extends MerchanrtPreGrantActivity.ViewHolder> implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks this binding as cleared.
   */
  protected T target;

  public MerchanrtPreGrantActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field name appears in the error message.
    target.tvRealName = finder.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.tvPayPrice = finder.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tvPayPrice'", TextView.class);
    target.tvInsertTime = finder.findRequiredViewAsType(source, R.id.tv_insertTime, "field 'tvInsertTime'", TextView.class);
    target.tvPreWide = finder.findRequiredViewAsType(source, R.id.tv_preWide, "field 'tvPreWide'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRealName = null;
    target.tvPhoneNum = null;
    target.tvPayMoney = null;
    target.tvPayPrice = null;
    target.tvInsertTime = null;
    target.tvPreWide = null;

    this.target = null;
  }
}
