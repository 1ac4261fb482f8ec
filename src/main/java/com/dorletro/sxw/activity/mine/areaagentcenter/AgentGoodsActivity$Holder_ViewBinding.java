/*
 * Binds an item holder's seven view fields, one image and six text views, to views looked up by id
 * in the source, and clears them on unbind. Construction and unbind are the only steps, and the
 * stored target marks whether the bindings are live.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.RoundAngleImageView;

public class AgentGoodsActivity$Holder_ViewBinding<T extends AgentGoodsActivity.Holder>
  implements Unbinder
{
  protected T target;

  public AgentGoodsActivity$Holder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // The image must be a RoundAngleImageView, so a plain view under this id would fail the type
    // check.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvSale = finder.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSaleNumber = finder.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    target.tvCheckStatus = finder.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivImage = null;
    target.tvGoodsName = null;
    target.tvMerchantName = null;
    target.tvCreateTime = null;
    target.tvSale = null;
    target.tvSaleNumber = null;
    target.tvCheckStatus = null;
    this.target = null;
  }
}
