/*
 * Wires a MyWalletActivity to its layout by filling its widget fields and routing clicks on both
 * back controls to the activity's onClick. The constructor looks up each view as required. It also
 * keeps the two clickable views so that unbind can detach their listeners after nulling the
 * fields. unbind may run only once, because its final step clears the target that the guard
 * checks.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener, since the activity's own field is
   * already null by then.
   */
  private View ivBackView;

  private View tvBackView;

  public MyWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = finder.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvUb = finder.findRequiredViewAsType(source, R.id.tv_ub, "field 'tvUb'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // The view is fetched uncast first so that the same instance can be both cast into the field
    // and given a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and every click it
    // accepts is forwarded with the clicked view so onClick can switch on its id.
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

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImg = null;
    target.tvRealName = null;
    target.tvScore = null;
    target.tvUb = null;
    target.tvMoney = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;

    // Removing the listeners stops the anonymous classes, which capture the target, from keeping
    // the activity reachable through its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    this.target = null;
  }
}
