/*
 * Fills PayChooseActivity's six view fields from the layout by id and clears them again on unbind.
 * No listeners are attached here because the activity sets its own in initView.
 */
package com.dorletro.sxw.activity.scan;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.PayRadioGroup;

public class PayChooseActivity_ViewBinding<T extends PayChooseActivity> implements Unbinder {
  protected T target;

  public PayChooseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_back = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The id tv_tile is bound to the field tv_title; each required lookup fails when the view is
    // absent or not of the given type.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_title'", TextView.class);
    target.iv_message = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.pay_money = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.group = finder.findRequiredViewAsType(source, R.id.genderGroup, "field 'group'", PayRadioGroup.class);
    target.ture_pay_ok = finder.findRequiredViewAsType(source, R.id.ture_pay_ok, "field 'ture_pay_ok'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.tv_title = null;
    target.iv_message = null;
    target.pay_money = null;
    target.group = null;
    target.ture_pay_ok = null;

    this.target = null;
  }
}
