/*
 * Fills the view fields of an OrderHolder from a source view and later clears them again. The
 * constructor looks up each of twelve views by resource id through the Finder, checking its type,
 * and writes it straight into the matching field of the holder. Unbind nulls the same fields and
 * then drops the holder reference. The constructor must run before unbind, and unbind may run only
 * once, since a second call finds target null and throws.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SubmitMultiOrderActivity$OrderHolder_ViewBinding<T extends SubmitMultiOrderActivity.OrderHolder> implements Unbinder {
    /**
     * The holder being bound, non-null from construction until unbind sets it to null, which marks
     * the bindings as cleared.
     */
    protected T target;

    public SubmitMultiOrderActivity$OrderHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws if the view is absent or of another type, and the quoted
        // field name goes into that error message.
        target.tvOrderSupplier = finder.findRequiredViewAsType(source, R.id.tv_order_supplier, "field 'tvOrderSupplier'", TextView.class);
        target.rvGoods = finder.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvShippingfee = finder.findRequiredViewAsType(source, R.id.tv_shippingfee, "field 'tvShippingfee'", TextView.class);
        target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.order_discounts_relative = finder.findRequiredViewAsType(source, R.id.order_discounts_relative, "field 'order_discounts_relative'", RelativeLayout.class);
        target.tv_order_title = finder.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
        target.order_discounts_check = finder.findRequiredViewAsType(source, R.id.order_discounts_check, "field 'order_discounts_check'", CheckBox.class);
        target.tv_order_shipping_title = finder.findRequiredViewAsType(source, R.id.tv_order_shipping_title, "field 'tv_order_shipping_title'", TextView.class);
        target.tv_discounts_linear = finder.findRequiredViewAsType(source, R.id.tv_discounts_linear, "field 'tv_discounts_linear'", LinearLayout.class);
        target.tv_discounts_re = finder.findRequiredViewAsType(source, R.id.tv_discounts_re, "field 'tv_discounts_re'", RelativeLayout.class);
        target.tv_discounts_tx = finder.findRequiredViewAsType(source, R.id.tv_discounts_tx, "field 'tv_discounts_tx'", TextView.class);
        target.tv_discounts_relative = finder.findRequiredViewAsType(source, R.id.tv_discounts_relative, "field 'tv_discounts_relative'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After a first unbind, target is null, so a repeat call throws IllegalStateException
        // instead of quietly doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvOrderSupplier = null;
            target.rvGoods = null;
            target.tvShippingfee = null;
            target.tvOrderPrice = null;
            target.order_discounts_relative = null;
            target.tv_order_title = null;
            target.order_discounts_check = null;
            target.tv_order_shipping_title = null;
            target.tv_discounts_linear = null;
            target.tv_discounts_re = null;
            target.tv_discounts_tx = null;
            target.tv_discounts_relative = null;
            // Cleared last, after the fields, so that the null check above can detect any later
            // call.
            this.target = null;
        }
    }
}
