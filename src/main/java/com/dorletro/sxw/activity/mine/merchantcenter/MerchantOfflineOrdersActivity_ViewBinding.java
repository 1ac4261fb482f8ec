/*
 * Binds a MerchantOfflineOrdersActivity. Six activity fields are filled: tvTile, the RecyclerView,
 * three RelativeLayout rows and the ll_empty LinearLayout. Six views get debounced listeners that
 * forward to the activity's onClick(View): the three rows, both back controls and the search icon.
 * unbind clears the six fields, detaches the six listeners through the kept View references, and
 * then nulls target, so it may run only once.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantOfflineOrdersActivity_ViewBinding<T extends MerchantOfflineOrdersActivity> implements Unbinder {
  protected T target;

  private View viewRlAll;

  private View viewRlToUse;

  private View viewRlUsed;

  private View view2131820713;

  private View view2131820734;

  private View viewIvSearch;

  public MerchantOfflineOrdersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Each of the three rows is both a field and a click target. It is fetched once, cast, and
    // also kept in its own View field for unbind.
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    viewRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_to_use, "field 'rlToUse' and method 'onClick'");
    target.rlToUse = finder.castView(view, R.id.rl_to_use, "field 'rlToUse'", RelativeLayout.class);
    viewRlToUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_used, "field 'rlUsed' and method 'onClick'");
    target.rlUsed = finder.castView(view, R.id.rl_used, "field 'rlUsed'", RelativeLayout.class);
    viewRlUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // tv_back, iv_back and iv_search have no activity field. Their description names only the
    // method, and the kept View is the only reference used to detach the listener.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTile = null;
    target.rv = null;
    target.rlAll = null;
    target.rlToUse = null;
    target.rlUsed = null;
    target.llEmpty = null;

    // Every kept view is non-null here, because the constructor either assigned all six or threw
    // before a binding existed.
    viewRlAll.setOnClickListener(null);
    viewRlAll = null;
    viewRlToUse.setOnClickListener(null);
    viewRlToUse = null;
    viewRlUsed.setOnClickListener(null);
    viewRlUsed = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;

    this.target = null;
  }
}
