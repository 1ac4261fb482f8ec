/*
 * Fills and clears the three view fields of a Hot_Adapter.ViewHolder. The constructor finds each
 * view by id in the source and assigns it to the holder. unbind nulls those fields and the stored
 * target, so calling it twice throws.
 */
package com.dorletro.sxw.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class Hot_Adapter$ViewHolder_ViewBinding<T extends Hot_Adapter.ViewHolder> implements Unbinder {
  protected T target;

  public Hot_Adapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so hot_item must
    // define all three ids.
    target.recommend_image = finder.findRequiredViewAsType(source, R.id.recommend_image, "field 'recommend_image'", ImageView.class);
    target.recommend_goodsName = finder.findRequiredViewAsType(source, R.id.recommend_goodsName, "field 'recommend_goodsName'", TextView.class);
    target.recommend_salePriceRmb = finder.findRequiredViewAsType(source, R.id.recommend_salePriceRmb, "field 'recommend_salePriceRmb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommend_image = null;
    target.recommend_goodsName = null;
    target.recommend_salePriceRmb = null;

    this.target = null;
  }
}
