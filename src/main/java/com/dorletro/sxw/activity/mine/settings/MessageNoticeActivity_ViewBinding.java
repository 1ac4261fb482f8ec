/*
 * Fills MessageNoticeActivity.tvTile from the layout and routes taps on tv_back and iv_back to
 * target.onClick. Unbind reverses this: it nulls tvTile, detaches both listeners and clears
 * target, after which a second unbind throws.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MessageNoticeActivity_ViewBinding<T extends MessageNoticeActivity> implements Unbinder {
  protected T target;

  private View view2131820713;

  private View view2131820734;

  public MessageNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // The description string is used only in the failure message if tv_back cannot be found in
    // source.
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

    target.tvTile = null;

    // Detaching matters because each anonymous listener holds the final target, so a surviving
    // view would keep the activity reachable.
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;

    this.target = null;
  }
}
