/*
 * Stateless ViewBinder factory for SubmitMultiOrderActivity.OrderItemHolder, whose bind builds a
 * new binding that looks up the holder's views at once and returns it as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitMultiOrderActivity$OrderItemHolder_ViewBinder implements ViewBinder<SubmitMultiOrderActivity.OrderItemHolder> {
    public SubmitMultiOrderActivity$OrderItemHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, SubmitMultiOrderActivity.OrderItemHolder target, Object source) {
        return new SubmitMultiOrderActivity$OrderItemHolder_ViewBinding<>(target, finder, source);
    }
}
