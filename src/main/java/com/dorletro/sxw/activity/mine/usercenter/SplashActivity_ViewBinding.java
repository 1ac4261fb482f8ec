/*
 * Binds SplashActivity's ivSplash image with no click handling, and clears that field in unbind(),
 * which throws IllegalStateException if run twice.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final here because no listener captures it.
   */
  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivSplash = finder.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSplash = null;

    this.target = null;
  }
}
