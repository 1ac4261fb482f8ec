/*
 * Connects CheckClearingAccountActivity to its layout. The constructor fills six TextView fields
 * on the activity and sends clicks on the two back controls to its onClick, and unbind undoes
 * both. The binding keeps the clickable views itself so that unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CheckClearingAccountActivity_ViewBinding<T extends CheckClearingAccountActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, so a second unbind call fails at the null check.
   */
  protected T target;

  private View view2131820713;

  private View view2131820734;

  public CheckClearingAccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view has another type; the
    // quoted text names the field in that error.
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardOwner = finder.findRequiredViewAsType(source, R.id.tv_card_owner, "field 'tvCardOwner'", TextView.class);
    target.tvBankArea = finder.findRequiredViewAsType(source, R.id.tv_bank_area, "field 'tvBankArea'", TextView.class);
    target.tvBankBranch = finder.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    target.tvBankNumber = finder.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and tv_back reach the same onClick, so the activity tells them apart by the view it
    // is given.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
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

    target.tvBankName = null;
    target.tvCardOwner = null;
    target.tvBankArea = null;
    target.tvBankBranch = null;
    target.tvBankNumber = null;
    target.tvTile = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;

    this.target = null;
  }
}
