/*
 * Does the view lookups for BrandActivity. The constructor finds each required view in source,
 * casts it where a field is typed, stores it on the target, and attaches debounced click listeners
 * that forward to target.onClick. The two clicked views are also kept in fields here so unbind can
 * remove their listeners. unbind clears every field and listener and may run only once.
 */
package com.dorletro.sxw.activity.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class BrandActivity_ViewBinding<T extends BrandActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_back view so unbind can detach its listener.
   */
  private View view2131820734;

  /**
   * Holds the tv_back view so unbind can detach its listener.
   */
  private View view2131820713;

  public BrandActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the view is missing or of
    // another type, so the layout must contain every id listed here.
    target.ivBrandLogo = finder.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    target.rbLeft = finder.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = finder.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.left = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.right = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.frContainer = finder.findRequiredViewAsType(source, R.id.fr_container, "field 'frContainer'", FrameLayout.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.iv_shareds = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_shareds'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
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
    // target is nulled at the end, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBrandLogo = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.rg = null;
    target.left = null;
    target.right = null;
    target.frContainer = null;
    target.tvTile = null;
    target.iv_shareds = null;

    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;

    this.target = null;
  }
}
