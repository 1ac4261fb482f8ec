/*
 * Creates the view binding for AllMrec_Fragment by passing the target, finder and source to
 * AllMrec_Fragment_ViewBinding's constructor.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllMrec_Fragment_ViewBinder implements ViewBinder<AllMrec_Fragment> {
         @Override
        public Unbinder bind(Finder finder, AllMrec_Fragment target, Object source) {
                return new AllMrec_Fragment_ViewBinding<>(target, finder, source);
        }
}
