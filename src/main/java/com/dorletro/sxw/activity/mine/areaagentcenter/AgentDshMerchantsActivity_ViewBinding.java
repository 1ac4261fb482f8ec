/*
 * Binds the merchant screen's back icon, back text, title and XRecyclerView into the activity, and
 * routes clicks on both back views to the activity's single onClick. The two clickable views are
 * also kept in private fields, so unbind can detach their listeners after it has already nulled
 * the activity's own fields.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class AgentDshMerchantsActivity_ViewBinding<T extends AgentDshMerchantsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, because the activity's ivBack field is nulled
   * before the listeners are detached.
   */
  private View ivBackView;

  private View tvBackView;

  public AgentDshMerchantsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that arrive before its posted re-enable runs, so a quick
    // double tap on back reaches onClick once.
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
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;
    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
