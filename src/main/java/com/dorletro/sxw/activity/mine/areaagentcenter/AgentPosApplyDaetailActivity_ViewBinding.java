/*
 * Finds the activity's back button and six order-detail text views in the given source, stores
 * them in the activity's fields and sends back-button clicks to onClick; unbind clears all of
 * these.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AgentPosApplyDaetailActivity_ViewBinding<T extends AgentPosApplyDaetailActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  public AgentPosApplyDaetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_back is missing, and its description names both the field and
    // the method in that error.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so that unbind can still remove the click listener after the activity's field has been
    // nulled.
    llBackView = view;
    // The debouncing listener filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvOid = finder.findRequiredViewAsType(source, R.id.tv_oid, "field 'tvOid'", TextView.class);
    target.tvOrderWide = finder.findRequiredViewAsType(source, R.id.tv_orderWide, "field 'tvOrderWide'", TextView.class);
    target.tvPosName = finder.findRequiredViewAsType(source, R.id.tv_posName, "field 'tvPosName'", TextView.class);
    target.tvOnePrice = finder.findRequiredViewAsType(source, R.id.tv_onePrice, "field 'tvOnePrice'", TextView.class);
    target.tvBuyNumber = finder.findRequiredViewAsType(source, R.id.tv_buyNumber, "field 'tvBuyNumber'", TextView.class);
    target.tvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvOid = null;
    target.tvOrderWide = null;
    target.tvPosName = null;
    target.tvOnePrice = null;
    target.tvBuyNumber = null;
    target.tvPayMoney = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
