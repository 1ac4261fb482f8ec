/*
 * Connects ButterKnife to SalesTransactionActivity: bind builds a
 * SalesTransactionActivity_ViewBinding for target and source and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesTransactionActivity_ViewBinder implements ViewBinder<SalesTransactionActivity> {
    @Override public Unbinder bind(Finder finder, SalesTransactionActivity target, Object source) {
        return new SalesTransactionActivity_ViewBinding<>(target, finder, source);
    }
}
