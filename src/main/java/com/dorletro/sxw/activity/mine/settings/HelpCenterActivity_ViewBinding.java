/*
 * Binds HelpCenterActivity's title and six help-category groups to its fields, and sends clicks on
 * the back icon, back text and message icon to the activity's onClick. The constructor looks up
 * each view in source through the Finder, stores the typed views in target's fields, and keeps
 * only the three clickable views locally so that unbind can remove their listeners. unbind nulls
 * the same nineteen fields and clears the three listeners. It can run only once, because it nulls
 * target at the end.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

/**
 * T is any HelpCenterActivity subtype, so a subclass can reuse this binding, as long as it has the
 * same fields and onClick.
 */
public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds a view that only has a click binding and no field on target, so
   * this reference is the only way unbind can reach it.
   */
  private View view2131820734;

  private View view2131820713;

  private View view2131821407;

  public HelpCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // Each category uses the same three-part pattern with an image, a label and a RecyclerView,
    // numbered 1 to 6. Adding a seventh means adding its lookups here and its nulling in unbind,
    // and the ids must exist in the layout. The lists are only found here; this class sets no
    // adapter or layout manager on them.
    target.ivHelpCat1 = finder.findRequiredViewAsType(source, R.id.iv_help_cat1, "field 'ivHelpCat1'", ImageView.class);
    target.tvHelpCat1 = finder.findRequiredViewAsType(source, R.id.tv_help_cat1, "field 'tvHelpCat1'", TextView.class);
    target.rvHelpCat1 = finder.findRequiredViewAsType(source, R.id.rv_help_cat1, "field 'rvHelpCat1'", RecyclerView.class);
    target.ivHelpCat2 = finder.findRequiredViewAsType(source, R.id.iv_help_cat2, "field 'ivHelpCat2'", ImageView.class);
    target.tvHelpCat2 = finder.findRequiredViewAsType(source, R.id.tv_help_cat2, "field 'tvHelpCat2'", TextView.class);
    target.rvHelpCat2 = finder.findRequiredViewAsType(source, R.id.rv_help_cat2, "field 'rvHelpCat2'", RecyclerView.class);
    target.ivHelpCat3 = finder.findRequiredViewAsType(source, R.id.iv_help_cat3, "field 'ivHelpCat3'", ImageView.class);
    target.tvHelpCat3 = finder.findRequiredViewAsType(source, R.id.tv_help_cat3, "field 'tvHelpCat3'", TextView.class);
    target.rvHelpCat3 = finder.findRequiredViewAsType(source, R.id.rv_help_cat3, "field 'rvHelpCat3'", RecyclerView.class);
    target.ivHelpCat4 = finder.findRequiredViewAsType(source, R.id.iv_help_cat4, "field 'ivHelpCat4'", ImageView.class);
    target.tvHelpCat4 = finder.findRequiredViewAsType(source, R.id.tv_help_cat4, "field 'tvHelpCat4'", TextView.class);
    target.rvHelpCat4 = finder.findRequiredViewAsType(source, R.id.rv_help_cat4, "field 'rvHelpCat4'", RecyclerView.class);
    target.ivHelpCat5 = finder.findRequiredViewAsType(source, R.id.iv_help_cat5, "field 'ivHelpCat5'", ImageView.class);
    target.tvHelpCat5 = finder.findRequiredViewAsType(source, R.id.tv_help_cat5, "field 'tvHelpCat5'", TextView.class);
    target.rvHelpCat5 = finder.findRequiredViewAsType(source, R.id.rv_help_cat5, "field 'rvHelpCat5'", RecyclerView.class);
    target.ivHelpCat6 = finder.findRequiredViewAsType(source, R.id.iv_help_cat6, "field 'ivHelpCat6'", ImageView.class);
    target.tvHelpCat6 = finder.findRequiredViewAsType(source, R.id.tv_help_cat6, "field 'tvHelpCat6'", TextView.class);
    target.rvHelpCat6 = finder.findRequiredViewAsType(source, R.id.rv_help_cat6, "field 'rvHelpCat6'", RecyclerView.class);
    // A required lookup fails at bind time if the layout lacks the id, instead of leaving a null
    // that would surface later on a click.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    // All three listeners call the same target.onClick, so the activity must switch on the view
    // id. The debouncing base class ignores a click that follows another too closely.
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
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131821407 = view;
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
    // A second unbind throws instead of silently doing nothing, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTile = null;
    target.ivHelpCat1 = null;
    target.tvHelpCat1 = null;
    target.rvHelpCat1 = null;
    target.ivHelpCat2 = null;
    target.tvHelpCat2 = null;
    target.rvHelpCat2 = null;
    target.ivHelpCat3 = null;
    target.tvHelpCat3 = null;
    target.rvHelpCat3 = null;
    target.ivHelpCat4 = null;
    target.tvHelpCat4 = null;
    target.rvHelpCat4 = null;
    target.ivHelpCat5 = null;
    target.tvHelpCat5 = null;
    target.rvHelpCat5 = null;
    target.ivHelpCat6 = null;
    target.tvHelpCat6 = null;
    target.rvHelpCat6 = null;

    // Removing the listeners releases the anonymous instances that captured target, so the views
    // no longer point back at a finished activity.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821407.setOnClickListener(null);
    view2131821407 = null;

    this.target = null;
  }
}
