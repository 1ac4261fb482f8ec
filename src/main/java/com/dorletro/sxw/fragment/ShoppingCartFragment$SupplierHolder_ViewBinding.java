/*
 * Butter Knife binding that looks up a supplier row's checkbox, supplier name text and nested
 * goods RecyclerView by resource id, and nulls them on unbind. unbind works once: a second call
 * finds target null and throws.
 */
package com.dorletro.sxw.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

// Generated code from Butter Knife. Do not modify!
public class ShoppingCartFragment$SupplierHolder_ViewBinding<T extends ShoppingCartFragment.SupplierHolder> implements Unbinder {
  protected T target;

  public ShoppingCartFragment$SupplierHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cbSupplier = finder.findRequiredViewAsType(source, R.id.cb_supplier, "field 'cbSupplier'", CheckBox.class);
    target.tvSupplier = finder.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.rvGoods = finder.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbSupplier = null;
    target.tvSupplier = null;
    target.rvGoods = null;

    // Nulling target here is what the check at the top of unbind tests to detect a cleared
    // binding.
    this.target = null;
  }
}
