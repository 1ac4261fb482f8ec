/*
 * Fills the item holder's seven view fields by looking up each one by id in the source and casting
 * it to ImageView or TextView. It keeps a reference to the holder so that unbind can later clear
 * every field.
 */
package com.dorletro.sxw.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class BrandAllGoodsFragment$Holder_ViewBinding<T extends BrandAllGoodsFragment.Holder> implements Unbinder {
  protected T target;

  public BrandAllGoodsFragment$Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has another view
    // type, so the item layout must contain all seven ids.
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvSold = finder.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.goodsName = finder.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceMarket = finder.findRequiredViewAsType(source, R.id.tv_price_market, "field 'tvPriceMarket'", TextView.class);
    target.tvBonus = finder.findRequiredViewAsType(source, R.id.vt_bonus, "field 'tvBonus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvSold = null;
    target.tvScore = null;
    target.goodsName = null;
    target.tvPrice = null;
    target.tvPriceMarket = null;
    target.tvBonus = null;

    this.target = null;
  }
}
