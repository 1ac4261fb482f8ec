/*
 * Binds FindPayPassActivity's views to its fields and sends clicks on four views to its onClick,
 * then undoes both in unbind. The constructor finds each view in source through the Finder,
 * assigns the typed ones to target's fields, and keeps the four clickable views in private fields
 * so that unbind can later detach their listeners. unbind works once per instance; a second call
 * finds target null and throws.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class FindPayPassActivity_ViewBinding<T extends FindPayPassActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here because iv_back, tv_back and bt_complete have no field
   * on target, yet unbind still has to clear their listeners.
   */
  private View view2131820822;

  private View view2131820734;

  private View view2131820713;

  private View view2131820825;

  public FindPayPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // bt_very_code is both a field and a click source, so it is looked up once as a plain View,
    // cast for the field, and that same instance gets the listener.
    view = finder.findRequiredView(source, R.id.bt_very_code, "field 'btVeryCode' and method 'onClick'");
    target.btVeryCode = finder.castView(view, R.id.bt_very_code, "field 'btVeryCode'", Button.class);
    view2131820822 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, then
    // forwards to target.onClick, which has to tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etVerifyPassword = finder.findRequiredViewAsType(source, R.id.et_verify_password, "field 'etVerifyPassword'", EditText.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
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
    view = finder.findRequiredView(source, R.id.bt_complete, "method 'onClick'");
    view2131820825 = view;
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
    // target is nulled at the end of the first unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNum = null;
    target.btVeryCode = null;
    target.etVerifyCode = null;
    target.etPassword = null;
    target.etVerifyPassword = null;
    target.tvTile = null;

    // Clearing the listeners drops the anonymous classes' captured references to target.
    view2131820822.setOnClickListener(null);
    view2131820822 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820825.setOnClickListener(null);
    view2131820825 = null;

    this.target = null;
  }
}
