/*
 * Binds the sales-center home of SalesActivity: back views, a title, a head image, name and money
 * texts, and seven image entries (iv_billing, iv_gain, iv_withdraw, iv_saleRecommend,
 * iv_saleTrasaction, iv_sales_merchants, iv_sales_goods). Nine views are both fields and click
 * targets, each with a debounced listener that calls the activity's onClick. tvTile, ivHeadImg,
 * tvObjectName and tvObjectMoney are plain fields. unbind nulls the thirteen fields, detaches the
 * nine listeners and clears target, and a second call throws.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SalesActivity_ViewBinding<T extends SalesActivity> implements Unbinder {
  /**
   * Non-null between the constructor and unbind; the listeners read it when a tap happens, not
   * when they are created.
   */
  protected T target;

  /**
   * Holders for the nine clickable views. Some are named after their view id and some are not, but
   * all of them serve only unbind.
   */
  private View view2131820713;

  private View view2131820734;

  private View view2131820976;

  private View viewIvGain;

  private View view2131820977;

  private View viewIvSaleRecommend;

  private View viewIvSaleTrasaction;

  private View viewIvSalesMerchants;

  private View viewIvSalesGoods;

  public SalesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as View and then cast, so the field and the listener
    // share one instance; a missing id or a wrong widget type throws here when the screen opens.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    // All nine listeners call the same onClick with the tapped view, so that view's id is the only
    // way to tell the entries apart. Adding an entry needs a lookup here, a field in the activity
    // and a matching clear in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only here and get no listener.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvObjectName = finder.findRequiredViewAsType(source, R.id.tv_objectName, "field 'tvObjectName'", TextView.class);
    target.tvObjectMoney = finder.findRequiredViewAsType(source, R.id.tv_objectMoney, "field 'tvObjectMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_billing, "field 'ivBilling' and method 'onClick'");
    target.ivBilling = finder.castView(view, R.id.iv_billing, "field 'ivBilling'", ImageView.class);
    view2131820976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivGain is bound like the others, but its holder is named viewIvGain, and unbind must clear
    // that same holder.
    view = finder.findRequiredView(source, R.id.iv_gain, "field 'ivGain' and method 'onClick'");
    target.ivGain = finder.castView(view, R.id.iv_gain, "field 'ivGain'", ImageView.class);
    viewIvGain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_withdraw, "field 'ivWithdraw' and method 'onClick'");
    target.ivWithdraw = finder.castView(view, R.id.iv_withdraw, "field 'ivWithdraw'", ImageView.class);
    view2131820977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_saleRecommend, "field 'ivSaleRecommend' and method 'onClick'");
    target.ivSaleRecommend = finder.castView(view, R.id.iv_saleRecommend, "field 'ivSaleRecommend'", ImageView.class);
    viewIvSaleRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_saleTrasaction, "field 'ivSaleTrasaction' and method 'onClick'");
    target.ivSaleTrasaction = finder.castView(view, R.id.iv_saleTrasaction, "field 'ivSaleTrasaction'", ImageView.class);
    viewIvSaleTrasaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sales_merchants, "field 'ivSalesMerchants' and method 'onClick'");
    target.ivSalesMerchants = finder.castView(view, R.id.iv_sales_merchants, "field 'ivSalesMerchants'", ImageView.class);
    viewIvSalesMerchants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sales_goods, "field 'ivSalesGoods' and method 'onClick'");
    target.ivSalesGoods = finder.castView(view, R.id.iv_sales_goods, "field 'ivSalesGoods'", ImageView.class);
    viewIvSalesGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any activity code that touches these fields after unbind finds null.
    target.tvBack = null;
    target.ivBack = null;
    target.tvTile = null;
    target.ivHeadImg = null;
    target.tvObjectName = null;
    target.tvObjectMoney = null;
    target.ivBilling = null;
    target.ivGain = null;
    target.ivWithdraw = null;
    target.ivSaleRecommend = null;
    target.ivSaleTrasaction = null;
    target.ivSalesMerchants = null;
    target.ivSalesGoods = null;

    // Each listener is removed from its view before the holder is dropped, so the views stop
    // referencing listeners that capture target.
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820976.setOnClickListener(null);
    view2131820976 = null;
    viewIvGain.setOnClickListener(null);
    viewIvGain = null;
    view2131820977.setOnClickListener(null);
    view2131820977 = null;
    viewIvSaleRecommend.setOnClickListener(null);
    viewIvSaleRecommend = null;
    viewIvSaleTrasaction.setOnClickListener(null);
    viewIvSaleTrasaction = null;
    viewIvSalesMerchants.setOnClickListener(null);
    viewIvSalesMerchants = null;
    viewIvSalesGoods.setOnClickListener(null);
    viewIvSalesGoods = null;

    // Cleared last, so the guard sees a finished unbind only after every step above has run.
    this.target = null;
  }
}
