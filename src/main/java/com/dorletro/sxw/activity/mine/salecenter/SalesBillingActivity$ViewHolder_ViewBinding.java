/*
 * Looks up four required text views in source and stores them on a view holder's fields; unbind
 * sets those fields to null so the holder stops referencing the views.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SalesBillingActivity$ViewHolder_ViewBinding<T extends SalesBillingActivity.ViewHolder> implements Unbinder {
  protected T target;

  public SalesBillingActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSettleTime = finder.findRequiredViewAsType(source, R.id.tv_settleTime, "field 'tvSettleTime'", TextView.class);
    target.tvIsCheck = finder.findRequiredViewAsType(source, R.id.tv_isCheck, "field 'tvIsCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.tvMoney = null;
    target.tvSettleTime = null;
    target.tvIsCheck = null;

    this.target = null;
  }
}
