/*
 * Finds the fragment's list view and the goto_shop and go_back views in source, stores them in its
 * fields, and nulls them on unbind, which may run only once.
 */
package com.dorletro.sxw.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.EmptyRecyclerView;

public class CollecationsFragment_ViewBinding<T extends CollecationsFragment> implements Unbinder {
  protected T target;

  public CollecationsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // rvSupplier is read as the app's EmptyRecyclerView, so the view with this id must be that
    // type or the lookup throws.
    target.rvSupplier = finder.findRequiredViewAsType(source, R.id.rv_supplier, "field 'rvSupplier'", EmptyRecyclerView.class);
    target.goto_shop = finder.findRequiredViewAsType(source, R.id.goto_shop, "field 'goto_shop'", LinearLayout.class);
    target.go_back = finder.findRequiredViewAsType(source, R.id.go_back, "field 'go_back'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSupplier = null;
    target.goto_shop = null;
    target.go_back = null;

    // Clearing target last makes any later unbind hit the null check and throw.
    this.target = null;
  }
}
