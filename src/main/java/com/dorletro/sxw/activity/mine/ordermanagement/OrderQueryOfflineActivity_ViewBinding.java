/*
 * Wires the offline order query screen's views into OrderQueryOfflineActivity through Butterknife
 * and later undoes that wiring. The constructor looks up each view by resource id in the given
 * source, stores eighteen of them in fields of the activity, and attaches a debouncing click
 * listener to eight views that all call the activity's single onClick(View). Views that get a
 * listener are also kept in this object's own fields so unbind can detach the listeners. Unbind is
 * valid once, after a successful construction: it clears the activity's fields, removes the
 * listeners and then drops the target.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

/**
 * The bound type is generic, so the same binding also serves subclasses of the activity and fills
 * the same inherited fields.
 */
public class OrderQueryOfflineActivity_ViewBinding<T extends OrderQueryOfflineActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the marker that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * These eight View fields hold each view that got a click listener, including those for iv_back,
   * tv_back and bt_goto_homepage, which have no activity field, so unbind can still reach them.
   */
  private View rlAllView;

  private View rlToUseView;

  private View rlUsedView;

  private View rlCommentedView;

  private View rlToPayView;

  private View ivBackView;

  private View tvBackView;

  private View btGotoHomepageView;

  /**
   * A missing id, or a view of the wrong class, makes the finder throw IllegalStateException whose
   * message includes the quoted description; fields assigned and listeners attached before that
   * point stay in place and no binding is returned.
   */
  public OrderQueryOfflineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the v* views are stored as plain View,
    // so they need no cast.
    target.tvAll = finder.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.vAll = finder.findRequiredView(source, R.id.v_all, "field 'vAll'");
    target.tvToUse = finder.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
    target.vToUse = finder.findRequiredView(source, R.id.v_to_use, "field 'vToUse'");
    target.tvUsed = finder.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.vUsed = finder.findRequiredView(source, R.id.v_used, "field 'vUsed'");
    target.tvCommented = finder.findRequiredViewAsType(source, R.id.tv_commented, "field 'tvCommented'", TextView.class);
    target.vCommented = finder.findRequiredView(source, R.id.v_commented, "field 'vCommented'");
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    // The shared local view lets one lookup serve three uses: the cast into the activity field,
    // the copy kept for unbind and the listener.
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    // After one click this listener ignores further clicks on any such listener until a task it
    // posts to the view runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so that one method receives
        // the clicks of all eight views.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_to_use, "field 'rlToUse' and method 'onClick'");
    target.rlToUse = finder.castView(view, R.id.rl_to_use, "field 'rlToUse'", RelativeLayout.class);
    rlToUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_used, "field 'rlUsed' and method 'onClick'");
    target.rlUsed = finder.castView(view, R.id.rl_used, "field 'rlUsed'", RelativeLayout.class);
    rlUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_commented, "field 'rlCommented' and method 'onClick'");
    target.rlCommented = finder.castView(view, R.id.rl_commented, "field 'rlCommented'", RelativeLayout.class);
    rlCommentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tile and ll_empty sit between the click bindings; lookup order only decides which missing
    // view is reported first.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvToPay = finder.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.vToPay = finder.findRequiredView(source, R.id.v_to_pay, "field 'vToPay'");
    view = finder.findRequiredView(source, R.id.rl_to_pay, "field 'rlToPay' and method 'onClick'");
    target.rlToPay = finder.castView(view, R.id.rl_to_pay, "field 'rlToPay'", RelativeLayout.class);
    rlToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the views are bound for clicks only: the activity gets no field for them, so this
    // object's fields are their only reference for unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_goto_homepage, "method 'onClick'");
    btGotoHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local once so the null check and the clearing below use the same value.
    T target = this.target;
    // A repeated unbind fails here instead of running into the views that were already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the views be collected; any later use of them through
    // the activity throws NullPointerException.
    target.tvAll = null;
    target.vAll = null;
    target.tvToUse = null;
    target.vToUse = null;
    target.tvUsed = null;
    target.vUsed = null;
    target.tvCommented = null;
    target.vCommented = null;
    target.rv = null;
    target.rlAll = null;
    target.rlToUse = null;
    target.rlUsed = null;
    target.rlCommented = null;
    target.tvTile = null;
    target.llEmpty = null;
    target.tvToPay = null;
    target.vToPay = null;
    target.rlToPay = null;

    // Each anonymous listener captured the activity, so detaching it removes the view's path back
    // to the activity.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlToUseView.setOnClickListener(null);
    rlToUseView = null;
    rlUsedView.setOnClickListener(null);
    rlUsedView = null;
    rlCommentedView.setOnClickListener(null);
    rlCommentedView = null;
    rlToPayView.setOnClickListener(null);
    rlToPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btGotoHomepageView.setOnClickListener(null);
    btGotoHomepageView = null;

    // Cleared last; this is what makes a repeat call hit the check at the top.
    this.target = null;
  }
}
