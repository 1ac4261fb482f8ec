/*
 * Connects Home_Fragment's tab layout, view pager, title text and two title images to views in
 * source, and routes clicks on both images to onClick(View). The two clicked views are kept
 * privately so that unbind can remove their listeners after clearing the five fields. unbind works
 * once and throws IllegalStateException on a second call.
 */
package com.dorletro.sxw.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class Home_Fragment_ViewBinding<T extends Home_Fragment> implements Unbinder {
  protected T target;

  private View viewTitleTwoImage;

  private View viewTitleSeekImage;

  public Home_Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.title_name_tv = finder.findRequiredViewAsType(source, R.id.title_name_tv, "field 'title_name_tv'", TextView.class);
    View view;
    // One lookup supplies both the field and the click target, and its description names both in
    // the error if title_two_image is missing.
    view = finder.findRequiredView(source, R.id.title_two_image, "field 'title_two_image' and method 'onClick'");
    target.title_two_image = finder.castView(view, R.id.title_two_image, "field 'title_two_image'", ImageView.class);
    viewTitleTwoImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_seek_image, "field 'title_seek_image' and method 'onClick'");
    target.title_seek_image = finder.castView(view, R.id.title_seek_image, "field 'title_seek_image'", ImageView.class);
    viewTitleSeekImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.title_name_tv = null;
    target.title_two_image = null;
    target.title_seek_image = null;

    // Removing the listeners ends the views' references to the captured target.
    viewTitleTwoImage.setOnClickListener(null);
    viewTitleTwoImage = null;
    viewTitleSeekImage.setOnClickListener(null);
    viewTitleSeekImage = null;

    this.target = null;
  }
}
