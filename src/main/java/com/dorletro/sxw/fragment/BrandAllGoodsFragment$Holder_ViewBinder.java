/*
 * Creates the binding for a BrandAllGoodsFragment item holder by passing the holder, finder and
 * item view to the holder's binding class.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandAllGoodsFragment$Holder_ViewBinder implements ViewBinder<BrandAllGoodsFragment.Holder> {
    @Override
    public Unbinder bind(Finder finder, BrandAllGoodsFragment.Holder target, Object source) {
        return new BrandAllGoodsFragment$Holder_ViewBinding<>(target, finder, source);
    }
}
