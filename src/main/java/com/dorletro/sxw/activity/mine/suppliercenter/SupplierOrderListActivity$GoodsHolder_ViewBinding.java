/*
 * Fills the six view fields of one goods row in a GoodsHolder from the source by resource id when
 * constructed, and nulls them on unbind so the holder no longer keeps those views.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SupplierOrderListActivity$GoodsHolder_ViewBinding<T extends SupplierOrderListActivity.GoodsHolder> implements Unbinder {
    protected T target;

    /**
     * Lookups run in field order; a missing id, or a view of a different class than the one named,
     * makes findRequiredViewAsType fail, and the quoted field text is what identifies the field in
     * that error.
     */
    public SupplierOrderListActivity$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivGoogs = finder.findRequiredViewAsType(source, R.id.iv_googs, "field 'ivGoogs'", ImageView.class);
        target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSkuOrSummary = finder.findRequiredViewAsType(source, R.id.tv_sku_or_summary, "field 'tvSkuOrSummary'", TextView.class);
        target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvMarketPrice = finder.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, so a second call
        // throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivGoogs = null;
        target.tvGoodsName = null;
        target.tvSkuOrSummary = null;
        target.tvGoodsPrice = null;
        target.tvMarketPrice = null;
        target.tvGoodsNum = null;
        this.target = null;
    }
}
