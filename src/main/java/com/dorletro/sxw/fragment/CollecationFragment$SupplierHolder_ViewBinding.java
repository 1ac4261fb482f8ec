/*
 * Binds a supplier row's name text and its nested goods RecyclerView onto a SupplierHolder. unbind
 * nulls both fields and the target, so the holder no longer keeps those views.
 */
package com.dorletro.sxw.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CollecationFragment$SupplierHolder_ViewBinding<T extends CollecationFragment.SupplierHolder> implements Unbinder {
  protected T target;

  public CollecationFragment$SupplierHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvSupplier = finder.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.rvGoods = finder.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSupplier = null;
    target.rvGoods = null;

    this.target = null;
  }
}
