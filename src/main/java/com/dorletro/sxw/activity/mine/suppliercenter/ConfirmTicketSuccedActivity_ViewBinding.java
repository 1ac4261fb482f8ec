/*
 * Wires ConfirmTicketSuccedActivity's annotated fields and its click handler to views looked up by
 * resource id. The constructor assigns all ten view fields and attaches a listener to each of the
 * three clickable views. It keeps those three views so unbind can detach the listeners later.
 * unbind clears all of this and may succeed only once per instance.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class ConfirmTicketSuccedActivity_ViewBinding<T extends ConfirmTicketSuccedActivity> implements Unbinder {
  /**
   * Set to null by unbind, and this null also marks the binding as already cleared.
   */
  protected T target;

  /**
   * These hold the three clickable views so unbind can remove the listeners the constructor added.
   */
  private View view2131820734;

  private View view2131820713;

  private View view2131821407;

  public ConfirmTicketSuccedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type, so the layout and these fields must stay in step.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.ivGoodsPic = finder.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsName1 = finder.findRequiredViewAsType(source, R.id.tv_goods_name1, "field 'tvGoodsName1'", TextView.class);
    target.tvOrderSn = finder.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderCreateTime = finder.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvSku = finder.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable step
    // runs, and forwards each accepted click to the activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131821407 = view;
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
    // A second unbind finds target already null and throws, so each bind must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTile = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsName1 = null;
    target.tvOrderSn = null;
    target.tvOrderCreateTime = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.tvOrderPrice = null;
    target.tvSku = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821407.setOnClickListener(null);
    view2131821407 = null;

    this.target = null;
  }
}
