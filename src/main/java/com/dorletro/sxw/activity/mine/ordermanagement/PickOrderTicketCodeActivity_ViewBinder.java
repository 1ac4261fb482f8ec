/*
 * Returns a new PickOrderTicketCodeActivity_ViewBinding for the target; unbind on that returned
 * Unbinder releases the bound views.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickOrderTicketCodeActivity_ViewBinder implements ViewBinder<PickOrderTicketCodeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PickOrderTicketCodeActivity target,
                       Object source) {
    return new PickOrderTicketCodeActivity_ViewBinding<>(target, finder, source);
  }
}
