/*
 * Binds HomePageHolder2's rvGoodsKinds field to the RecyclerView with id rv_goods_kinds in source,
 * failing at once if that id is missing, and clears the field on unbind. Any unbind after the
 * first throws IllegalStateException.
 */
package com.dorletro.sxw.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class HomePageFragment$HomePageHolder2_ViewBinding<T extends HomePageFragment.HomePageHolder2> implements Unbinder {
  protected T target;

  public HomePageFragment$HomePageHolder2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvGoodsKinds = finder.findRequiredViewAsType(source, R.id.rv_goods_kinds, "field 'rvGoodsKinds'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGoodsKinds = null;

    this.target = null;
  }
}
