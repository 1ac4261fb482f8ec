/*
 * Connects a MerchantCenterActivity to its layout. Each required view is looked up through the
 * Finder and stored in the activity's field. Ten clickable views get a debounced listener that
 * forwards the clicked view to the activity's single onClick. The View fields of this class keep
 * those ten views so unbind can remove their listeners after clearing the activity's fields.
 * target going null marks the binding as spent, and a second unbind throws.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MerchantCenterActivity_ViewBinding<T extends MerchantCenterActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared as the last step of unbind,
   * which is how a repeat unbind is detected.
   */
  protected T target;

  /**
   * These View fields hold only the clickable views. They are kept apart from the activity's
   * fields so the listeners can still be detached after those fields are nulled.
   */
  private View view2131820734;

  private View view2131820973;

  private View view2131820972;

  private View view2131820974;

  private View view2131820975;

  private View view2131820971;

  private View view2131820976;

  private View view2131820977;

  private View view2131820713;

  private View view2131820978;

  public MerchantCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once as a View and then cast with
    // castView. The description string names the field in the failure message if the type does not
    // match.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    // Every listener in this constructor calls the same target.onClick with the clicked view, so
    // the activity decides the action from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // attaches no listener.
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_baseInfor, "field 'tvBaseInfor' and method 'onClick'");
    target.tvBaseInfor = finder.castView(view, R.id.tv_baseInfor, "field 'tvBaseInfor'", ImageView.class);
    view2131820973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_merchantPosLog, "field 'ivMerchantPosLog' and method 'onClick'");
    target.ivMerchantPosLog = finder.castView(view, R.id.iv_merchantPosLog, "field 'ivMerchantPosLog'", ImageView.class);
    view2131820972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_merchantJFUBLog, "field 'ivMerchantJFUBLog' and method 'onClick'");
    target.ivMerchantJFUBLog = finder.castView(view, R.id.iv_merchantJFUBLog, "field 'ivMerchantJFUBLog'", ImageView.class);
    view2131820974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_merchantPreGrant, "field 'ivMerchantPreGrant' and method 'onClick'");
    target.ivMerchantPreGrant = finder.castView(view, R.id.iv_merchantPreGrant, "field 'ivMerchantPreGrant'", ImageView.class);
    view2131820975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_merchantTransaction, "field 'ivMerchantTransaction' and method 'onClick'");
    target.ivMerchantTransaction = finder.castView(view, R.id.iv_merchantTransaction, "field 'ivMerchantTransaction'", ImageView.class);
    view2131820971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvObjectMoney = finder.findRequiredViewAsType(source, R.id.tv_objectMoney, "field 'tvObjectMoney'", TextView.class);
    target.tvObjectName = finder.findRequiredViewAsType(source, R.id.tv_objectName, "field 'tvObjectName'", TextView.class);
    // iv_merchantOfflineOrders is bound only for its click. The activity has no field for it, so
    // view2131820978 is the sole reference used later to remove its listener.
    view = finder.findRequiredView(source, R.id.iv_merchantOfflineOrders, "method 'onClick'");
    view2131820978 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first, so after unbinding the activity holds none of the bound
    // views.
    target.ivBack = null;
    target.ivHeadImg = null;
    target.tvTile = null;
    target.tvBaseInfor = null;
    target.ivMerchantPosLog = null;
    target.ivMerchantJFUBLog = null;
    target.ivMerchantPreGrant = null;
    target.ivMerchantTransaction = null;
    target.ivBilling = null;
    target.ivWithdraw = null;
    target.tvBack = null;
    target.tvObjectMoney = null;
    target.tvObjectName = null;

    // Each kept view has its listener set to null before the reference is dropped. Otherwise the
    // view would keep the listener, whose captured target still points to the activity.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820973.setOnClickListener(null);
    view2131820973 = null;
    view2131820972.setOnClickListener(null);
    view2131820972 = null;
    view2131820974.setOnClickListener(null);
    view2131820974 = null;
    view2131820975.setOnClickListener(null);
    view2131820975 = null;
    view2131820971.setOnClickListener(null);
    view2131820971 = null;
    view2131820976.setOnClickListener(null);
    view2131820976 = null;
    view2131820977.setOnClickListener(null);
    view2131820977 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820978.setOnClickListener(null);
    view2131820978 = null;

    // Nulling target last is what makes a later unbind throw IllegalStateException.
    this.target = null;
  }
}
