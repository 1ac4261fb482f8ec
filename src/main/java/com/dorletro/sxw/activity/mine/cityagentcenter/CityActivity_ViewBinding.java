/*
 * Finds the activity's views by id through a Finder, stores them in the target's fields, and
 * connects six of them to the target's single onClick method through debouncing listeners. The
 * constructor does all the binding; unbind reverses it by nulling the target's fields, detaching
 * each listener and then clearing target, so a second unbind throws.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Each of the six view fields keeps one view that got a click listener, only so unbind can
   * remove that listener later.
   */
  private View view2131820734;

  private View view2131820713;

  private View view2131821087;

  private View view2131821323;

  private View view2131820977;

  private View view2131820976;

  public CityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, for the library's
    // error message when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one; all six
    // views call the same target.onClick, which must tell them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no extra reference is kept
    // for them.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.ivMessage = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvObjectName = finder.findRequiredViewAsType(source, R.id.tv_objectName, "field 'tvObjectName'", TextView.class);
    target.tvObjectMoney = finder.findRequiredViewAsType(source, R.id.tv_objectMoney, "field 'tvObjectMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_city, "field 'ivCity' and method 'onClick'");
    target.ivCity = finder.castView(view, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view2131821087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cityProfit, "field 'ivCityProfit' and method 'onClick'");
    target.ivCityProfit = finder.castView(view, R.id.iv_cityProfit, "field 'ivCityProfit'", ImageView.class);
    view2131821323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_withdraw, "field 'ivWithdraw' and method 'onClick'");
    target.ivWithdraw = finder.castView(view, R.id.iv_withdraw, "field 'ivWithdraw'", ImageView.class);
    view2131820977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_billing, "field 'ivBilling' and method 'onClick'");
    target.ivBilling = finder.castView(view, R.id.iv_billing, "field 'ivBilling'", ImageView.class);
    view2131820976 = view;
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
    // Guards against a repeated unbind, because target is cleared at the end of a successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the activity's fields from pointing at the view hierarchy.
    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;
    target.ivMessage = null;
    target.ivHeadImg = null;
    target.tvObjectName = null;
    target.tvObjectMoney = null;
    target.ivCity = null;
    target.ivCityProfit = null;
    target.ivWithdraw = null;
    target.ivBilling = null;

    // Each anonymous listener holds the target, so clearing it removes the path from the views
    // back to the activity.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821087.setOnClickListener(null);
    view2131821087 = null;
    view2131821323.setOnClickListener(null);
    view2131821323 = null;
    view2131820977.setOnClickListener(null);
    view2131820977 = null;
    view2131820976.setOnClickListener(null);
    view2131820976 = null;

    // Cleared last so that a later unbind call is caught by the null check at the top.
    this.target = null;
  }
}
