/*
 * Connects a MerchantBaseInfoActivity to its layout. The constructor stores each required view in
 * the target's fields, and both back views also send clicks to the activity's onClick. The back
 * views are kept in private fields so unbind can remove their listeners after it clears the
 * target's fields. Unbind may run only once.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantBaseInfoActivity_ViewBinding<T extends MerchantBaseInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener, because the target's ivBack field is already
   * null by then.
   */
  private View ivBackView;

  private View tvBackView;

  public MerchantBaseInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantType = finder.findRequiredViewAsType(source, R.id.tv_merchantType, "field 'tvMerchantType'", TextView.class);
    target.tvBalanceMoney = finder.findRequiredViewAsType(source, R.id.tv_balanceMoney, "field 'tvBalanceMoney'", TextView.class);
    target.tvContactName = finder.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
    target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPosMid = finder.findRequiredViewAsType(source, R.id.tv_posMid, "field 'tvPosMid'", TextView.class);
    // The view is fetched once as a plain View, so the same reference serves the cast field, the
    // kept copy and the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap calls onClick once. onClick gets the view itself, which tells iv_back and tv_back
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call before it can dereference the view references already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivImg = null;
    target.tvMerchantName = null;
    target.tvMerchantType = null;
    target.tvBalanceMoney = null;
    target.tvContactName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.tvPosMid = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;

    // Removing the listeners drops the anonymous classes that hold the target, so these views no
    // longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    this.target = null;
  }
}
