/*
 * Fills and clears the four view fields of an EveryDay_Adapter.ViewHolder. The constructor looks
 * up each view by id inside the source and stores it on the holder. unbind later nulls those
 * fields and drops the holder reference, so each binding can be cleared once.
 */
package com.dorletro.sxw.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class EveryDay_Adapter$ViewHolder_ViewBinding<T extends EveryDay_Adapter.ViewHolder> implements Unbinder {
  protected T target;

  public EveryDay_Adapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so any
    // layout used with this holder must contain all four ids.
    target.everyday_goodsImage = finder.findRequiredViewAsType(source, R.id.everyday_goodsImage, "field 'everyday_goodsImage'", ImageView.class);
    target.everyday_goodsName = finder.findRequiredViewAsType(source, R.id.everyday_goodsName, "field 'everyday_goodsName'", TextView.class);
    target.everyday_goodsDesc = finder.findRequiredViewAsType(source, R.id.everyday_goodsDesc, "field 'everyday_goodsDesc'", TextView.class);
    target.everyday_money = finder.findRequiredViewAsType(source, R.id.everyday_money, "field 'everyday_money'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.everyday_goodsImage = null;
    target.everyday_goodsName = null;
    target.everyday_goodsDesc = null;
    target.everyday_money = null;

    this.target = null;
  }
}
