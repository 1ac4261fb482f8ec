/*
 * Fills a ZheJiangXianJuActivity's RecyclerView, back ImageView and title TextView from source,
 * and fails on any missing or mistyped view. unbind nulls those three fields; there are no
 * listeners to remove.
 */
package com.dorletro.sxw.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class ZheJiangXianJuActivity_ViewBinding<T extends ZheJiangXianJuActivity> implements Unbinder {
  protected T target;

  public ZheJiangXianJuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zj_rv = finder.findRequiredViewAsType(source, R.id.zj_rv, "field 'zj_rv'", RecyclerView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_tile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is cleared only at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zj_rv = null;
    target.iv_back = null;
    target.tv_tile = null;

    this.target = null;
  }
}
