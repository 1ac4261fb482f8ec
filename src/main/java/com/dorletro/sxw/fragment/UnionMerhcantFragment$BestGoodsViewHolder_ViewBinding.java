/*
 * Fills the view fields of a best-goods card holder from its item view, and clears them again on
 * unbind. The constructor finds nine views by resource id through the Finder. Each lookup is
 * required and cast to the field's type, so a missing id or a view of another class stops the
 * binding. The target is held only between construction and unbind.
 */
package com.dorletro.sxw.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class UnionMerhcantFragment$BestGoodsViewHolder_ViewBinding<T extends UnionMerhcantFragment.BestGoodsViewHolder> implements Unbinder {
  protected T target;

  public UnionMerhcantFragment$BestGoodsViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // The quoted field name only describes the field in the error raised if this id is missing.
    // Each line writes its own field, so the order of these lines does not matter.
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvSold = finder.findRequiredViewAsType(source, R.id.tvSold, "field 'tvSold'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.goodsName = finder.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.merchantName = finder.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceMarket = finder.findRequiredViewAsType(source, R.id.tvPriceMarket, "field 'tvPriceMarket'", TextView.class);
    target.tvBonus = finder.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvSold = null;
    target.tvScore = null;
    target.goodsName = null;
    target.merchantName = null;
    target.tvPrice = null;
    target.tvPriceMarket = null;
    target.tvBonus = null;
    target.tvDistance = null;

    this.target = null;
  }
}
