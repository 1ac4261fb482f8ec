/*
 * Looks up a Default_Adapter row's image, goods name and price views by id and stores them on the
 * holder. unbind nulls those fields and drops the holder, and a second unbind throws because
 * target is already null. Each lookup fails with the field name in its message if the view is
 * missing or of another type.
 */
package com.dorletro.sxw.adapter.specialty;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class Default_Adapter$ViewHolder_ViewBinding<T extends Default_Adapter.ViewHolder> implements Unbinder {
  protected T target;

  public Default_Adapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.default_image = finder.findRequiredViewAsType(source, R.id.default_image, "field 'default_image'", ImageView.class);
    target.default_goodsName = finder.findRequiredViewAsType(source, R.id.default_goodsName, "field 'default_goodsName'", TextView.class);
    target.default_salePriceRmb = finder.findRequiredViewAsType(source, R.id.default_salePriceRmb, "field 'default_salePriceRmb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.default_image = null;
    target.default_goodsName = null;
    target.default_salePriceRmb = null;

    this.target = null;
  }
}
