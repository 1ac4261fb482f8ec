/*
 * Connects EditPayPassActivity to its layout. The constructor looks up the phone field, the old,
 * new and confirmation pay password fields and the title into the activity. It then sends clicks
 * on iv_back, tv_back and bt_save to one onClick, keeping those views so unbind can detach them.
 * unbind nulls the activity's fields, clears the listeners and may be called only once.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class EditPayPassActivity_ViewBinding<T extends EditPayPassActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; the null check there turns a second call into an
   * IllegalStateException.
   */
  protected T target;

  private View view2131820713;

  private View view2131820734;

  private View view2131820773;

  public EditPayPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an EditText makes this lookup throw, with the quoted
    // field name in the message.
    target.etPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etOldPayPass = finder.findRequiredViewAsType(source, R.id.et_old_pay_pass, "field 'etOldPayPass'", EditText.class);
    target.etNewPayPass = finder.findRequiredViewAsType(source, R.id.et_new_pay_pass, "field 'etNewPayPass'", EditText.class);
    target.etConfirmNewPayPass = finder.findRequiredViewAsType(source, R.id.et_confirm_new_pay_pass, "field 'etConfirmNewPayPass'", EditText.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    // Debouncing means a rapid second tap is ignored until the first click has been handled.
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
    // All three clickable views call the same onClick, which has to branch on the view it
    // receives.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view2131820773 = view;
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

    target.etPhoneNum = null;
    target.etOldPayPass = null;
    target.etNewPayPass = null;
    target.etConfirmNewPayPass = null;
    target.tvTile = null;

    // The listeners capture target, so removing them ends the views' hold on the activity.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820773.setOnClickListener(null);
    view2131820773 = null;

    this.target = null;
  }
}
