/*
 * Connects the online order query screen's views to OrderQueryOnlineActivity through Butterknife
 * and reverses the connection on unbind. The constructor resolves each view by resource id within
 * the given source, assigns eighteen of them to activity fields, and gives eight views a
 * debouncing click listener that forwards to the activity's one onClick(View). The clickable views
 * are also held in this object's fields so unbind can remove their listeners. Unbind may run once
 * after a constructor that completed; it nulls the activity's fields, detaches the listeners and
 * finally releases the target.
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
 * Generic over subclasses of the activity, so one binding fills the same inherited fields for any
 * of them.
 */
public class OrderQueryOnlineActivity_ViewBinding<T extends OrderQueryOnlineActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; that null is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * One field per view that gets a listener, including iv_back, tv_back and bt_goto_homepage,
   * which are never stored on the activity, so unbind can reach all eight.
   */
  private View rlAllView;

  private View rlToPayView;

  private View rlToDeliverView;

  private View rlToTakeView;

  private View rlToCommentView;

  private View ivBackView;

  private View tvBackView;

  private View btGotoHomepageView;

  /**
   * If an id is absent or a view has an unexpected class, the finder throws IllegalStateException
   * naming the quoted field or method; anything bound before that stays bound and no binding
   * object exists.
   */
  public OrderQueryOnlineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The recycler view is bound first here; a missing rv therefore fails before any other lookup.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    target.tvAll = finder.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The v* views keep the plain View type, so findRequiredView is enough and no cast is done.
    target.vAll = finder.findRequiredView(source, R.id.v_all, "field 'vAll'");
    target.tvToPay = finder.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.vToPay = finder.findRequiredView(source, R.id.v_to_pay, "field 'vToPay'");
    target.tvToDeliver = finder.findRequiredViewAsType(source, R.id.tv_to_deliver, "field 'tvToDeliver'", TextView.class);
    target.vToDeliver = finder.findRequiredView(source, R.id.v_to_deliver, "field 'vToDeliver'");
    target.tvToTake = finder.findRequiredViewAsType(source, R.id.tv_to_take, "field 'tvToTake'", TextView.class);
    target.vToTake = finder.findRequiredView(source, R.id.v_to_take, "field 'vToTake'");
    target.tvToComment = finder.findRequiredViewAsType(source, R.id.tv_to_comment, "field 'tvToComment'", TextView.class);
    target.vToComment = finder.findRequiredView(source, R.id.v_to_comment, "field 'vToComment'");
    // One lookup per clickable view, reused for the typed activity field, the copy kept for unbind
    // and the listener.
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    // Once a click is handled, further clicks on any such listener are ignored until the task it
    // posts to the view runs, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to this same onClick with the clicked view as argument.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_to_pay, "field 'rlToPay' and method 'onClick'");
    target.rlToPay = finder.castView(view, R.id.rl_to_pay, "field 'rlToPay'", RelativeLayout.class);
    rlToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_to_deliver, "field 'rlToDeliver' and method 'onClick'");
    target.rlToDeliver = finder.castView(view, R.id.rl_to_deliver, "field 'rlToDeliver'", RelativeLayout.class);
    rlToDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_to_take, "field 'rlToTake' and method 'onClick'");
    target.rlToTake = finder.castView(view, R.id.rl_to_take, "field 'rlToTake'", RelativeLayout.class);
    rlToTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_to_comment, "field 'rlToComment' and method 'onClick'");
    target.rlToComment = finder.castView(view, R.id.rl_to_comment, "field 'rlToComment'", RelativeLayout.class);
    rlToCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tile and ll_empty are looked up among the click bindings; their position only changes
    // which missing view is reported first.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The remaining three views are bound only for clicks; with no activity field, this binding
    // holds their sole reference for unbind.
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
    // A local copy keeps the check and the clearing below on one value.
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases the views; code that uses them afterwards through the
    // activity gets NullPointerException.
    target.rv = null;
    target.tvAll = null;
    target.vAll = null;
    target.tvToPay = null;
    target.vToPay = null;
    target.tvToDeliver = null;
    target.vToDeliver = null;
    target.tvToTake = null;
    target.vToTake = null;
    target.tvToComment = null;
    target.vToComment = null;
    target.rlAll = null;
    target.rlToPay = null;
    target.rlToDeliver = null;
    target.rlToTake = null;
    target.rlToComment = null;
    target.tvTile = null;
    target.llEmpty = null;

    // The anonymous listeners captured the activity, so removing them breaks each view's reference
    // back to it.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlToPayView.setOnClickListener(null);
    rlToPayView = null;
    rlToDeliverView.setOnClickListener(null);
    rlToDeliverView = null;
    rlToTakeView.setOnClickListener(null);
    rlToTakeView = null;
    rlToCommentView.setOnClickListener(null);
    rlToCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btGotoHomepageView.setOnClickListener(null);
    btGotoHomepageView = null;

    // Done last, so only a completed unbind arms the check at the top for a repeat call.
    this.target = null;
  }
}
