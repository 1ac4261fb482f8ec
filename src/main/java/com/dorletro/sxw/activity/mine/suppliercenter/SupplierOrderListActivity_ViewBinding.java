/*
 * Connects the supplier order list screen's views to SupplierOrderListActivity: nine views become
 * fields on the activity and six views forward clicks to its single onClick method. Four of the
 * clickable views (back icon, back text, message icon, category row) have no field on the activity
 * at all. Those views are reached only through this object's own references. The constructor runs
 * every lookup and listener registration once. unbind then nulls the nine fields, detaches all six
 * listeners and clears the target, and it throws if called a second time.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class SupplierOrderListActivity_ViewBinding<T extends SupplierOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields keep every view that received a listener. For four of them this is the only
   * stored reference, so unbind could not reach them otherwise.
   */
  private View view2131821233;

  private View view2131821235;

  private View view2131820734;

  private View view2131820713;

  private View view2131821407;

  private View view2131821225;

  public SupplierOrderListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Plain field bindings with no listener. The Finder casts each view to the given class.
    target.tvAll = finder.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivArrowCat = finder.findRequiredViewAsType(source, R.id.iv_arrow_cat, "field 'ivArrowCat'", ImageView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    // vOnline and vPick are bound as plain View, so no cast class is passed.
    target.vOnline = finder.findRequiredView(source, R.id.v_online, "field 'vOnline'");
    target.vPick = finder.findRequiredView(source, R.id.v_pick, "field 'vPick'");
    // The two order-type rows are both fields and click targets, so the cast view is also kept for
    // unbind.
    view = finder.findRequiredView(source, R.id.ll_online_order, "field 'llOnlineOrder' and method 'onClick'");
    target.llOnlineOrder = finder.castView(view, R.id.ll_online_order, "field 'llOnlineOrder'", LinearLayout.class);
    view2131821233 = view;
    // Every listener here forwards to the same target.onClick, so the activity must branch on the
    // id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pick_order, "field 'llPickOrder' and method 'onClick'");
    target.llPickOrder = finder.castView(view, R.id.ll_pick_order, "field 'llPickOrder'", LinearLayout.class);
    view2131821235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // The description names only the method because the activity has no field for this view. The
    // stored reference is the only one kept.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message icon is handled the same way: it gets a listener and is kept here, with no field
    // on the activity.
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131821407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cat, "method 'onClick'");
    view2131821225 = view;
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
    // Guard: the target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nine views bound in the constructor are nulled. The four listener-only views never
    // had fields on the activity.
    target.tvAll = null;
    target.ivArrowCat = null;
    target.etSearch = null;
    target.rv = null;
    target.vOnline = null;
    target.vPick = null;
    target.llOnlineOrder = null;
    target.llPickOrder = null;
    target.tvTile = null;

    // Each stored view was set in the constructor, so detaching its listener breaks the view's
    // link to the target through the anonymous listener.
    view2131821233.setOnClickListener(null);
    view2131821233 = null;
    view2131821235.setOnClickListener(null);
    view2131821235 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821407.setOnClickListener(null);
    view2131821407 = null;
    view2131821225.setOnClickListener(null);
    view2131821225 = null;

    // Clearing the target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
