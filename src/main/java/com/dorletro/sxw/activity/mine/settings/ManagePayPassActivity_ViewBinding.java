/*
 * Binds ManagePayPassActivity's title and three RelativeLayout rows as fields of target. Clicks on
 * those rows and on both back controls go to target.onClick with the clicked view. The five
 * clicked views are held privately so unbind can detach their listeners. Unbind then clears
 * target, and calling it again throws.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class ManagePayPassActivity_ViewBinding<T extends ManagePayPassActivity> implements Unbinder {
  protected T target;

  private View viewRlSetPayPass;

  private View viewRlEditPayPass;

  private View viewRlFindPayPass;

  private View view2131820713;

  private View view2131820734;

  public ManagePayPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // The rows use a find-then-cast pair. findRequiredView throws if rl_set_pay_pass is missing,
    // and castView throws if it is not a RelativeLayout; each names the quoted field in its
    // message.
    view = finder.findRequiredView(source, R.id.rl_set_pay_pass, "field 'rlSetPayPass' and method 'onClick'");
    target.rlSetPayPass = finder.castView(view, R.id.rl_set_pay_pass, "field 'rlSetPayPass'", RelativeLayout.class);
    viewRlSetPayPass = view;
    // The listener captures the final target parameter, which is why unbind has to remove it to
    // stop the row from holding the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_pay_pass, "field 'rlEditPayPass' and method 'onClick'");
    target.rlEditPayPass = finder.castView(view, R.id.rl_edit_pay_pass, "field 'rlEditPayPass'", RelativeLayout.class);
    viewRlEditPayPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_find_pay_pass, "field 'rlFindPayPass' and method 'onClick'");
    target.rlFindPayPass = finder.castView(view, R.id.rl_find_pay_pass, "field 'rlFindPayPass'", RelativeLayout.class);
    viewRlFindPayPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back controls only forward clicks and have no field in target.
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

    // The title has no listener, so it is only nulled here and not detached below.
    target.tvTile = null;
    target.rlSetPayPass = null;
    target.rlEditPayPass = null;
    target.rlFindPayPass = null;

    // Each kept view is used without a null check, so unbind relies on the constructor having set
    // all five.
    viewRlSetPayPass.setOnClickListener(null);
    viewRlSetPayPass = null;
    viewRlEditPayPass.setOnClickListener(null);
    viewRlEditPayPass = null;
    viewRlFindPayPass.setOnClickListener(null);
    viewRlFindPayPass = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;

    this.target = null;
  }
}
