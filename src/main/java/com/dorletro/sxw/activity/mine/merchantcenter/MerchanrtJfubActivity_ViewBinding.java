/*
 * Fills the activity's title text view and XRecyclerView by id when bound, and clears both on
 * unbind; the target reference is dropped last, so a second unbind throws IllegalStateException.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class MerchanrtJfubActivity_ViewBinding<T extends MerchanrtJfubActivity> implements Unbinder {
  protected T target;

  public MerchanrtJfubActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTile = null;
    target.rv = null;

    this.target = null;
  }
}
