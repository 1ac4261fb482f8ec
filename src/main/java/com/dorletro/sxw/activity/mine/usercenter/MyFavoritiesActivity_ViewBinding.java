/*
 * Binds a MyFavoritiesActivity to its layout, where the container, the two collect tabs and the
 * back area become fields on the activity. goods_collect, merchant_collect and ll_back also get
 * listeners that hand the clicked view to the activity's onClick(View), so one method serves all
 * three. unbind() clears the fields, detaches the three listeners and clears target, and throws
 * IllegalStateException if called again.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyFavoritiesActivity_ViewBinding<T extends MyFavoritiesActivity> implements Unbinder {
  protected T target;

  private View viewGoodsCollect;

  private View viewMerchantCollect;

  private View view2131820886;

  public MyFavoritiesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field collection_mine is filled from the id collection_mine_fragment; the names differ,
    // so a layout edit must keep that id.
    target.collection_mine = finder.findRequiredViewAsType(source, R.id.collection_mine_fragment, "field 'collection_mine'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.goods_collect, "field 'goodsCollect' and method 'onClick'");
    target.goodsCollect = finder.castView(view, R.id.goods_collect, "field 'goodsCollect'", TextView.class);
    // Kept so unbind() can remove this view's listener.
    viewGoodsCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_collect, "field 'merchantCollect' and method 'onClick'");
    target.merchantCollect = finder.castView(view, R.id.merchant_collect, "field 'merchantCollect'", TextView.class);
    viewMerchantCollect = view;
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() stops here instead of failing on the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collection_mine = null;
    target.goodsCollect = null;
    target.merchantCollect = null;
    target.llBack = null;

    // Each listener is detached before its reference is nulled; otherwise it would stay attached
    // to the view with no way left to remove it.
    viewGoodsCollect.setOnClickListener(null);
    viewGoodsCollect = null;
    viewMerchantCollect.setOnClickListener(null);
    viewMerchantCollect = null;
    view2131820886.setOnClickListener(null);
    view2131820886 = null;

    this.target = null;
  }
}
