/*
 * Connects a SupplierWithDrawLogActivity to its layout and routes clicks on eight views to the
 * activity's single onClick(View), passing the clicked view. Views used both as a field and as a
 * click source are found once with findRequiredView and then cast with castView. iv_back, tv_back,
 * iv_message and btn_filter are bound for clicks only and are kept just in private fields here.
 * unbind() nulls the six view fields on the activity, detaches all eight listeners and clears
 * target, so it can run once; a repeat throws IllegalStateException.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class SupplierWithDrawLogActivity_ViewBinding<T extends SupplierWithDrawLogActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  protected T target;

  /**
   * The private View fields exist so unbind() can reach each click source to remove its listener.
   */
  private View view2131821008;

  private View view2131821009;

  private View view2131821239;

  private View view2131821240;

  private View view2131820734;

  private View view2131820713;

  private View view2131821407;

  private View view2131821241;

  public SupplierWithDrawLogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_descend, "field 'ivDescend' and method 'onClick'");
    target.ivDescend = finder.castView(view, R.id.iv_descend, "field 'ivDescend'", ImageView.class);
    view2131821008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ascend, "field 'ivAscend' and method 'onClick'");
    target.ivAscend = finder.castView(view, R.id.iv_ascend, "field 'ivAscend'", ImageView.class);
    view2131821009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tile is bound as a field only in this class, so clicks on it reach no handler from here.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.et_startTime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = finder.castView(view, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    view2131821239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_endTime, "field 'etEndTime' and method 'onClick'");
    target.etEndTime = finder.castView(view, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    view2131821240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv needs no listener, so it has no private field, and unbind() clears only the activity's
    // reference to it.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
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
    // iv_message has no field on the activity; its click still lands in the same onClick as every
    // other source.
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131821407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter, "method 'onClick'");
    view2131821241 = view;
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
    // Guards against a second unbind(), which would otherwise fail on the already-null fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDescend = null;
    target.ivAscend = null;
    target.tvTile = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.rv = null;

    // Listeners are removed while the references still exist, and only then are the references
    // cleared; swapping these steps would strand each listener on its view.
    view2131821008.setOnClickListener(null);
    view2131821008 = null;
    view2131821009.setOnClickListener(null);
    view2131821009 = null;
    view2131821239.setOnClickListener(null);
    view2131821239 = null;
    view2131821240.setOnClickListener(null);
    view2131821240 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821407.setOnClickListener(null);
    view2131821407 = null;
    view2131821241.setOnClickListener(null);
    view2131821241 = null;

    // Clearing target last is what marks this binding as spent.
    this.target = null;
  }
}
