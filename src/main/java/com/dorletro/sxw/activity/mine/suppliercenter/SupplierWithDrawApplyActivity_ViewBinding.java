/*
 * Wires SupplierWithDrawApplyActivity to its layout. The constructor stores seven required views
 * in the activity's fields and gives four more views debounced click listeners that all call the
 * activity's one onClick. Those four views are kept in fields so that unbind can detach their
 * listeners. unbind clears each field it set and then drops the target, so it works once per
 * binding.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SupplierWithDrawApplyActivity_ViewBinding<T extends SupplierWithDrawApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the back icon, as are the three fields
   * below for their views.
   */
  private View view2131820734;

  private View view2131820713;

  private View view2131821407;

  private View view2131821247;

  public SupplierWithDrawApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes this fail, and the quoted text names the
    // field in that error.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvTotalBalance = finder.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAcctName = finder.findRequiredViewAsType(source, R.id.tv_bank_acct_name, "field 'tvBankAcctName'", TextView.class);
    target.tvBankCardNum = finder.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'", TextView.class);
    target.etFee = finder.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    target.activitySupplierWithDrawApply = finder.findRequiredViewAsType(source, R.id.activity_supplier_with_draw_apply, "field 'activitySupplierWithDrawApply'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    // Debouncing drops a click that comes right after one it let through, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view arrives as p0, which lets the one shared handler tell the four views
        // apart.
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
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131821247 = view;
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
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTile = null;
    target.tvTotalBalance = null;
    target.tvBankName = null;
    target.tvBankAcctName = null;
    target.tvBankCardNum = null;
    target.etFee = null;
    target.activitySupplierWithDrawApply = null;

    // The anonymous listeners capture target, so they are removed to stop the views keeping the
    // activity reachable.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821407.setOnClickListener(null);
    view2131821407 = null;
    view2131821247.setOnClickListener(null);
    view2131821247 = null;

    // This is cleared last because the check above relies on it to catch a repeated unbind.
    this.target = null;
  }
}
