/*
 * Fills the activity's three view fields from the source when constructed, and unbind sets them
 * back to null and drops the target. A second unbind finds no target and throws.
 */
package com.dorletro.sxw.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class EveryDayActivity_ViewBinding<T extends EveryDayActivity> implements Unbinder {
  protected T target;

  public EveryDayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the given type;
    // the quoted text names the field in that error.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_tile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
    target.everyday_recommend_re = finder.findRequiredViewAsType(source, R.id.everyday_recommend_re, "field 'everyday_recommend_re'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_tile = null;
    target.everyday_recommend_re = null;

    this.target = null;
  }
}
