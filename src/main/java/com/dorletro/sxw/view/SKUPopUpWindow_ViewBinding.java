/*
 * Binds the views of an SKUPopUpWindow for ButterKnife. The constructor looks up each required
 * view by ID in source, casts it and assigns it to the matching field of the target. It also
 * connects the decrease, increase, add-to-cart and buy-now views to the target's single onClick.
 * unbind clears those fields and listeners and may run only once per binding.
 */
package com.dorletro.sxw.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class SKUPopUpWindow_ViewBinding<T extends SKUPopUpWindow> implements Unbinder {
  /**
   * Kept so that unbind can clear the target's fields. It becomes null after unbinding, which
   * marks the binding as spent.
   */
  protected T target;

  /**
   * Views that got click listeners are kept here so that unbind can detach the listeners from the
   * same views.
   */
  private View ivDecreaseView;

  private View ivPluseView;

  private View btAddToShoppingCartSkuView;

  private View btBuyNowSkuView;

  public SKUPopUpWindow_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view has another
    // class. The string names the field in that error.
    target.ivSku = finder.findRequiredViewAsType(source, R.id.iv_sku, "field 'ivSku'", ImageView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSku = finder.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvAttrName1 = finder.findRequiredViewAsType(source, R.id.tv_attrName1, "field 'tvAttrName1'", TextView.class);
    target.rvAttrName1 = finder.findRequiredViewAsType(source, R.id.rv_attrName1, "field 'rvAttrName1'", RecyclerView.class);
    target.tvAttrName2 = finder.findRequiredViewAsType(source, R.id.tv_attrName2, "field 'tvAttrName2'", TextView.class);
    target.rvAttrName2 = finder.findRequiredViewAsType(source, R.id.rv_attrName2, "field 'rvAttrName2'", RecyclerView.class);
    target.tvAttrName3 = finder.findRequiredViewAsType(source, R.id.tv_attrName3, "field 'tvAttrName3'", TextView.class);
    target.rvAttrName3 = finder.findRequiredViewAsType(source, R.id.rv_attrName3, "field 'rvAttrName3'", RecyclerView.class);
    // A clickable view is found first and then cast, so one View object both fills the field and
    // receives the listener.
    view = finder.findRequiredView(source, R.id.iv_decrease, "field 'ivDecrease' and method 'onClick'");
    target.ivDecrease = finder.castView(view, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    ivDecreaseView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, which must tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_pluse, "field 'ivPluse' and method 'onClick'");
    target.ivPluse = finder.castView(view, R.id.iv_pluse, "field 'ivPluse'", ImageView.class);
    ivPluseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add_to_shopping_cart_sku, "field 'btAddToShoppingCartSku' and method 'onClick'");
    target.btAddToShoppingCartSku = finder.castView(view, R.id.bt_add_to_shopping_cart_sku, "field 'btAddToShoppingCartSku'", Button.class);
    btAddToShoppingCartSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_buy_now_sku, "field 'btBuyNowSku' and method 'onClick'");
    target.btBuyNowSku = finder.castView(view, R.id.bt_buy_now_sku, "field 'btBuyNowSku'", Button.class);
    btBuyNowSkuView = view;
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
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSku = null;
    target.tvPrice = null;
    target.tvSku = null;
    target.tvAttrName1 = null;
    target.rvAttrName1 = null;
    target.tvAttrName2 = null;
    target.rvAttrName2 = null;
    target.tvAttrName3 = null;
    target.rvAttrName3 = null;
    target.ivDecrease = null;
    target.tvNum = null;
    target.ivPluse = null;
    target.btAddToShoppingCartSku = null;
    target.btBuyNowSku = null;

    // Removing the listeners drops the references to the target that the anonymous listeners hold.
    ivDecreaseView.setOnClickListener(null);
    ivDecreaseView = null;
    ivPluseView.setOnClickListener(null);
    ivPluseView = null;
    btAddToShoppingCartSkuView.setOnClickListener(null);
    btAddToShoppingCartSkuView = null;
    btBuyNowSkuView.setOnClickListener(null);
    btBuyNowSkuView = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
