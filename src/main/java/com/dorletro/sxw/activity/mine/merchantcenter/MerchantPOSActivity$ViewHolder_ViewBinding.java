/*
 * Binds the list row holder: the constructor looks up five required views in source by id and
 * stores them in the holder's fields, failing if any is missing or of the wrong type. unbind
 * clears those fields again and can run only once.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantPOSActivity$ViewHolder_ViewBinding<T extends MerchantPOSActivity.ViewHolder>
  implements Unbinder
{
  protected T target;

  public MerchantPOSActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // The first unbind sets this.target to null, so a second call lands here and throws instead of
    // clearing the fields twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvMerchantName = null;
    target.tvPrice = null;
    target.tvPhoneNum = null;
    target.tvCreateTime = null;
    target.ivImg = null;
    this.target = null;
  }
}
