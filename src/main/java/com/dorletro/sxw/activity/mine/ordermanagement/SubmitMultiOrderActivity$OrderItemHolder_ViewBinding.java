/*
 * Binds five views, one ImageView and four TextViews, from a source into an OrderItemHolder's
 * fields and clears them again. The constructor resolves each view by resource id and expected
 * type through the Finder. Unbind nulls those fields and then the holder reference, so it may be
 * called only once.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SubmitMultiOrderActivity$OrderItemHolder_ViewBinding<T extends SubmitMultiOrderActivity.OrderItemHolder> implements Unbinder {
    protected T target;

    public SubmitMultiOrderActivity$OrderItemHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSku = finder.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
        target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws IllegalStateException.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivGoods = null;
            target.tvGoodsName = null;
            target.tvSku = null;
            target.tvGoodsPrice = null;
            target.tvGoodsNum = null;
            this.target = null;
        }
    }
}
