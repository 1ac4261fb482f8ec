/*
 * Fills and later clears the view fields of a SearchKindsAdapter row holder. The constructor looks
 * up each view by its id in the source and stores it on the holder. unbind nulls those same fields
 * and drops the holder, so it works once per binding.
 */
package com.dorletro.sxw.adapter.search;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SearchKindsAdapter$SearchViewHolder_ViewBinding<T extends SearchKindsAdapter.SearchViewHolder> implements Unbinder {
  protected T target;

  public SearchKindsAdapter$SearchViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.ivGoodsKindsItem = finder.findRequiredViewAsType(source, R.id.iv_goods_kinds_item, "field 'ivGoodsKindsItem'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = finder.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvSold = finder.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.rlGoodsKindsIem = finder.findRequiredViewAsType(source, R.id.rl_goods_kinds_iem, "field 'rlGoodsKindsIem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call reaches here and throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsKindsItem = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvSold = null;
    target.rlGoodsKindsIem = null;

    this.target = null;
  }
}
