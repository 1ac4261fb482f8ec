/*
 * Wires CityWithDrawActivity's view fields to their layout views and routes clicks on the two back
 * views and the submit button to target.onClick. The constructor fills the fields in order, and
 * unbind later clears the same fields and listeners. Each clickable view is also kept in a private
 * field so unbind can detach its listener.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CityWithDrawActivity_ViewBinding<T extends CityWithDrawActivity> implements Unbinder {
  protected T target;

  private View view2131820734;

  private View view2131820713;

  private View view2131820963;

  public CityWithDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so the failure message points to the
    // binding that lacks its view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view2131820734 = view;
    // The debouncing listener ignores further clicks that arrive right after one, so a double tap
    // does not call onClick twice; onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.tvTotalBalance = finder.findRequiredViewAsType(source, R.id.tv_totalBalance, "field 'tvTotalBalance'", TextView.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvBankAcctName = finder.findRequiredViewAsType(source, R.id.tv_bankAcctName, "field 'tvBankAcctName'", TextView.class);
    target.tvBankCardNum = finder.findRequiredViewAsType(source, R.id.tv_bankCardNum, "field 'tvBankCardNum'", TextView.class);
    target.etFee = finder.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131820963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin = finder.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBack = null;
    target.tvTotalBalance = null;
    target.tvBankName = null;
    target.tvBankAcctName = null;
    target.tvBankCardNum = null;
    target.etFee = null;
    target.btn = null;
    target.lin = null;
    target.tvTile = null;

    // Removing the listeners stops the views from keeping the activity reachable through target.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820963.setOnClickListener(null);
    view2131820963 = null;

    this.target = null;
  }
}
