/*
 * Binds a MyBankCardActivity to its layout. rv, bank_no_data_relative and tvTile become plain
 * fields, ivDescend and ivAscend become fields that also take clicks, and tv_back and iv_back are
 * click sources only. Every listener forwards the clicked view to the activity's onClick(View).
 * unbind() reverses this once; a second call finds target null and throws IllegalStateException.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  protected T target;

  private View view2131821008;

  private View view2131821009;

  private View view2131820713;

  private View view2131820734;

  public MyBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // rv is looked up as a support RecyclerView, so the activity's field must accept that type or
    // findRequiredViewAsType throws.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_descend, "field 'ivDescend' and method 'onClick'");
    target.ivDescend = finder.castView(view, R.id.iv_descend, "field 'ivDescend'", ImageView.class);
    view2131821008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener; unbind() clears only the activity's reference to it.
    target.bank_no_data_relative = finder.findRequiredViewAsType(source, R.id.bank_no_data_relative, "field 'bank_no_data_relative'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_ascend, "field 'ivAscend' and method 'onClick'");
    target.ivAscend = finder.castView(view, R.id.iv_ascend, "field 'ivAscend'", ImageView.class);
    view2131821009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // tv_back and iv_back have no activity field; the private fields are the only handles unbind()
    // has on them.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.ivDescend = null;
    target.bank_no_data_relative = null;
    target.ivAscend = null;
    target.tvTile = null;

    // Each listener is detached before its reference is nulled, since after nulling nothing here
    // could reach the view.
    view2131821008.setOnClickListener(null);
    view2131821008 = null;
    view2131821009.setOnClickListener(null);
    view2131821009 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;

    this.target = null;
  }
}
