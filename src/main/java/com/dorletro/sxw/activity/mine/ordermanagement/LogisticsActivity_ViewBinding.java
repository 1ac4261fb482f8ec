/*
 * Binds the views of LogisticsActivity from the source and connects its two back controls to the
 * activity's onClick. The constructor fills the activity's fields and also keeps both clickable
 * views in its own fields. unbind later nulls the activity's fields and detaches the listeners,
 * and it throws if called a second time.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the iv_back view.
   */
  private View ivBackView;

  private View tvBackView;

  public LogisticsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView then checks that the
    // view is an ImageView, throwing otherwise.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both back listeners pass the clicked view to the same onClick, so that one method serves
    // both controls, and the debouncing base class ignores rapid repeat taps.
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
    target.ivMessage = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvLogisticsName = finder.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNum = finder.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    target.tvLogisticsServicePhone = finder.findRequiredViewAsType(source, R.id.tv_logistics_service_phone, "field 'tvLogisticsServicePhone'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;
    target.ivMessage = null;
    target.ivGoods = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNum = null;
    target.tvLogisticsServicePhone = null;
    target.rv = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the captured
    // target, so the views no longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    this.target = null;
  }
}
