/*
 * Wires FinanceActivity: it fills tvTitle from tv_title and sends clicks on iv_back and
 * ll_credit_card to the same target.onClick, which tells them apart by view id. unbind clears the
 * field and both listeners, then drops the target.
 */
package com.dorletro.sxw.activity.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class FinanceActivity_ViewBinding<T extends FinanceActivity> implements Unbinder {
  protected T target;

  /**
   * The iv_back view, kept so unbind can remove its listener.
   */
  private View view2131820734;

  /**
   * The ll_credit_card view, kept so unbind can remove its listener.
   */
  private View viewLlCreditCard;

  public FinanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused here. Its earlier value is already stored in view2131820734, so
    // reassigning it loses nothing.
    view = finder.findRequiredView(source, R.id.ll_credit_card, "method 'onClick'");
    viewLlCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    viewLlCreditCard.setOnClickListener(null);
    viewLlCreditCard = null;

    this.target = null;
  }
}
