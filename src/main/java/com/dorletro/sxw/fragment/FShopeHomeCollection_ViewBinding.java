package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Binds no views; it holds the target only so that unbind works once, and a second call throws
 * IllegalStateException.
 */
public class FShopeHomeCollection_ViewBinding<T extends FShopeHomeCollection> implements Unbinder {
  protected T target;

  public FShopeHomeCollection_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
