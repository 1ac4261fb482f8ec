/*
 * Fills a merchant holder's six view fields, one RoundAngleImageView and five TextViews, by
 * resource id and clears them again in unbind. The same source object is searched for every id, so
 * each id has to exist under the source passed in when the holder is bound.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.RoundAngleImageView;

public class AgentDshMerchantsActivity$ViewHolder_ViewBinding<T extends AgentDshMerchantsActivity.ViewHolder> implements Unbinder {
  protected T target;

  public AgentDshMerchantsActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class;
    // the quoted text names the field in that error message.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
    target.tvContactName = finder.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvMemphoneNum = finder.findRequiredViewAsType(source, R.id.tv_memphone_num, "field 'tvMemphoneNum'", TextView.class);
    target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvContactPhone = finder.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvContactName = null;
    target.tvMemphoneNum = null;
    target.tvMerchantName = null;
    target.tvContactPhone = null;
    target.tvAddress = null;
  }
}
