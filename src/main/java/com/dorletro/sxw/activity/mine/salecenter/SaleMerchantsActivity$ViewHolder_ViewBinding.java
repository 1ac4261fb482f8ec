/*
 * Fills six view fields of a merchant list ViewHolder by looking each view up inside source
 * through the Finder, then lets unbind set them all back to null.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.RoundAngleImageView;

public class SaleMerchantsActivity$ViewHolder_ViewBinding<T extends SaleMerchantsActivity.ViewHolder> implements Unbinder {
  /**
   * Set from construction until unbind runs; null afterwards, which marks the bindings as cleared.
   */
  protected T target;

  public SaleMerchantsActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, and the quoted text names the field in the error Butter
    // Knife raises when the view is missing or of another type.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
    target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMemberNum = finder.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvPosMoney = finder.findRequiredViewAsType(source, R.id.tv_pos_money, "field 'tvPosMoney'", TextView.class);
    target.tvPosmid = finder.findRequiredViewAsType(source, R.id.tv_posmid, "field 'tvPosmid'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvMerchantName = null;
    target.tvMemberNum = null;
    target.tvPosMoney = null;
    target.tvPosmid = null;
    target.tvAddress = null;

    // Drops this binding's reference to the ViewHolder.
    this.target = null;
  }
}
