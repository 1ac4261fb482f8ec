/*
 * Wires CreditCardActivity to its layout. The constructor resolves every required view from
 * source, fills the target's typed fields, and gives six views debounced click listeners that all
 * call target.onClick with the clicked view. The two back views and the title are both a field and
 * a click source, so each is found once and then cast. Each clicked view is also kept in a private
 * field so unbind can remove its listener after nulling the target's fields. unbind runs at most
 * once.
 */
package com.dorletro.sxw.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CreditCardActivity_ViewBinding<T extends CreditCardActivity> implements Unbinder {
  /**
   * Nulled by unbind; a non-null value means the bindings are live.
   */
  protected T target;

  /**
   * Each of these six fields holds one view that got a click listener, kept only so unbind can
   * clear it.
   */
  private View view2131820788;

  private View view2131820792;

  private View view2131820796;

  private View view2131820734;

  private View view2131820713;

  private View view2131820787;

  public CreditCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because the same view serves as the ivBack field and as a
    // click source. The description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView fails if the found view is not an ImageView.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is a click source too, so taps on it reach onClick like the other bound ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131820787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no handler, so the typed lookup alone is enough.
    target.rvBanks = finder.findRequiredViewAsType(source, R.id.rv_banks, "field 'rvBanks'", RecyclerView.class);
    target.tvHotCard1Name = finder.findRequiredViewAsType(source, R.id.tv_hot_card_1_name, "field 'tvHotCard1Name'", TextView.class);
    target.tvHotCard1Desc = finder.findRequiredViewAsType(source, R.id.tv_hot_card_1_desc, "field 'tvHotCard1Desc'", TextView.class);
    target.ivHotCard1 = finder.findRequiredViewAsType(source, R.id.iv_hot_card_1, "field 'ivHotCard1'", ImageView.class);
    target.tvHotCard2Name = finder.findRequiredViewAsType(source, R.id.tv_hot_card_2_name, "field 'tvHotCard2Name'", TextView.class);
    target.tvHotCard2Desc = finder.findRequiredViewAsType(source, R.id.tv_hot_card_2_desc, "field 'tvHotCard2Desc'", TextView.class);
    target.ivHotCard2 = finder.findRequiredViewAsType(source, R.id.iv_hot_card_2, "field 'ivHotCard2'", ImageView.class);
    target.tvHotCard3Name = finder.findRequiredViewAsType(source, R.id.tv_hot_card_3_name, "field 'tvHotCard3Name'", TextView.class);
    target.tvHotCard3Desc = finder.findRequiredViewAsType(source, R.id.tv_hot_card_3_desc, "field 'tvHotCard3Desc'", TextView.class);
    target.ivHotCard3 = finder.findRequiredViewAsType(source, R.id.iv_hot_card_3, "field 'ivHotCard3'", ImageView.class);
    target.llApplyCardStrategy = finder.findRequiredViewAsType(source, R.id.ll_apply_card_strategy, "field 'llApplyCardStrategy'", LinearLayout.class);
    target.llScheduleQuery = finder.findRequiredViewAsType(source, R.id.ll_schedule_query, "field 'llScheduleQuery'", LinearLayout.class);
    // The hot-card slots are needed only as click sources, so no field on the target is set for
    // them.
    view = finder.findRequiredView(source, R.id.ll_hot_card_1, "method 'onClick'");
    view2131820788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hot_card_2, "method 'onClick'");
    view2131820792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hot_card_3, "method 'onClick'");
    view2131820796 = view;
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
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity stops holding its views after unbinding.
    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.rvBanks = null;
    target.tvHotCard1Name = null;
    target.tvHotCard1Desc = null;
    target.ivHotCard1 = null;
    target.tvHotCard2Name = null;
    target.tvHotCard2Desc = null;
    target.ivHotCard2 = null;
    target.tvHotCard3Name = null;
    target.tvHotCard3Desc = null;
    target.ivHotCard3 = null;
    target.llApplyCardStrategy = null;
    target.llScheduleQuery = null;

    // Listeners are removed so the views no longer reach the target through their anonymous
    // listeners.
    view2131820788.setOnClickListener(null);
    view2131820788 = null;
    view2131820792.setOnClickListener(null);
    view2131820792 = null;
    view2131820796.setOnClickListener(null);
    view2131820796 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820787.setOnClickListener(null);
    view2131820787 = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
