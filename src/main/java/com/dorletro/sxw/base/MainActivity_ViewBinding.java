/*
 * Binds MainActivity's layout views into the activity's fields and sends clicks on the four tab
 * rows to its onClick(View). The constructor looks up every view at once. unbind clears those
 * fields and detaches the listeners, using the target and click views this binding keeps, and it
 * may run only once.
 */
package com.dorletro.sxw.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewHomepage;

  private View viewMerchant;

  private View viewShoppingCart;

  private View viewMine;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // source or has the wrong type, so a layout change breaks binding instead of leaving a null
    // field.
    target.frContainer = finder.findRequiredViewAsType(source, R.id.fr_container, "field 'frContainer'", FrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_homepage, "field 'llHomepage' and method 'onClick'");
    target.llHomepage = finder.castView(view, R.id.ll_homepage, "field 'llHomepage'", LinearLayout.class);
    viewHomepage = view;
    // The debouncing listener drops rapid repeat clicks, and all four tabs call the same onClick,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onClick'");
    target.llMerchant = finder.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    viewMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shopping_cart, "field 'llShoppingCart' and method 'onClick'");
    target.llShoppingCart = finder.castView(view, R.id.ll_shopping_cart, "field 'llShoppingCart'", LinearLayout.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onClick'");
    target.llMine = finder.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // line_mains is bound as a plain View, with no type cast.
    target.line_mains = finder.findRequiredView(source, R.id.line_mains, "field 'line_mains'");
    target.ivShoppingCart = finder.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frContainer = null;
    target.llHomepage = null;
    target.llMerchant = null;
    target.llShoppingCart = null;
    target.llMine = null;
    target.bottom = null;
    target.line_mains = null;
    target.ivShoppingCart = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the released views
    // stop referencing it.
    viewHomepage.setOnClickListener(null);
    viewHomepage = null;
    viewMerchant.setOnClickListener(null);
    viewMerchant = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewMine.setOnClickListener(null);
    viewMine = null;

    this.target = null;
  }
}
