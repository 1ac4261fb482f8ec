/*
 * Fills the four text-view fields of a bank card row holder when constructed, and clears them on
 * unbind. The constructor looks up each view by id in the source view and fails if one is missing
 * or has another type. unbind nulls those fields and the stored target, so a second unbind throws
 * instead of running again.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyBankCardActivity$BankCardHolder_ViewBinding<T extends MyBankCardActivity.BankCardHolder> implements Unbinder {
  protected T target;

  public MyBankCardActivity$BankCardHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCardNum = finder.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'", TextView.class);
    target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayNum = finder.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.tvBankCardNum = null;
    target.tvCreateTime = null;
    target.tvPayNum = null;

    this.target = null;
  }
}
