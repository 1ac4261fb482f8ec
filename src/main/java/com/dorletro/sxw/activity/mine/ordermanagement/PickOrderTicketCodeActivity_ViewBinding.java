/*
 * Binds the ticket text, ticket code image and title of PickOrderTicketCodeActivity, and sends
 * taps on iv_back, tv_back and bt_back to its onClick. The constructor does every lookup against
 * source at once, so the layout must already be in place. unbind reverses the work and may run
 * only once.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class PickOrderTicketCodeActivity_ViewBinding<T extends PickOrderTicketCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the iv_back listener; the three back views get no field in the
   * activity, just listeners.
   */
  private View view2131820734;

  private View view2131820713;

  private View viewBtBack;

  public PickOrderTicketCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTicket = finder.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.ivTicketCode = finder.findRequiredViewAsType(source, R.id.iv_ticket_code, "field 'ivTicketCode'", ImageView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    // Each listener is ButterKnife's debouncing one, which drops rapid repeat taps. All three back
    // views call the same onClick with the tapped view, so that view's id is the only way to tell
    // them apart.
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
    view = finder.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    viewBtBack = view;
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
    // A second call throws here instead of failing later on the already nulled view holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTicket = null;
    target.ivTicketCode = null;
    target.tvTile = null;

    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;

    this.target = null;
  }
}
