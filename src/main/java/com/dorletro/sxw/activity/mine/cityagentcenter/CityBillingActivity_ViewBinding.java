/*
 * Looks up the title TextView and the XRecyclerView by resource id in source and stores them in
 * the target CityBillingActivity's fields. unbind nulls both fields and drops the target, so a
 * second unbind finds target null and throws IllegalStateException.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class CityBillingActivity_ViewBinding<T extends CityBillingActivity> implements Unbinder {
  protected T target;

  public CityBillingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTile = null;
    target.rv = null;

    this.target = null;
  }
}
