/*
 * Fills the six view fields of a MyRecommendActivity.Holder from its item view, each looked up by
 * id through Finder and required to exist with the given type. unbind nulls them again. No
 * listeners are set, so unbind only clears those fields and the stored target.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyRecommendActivity$Holder_ViewBinding<T extends MyRecommendActivity.Holder> implements Unbinder {
  protected T target;

  public MyRecommendActivity$Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.itemName = finder.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.itemTvJf = finder.findRequiredViewAsType(source, R.id.item_tv_jf, "field 'itemTvJf'", TextView.class);
    target.tvLastLoginTime = finder.findRequiredViewAsType(source, R.id.tv_lastLoginTime, "field 'tvLastLoginTime'", TextView.class);
    target.tvUb = finder.findRequiredViewAsType(source, R.id.tv_ub, "field 'tvUb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a repeated call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImg = null;
    target.itemName = null;
    target.tvPhoneNum = null;
    target.itemTvJf = null;
    target.tvLastLoginTime = null;
    target.tvUb = null;

    this.target = null;
  }
}
