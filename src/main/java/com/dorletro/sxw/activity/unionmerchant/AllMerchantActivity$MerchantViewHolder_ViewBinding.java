/*
 * Looks up six child views by resource id, casts each to its widget type and stores it on the
 * holder. Unbind later nulls those fields and drops the holder reference, so it can succeed only
 * once per binding.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AllMerchantActivity$MerchantViewHolder_ViewBinding<T extends AllMerchantActivity.MerchantViewHolder> implements Unbinder {
  protected T target;

  public AllMerchantActivity$MerchantViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of the wrong type. The quoted field
    // name is used in its error message.
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvSold = finder.findRequiredViewAsType(source, R.id.tvSold, "field 'tvSold'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.goodsName = finder.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvSold = null;
    target.tvScore = null;
    target.goodsName = null;
    target.address = null;
    target.tvDistance = null;

    this.target = null;
  }
}
