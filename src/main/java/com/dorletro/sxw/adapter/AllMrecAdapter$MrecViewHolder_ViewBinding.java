/*
 * Fills the seven view fields of an AllMrecAdapter.MrecViewHolder by id when constructed, and
 * nulls them again on unbind. Holding the target reference is what limits unbind to a single call.
 */
package com.dorletro.sxw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AllMrecAdapter$MrecViewHolder_ViewBinding<T extends AllMrecAdapter.MrecViewHolder> implements Unbinder {
  protected T target;

  public AllMrecAdapter$MrecViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent or the view has
    // another type, and it names the field in the message.
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goodso, "field 'ivGoods'", ImageView.class);
    target.tvSold = finder.findRequiredViewAsType(source, R.id.tv_soldo, "field 'tvSold'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_scoreo, "field 'tvScore'", TextView.class);
    target.goodsName = finder.findRequiredViewAsType(source, R.id.goods_nameo, "field 'goodsName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_priceo, "field 'tvPrice'", TextView.class);
    target.tvPriceMarket = finder.findRequiredViewAsType(source, R.id.tv_price_marketo, "field 'tvPriceMarket'", TextView.class);
    target.tvBonus = finder.findRequiredViewAsType(source, R.id.vt_bonuso, "field 'tvBonus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvSold = null;
    target.tvScore = null;
    target.goodsName = null;
    target.tvPrice = null;
    target.tvPriceMarket = null;
    target.tvBonus = null;

    // Dropping the reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
