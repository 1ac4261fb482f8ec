/*
 * Connects HomePageFragment's fields to views in its root, and routes clicks on the search text,
 * the scan area and the more link to the fragment's onClick(View). The constructor finds each view
 * with a required lookup, which throws when an id is missing, and keeps the three clicked views in
 * private fields. unbind clears the target's fields, removes the three click listeners, then drops
 * the target, so a second call throws IllegalStateException.
 */
package com.dorletro.sxw.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  private View viewTvSearch;

  private View viewFlScan;

  private View viewTvMore;

  /**
   * target is final because the anonymous listeners capture it; they keep calling target.onClick
   * until unbind detaches them.
   */
  public HomePageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rvBrandsList = finder.findRequiredViewAsType(source, R.id.rv_brands_list, "field 'rvBrandsList'", XRecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title_layout = finder.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'title_layout'", RelativeLayout.class);
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    View view;
    // One lookup serves both the tvSearch field and the click handler, and the description names
    // both in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable runs
    // on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homepageAlphaBackground = finder.findRequiredViewAsType(source, R.id.homepage_alpha, "field 'homepageAlphaBackground'", LinearLayout.class);
    target.ivIconSearch = finder.findRequiredViewAsType(source, R.id.iv_icon_search, "field 'ivIconSearch'", ImageView.class);
    // fl_scan gets a click handler but no field, so the fragment sees it only as the View passed
    // to onClick.
    view = finder.findRequiredView(source, R.id.fl_scan, "method 'onClick'");
    viewFlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more is wired the same way as fl_scan: a handler with no field, kept here only for
    // removal in unbind.
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBrandsList = null;
    target.swipeRefreshLayout = null;
    target.title_layout = null;
    target.statusBar = null;
    target.tvSearch = null;
    target.homepageAlphaBackground = null;
    target.ivIconSearch = null;

    // Listeners are removed through the stored views, not the target's fields, because fl_scan and
    // tv_more have no target field.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewFlScan.setOnClickListener(null);
    viewFlScan = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;

    this.target = null;
  }
}
