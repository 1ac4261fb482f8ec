/*
 * Creates the view binding for a GoodsHolder by passing holder, finder and source to a new
 * GoodsHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierOrderListActivity$GoodsHolder_ViewBinder implements ViewBinder<SupplierOrderListActivity.GoodsHolder> {
    @Override
    public Unbinder bind(Finder finder, SupplierOrderListActivity.GoodsHolder target, Object source) {
        return new SupplierOrderListActivity$GoodsHolder_ViewBinding<>(target, finder, source);
    }
}
