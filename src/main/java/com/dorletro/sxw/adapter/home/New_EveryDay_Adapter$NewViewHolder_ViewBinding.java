/*
 * Fills the five view fields of a New_EveryDay_Adapter.NewViewHolder and wires its buy text and
 * image to the holder's onClick. The constructor resolves each id in the source. For the two
 * clickable views it also keeps the view so unbind can remove the listener it set. unbind nulls
 * the holder's fields, detaches both listeners and forgets the target, so a second call throws.
 */
package com.dorletro.sxw.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class New_EveryDay_Adapter$NewViewHolder_ViewBinding<T extends New_EveryDay_Adapter.NewViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the everyday_new_buy view so unbind can clear its click listener.
   */
  private View view2131821595;

  /**
   * Holds the everyday_new_image view for the same reason.
   */
  private View view2131821591;

  public New_EveryDay_Adapter$NewViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and castView then checks that the view is a
    // TextView.
    view = finder.findRequiredView(source, R.id.everyday_new_buy, "field 'everyday_new_buy' and method 'onClick'");
    target.everyday_new_buy = finder.castView(view, R.id.everyday_new_buy, "field 'everyday_new_buy'", TextView.class);
    view2131821595 = view;
    // DebouncingOnClickListener ignores a rapid repeat click until the main thread has processed
    // the first one, then forwards to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only display data, so they are looked up and typed in one call without
    // listeners.
    target.everyday_new_money = finder.findRequiredViewAsType(source, R.id.everyday_new_money, "field 'everyday_new_money'", TextView.class);
    target.everyday_new_sn = finder.findRequiredViewAsType(source, R.id.everyday_new_sn, "field 'everyday_new_sn'", TextView.class);
    target.everyday_new_name = finder.findRequiredViewAsType(source, R.id.everyday_new_name, "field 'everyday_new_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.everyday_new_image, "field 'everyday_new_image' and method 'onClick'");
    target.everyday_new_image = finder.castView(view, R.id.everyday_new_image, "field 'everyday_new_image'", ImageView.class);
    view2131821591 = view;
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

    target.everyday_new_buy = null;
    target.everyday_new_money = null;
    target.everyday_new_sn = null;
    target.everyday_new_name = null;
    target.everyday_new_image = null;

    // Setting the listener to null stops the anonymous listener, which captures target, from
    // calling into a holder that is being released.
    view2131821595.setOnClickListener(null);
    view2131821595 = null;
    view2131821591.setOnClickListener(null);
    view2131821591 = null;

    this.target = null;
  }
}
