/*
 * Binds the seven views of one address-list row to the fields of a MyAddressActivity.ViewHolder,
 * and later clears them. The constructor does every lookup at once, so all seven ids must exist in
 * the row layout with the stated view types. unbind may run only once, because it nulls the stored
 * target and a second call then throws.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyAddressActivity$ViewHolder_ViewBinding<T extends MyAddressActivity.ViewHolder> implements Unbinder {
  protected T target;

  public MyAddressActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws an error naming the field when the id is absent or the view is
    // not of the requested type, so a layout mismatch shows up at bind time instead of later as a
    // null field.
    target.myAddressName = finder.findRequiredViewAsType(source, R.id.my_address_name, "field 'myAddressName'", TextView.class);
    target.myAddressPhone = finder.findRequiredViewAsType(source, R.id.my_address_phone, "field 'myAddressPhone'", TextView.class);
    target.myAddressPcaaddress = finder.findRequiredViewAsType(source, R.id.my_address_pcaaddress, "field 'myAddressPcaaddress'", TextView.class);
    target.myAddressAddress = finder.findRequiredViewAsType(source, R.id.my_address_address, "field 'myAddressAddress'", TextView.class);
    target.myAddressDefault = finder.findRequiredViewAsType(source, R.id.my_address_default, "field 'myAddressDefault'", ImageView.class);
    target.myAddressEdit = finder.findRequiredViewAsType(source, R.id.my_address_edit, "field 'myAddressEdit'", ImageView.class);
    target.myAddressDelete = finder.findRequiredViewAsType(source, R.id.my_address_delete, "field 'myAddressDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myAddressName = null;
    target.myAddressPhone = null;
    target.myAddressPcaaddress = null;
    target.myAddressAddress = null;
    target.myAddressDefault = null;
    target.myAddressEdit = null;
    target.myAddressDelete = null;

    // Nulling the stored target is what makes a second unbind hit the IllegalStateException above.
    this.target = null;
  }
}
