/*
 * Fills a CityProfitActivity.ViewHolder's region-name, total-money and city-profit TextViews by
 * looking up their resource ids in source, which is the item view the holder passes to
 * ButterKnife.bind. unbind clears those three fields and the target reference, and calling it
 * again throws IllegalStateException because target is then null.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CityProfitActivity$ViewHolder_ViewBinding<T extends CityProfitActivity.ViewHolder> implements Unbinder {
  protected T target;

  public CityProfitActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRegionName = finder.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvCityProfit = finder.findRequiredViewAsType(source, R.id.tv_cityProfit, "field 'tvCityProfit'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRegionName = null;
    target.tvTotalMoney = null;
    target.tvCityProfit = null;

    this.target = null;
  }
}
