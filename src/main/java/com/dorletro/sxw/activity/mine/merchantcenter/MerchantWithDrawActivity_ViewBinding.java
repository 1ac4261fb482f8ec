/*
 * Assigns the withdrawal screen's ten view fields from the layout and sends clicks on the two back
 * views and the submit button to MerchantWithDrawActivity.onClick. unbind reverses this once,
 * nulling the fields and detaching those three listeners.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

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

public class MerchantWithDrawActivity_ViewBinding<T extends MerchantWithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * Only the three clickable views are kept, so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvBackView;

  private View btnView;

  public MerchantWithDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, naming the field or method in its
    // message, so all ten ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters a quick second tap, which helps keep the submit button from
    // opening two password popups at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalBalance, "field 'tvTotalBalance'");
    target.tvTotalBalance = finder.castView(view, R.id.tv_totalBalance, "field 'tvTotalBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_bankAcctName, "field 'tvBankAcctName'");
    target.tvBankAcctName = finder.castView(view, R.id.tv_bankAcctName, "field 'tvBankAcctName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_bankCardNum, "field 'tvBankCardNum'");
    target.tvBankCardNum = finder.castView(view, R.id.tv_bankCardNum, "field 'tvBankCardNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.et_fee, "field 'etFee'");
    target.etFee = finder.castView(view, R.id.et_fee, "field 'etFee'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin is bound here, and onClick looks it up again by id before showing the popup.
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.lin, "field 'lin'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_tile, "field 'tvTile'");
    target.tvTile = finder.castView(view, R.id.tv_tile, "field 'tvTile'", TextView.class);
  }

  /**
   * Fields are nulled before the listeners are removed; target is cleared last, so a second call
   * throws at the guard instead of touching views already set to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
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

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
