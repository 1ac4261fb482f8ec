/*
 * Binds SupplierCenterActivity. Four display views (the title, two text views and a header image)
 * become fields of target. Ten tap targets (the two back controls, tv_input_ticket and seven iv_
 * views) all call target.onClick with the tapped view. Each tapped view is kept in a private field
 * used only by unbind. Unbind nulls the display fields, detaches the ten listeners and clears
 * target; a second unbind throws.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SupplierCenterActivity_ViewBinding<T extends SupplierCenterActivity> implements Unbinder {
  /**
   * Set once by the constructor. Unbind checks it for null before doing anything else.
   */
  protected T target;

  private View view2131820713;

  private View view2131820734;

  private View viewTvInputTicket;

  private View viewIvScan;

  private View viewIvBaseinfo;

  private View viewIvTransaction;

  private View viewIvGoodsList;

  private View viewIvOrderList;

  private View viewIvWithdrawLog;

  private View viewIvWithdrawApply;

  public SupplierCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These four are display-only typed lookups with no listener. The activity can set text and
    // images on them, but taps on them reach no handler from this class.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvSupMoney = finder.findRequiredViewAsType(source, R.id.tv_supMoney, "field 'tvSupMoney'", TextView.class);
    target.tvSupplyName = finder.findRequiredViewAsType(source, R.id.tv_supplyName, "field 'tvSupplyName'", TextView.class);
    // ivHeadImg has to be an ImageView in the layout, or findRequiredViewAsType throws.
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    // Unlike the display views, the clickable views get no field in target; only the private field
    // here keeps them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_input_ticket and the iv_ views below share one handler and are told apart only by the
    // view passed to target.onClick.
    view = finder.findRequiredView(source, R.id.tv_input_ticket, "method 'onClick'");
    viewTvInputTicket = view;
    // The debouncing listener collapses repeated taps in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_baseinfo, "method 'onClick'");
    viewIvBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_transaction, "method 'onClick'");
    viewIvTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_goods_list, "method 'onClick'");
    viewIvGoodsList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_order_list, "method 'onClick'");
    viewIvOrderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_withdraw_log, "method 'onClick'");
    viewIvWithdrawLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last view wired. If any earlier lookup threw, the constructor stops and no later
    // listener is set.
    view = finder.findRequiredView(source, R.id.iv_withdraw_apply, "method 'onClick'");
    viewIvWithdrawApply = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, target's display fields are null, so code that still updates them would fail.
    target.tvTile = null;
    target.tvSupMoney = null;
    target.tvSupplyName = null;
    target.ivHeadImg = null;

    // The ten listeners are removed because each holds target; a view that outlives the activity
    // would otherwise keep it reachable.
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    viewTvInputTicket.setOnClickListener(null);
    viewTvInputTicket = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvBaseinfo.setOnClickListener(null);
    viewIvBaseinfo = null;
    viewIvTransaction.setOnClickListener(null);
    viewIvTransaction = null;
    viewIvGoodsList.setOnClickListener(null);
    viewIvGoodsList = null;
    viewIvOrderList.setOnClickListener(null);
    viewIvOrderList = null;
    viewIvWithdrawLog.setOnClickListener(null);
    viewIvWithdrawLog = null;
    viewIvWithdrawApply.setOnClickListener(null);
    viewIvWithdrawApply = null;

    this.target = null;
  }
}
