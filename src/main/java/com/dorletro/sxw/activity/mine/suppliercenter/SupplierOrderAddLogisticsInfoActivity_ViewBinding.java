/*
 * Binds SupplierOrderAddLogisticsInfoActivity. The title, a company text view and two edit fields
 * become fields of target. Five views (the two back controls, iv_message, choose_logistics_company
 * and bt_confirm_logistics) send taps to target.onClick with the tapped view. Those five views are
 * kept privately so unbind can detach their listeners. Unbind then clears target, and a later call
 * throws.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SupplierOrderAddLogisticsInfoActivity_ViewBinding<T extends SupplierOrderAddLogisticsInfoActivity> implements Unbinder {
  protected T target;

  private View view2131820734;

  private View view2131820713;

  private View view2131821407;

  private View viewChooseLogisticsCompany;

  private View viewBtConfirmLogistics;

  public SupplierOrderAddLogisticsInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Typed lookups: tvLogisticsCompany has to be a TextView, and etLogisticsNum and etNote
    // EditTexts, or construction throws naming the quoted field.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvLogisticsCompany = finder.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.etLogisticsNum = finder.findRequiredViewAsType(source, R.id.et_logistics_num, "field 'etLogisticsNum'", EditText.class);
    target.etNote = finder.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // iv_back is wired before tv_back here. The order only affects which missing id is reported
    // first, since both end in the same onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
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
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131821407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // choose_logistics_company and tvLogisticsCompany are separate views. The tap target has no
    // field, so target sees it only as the view passed to onClick.
    view = finder.findRequiredView(source, R.id.choose_logistics_company, "method 'onClick'");
    viewChooseLogisticsCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_confirm_logistics is kept only here. Without this field, unbind could not remove its
    // listener, which holds target.
    view = finder.findRequiredView(source, R.id.bt_confirm_logistics, "method 'onClick'");
    viewBtConfirmLogistics = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The four display fields are nulled before the listeners are removed; none of them had a
    // listener.
    target.tvTile = null;
    target.tvLogisticsCompany = null;
    target.etLogisticsNum = null;
    target.etNote = null;

    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821407.setOnClickListener(null);
    view2131821407 = null;
    viewChooseLogisticsCompany.setOnClickListener(null);
    viewChooseLogisticsCompany = null;
    viewBtConfirmLogistics.setOnClickListener(null);
    viewBtConfirmLogistics = null;

    this.target = null;
  }
}
