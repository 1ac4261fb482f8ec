/*
 * Fills a Holder's nine view fields from source and clears them again. The constructor looks up
 * each view by id through the Finder and stores it in the matching holder field. Unbind nulls
 * those same fields and then drops the holder, so each binding can be released once.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantGoodsKindAcivity$Holder_ViewBinding<T extends MerchantGoodsKindAcivity.Holder> implements Unbinder {
  protected T target;

  public MerchantGoodsKindAcivity$Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type makes the Finder throw,
    // and the quoted field name appears in that error.
    target.ivGoodsKindsItem = finder.findRequiredViewAsType(source, R.id.iv_goods_kinds_item, "field 'ivGoodsKindsItem'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvBonus = finder.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = finder.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvSold = finder.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    // rlGoodsKindsIem is bound as a LinearLayout, so the view with this id must be one.
    target.rlGoodsKindsIem = finder.findRequiredViewAsType(source, R.id.rl_goods_kinds_iem, "field 'rlGoodsKindsIem'", LinearLayout.class);
    target.list_shopFinish_item = finder.findRequiredViewAsType(source, R.id.list_shopFinish_item, "field 'list_shopFinish_item'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsKindsItem = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvBonus = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvSold = null;
    target.rlGoodsKindsIem = null;
    target.list_shopFinish_item = null;

    this.target = null;
  }
}
