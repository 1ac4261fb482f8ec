/*
 * Binds SalesWithDrawActivity's back controls, balance, bank and fee views, button and layout to
 * its fields. It routes clicks on iv_back, tv_back and btn to the activity's onClick, and unbind
 * reverses both. Each lookup is required, so a missing or mistyped view fails at bind time.
 */
package com.dorletro.sxw.activity.mine.salecenter;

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

public class SalesWithDrawActivity_ViewBinding<T extends SalesWithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners without reading
   * activity fields it has already set to null.
   */
  private View viewIvBack;

  private View viewTvBack;

  private View viewBtn;

  public SalesWithDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is fetched once so the same instance fills ivBack and receives the debounced
    // listener; castView then checks that it is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalBalance = finder.findRequiredViewAsType(source, R.id.tv_totalBalance, "field 'tvTotalBalance'", TextView.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvBankAcctName = finder.findRequiredViewAsType(source, R.id.tv_bankAcctName, "field 'tvBankAcctName'", TextView.class);
    target.tvBankCardNum = finder.findRequiredViewAsType(source, R.id.tv_bankCardNum, "field 'tvBankCardNum'", TextView.class);
    // etFee is only bound here; no text listener is attached, so the activity reads its value
    // itself.
    target.etFee = finder.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    // The click is debounced, so rapid repeat taps on the button reach onClick only once. onClick
    // has to identify the button by the view's id.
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
    // Throws on a repeated unbind, because target is null after the first one.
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

    // The listeners capture target, so they are removed to release the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;

    this.target = null;
  }
}
