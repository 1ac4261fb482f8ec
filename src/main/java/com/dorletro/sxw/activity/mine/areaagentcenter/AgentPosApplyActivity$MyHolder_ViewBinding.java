/*
 * Fills the seven view fields of an AgentPosApplyActivity.MyHolder from a source view, then clears
 * them on unbind. The constructor keeps the holder so that unbind can reach it later. unbind nulls
 * the fields and then that reference, so a second unbind call throws instead of running again.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AgentPosApplyActivity$MyHolder_ViewBinding<T extends AgentPosApplyActivity.MyHolder> implements Unbinder {
  protected T target;

  public AgentPosApplyActivity$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if its id is not found under source or the view is not of the
    // requested type, so a row layout missing any of these views cannot be bound.
    target.tvOrderSn = finder.findRequiredViewAsType(source, R.id.tv_orderSn, "field 'tvOrderSn'", TextView.class);
    target.ivOrderWide = finder.findRequiredViewAsType(source, R.id.iv_orderWide, "field 'ivOrderWide'", ImageView.class);
    target.tvInsertTime = finder.findRequiredViewAsType(source, R.id.tv_insertTime, "field 'tvInsertTime'", TextView.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvLinkName = finder.findRequiredViewAsType(source, R.id.tv_linkName, "field 'tvLinkName'", TextView.class);
    target.tvMobilePhone = finder.findRequiredViewAsType(source, R.id.tv_mobilePhone, "field 'tvMobilePhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderSn = null;
    target.ivOrderWide = null;
    target.tvInsertTime = null;
    target.tvOrderPrice = null;
    target.tvLinkName = null;
    target.tvMobilePhone = null;
    target.tvAddress = null;

    // Clearing target last both releases the holder and arms the null check above against a
    // repeated unbind.
    this.target = null;
  }
}
