/*
 * Fills an AlterAddressActivity's widget fields from its layout through ButterKnife and sends
 * clicks on the add-address button, the back image and the address-region text view to the
 * activity's onClick. The constructor stores its own reference to each of those three views.
 * unbind uses them to detach the listeners after nulling the target's fields, and a second call
 * throws.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AlterAddressActivity_ViewBinding<T extends AlterAddressActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131820724;

  private View view2131820734;

  private View view2131820721;

  /**
   * Each findRequired or castView call throws with the quoted field description if source lacks
   * that id or the view is of another type, so a layout missing one of these ids fails here.
   */
  public AlterAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.chDefaultButton = finder.findRequiredViewAsType(source, R.id.ch_default_button, "field 'chDefaultButton'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.add_address_btn, "field 'addAddressBtn' and method 'onClick'");
    target.addAddressBtn = finder.castView(view, R.id.add_address_btn, "field 'addAddressBtn'", Button.class);
    view2131820724 = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener. DebouncingOnClickListener drops clicks that arrive back to back
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankArea = finder.findRequiredViewAsType(source, R.id.tv_bank_area, "field 'tvBankArea'", TextView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.addAddressRecusernameEt = finder.findRequiredViewAsType(source, R.id.add_address_recusername_et, "field 'addAddressRecusernameEt'", EditText.class);
    target.addAddressRecphonenumEt = finder.findRequiredViewAsType(source, R.id.add_address_recphonenum_et, "field 'addAddressRecphonenumEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.add_address_pcaaddress, "field 'addAddressPcaaddress' and method 'onClick'");
    target.addAddressPcaaddress = finder.castView(view, R.id.add_address_pcaaddress, "field 'addAddressPcaaddress'", TextView.class);
    view2131820721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addAddressAddress = finder.findRequiredViewAsType(source, R.id.add_address_address, "field 'addAddressAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local. After a completed unbind it is null, so a second call
    // ends in the IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chDefaultButton = null;
    target.addAddressBtn = null;
    target.tvBankArea = null;
    target.tvTile = null;
    target.ivBack = null;
    target.tvBack = null;
    target.addAddressRecusernameEt = null;
    target.addAddressRecphonenumEt = null;
    target.addAddressPcaaddress = null;
    target.addAddressAddress = null;

    // The listeners are cleared through the binder's own view references, because the target's
    // fields were already nulled above.
    view2131820724.setOnClickListener(null);
    view2131820724 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820721.setOnClickListener(null);
    view2131820721 = null;

    this.target = null;
  }
}
