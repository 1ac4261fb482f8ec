/*
 * Creates the view binding for a SupplierOrderListHolder: bind wraps the holder, finder and source
 * in a new SupplierOrderListHolder_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierOrderListActivity$SupplierOrderListHolder_ViewBinder implements ViewBinder<SupplierOrderListActivity.SupplierOrderListHolder> {
    @Override
    public Unbinder bind(Finder finder, SupplierOrderListActivity.SupplierOrderListHolder target, Object source) {
        return new SupplierOrderListActivity$SupplierOrderListHolder_ViewBinding<>(target, finder, source);
    }
}
