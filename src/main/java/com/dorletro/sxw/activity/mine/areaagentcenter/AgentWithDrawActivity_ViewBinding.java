/*
 * Looks up the views of an AgentWithDrawActivity through a Finder, stores them on the activity,
 * and sends clicks on the back arrow, back label and submit button to its onClick. The three
 * clickable views are kept here so that unbind can remove their listeners. unbind also clears
 * every field the constructor set, and it may run only once.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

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

public class AgentWithDrawActivity_ViewBinding<T extends AgentWithDrawActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  protected T target;

  private View ivBackView;

  private View tvBackView;

  private View btnView;

  public AgentWithDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast for the activity's field, and kept untyped for
    // removing its listener; a missing id or a wrong class fails at once with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three debounced listeners call the same onClick, which switches on the view id.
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
    target.tvTotalBalance = finder.findRequiredViewAsType(source, R.id.tv_totalBalance, "field 'tvTotalBalance'", TextView.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvBankAcctName = finder.findRequiredViewAsType(source, R.id.tv_bankAcctName, "field 'tvBankAcctName'", TextView.class);
    target.tvBankCardNum = finder.findRequiredViewAsType(source, R.id.tv_bankCardNum, "field 'tvBankCardNum'", TextView.class);
    target.etFee = finder.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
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
    // Guards against a second unbind, because target is set to null at the end of the first.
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

    // Detaching the listeners stops the views from calling back into the activity once it is
    // released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    this.target = null;
  }
}
