/*
 * Binds SettingActivity. The title and two clearing-account rows become fields of target. Those
 * rows, both back controls, seven more rows and the logout button all send clicks to the single
 * target.onClick, which gets the clicked view to tell them apart. Each of these twelve clicked
 * views is kept in a private field used only by unbind.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind reads it first to detect a repeated call.
   */
  protected T target;

  private View viewRlManageClearingAccount;

  private View viewRlCheckClearingAccount;

  private View view2131820713;

  private View view2131820734;

  private View viewRlAccountAndSafe;

  private View viewRlManagePayPass;

  private View viewRlCleanCach;

  private View viewRlMessageNotice;

  private View viewRlFeedback;

  private View viewRlHelpCenter;

  private View viewRlAboutDorletro;

  private View viewBtLogout;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // The two clearing-account rows are both fields and click sources. The same view is found
    // once, cast to RelativeLayout and then given the listener; castView throws if the layout uses
    // another type.
    view = finder.findRequiredView(source, R.id.rl_manage_clearing_account, "field 'rlManageClearingAccount' and method 'onClick'");
    target.rlManageClearingAccount = finder.castView(view, R.id.rl_manage_clearing_account, "field 'rlManageClearingAccount'", RelativeLayout.class);
    viewRlManageClearingAccount = view;
    // The debouncing listener drops taps that follow too closely, and doClick passes the tapped
    // view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check_clearing_account, "field 'rlCheckClearingAccount' and method 'onClick'");
    target.rlCheckClearingAccount = finder.castView(view, R.id.rl_check_clearing_account, "field 'rlCheckClearingAccount'", RelativeLayout.class);
    viewRlCheckClearingAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only forward clicks. None has a field in target, so the private field
    // is the only reference kept.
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
    // Like the others, this row is required: if rl_account_and_safe is absent from source, binding
    // throws before any later view is wired.
    view = finder.findRequiredView(source, R.id.rl_account_and_safe, "method 'onClick'");
    viewRlAccountAndSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_manage_pay_pass, "method 'onClick'");
    viewRlManagePayPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clean_cach, "method 'onClick'");
    viewRlCleanCach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message_notice, "method 'onClick'");
    viewRlMessageNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help_center, "method 'onClick'");
    viewRlHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_dorletro, "method 'onClick'");
    viewRlAboutDorletro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_logout is the last view wired. Its clicks arrive through the same onClick as every row,
    // so only the passed view separates a logout tap from a row tap.
    view = finder.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
    viewBtLogout = view;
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

    // Only the three fields set in the constructor are nulled. The ten views held only in this
    // class need nothing but listener removal.
    target.tvTile = null;
    target.rlManageClearingAccount = null;
    target.rlCheckClearingAccount = null;

    // Every one of the twelve kept views loses its listener before its reference is dropped. Each
    // anonymous listener holds target and would otherwise keep the activity reachable through the
    // view.
    viewRlManageClearingAccount.setOnClickListener(null);
    viewRlManageClearingAccount = null;
    viewRlCheckClearingAccount.setOnClickListener(null);
    viewRlCheckClearingAccount = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    viewRlAccountAndSafe.setOnClickListener(null);
    viewRlAccountAndSafe = null;
    viewRlManagePayPass.setOnClickListener(null);
    viewRlManagePayPass = null;
    viewRlCleanCach.setOnClickListener(null);
    viewRlCleanCach = null;
    viewRlMessageNotice.setOnClickListener(null);
    viewRlMessageNotice = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewRlHelpCenter.setOnClickListener(null);
    viewRlHelpCenter = null;
    viewRlAboutDorletro.setOnClickListener(null);
    viewRlAboutDorletro = null;
    viewBtLogout.setOnClickListener(null);
    viewBtLogout = null;

    // Clearing target last makes any later unbind throw instead of touching released views.
    this.target = null;
  }
}
