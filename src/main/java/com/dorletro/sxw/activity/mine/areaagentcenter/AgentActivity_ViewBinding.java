/*
 * Connects AgentActivity to its layout. Most views here are both a field on the activity and a
 * click source: each is found once as a plain View, cast to its field type with castView, stored
 * in a private field, and given a listener that forwards to the single target.onClick. Only
 * tvTile, ivHeadImg, tvObjectName and tvObjectMoney are display-only. unbind nulls all fourteen
 * activity fields first, then detaches and drops the ten stored listener views, and finally clears
 * target.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AgentActivity_ViewBinding<T extends AgentActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the ten private View fields below holds one clicked view, so unbind can still reach it
   * after the activity's own fields are nulled.
   */
  private View view2131820734;

  private View view2131820713;

  /**
   * view2131820976 and view2131820977 hold the iv_billing and iv_withdraw views, as assigned in
   * the constructor.
   */
  private View view2131820976;

  private View view2131820977;

  /**
   * The five viewIvAgent... fields and viewTvDaishenhe hold the agent entry views and
   * tv_daishenhe, for listener removal in unbind.
   */
  private View viewIvAgent;

  private View viewIvAgentPosApply;

  private View viewIvAgenttrasaction;

  private View viewIvAgentMerchants;

  private View viewIvAgentGoods;

  private View viewTvDaishenhe;

  public AgentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local View is reused for every clickable lookup, and each value is copied to its own
    // field before the next lookup replaces it.
    View view;
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    // The description text names both the field and the method, and findRequiredView reports it if
    // iv_back is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the view already found against ImageView instead of searching again, so the
    // field and the listener share one view.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    // The listener forwards to target.onClick, which also receives every other click bound in this
    // constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back is a second back control bound the same way, so both it and iv_back call onClick.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head image, name and money views are display-only: they get fields but no listeners.
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvObjectName = finder.findRequiredViewAsType(source, R.id.tv_objectName, "field 'tvObjectName'", TextView.class);
    target.tvObjectMoney = finder.findRequiredViewAsType(source, R.id.tv_objectMoney, "field 'tvObjectMoney'", TextView.class);
    // iv_billing and iv_withdraw follow the same find, cast, store and listen steps as the back
    // controls.
    view = finder.findRequiredView(source, R.id.iv_billing, "field 'ivBilling' and method 'onClick'");
    target.ivBilling = finder.castView(view, R.id.iv_billing, "field 'ivBilling'", ImageView.class);
    view2131820976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_withdraw, "field 'ivWithdraw' and method 'onClick'");
    target.ivWithdraw = finder.castView(view, R.id.iv_withdraw, "field 'ivWithdraw'", ImageView.class);
    view2131820977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five agent entry images follow, each bound the same way. The activity field names must match
    // exactly as spelled here, for example ivAgenttrasaction and ivAgentmerchants.
    view = finder.findRequiredView(source, R.id.iv_agent, "field 'ivAgent' and method 'onClick'");
    target.ivAgent = finder.castView(view, R.id.iv_agent, "field 'ivAgent'", ImageView.class);
    viewIvAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agentPosApply, "field 'ivAgentPosApply' and method 'onClick'");
    target.ivAgentPosApply = finder.castView(view, R.id.iv_agentPosApply, "field 'ivAgentPosApply'", ImageView.class);
    viewIvAgentPosApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agenttrasaction, "field 'ivAgenttrasaction' and method 'onClick'");
    target.ivAgenttrasaction = finder.castView(view, R.id.iv_agenttrasaction, "field 'ivAgenttrasaction'", ImageView.class);
    viewIvAgenttrasaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description says ivAgentmerchants while the private field is viewIvAgentMerchants; only
    // the activity field name has to match AgentActivity.
    view = finder.findRequiredView(source, R.id.iv_agent_merchants, "field 'ivAgentmerchants' and method 'onClick'");
    target.ivAgentmerchants = finder.castView(view, R.id.iv_agent_merchants, "field 'ivAgentmerchants'", ImageView.class);
    viewIvAgentMerchants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agent_goods, "field 'ivAgentgoods' and method 'onClick'");
    target.ivAgentgoods = finder.castView(view, R.id.iv_agent_goods, "field 'ivAgentgoods'", ImageView.class);
    viewIvAgentGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daishenhe, "field 'tvDaishenhe' and method 'onClick'");
    // tvDaishenhe is cast to ImageView, so the tv_daishenhe view in the layout must be an
    // ImageView or castView throws.
    target.tvDaishenhe = finder.castView(view, R.id.tv_daishenhe, "field 'tvDaishenhe'", ImageView.class);
    viewTvDaishenhe = view;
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
    // Throws on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled on the activity so it no longer holds these views after unbind.
    target.tvTile = null;
    target.ivBack = null;
    target.tvBack = null;
    target.ivHeadImg = null;
    target.tvObjectName = null;
    target.tvObjectMoney = null;
    target.ivBilling = null;
    target.ivWithdraw = null;
    target.ivAgent = null;
    target.ivAgentPosApply = null;
    target.ivAgenttrasaction = null;
    target.ivAgentmerchants = null;
    target.ivAgentgoods = null;
    target.tvDaishenhe = null;

    // Each listener is removed before its reference is dropped; nulling the field alone would
    // leave the view still calling into the activity.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820976.setOnClickListener(null);
    view2131820976 = null;
    view2131820977.setOnClickListener(null);
    view2131820977 = null;
    viewIvAgent.setOnClickListener(null);
    viewIvAgent = null;
    viewIvAgentPosApply.setOnClickListener(null);
    viewIvAgentPosApply = null;
    viewIvAgenttrasaction.setOnClickListener(null);
    viewIvAgenttrasaction = null;
    viewIvAgentMerchants.setOnClickListener(null);
    viewIvAgentMerchants = null;
    viewIvAgentGoods.setOnClickListener(null);
    viewIvAgentGoods = null;
    viewTvDaishenhe.setOnClickListener(null);
    viewTvDaishenhe = null;

    // Clearing target last makes any later unbind fail the null check at the top.
    this.target = null;
  }
}
