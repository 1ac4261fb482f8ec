/*
 * Creates the view binding for a FilterHolder: bind hands the holder, finder and source to a new
 * FilterHolder_ViewBinding and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplierOrderListActivity$FilterHolder_ViewBinder implements ViewBinder<SupplierOrderListActivity.FilterHolder> {
    @Override
    public Unbinder bind(Finder finder, SupplierOrderListActivity.FilterHolder target, Object source) {
        return new SupplierOrderListActivity$FilterHolder_ViewBinding<>(target, finder, source);
    }
}
