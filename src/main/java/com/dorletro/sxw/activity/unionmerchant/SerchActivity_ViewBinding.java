/*
 * Binds a SerchActivity's search EditText and RecyclerView into its fields and routes clicks on
 * the back icon and the search button to target.onClick. Both clickable views are remembered so
 * unbind can remove their listeners before it nulls the fields and the target.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SerchActivity_ViewBinding<T extends SerchActivity> implements Unbinder {
  protected T target;

  private View view2131820734;

  private View viewTvSearch;

  public SerchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The layout's rv must be a support-library RecyclerView; another type makes the lookup fail.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so this guard makes every call after the first throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rv = null;

    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    this.target = null;
  }
}
