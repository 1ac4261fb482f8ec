/*
 * Binds CommentInfoFragment's rvComment field to the RecyclerView with id rv_comment when
 * constructed, and clears it on unbind. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.dorletro.sxw.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CommentInfoFragment_ViewBinding<T extends CommentInfoFragment> implements Unbinder {
  protected T target;

  public CommentInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvComment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvComment = null;

    this.target = null;
  }
}
