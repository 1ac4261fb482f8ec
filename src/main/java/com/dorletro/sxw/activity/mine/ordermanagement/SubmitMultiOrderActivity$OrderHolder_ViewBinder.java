/*
 * Stateless ViewBinder factory that lets Butter Knife bind views into a
 * SubmitMultiOrderActivity.OrderHolder.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitMultiOrderActivity$OrderHolder_ViewBinder implements ViewBinder<SubmitMultiOrderActivity.OrderHolder> {
    public SubmitMultiOrderActivity$OrderHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, SubmitMultiOrderActivity.OrderHolder target, Object source) {
        // All view lookups happen in the binding's constructor, so a missing view fails here, and
        // the returned object is what later clears the fields.
        return new SubmitMultiOrderActivity$OrderHolder_ViewBinding<>(target, finder, source);
    }
}
