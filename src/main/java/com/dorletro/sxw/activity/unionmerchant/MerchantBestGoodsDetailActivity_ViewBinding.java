/*
 * Binds the activity's views by resource id into its fields and hooks six of those views to the
 * activity's one onClick handler through debounced listeners. The constructor does all binding at
 * once. unbind later nulls each field, removes each listener and drops the target. Because the
 * target is cleared last, a second unbind call throws instead of running again.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantBestGoodsDetailActivity_ViewBinding<T extends com.dorletro.sxw.activity.unionmerchant.MerchantBestGoodsDetailActivity> implements Unbinder {
  /**
   * Holds the activity so unbind can reach the same fields it filled; it becomes null after unbind
   * and serves as the already-cleared marker.
   */
  protected T target;

  /**
   * Each view field below keeps one clickable view so unbind can detach its listener; for
   * iv_collect this field is the only reference, since the target gets no field for it.
   */
  private View view2131820839;

  private View view2131820983;

  private View view2131820981;

  private View view2131820886;

  private View view2131820734;

  private View view2131820995;

  /**
   * Every findRequired call fails with an error quoting its description string if the id is absent
   * from source or has the wrong type, so a layout missing any listed view stops binding at that
   * view.
   */
  public MerchantBestGoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so one lookup serves both the target field
    // and the listener holder.
    View view;
    target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvMerchantname = finder.findRequiredViewAsType(source, R.id.tv_merchantname, "field 'tvMerchantname'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvShoredesc = finder.findRequiredViewAsType(source, R.id.tv_shoredesc, "field 'tvShoredesc'", TextView.class);
    target.ivImageShow0 = finder.findRequiredViewAsType(source, R.id.iv_image_show0, "field 'ivImageShow0'", ImageView.class);
    target.ivImageShow1 = finder.findRequiredViewAsType(source, R.id.iv_image_show1, "field 'ivImageShow1'", ImageView.class);
    target.ivImageShow2 = finder.findRequiredViewAsType(source, R.id.iv_image_show2, "field 'ivImageShow2'", ImageView.class);
    target.ivImageShow3 = finder.findRequiredViewAsType(source, R.id.iv_image_show3, "field 'ivImageShow3'", ImageView.class);
    target.ivImageShow4 = finder.findRequiredViewAsType(source, R.id.iv_image_show4, "field 'ivImageShow4'", ImageView.class);
    target.ivImageShow5 = finder.findRequiredViewAsType(source, R.id.iv_image_show5, "field 'ivImageShow5'", ImageView.class);
    target.ivImageShow6 = finder.findRequiredViewAsType(source, R.id.iv_image_show6, "field 'ivImageShow6'", ImageView.class);
    target.ivImageShow7 = finder.findRequiredViewAsType(source, R.id.iv_image_show7, "field 'ivImageShow7'", ImageView.class);
    target.ivImageShow8 = finder.findRequiredViewAsType(source, R.id.iv_image_show8, "field 'ivImageShow8'", ImageView.class);
    target.ivImageShow9 = finder.findRequiredViewAsType(source, R.id.iv_image_show9, "field 'ivImageShow9'", ImageView.class);
    // The view is found once and then cast for the field, so llShow and view2131820839 hold the
    // same instance and the listener lands on the view the activity sees.
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onClick'");
    target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    view2131820839 = view;
    // DebouncingOnClickListener ignores a click that comes before an earlier one has been handled,
    // so a fast double tap on any of these views calls onClick once; the view p0 is passed through
    // so the activity can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShow = finder.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.ivShow = finder.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    // Call, map and back views follow the same find, cast, store and listen steps as ll_show, and
    // each routes to the same onClick.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view2131820983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ditu, "field 'ivDitu' and method 'onClick'");
    target.ivDitu = finder.castView(view, R.id.iv_ditu, "field 'ivDitu'", ImageView.class);
    view2131820981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131820886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display views below need no listener, so they are only found, typed and assigned.
    target.rvMerchantService = finder.findRequiredViewAsType(source, R.id.rv_merchantService, "field 'rvMerchantService'", RecyclerView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = finder.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = finder.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = finder.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = finder.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv9 = finder.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.tv10 = finder.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
    target.tv11 = finder.findRequiredViewAsType(source, R.id.tv_11, "field 'tv11'", TextView.class);
    target.tv12 = finder.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.tv13 = finder.findRequiredViewAsType(source, R.id.tv_13, "field 'tv13'", TextView.class);
    target.tv14 = finder.findRequiredViewAsType(source, R.id.tv_14, "field 'tv14'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAvgScore = finder.findRequiredViewAsType(source, R.id.tv_avgScore, "field 'tvAvgScore'", TextView.class);
    target.tvDetailInfo = finder.findRequiredViewAsType(source, R.id.tv_detailInfo, "field 'tvDetailInfo'", TextView.class);
    target.tvSaleNumber = finder.findRequiredViewAsType(source, R.id.tv_saleNumber, "field 'tvSaleNumber'", TextView.class);
    // Only a click listener is wired here; the description names just the method because no target
    // field receives this view.
    view = finder.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
    view2131820995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all field writes work on one value.
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws here before it can call
    // methods on nulled listener holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from keeping references to the views once it no
    // longer uses them.
    target.ivImage = null;
    target.tvMerchantname = null;
    target.tvAddress = null;
    target.tvPhoneNum = null;
    target.tvShoredesc = null;
    target.ivImageShow0 = null;
    target.ivImageShow1 = null;
    target.ivImageShow2 = null;
    target.ivImageShow3 = null;
    target.ivImageShow4 = null;
    target.ivImageShow5 = null;
    target.ivImageShow6 = null;
    target.ivImageShow7 = null;
    target.ivImageShow8 = null;
    target.ivImageShow9 = null;
    target.llShow = null;
    target.tvShow = null;
    target.ivShow = null;
    target.ivCall = null;
    target.ivDitu = null;
    target.llBack = null;
    target.rvMerchantService = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.tv14 = null;
    target.ivBack = null;
    target.tvAvgScore = null;
    target.tvDetailInfo = null;
    target.tvSaleNumber = null;

    // Each listener is removed before its holder is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    view2131820839.setOnClickListener(null);
    view2131820839 = null;
    view2131820983.setOnClickListener(null);
    view2131820983 = null;
    view2131820981.setOnClickListener(null);
    view2131820981 = null;
    view2131820886.setOnClickListener(null);
    view2131820886 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820995.setOnClickListener(null);
    view2131820995 = null;

    // Cleared last so that the guard at the top trips on any later unbind call.
    this.target = null;
  }
}
