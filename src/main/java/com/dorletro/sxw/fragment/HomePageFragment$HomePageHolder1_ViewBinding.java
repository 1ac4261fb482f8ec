/*
 * Binds HomePageHolder1's banner field to the Banner with id banner in source, failing at once if
 * that id is missing, and clears the field on unbind. Any unbind after the first throws
 * IllegalStateException.
 */
package com.dorletro.sxw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.youth.banner.Banner;

public class HomePageFragment$HomePageHolder1_ViewBinding<T extends HomePageFragment.HomePageHolder1> implements Unbinder {
  protected T target;

  public HomePageFragment$HomePageHolder1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    this.target = null;
  }
}
