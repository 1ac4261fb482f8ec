/*
 * Fills a row ViewHolder's five view fields by id from the source view when bound, and sets them
 * back to null on unbind.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchanrtJfubActivity$ViewHolder_ViewBinding<T extends MerchanrtJfubActivity.ViewHolder> implements Unbinder {
  protected T target;

  public MerchanrtJfubActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMerchantName = null;
    target.tvPrice = null;
    target.tvPhoneNum = null;
    target.tvCreateTime = null;
    target.ivImg = null;

    this.target = null;
  }
}
