/*
 * Fills a SupplierGoodsHolder's fields with the goods row's views, looked up in a source by
 * resource id, and nulls them on unbind so the holder stops keeping those views. The binding holds
 * its target until unbind, and a second unbind call fails.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.RoundAngleImageView;

public class SupplierGoodsListActivity$SupplierGoodsHolder_ViewBinding<T extends SupplierGoodsListActivity.SupplierGoodsHolder> implements Unbinder {
  protected T target;

  public SupplierGoodsListActivity$SupplierGoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvIsOnSale = finder.findRequiredViewAsType(source, R.id.tv_is_on_sale, "field 'tvIsOnSale'", TextView.class);
    // The lookup checks the declared class, so the raiv_goods view must be a RoundAngleImageView
    // or this throws.
    target.raivGoods = finder.findRequiredViewAsType(source, R.id.raiv_goods, "field 'raivGoods'", RoundAngleImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvSaleNum = finder.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvStorage = finder.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreateTime = null;
    target.tvIsOnSale = null;
    target.raivGoods = null;
    target.tvGoodsName = null;
    target.tvCost = null;
    target.tvSaleNum = null;
    target.tvStorage = null;

    // Dropping the target makes any later unbind call fail at the check above.
    this.target = null;
  }
}
