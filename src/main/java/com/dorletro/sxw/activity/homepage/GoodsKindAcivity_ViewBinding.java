/*
 * Connects GoodsKindAcivity to its layout: the goods XRecyclerView, the title, three sort labels
 * (category, price, sales count) with their arrow icons, and five clickable views. Every click,
 * from either back control or any of the three sort rows, goes to the single target.onClick, which
 * must tell them apart by view id. unbind clears the eight fields, detaches the five listeners and
 * drops the target, in that order.
 */
package com.dorletro.sxw.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsKindAcivity_ViewBinding<T extends GoodsKindAcivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_back view. It and iv_back both lead to onClick, so the screen has two back
   * controls.
   */
  private View view2131820713;

  private View view2131820734;

  /**
   * The rl_cat, rl_price and rl_sale_num views are held only so unbind can remove their listeners;
   * the labels and arrows are bound separately as fields.
   */
  private View viewRlCat;

  private View viewRlPrice;

  private View viewRlSaleNum;

  public GoodsKindAcivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The field is named rv but the layout id is rv_goods_kinds, so renaming either side means
    // changing this lookup.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv_goods_kinds, "field 'rv'", XRecyclerView.class);
    // tvTile is looked up by the tv_tile id as spelled here; a layout without that exact id fails
    // this required lookup.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvCat = finder.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleNum = finder.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    // The arrow icons are fields only and get no click listener; their rows below take the taps.
    target.ivArrowCat = finder.findRequiredViewAsType(source, R.id.iv_arrow_cat, "field 'ivArrowCat'", ImageView.class);
    target.ivArrowPrice = finder.findRequiredViewAsType(source, R.id.iv_arrow_price, "field 'ivArrowPrice'", ImageView.class);
    target.ivArrowSaleNum = finder.findRequiredViewAsType(source, R.id.iv_arrow_sale_num, "field 'ivArrowSaleNum'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole rl_cat row is the click target for category sorting, while tvCat and ivArrowCat
    // above are plain fields.
    view = finder.findRequiredView(source, R.id.rl_cat, "method 'onClick'");
    viewRlCat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'onClick'");
    viewRlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sale_num, "method 'onClick'");
    viewRlSaleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs again after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvTile = null;
    target.tvCat = null;
    target.tvPrice = null;
    target.tvSaleNum = null;
    target.ivArrowCat = null;
    target.ivArrowPrice = null;
    target.ivArrowSaleNum = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // unbound activity.
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    viewRlCat.setOnClickListener(null);
    viewRlCat = null;
    viewRlPrice.setOnClickListener(null);
    viewRlPrice = null;
    viewRlSaleNum.setOnClickListener(null);
    viewRlSaleNum = null;

    this.target = null;
  }
}
