/*
 * Connects UnionMerhcantFragment's scroll view, country text, banner, three RecyclerViews, refresh
 * layout, status bar and title layout to views in source, and routes clicks on five views to the
 * fragment's onClick(View). Four of those clicked views are also stored in target fields;
 * ll_union_merchant is kept only for listener removal. The constructor throws on any missing id.
 * unbind clears the fields, detaches the five listeners, then drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dorletro.sxw.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.ObservableScrollView;
import com.youth.banner.Banner;

public class UnionMerhcantFragment_ViewBinding<T extends UnionMerhcantFragment> implements Unbinder {
  protected T target;

  private View viewLlDv;

  private View viewIvIconSearch;

  private View viewTvSearch;

  private View viewLlBestGoods;

  private View viewLlUnionMerchant;

  /**
   * target is final so the anonymous listeners can call target.onClick; they hold it until unbind
   * removes them from the stored views.
   */
  public UnionMerhcantFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view; a view of the wrong class fails with
    // an error naming the field in the quoted description.
    target.myScrollView = finder.findRequiredViewAsType(source, R.id.my_scroll_view, "field 'myScrollView'", ObservableScrollView.class);
    target.tvCountry = finder.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    // Each clicked view follows one pattern: a single lookup, a cast into the field, the raw view
    // kept privately, then the listener. All five listeners call the same onClick, which receives
    // the clicked View to tell them apart.
    view = finder.findRequiredView(source, R.id.ll_dv, "field 'llDv' and method 'onClick'");
    target.llDv = finder.castView(view, R.id.ll_dv, "field 'llDv'", LinearLayout.class);
    viewLlDv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_search, "field 'ivIconSearch' and method 'onClick'");
    target.ivIconSearch = finder.castView(view, R.id.iv_icon_search, "field 'ivIconSearch'", ImageView.class);
    viewIvIconSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner is bound as a plain field with no click handler.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = finder.findRequiredView(source, R.id.ll_best_goods, "field 'llBestGoods' and method 'onClick'");
    target.llBestGoods = finder.castView(view, R.id.ll_best_goods, "field 'llBestGoods'", LinearLayout.class);
    viewLlBestGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvUnionShopBestGoods = finder.findRequiredViewAsType(source, R.id.rv_union_shop_best_goods, "field 'rvUnionShopBestGoods'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvUnionShopUnionMerchant = finder.findRequiredViewAsType(source, R.id.rv_union_shop_union_merchant, "field 'rvUnionShopUnionMerchant'", RecyclerView.class);
    target.rvGoodsKinds = finder.findRequiredViewAsType(source, R.id.rv_goods_kinds, "field 'rvGoodsKinds'", RecyclerView.class);
    // statusBar is declared as a plain View, so the lookup needs no cast.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    // ll_union_merchant gets a handler but no field, so the fragment sees it only as the View
    // passed to onClick.
    view = finder.findRequiredView(source, R.id.ll_union_merchant, "method 'onClick'");
    viewLlUnionMerchant = view;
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
    // A null target means this binding was already unbound; the check allows unbind only once, and
    // only after the constructor has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myScrollView = null;
    target.tvCountry = null;
    target.llDv = null;
    target.ivIconSearch = null;
    target.tvSearch = null;
    target.banner = null;
    target.llBestGoods = null;
    target.rvUnionShopBestGoods = null;
    target.swipeRefreshLayout = null;
    target.rvUnionShopUnionMerchant = null;
    target.rvGoodsKinds = null;
    target.statusBar = null;
    target.title_layout = null;

    // Listeners are detached through the stored views, so ll_union_merchant, which has no target
    // field, is covered too; the views then stop referencing the fragment.
    viewLlDv.setOnClickListener(null);
    viewLlDv = null;
    viewIvIconSearch.setOnClickListener(null);
    viewIvIconSearch = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlBestGoods.setOnClickListener(null);
    viewLlBestGoods = null;
    viewLlUnionMerchant.setOnClickListener(null);
    viewLlUnionMerchant = null;

    this.target = null;
  }
}
