/*
 * Butter Knife binding that fills each view field of a goods row holder from its row view, and
 * nulls them all again on unbind. The constructor looks up every view by resource id through the
 * Finder. A required lookup that finds nothing fails with a message naming the quoted field.
 * unbind works once per binding: it clears target at the end, so a second call finds it null and
 * throws.
 */
package com.dorletro.sxw.fragment;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

// Generated code from Butter Knife. Do not modify!
public class ShoppingCartFragment$GoodsHolder_ViewBinding<T extends ShoppingCartFragment.GoodsHolder> implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until unbind, and a null value is
   * what marks the binding as cleared.
   */
  protected T target;

  public ShoppingCartFragment$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cbGoodsItem = finder.findRequiredViewAsType(source, R.id.cb_goods_item, "field 'cbGoodsItem'", CheckBox.class);
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.item_delets = finder.findRequiredViewAsType(source, R.id.item_delets, "field 'item_delets'", LinearLayout.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSku = finder.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivDecrease = finder.findRequiredViewAsType(source, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    target.ivPluse = finder.findRequiredViewAsType(source, R.id.iv_pluse, "field 'ivPluse'", ImageView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // divider is the only field bound as a plain View, so no type is checked for it.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.list_shopFinish_car = finder.findRequiredViewAsType(source, R.id.list_shopFinish_car, "field 'list_shopFinish_car'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbGoodsItem = null;
    target.ivGoods = null;
    target.item_delets = null;
    target.tvGoodsName = null;
    target.tvSku = null;
    target.tvGoodsPrice = null;
    target.ivDecrease = null;
    target.ivPluse = null;
    target.tvGoodsNum = null;
    target.divider = null;
    target.list_shopFinish_car = null;

    // Clearing target last makes a repeated unbind reach the exception above instead of nulling
    // the fields twice.
    this.target = null;
  }
}
