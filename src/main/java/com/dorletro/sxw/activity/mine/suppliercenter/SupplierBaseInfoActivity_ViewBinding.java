/*
 * Wires a SupplierBaseInfoActivity to its layout. The constructor looks up nine text and image
 * views by resource id and stores them in the activity's fields. It then finds the two back views
 * and sends their clicks to the activity's onClick through debouncing listeners. The binding keeps
 * the target and both clickable views so that unbind can detach the listeners and clear every
 * reference. Construction comes first, and unbind works once; a second call throws.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SupplierBaseInfoActivity_ViewBinding<T extends SupplierBaseInfoActivity> implements Unbinder {
  protected T target;

  private View view2131820734;

  private View view2131820713;

  public SupplierBaseInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail rather than return null when the id is missing or the view has
    // another type, and the quoted string names the field in that error.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvSupplierName = finder.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvBalanceMoney = finder.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.tvContactName = finder.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_contact_phone_num, "field 'tvContactPhoneNum'", TextView.class);
    target.tvSupplierBindPhone = finder.findRequiredViewAsType(source, R.id.tv_supplier_bind_phone, "field 'tvSupplierBindPhone'", TextView.class);
    target.tvSupplierBindTime = finder.findRequiredViewAsType(source, R.id.tv_supplier_bind_time, "field 'tvSupplierBindTime'", TextView.class);
    target.tvSupplierCreateTime = finder.findRequiredViewAsType(source, R.id.tv_supplier_create_time, "field 'tvSupplierCreateTime'", TextView.class);
    view2131820734 = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a fast
    // double tap reaches onClick only once.
    view2131820734.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131820713 = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTile = null;
    target.ivImg = null;
    target.tvSupplierName = null;
    target.tvBalanceMoney = null;
    target.tvContactName = null;
    target.tvContactPhoneNum = null;
    target.tvSupplierBindPhone = null;
    target.tvSupplierBindTime = null;
    target.tvSupplierCreateTime = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // holding the activity.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;

    this.target = null;
  }
}
