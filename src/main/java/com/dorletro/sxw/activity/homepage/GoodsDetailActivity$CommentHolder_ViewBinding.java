/*
 * Looks up the views of one comment row inside source and stores them on a CommentHolder: the
 * avatar, five star icons, content, time and name. Every lookup is required, so a row layout
 * missing any of these ids fails at bind time rather than later. No listeners are set, so unbind
 * only nulls the nine fields and the target.
 */
package com.dorletro.sxw.activity.homepage;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class GoodsDetailActivity$CommentHolder_ViewBinding<T extends GoodsDetailActivity.CommentHolder> implements Unbinder {
  protected T target;

  public GoodsDetailActivity$CommentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The five stars are separate ImageViews, star1 to star5, each with its own required lookup;
    // there is no array or list holding them.
    target.star1 = finder.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = finder.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = finder.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = finder.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = finder.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvName = null;

    this.target = null;
  }
}
