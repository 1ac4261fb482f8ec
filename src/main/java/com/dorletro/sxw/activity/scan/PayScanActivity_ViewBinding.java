/*
 * Binds eight PayScanActivity views by id to the activity's fields, with no click listeners, and
 * nulls the same eight in unbind(). A missing id or mismatched type makes the constructor throw,
 * naming the field. Once unbind() has run, target is null and a second call throws
 * IllegalStateException.
 */
package com.dorletro.sxw.activity.scan;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class PayScanActivity_ViewBinding<T extends PayScanActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final because no anonymous listener captures it.
   */
  public PayScanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_back = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The field tv_title is filled from the id tv_tile; because the spellings differ, it is the
    // id, not the field name, that must match the layout.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_title'", TextView.class);
    target.iv_message = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.pay_number = finder.findRequiredViewAsType(source, R.id.pay_number, "field 'pay_number'", EditText.class);
    target.pay_ok = finder.findRequiredViewAsType(source, R.id.pay_ok, "field 'pay_ok'", Button.class);
    target.remarks = finder.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.storefront_name = finder.findRequiredViewAsType(source, R.id.storefront_name, "field 'storefront_name'", TextView.class);
    target.store_icon = finder.findRequiredViewAsType(source, R.id.store_icon, "field 'store_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.tv_title = null;
    target.iv_message = null;
    target.pay_number = null;
    target.pay_ok = null;
    target.remarks = null;
    target.storefront_name = null;
    target.store_icon = null;

    this.target = null;
  }
}
