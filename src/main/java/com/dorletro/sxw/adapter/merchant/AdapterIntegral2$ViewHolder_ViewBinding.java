/*
 * Assigns the ten view fields of an AdapterIntegral2.ViewHolder from the row view, by id and type,
 * and sets them back to null on unbind. The binding keeps the holder as target so unbind can reach
 * it; unbind drops that reference at the end.
 */
package com.dorletro.sxw.adapter.merchant;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.RoundAngleImageView;

public class AdapterIntegral2$ViewHolder_ViewBinding<T extends AdapterIntegral2.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterIntegral2$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view with this id and type in the row. If one is missing, binding
    // throws, and the quoted field name appears in the error. So a layout lacking any of these ids
    // fails as soon as a holder is created.
    target.item_header_relative = finder.findRequiredViewAsType(source, R.id.item_header_relative, "field 'item_header_relative'", RelativeLayout.class);
    target.item_header_time = finder.findRequiredViewAsType(source, R.id.item_header_time, "field 'item_header_time'", TextView.class);
    target.item_header_income = finder.findRequiredViewAsType(source, R.id.item_header_income, "field 'item_header_income'", TextView.class);
    target.item_header_expend = finder.findRequiredViewAsType(source, R.id.item_header_expend, "field 'item_header_expend'", TextView.class);
    target.item_header_calendar = finder.findRequiredViewAsType(source, R.id.item_header_calendar, "field 'item_header_calendar'", ImageView.class);
    // The view at this id is typed as the app's RoundAngleImageView, so the layout must declare
    // that class there.
    target.item_integral_image = finder.findRequiredViewAsType(source, R.id.item_integral_image, "field 'item_integral_image'", RoundAngleImageView.class);
    target.item_integral_name = finder.findRequiredViewAsType(source, R.id.item_integral_name, "field 'item_integral_name'", TextView.class);
    target.item_integral_time = finder.findRequiredViewAsType(source, R.id.item_integral_time, "field 'item_integral_time'", TextView.class);
    target.item_integral_titme = finder.findRequiredViewAsType(source, R.id.item_integral_titme, "field 'item_integral_titme'", TextView.class);
    target.item_integral_num = finder.findRequiredViewAsType(source, R.id.item_integral_num, "field 'item_integral_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_header_relative = null;
    target.item_header_time = null;
    target.item_header_income = null;
    target.item_header_expend = null;
    target.item_header_calendar = null;
    target.item_integral_image = null;
    target.item_integral_name = null;
    target.item_integral_time = null;
    target.item_integral_titme = null;
    target.item_integral_num = null;

    this.target = null;
  }
}
