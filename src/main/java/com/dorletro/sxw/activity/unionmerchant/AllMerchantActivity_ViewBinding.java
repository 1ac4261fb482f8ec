/*
 * Binds AllMerchantActivity's rv list and tvTile as fields, and routes clicks on tv_tile, tv_back
 * and iv_back to the activity's onClick(View) with the clicked view. The title doubles as a click
 * source, so it is found once, cast, and also kept in a private field for unbind(). unbind()
 * clears both fields, removes the three listeners and nulls target; a repeat throws
 * IllegalStateException.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllMerchantActivity_ViewBinding<T extends AllMerchantActivity> implements Unbinder {
  protected T target;

  private View viewTvTile;

  private View view2131820713;

  private View view2131820734;

  public AllMerchantActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // rv is an XRecyclerView with no listener attached here.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    // Described as both a field and a method, so an error for a missing tv_tile names both uses.
    view = finder.findRequiredView(source, R.id.tv_tile, "field 'tvTile' and method 'onClick'");
    target.tvTile = finder.castView(view, R.id.tv_tile, "field 'tvTile'", TextView.class);
    viewTvTile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvTile = null;

    // Listeners come off before the references go; otherwise they would stay on the views with no
    // way left to reach them.
    viewTvTile.setOnClickListener(null);
    viewTvTile = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;

    this.target = null;
  }
}
