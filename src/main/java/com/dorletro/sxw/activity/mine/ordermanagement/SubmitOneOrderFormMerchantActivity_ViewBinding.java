/*
 * Wires the merchant order form of SubmitOneOrderFormMerchantActivity. It looks up twenty-five
 * views into the activity's fields and gives each of six clickable views a debounced listener, all
 * of which forward to the activity's onClick. The constructor runs once against the inflated
 * layout. unbind nulls the same twenty-five fields, detaches the six listeners and then clears
 * target, after which the binding is spent.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SubmitOneOrderFormMerchantActivity_ViewBinding<T extends SubmitOneOrderFormMerchantActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call, and
   * the listeners read it only when a tap happens.
   */
  protected T target;

  /**
   * The six view holders cover only the clickable views, so unbind can remove their listeners
   * without looking the views up again.
   */
  private View view2131821191;

  private View view2131821186;

  private View view2131821189;

  private View view2131821195;

  private View view2131820713;

  private View view2131820734;

  public SubmitOneOrderFormMerchantActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the layout lacks the id or holds another widget
    // type, so a layout change shows up as a crash when the screen opens rather than as a later
    // null.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSupplier = finder.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoods = finder.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSku = finder.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShipFee = finder.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", TextView.class);
    target.tvTotalPriceOfOneShop = finder.findRequiredViewAsType(source, R.id.tv_total_price_of_one_shop, "field 'tvTotalPriceOfOneShop'", TextView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvContainShipFeeOrNot = finder.findRequiredViewAsType(source, R.id.tv_contain_ship_fee_or_not, "field 'tvContainShipFeeOrNot'", TextView.class);
    // ivDecrease and ivPluse are bound as plain fields and get no listener from this binding.
    target.ivDecrease = finder.findRequiredViewAsType(source, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    target.ivPluse = finder.findRequiredViewAsType(source, R.id.iv_pluse, "field 'ivPluse'", ImageView.class);
    target.ll_address = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.order_discounts_check = finder.findRequiredViewAsType(source, R.id.order_discounts_check, "field 'order_discounts_check'", CheckBox.class);
    target.order_discounts_relative = finder.findRequiredViewAsType(source, R.id.order_discounts_relative, "field 'order_discounts_relative'", RelativeLayout.class);
    target.tv_order_title = finder.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
    // Views that are both a field and a click target are found once as View and then cast to the
    // field's type, so the field and the listener source are the same instance.
    view = finder.findRequiredView(source, R.id.bt_submit_order, "field 'btSubmitOrder' and method 'onClick'");
    target.btSubmitOrder = finder.castView(view, R.id.bt_submit_order, "field 'btSubmitOrder'", Button.class);
    view2131821191 = view;
    // Debounced, so a second tap that arrives while the first is still being handled is dropped;
    // this keeps a double tap on submit from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131821186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivNoAddress is cast to LinearLayout and linearLayout_addrass to TextView; the layout must
    // use those widget types for these ids or castView throws.
    view = finder.findRequiredView(source, R.id.iv_no_address, "field 'ivNoAddress' and method 'onClick'");
    target.ivNoAddress = finder.castView(view, R.id.iv_no_address, "field 'ivNoAddress'", LinearLayout.class);
    view2131821189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_addrass, "field 'linearLayout_addrass' and method 'onClick'");
    target.linearLayout_addrass = finder.castView(view, R.id.linearLayout_addrass, "field 'linearLayout_addrass'", TextView.class);
    view2131821195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two back views have no field; only their holders keep a reference, for unbind.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first, target and every view holder are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity finds null, so activity code that can
    // run after unbind must check them.
    target.tvTile = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvSupplier = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvGoodsNum = null;
    target.tvNum = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvShipFee = null;
    target.tvTotalPriceOfOneShop = null;
    target.tvTotalPrice = null;
    target.tvContainShipFeeOrNot = null;
    target.ivDecrease = null;
    target.ivPluse = null;
    target.ll_address = null;
    target.order_discounts_check = null;
    target.order_discounts_relative = null;
    target.tv_order_title = null;
    target.btSubmitOrder = null;
    target.tvChange = null;
    target.ivNoAddress = null;
    target.linearLayout_addrass = null;

    // Each listener is removed before its holder is dropped, so the views no longer reference
    // anonymous listeners that capture target.
    view2131821191.setOnClickListener(null);
    view2131821191 = null;
    view2131821186.setOnClickListener(null);
    view2131821186 = null;
    view2131821189.setOnClickListener(null);
    view2131821189 = null;
    view2131821195.setOnClickListener(null);
    view2131821195 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;

    // Cleared last because it is the flag the guard above reads.
    this.target = null;
  }
}
