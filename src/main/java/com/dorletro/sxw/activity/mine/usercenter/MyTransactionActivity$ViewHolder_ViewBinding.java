/*
 * Looks up five row views of a transaction list holder in a given source and assigns them to the
 * holder's fields; unbind clears those fields again and can succeed only once.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyTransactionActivity$ViewHolder_ViewBinding<T extends MyTransactionActivity.ViewHolder> implements Unbinder {
  protected T target;

  public MyTransactionActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, and the quoted
    // field name goes into that error.
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvChangeDesc = finder.findRequiredViewAsType(source, R.id.tv_changeDesc, "field 'tvChangeDesc'", TextView.class);
    target.tvChangeTime = finder.findRequiredViewAsType(source, R.id.tv_changeTime, "field 'tvChangeTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvType = null;
    target.tvChangeDesc = null;
    target.tvChangeTime = null;
    target.tvMoney = null;

    this.target = null;
  }
}
