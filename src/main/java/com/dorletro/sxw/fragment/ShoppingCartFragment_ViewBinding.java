/*
 * Connects ShoppingCartFragment's empty and non-empty cart layouts, total price text, supplier
 * list, back text and four clickable views to views in source. Clicks on the go-home button reach
 * the no-argument onClick(), while the select-all box, pay button and edit text reach
 * onClick(View). Each clicked view is kept in a private field so that unbind can detach its
 * listener after clearing the target's fields. A second unbind throws IllegalStateException.
 */
package com.dorletro.sxw.fragment;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  protected T target;

  private View viewBtGotoHomepage;

  private View viewCbAll;

  private View view2131821052;

  private View viewTvEdit;

  /**
   * target is final so the four anonymous listeners can call it; they keep that reference until
   * unbind removes them.
   */
  public ShoppingCartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if its id is missing from the layout, so a partially
    // bound fragment is never returned.
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvPriceTotal = finder.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.rvSupplier = finder.findRequiredViewAsType(source, R.id.rv_supplier, "field 'rvSupplier'", RecyclerView.class);
    target.llNotEmpty = finder.findRequiredViewAsType(source, R.id.ll_not_empty, "field 'llNotEmpty'", LinearLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'back'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_goto_homepage, "field 'btGotoHomepage' and method 'onClick'");
    target.btGotoHomepage = finder.castView(view, R.id.bt_goto_homepage, "field 'btGotoHomepage'", Button.class);
    viewBtGotoHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler calls onClick() without the view, so that method cannot tell which view
        // fired; it is the only handler here wired this way.
        target.onClick();
      }
    });
    // Clicking a CheckBox toggles its checked state before the click listener runs, so onClick
    // sees cbAll's new state.
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    viewCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    // view2131821052 holds the bt_pay view, like the other stored views, so unbind can remove its
    // listener.
    view2131821052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit is wired like the pay button: the field is cast from the same lookup, and clicks go
    // to onClick(View).
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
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
    // A null target means this binding was already unbound; the check makes unbind work exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEmpty = null;
    target.tvPriceTotal = null;
    target.rvSupplier = null;
    target.llNotEmpty = null;
    target.back = null;
    target.btGotoHomepage = null;
    target.cbAll = null;
    target.btPay = null;
    target.tvEdit = null;

    // All four listeners are detached so the views stop referencing the captured target; each
    // stored view is then released.
    viewBtGotoHomepage.setOnClickListener(null);
    viewBtGotoHomepage = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    view2131821052.setOnClickListener(null);
    view2131821052 = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;

    this.target = null;
  }
}
