/*
 * Wires RegisterActivity to its layout. The constructor looks up seven input and text views by id,
 * stores them in the activity's fields, and attaches click listeners to three views that all
 * forward to the activity's onClick. It keeps those three views so that unbind can detach their
 * listeners and clear every field, after which the binding cannot be used again.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as the already-unbound marker.
   */
  protected T target;

  /**
   * Holds the iv_back view so unbind can remove its listener; the two fields below do the same for
   * tv_back and tv_agreement.
   */
  private View view2131820734;

  private View view2131820713;

  private View view2131821081;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etIntroduceMember = finder.findRequiredViewAsType(source, R.id.et_introduce_member, "field 'etIntroduceMember'", EditText.class);
    target.etVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etVerifyPassword = finder.findRequiredViewAsType(source, R.id.et_verify_password, "field 'etVerifyPassword'", EditText.class);
    target.getVerifyCode = finder.findRequiredViewAsType(source, R.id.get_verify_code, "field 'getVerifyCode'", TextView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable it posts to the
    // view has run, so a fast double tap reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131821081 = view;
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
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.etPassword = null;
    target.etIntroduceMember = null;
    target.etVerifyCode = null;
    target.etVerifyPassword = null;
    target.getVerifyCode = null;
    target.tvTile = null;

    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821081.setOnClickListener(null);
    view2131821081 = null;

    this.target = null;
  }
}
