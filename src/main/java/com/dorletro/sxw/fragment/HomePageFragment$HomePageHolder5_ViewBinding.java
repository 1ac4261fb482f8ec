/*
 * Binds HomePageHolder5's ivBrand field when constructed and clears it on unbind. Any unbind after
 * the first throws IllegalStateException.
 */
package com.dorletro.sxw.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class HomePageFragment$HomePageHolder5_ViewBinding<T extends HomePageFragment.HomePageHolder5> implements Unbinder {
  protected T target;

  public HomePageFragment$HomePageHolder5_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup uses id iv_brando, not iv_brand as in HomePageHolder4, so the holder's layout
    // must contain a view with id iv_brando.
    target.ivBrand = finder.findRequiredViewAsType(source, R.id.iv_brando, "field 'ivBrand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBrand = null;

    this.target = null;
  }
}
