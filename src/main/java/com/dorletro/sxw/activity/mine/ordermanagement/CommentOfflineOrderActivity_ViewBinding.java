/*
 * Binds CommentOfflineOrderActivity's rv and tvTile fields and wires bt_making_comment to the
 * no-argument onClick through a debounced listener, so taps in quick succession trigger it once.
 * unbind clears both fields, detaches the listener, and then nulls target, so a repeat call
 * throws.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CommentOfflineOrderActivity_ViewBinding<T extends CommentOfflineOrderActivity> implements Unbinder {
  protected T target;

  private View viewBtMakingComment;

  public CommentOfflineOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_making_comment, "method 'onClick'");
    viewBtMakingComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no View, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvTile = null;

    viewBtMakingComment.setOnClickListener(null);
    viewBtMakingComment = null;

    this.target = null;
  }
}
