/*
 * Fills the six view fields of a merchant card holder from its item view and clears them on
 * unbind. It follows the same required-lookup pattern as the best-goods binding: a missing id or a
 * view of the wrong class fails the constructor, and a second unbind throws.
 */
package com.dorletro.sxw.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class UnionMerhcantFragment$MerchantListHolder_ViewBinding<T extends UnionMerhcantFragment.MerchantListHolder> implements Unbinder {
  protected T target;

  public UnionMerhcantFragment$MerchantListHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Several ids, such as iv_goods and tv_distance, are shared with the best-goods card, but here
    // they are looked up in the merchant item view passed as source.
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
    // The null target doubles as the "already unbound" flag, because the last line of this method
    // clears it.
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
