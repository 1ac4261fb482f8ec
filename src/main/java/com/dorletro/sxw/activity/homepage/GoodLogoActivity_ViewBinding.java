/*
 * Fills three view fields on the activity from the source and wires clicks on the back image to
 * the activity's onClick. unbind nulls the fields, detaches that listener and drops the target, so
 * a second call throws.
 */
package com.dorletro.sxw.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class GoodLogoActivity_ViewBinding<T extends GoodLogoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the back view after the activity's field is nulled.
   */
  private View ivBackView;

  public GoodLogoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper drops taps that come before it re-enables itself, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_tile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
    target.logo_rv = finder.findRequiredViewAsType(source, R.id.logo_rv, "field 'logo_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_tile = null;
    target.logo_rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
