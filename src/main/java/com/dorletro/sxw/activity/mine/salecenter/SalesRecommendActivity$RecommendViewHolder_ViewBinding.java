/*
 * Looks up the ten views of one list row inside source and assigns each to the matching field of
 * the row holder. All lookups happen at once in the constructor, and unbind sets those fields back
 * to null. Unbind may run only once, because it also nulls the stored target and a second call
 * throws.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SalesRecommendActivity$RecommendViewHolder_ViewBinding<T extends SalesRecommendActivity.RecommendViewHolder> implements Unbinder {
  protected T target;

  public SalesRecommendActivity$RecommendViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call fails if the id is missing from source or the view is not
    // of the given class, and the quoted text names the field in that failure message.
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvSalesName = finder.findRequiredViewAsType(source, R.id.tv_salesName, "field 'tvSalesName'", TextView.class);
    target.tvSalesNum = finder.findRequiredViewAsType(source, R.id.tv_salesNum, "field 'tvSalesNum'", TextView.class);
    target.tvRealName = finder.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvIsEnable = finder.findRequiredViewAsType(source, R.id.tv_isEnable, "field 'tvIsEnable'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSalesMobile = finder.findRequiredViewAsType(source, R.id.tv_salesMobile, "field 'tvSalesMobile'", TextView.class);
    target.tvBindTime = finder.findRequiredViewAsType(source, R.id.tv_bindTime, "field 'tvBindTime'", TextView.class);
    target.tvSalesDesc = finder.findRequiredViewAsType(source, R.id.tv_salesDesc, "field 'tvSalesDesc'", TextView.class);
    target.tvIsCheck = finder.findRequiredViewAsType(source, R.id.tv_isCheck, "field 'tvIsCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call is rejected instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImg = null;
    target.tvSalesName = null;
    target.tvSalesNum = null;
    target.tvRealName = null;
    target.tvIsEnable = null;
    target.tvMoney = null;
    target.tvSalesMobile = null;
    target.tvBindTime = null;
    target.tvSalesDesc = null;
    target.tvIsCheck = null;

    this.target = null;
  }
}
