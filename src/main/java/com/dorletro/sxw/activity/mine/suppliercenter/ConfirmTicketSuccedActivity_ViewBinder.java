/*
 * Lets Butter Knife bind ConfirmTicketSuccedActivity: bind creates its ViewBinding with the
 * target, finder and source, and returns that object as the Unbinder.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmTicketSuccedActivity_ViewBinder implements ViewBinder<ConfirmTicketSuccedActivity> {
  @Override public Unbinder bind(Finder finder, ConfirmTicketSuccedActivity target, Object source) {
    return new ConfirmTicketSuccedActivity_ViewBinding<>(target, finder, source);
  }
}
