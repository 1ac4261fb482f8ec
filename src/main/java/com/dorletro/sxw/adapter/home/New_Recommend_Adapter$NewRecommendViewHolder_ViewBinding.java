/*
 * Fills a NewRecommendViewHolder's price, name and image fields from the row view, then sets them
 * back to null on unbind.
 */
package com.dorletro.sxw.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class New_Recommend_Adapter$NewRecommendViewHolder_ViewBinding<T extends New_Recommend_Adapter.NewRecommendViewHolder> implements Unbinder {
  protected T target;

  public New_Recommend_Adapter$NewRecommendViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another view type, and the
    // quoted field name appears in that error.
    target.recommend_new_money = finder.findRequiredViewAsType(source, R.id.recommend_new_money, "field 'recommend_new_money'", TextView.class);
    target.recommend_new_name = finder.findRequiredViewAsType(source, R.id.recommend_new_name, "field 'recommend_new_name'", TextView.class);
    target.recommend_new_image = finder.findRequiredViewAsType(source, R.id.recommend_new_image, "field 'recommend_new_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommend_new_money = null;
    target.recommend_new_name = null;
    target.recommend_new_image = null;

    this.target = null;
  }
}
