/*
 * Fills a banner row holder's two view fields by looking each id up in the source. It keeps the
 * holder so that unbind can clear those fields later.
 */
package com.dorletro.sxw.adapter.merchant;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.youth.banner.Banner;

public class MerchantAdapter$BannerViewHolder_ViewBinding<T extends MerchantAdapter.BannerViewHolder> implements Unbinder {
  protected T target;

  public MerchantAdapter$BannerViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.merchant_banner = finder.findRequiredViewAsType(source, R.id.merchant_banner, "field 'merchant_banner'", Banner.class);
    target.merchant_more = finder.findRequiredViewAsType(source, R.id.merchant_more, "field 'merchant_more'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.merchant_banner = null;
    target.merchant_more = null;

    this.target = null;
  }
}
