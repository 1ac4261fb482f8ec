/*
 * Binds the activity's list and title views and sends clicks on the submit button to onClick.
 * Unbind undoes all of this and can run only once. The button is kept in a field only so that
 * unbind can remove its listener.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CommentOnlineOrderActivity_ViewBinding<T extends CommentOnlineOrderActivity> implements Unbinder {
  protected T target;

  private View btMakingComment;

  public CommentOnlineOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_making_comment, "method 'onClick'");
    btMakingComment = view;
    // DebouncingOnClickListener ignores further clicks until the current one is released, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

    // Clearing the listener releases the anonymous listener's reference to the target.
    btMakingComment.setOnClickListener(null);
    btMakingComment = null;

    this.target = null;
  }
}
