/*
 * Looks up the six views of a goods row inside source and stores them on the holder, then clears
 * them again on unbind. Construction must come before unbind, and unbind may run only once.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.RoundAngleImageView;

public class MerchantOfflineOrdersActivity$GoodsHolder_ViewBinding<T extends MerchantOfflineOrdersActivity.GoodsHolder> implements Unbinder {
  protected T target;

  public MerchantOfflineOrdersActivity$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted string
    // names the field in that error.
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", RoundAngleImageView.class);
    target.tvGoods = finder.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvSkuOrSummary = finder.findRequiredViewAsType(source, R.id.tv_sku_or_summary, "field 'tvSkuOrSummary'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = finder.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvGoods = null;
    target.tvSkuOrSummary = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvGoodsNum = null;

    this.target = null;
  }
}
