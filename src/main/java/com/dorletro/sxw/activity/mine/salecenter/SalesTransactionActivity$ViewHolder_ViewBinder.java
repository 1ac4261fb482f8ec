/*
 * Connects ButterKnife to SalesTransactionActivity.ViewHolder: bind creates a view binding that
 * looks up the holder's five row views in source and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesTransactionActivity$ViewHolder_ViewBinder
        implements ViewBinder<SalesTransactionActivity.ViewHolder> {
    @Override public Unbinder bind(Finder finder, SalesTransactionActivity.ViewHolder target,
            Object source) {
        return new SalesTransactionActivity$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
