/*
 * Binds the fourteen views of one order row into a SupplierOrderListHolder, including the nested
 * goods RecyclerView and the address block, and releases them on unbind. All lookups run eagerly
 * in the constructor, so the holder is fully populated as soon as the binding exists.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SupplierOrderListActivity$SupplierOrderListHolder_ViewBinding<T extends SupplierOrderListActivity.SupplierOrderListHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup needs the id to be present in source and the view to be of the stated class;
     * otherwise it fails, and the quoted field text tells which field could not be bound.
     */
    public SupplierOrderListActivity$SupplierOrderListHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvReceriver = finder.findRequiredViewAsType(source, R.id.tv_receriver, "field 'tvReceriver'", TextView.class);
        target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        // rvGoods is resolved as the support-library RecyclerView, so the layout must use that
        // class for this id or the typed lookup fails.
        target.rvGoods = finder.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderSn = finder.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvReceiverName = finder.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvAddressOrTicket = finder.findRequiredViewAsType(source, R.id.tv_address_or_ticket, "field 'tvAddressOrTicket'", TextView.class);
        target.tvReceiverAddress = finder.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlAddress = finder.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once cleared, target stays null; a second unbind throws rather than silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field assigned in the constructor is nulled here, so a view field added to the
        // holder has to be added in both places.
        target.ivHead = null;
        target.tvReceriver = null;
        target.tvOrderStatus = null;
        target.rvGoods = null;
        target.tvOrderPrice = null;
        target.tvOrderSn = null;
        target.tvCreateTime = null;
        target.tvUserPhone = null;
        target.tvReceiverName = null;
        target.tvAddressOrTicket = null;
        target.tvReceiverAddress = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.rlAddress = null;
        this.target = null;
    }
}
