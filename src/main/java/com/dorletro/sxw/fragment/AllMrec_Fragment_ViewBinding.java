/*
 * Binds the fragment's recyclerView field to the RecyclerView with id mrec_rv when constructed,
 * and clears that field on unbind. Unbind works once; a second call throws IllegalStateException.
 */
package com.dorletro.sxw.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AllMrec_Fragment_ViewBinding<T extends AllMrec_Fragment> implements Unbinder {
  protected T target;

  public AllMrec_Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.mrec_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
