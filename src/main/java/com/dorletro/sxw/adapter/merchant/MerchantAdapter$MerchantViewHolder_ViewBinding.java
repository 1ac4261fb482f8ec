/*
 * Fills the six view fields of a goods row holder by looking each one up by id in the source. On
 * unbind it sets every field back to null and drops its reference to the holder. Bind and unbind
 * therefore pair up once per binding object.
 */
package com.dorletro.sxw.adapter.merchant;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantAdapter$MerchantViewHolder_ViewBinding<T extends MerchantAdapter.MerchantViewHolder> implements Unbinder {
  protected T target;

  public MerchantAdapter$MerchantViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so binding fails when a view is missing or has another type. The
    // quoted field name describes that failure.
    target.merchant_location_tv = finder.findRequiredViewAsType(source, R.id.merchant_location_tv, "field 'merchant_location_tv'", TextView.class);
    target.merchant_money_tv = finder.findRequiredViewAsType(source, R.id.merchant_money_tv, "field 'merchant_money_tv'", TextView.class);
    target.merchant_snc_tv = finder.findRequiredViewAsType(source, R.id.merchant_snc_tv, "field 'merchant_snc_tv'", TextView.class);
    target.merchant_name_tv = finder.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchant_name_tv'", TextView.class);
    target.merchant_image = finder.findRequiredViewAsType(source, R.id.merchant_image, "field 'merchant_image'", ImageView.class);
    target.merchant_item_layout = finder.findRequiredViewAsType(source, R.id.merchant_item_layout, "field 'merchant_item_layout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.merchant_location_tv = null;
    target.merchant_money_tv = null;
    target.merchant_snc_tv = null;
    target.merchant_name_tv = null;
    target.merchant_image = null;
    target.merchant_item_layout = null;

    // Clearing target last marks this binding as spent, so the null check above rejects any later
    // unbind.
    this.target = null;
  }
}
