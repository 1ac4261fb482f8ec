/*
 * Creates the view binding for BrandAllGoodsFragment by passing the fragment, finder and source to
 * BrandAllGoodsFragment_ViewBinding's constructor.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandAllGoodsFragment_ViewBinder implements ViewBinder<BrandAllGoodsFragment> {
         @Override
        public Unbinder bind(Finder finder, BrandAllGoodsFragment target, Object source) {
                return new BrandAllGoodsFragment_ViewBinding<>(target, finder, source);
        }
}
