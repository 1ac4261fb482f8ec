/*
 * Looks up the four TextViews of one record row in the source view and stores them on the holder.
 * unbind nulls those fields and drops the holder reference. It may run only once, because a second
 * call finds no target and throws.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SupplierWithDrawLogActivity$SupplierWithDrawLogHolder_ViewBinding<T extends SupplierWithDrawLogActivity.SupplierWithDrawLogHolder>
        implements Unbinder {
  protected T target;

  public SupplierWithDrawLogActivity$SupplierWithDrawLogHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup names the field it feeds, so a missing or mistyped view is reported against that
    // field.
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSettleTime = finder.findRequiredViewAsType(source, R.id.tv_settle_time, "field 'tvSettleTime'", TextView.class);
    target.tvIsCheck = finder.findRequiredViewAsType(source, R.id.tv_is_check, "field 'tvIsCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.tvMoney = null;
    target.tvSettleTime = null;
    target.tvIsCheck = null;

    this.target = null;
  }
}
