/*
 * Connects a merchant-entry screen to its layout: the constructor looks up each widget by resource
 * id, type-checks it, stores it in a field of the target activity and routes eleven clickable
 * widgets to the target's single onClick method. Lookups go through the Finder, so one Object
 * source stands for where the views come from. The binding keeps its own references to the
 * clickable views so unbind can later detach their listeners. After unbind, the target's view
 * fields are null and the instance cannot be unbound again.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

/**
 * Generic over the activity type so the constructor and unbind can write that activity's view
 * fields directly; the activity must expose those fields and an onClick(View) method.
 */
public class MymerchantActivity_ViewBinding<T extends MymerchantActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it; unbind checks it to detect a second
   * call.
   */
  protected T target;

  /**
   * Each view field below mirrors a clickable target field, so unbind can remove the listener even
   * though the target's fields are nulled first.
   */
  private View viewTvBtnObjType;
  private View viewTvBtnPcaAddress;
  private View viewIvStorefrontImg;
  private View viewIvEnvImg1;
  private View viewIvEnvImg2;
  private View viewIvEnvImg3;
  private View viewIvEnvImg4;
  private View viewIvBusLicenseImg;
  private View viewBtSubmit;
  private View viewIvBack;
  private View viewTvBack;

  /**
   * Every lookup here is required, so a missing id or wrong widget type aborts binding with an
   * exception quoting the descriptive string, and later bindings are not done.
   */
  public MymerchantActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etMerchant = finder.findRequiredViewAsType(source, R.id.et_merchant, "field 'etMerchant'", EditText.class);
    target.tvObjType = finder.findRequiredViewAsType(source, R.id.tv_objType, "field 'tvObjType'", TextView.class);
    // Reused for each clickable widget: it is found as a plain View first, so it can both be cast
    // into the target field and kept for listener removal.
    View view;
    // The description string names both the field and the method, so a failure message points at
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.tv_btn_objType, "field 'tvBtnObjType' and method 'onClick'");
    target.tvBtnObjType = finder.castView(view, R.id.tv_btn_objType, "field 'tvBtnObjType'", TextView.class);
    viewTvBtnObjType = view;
    // The debouncing wrapper filters rapid repeat clicks before doClick runs, so a quick double
    // tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same handler with the clicked view, so the target must
        // branch on the view (for example its id) to tell buttons apart.
        target.onClick(v);
      }
    });
    target.llObjType = finder.findRequiredViewAsType(source, R.id.ll_objType, "field 'llObjType'", LinearLayout.class);
    target.tvPcaAddress = finder.findRequiredViewAsType(source, R.id.tv_pcaAddress, "field 'tvPcaAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_btn_pcaAddress, "field 'tvBtnPcaAddress' and method 'onClick'");
    target.tvBtnPcaAddress = finder.castView(view, R.id.tv_btn_pcaAddress, "field 'tvBtnPcaAddress'", TextView.class);
    viewTvBtnPcaAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPcaAddress = finder.findRequiredViewAsType(source, R.id.ll_pcaAddress, "field 'llPcaAddress'", LinearLayout.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etLinkName = finder.findRequiredViewAsType(source, R.id.et_linkName, "field 'etLinkName'", EditText.class);
    target.etLinePhone = finder.findRequiredViewAsType(source, R.id.et_linePhone, "field 'etLinePhone'", EditText.class);
    target.etBindMemberNum = finder.findRequiredViewAsType(source, R.id.et_bindMemberNum, "field 'etBindMemberNum'", EditText.class);
    // Both sell-time fields are bound with type EditText, so the target's fields must be declared
    // as EditText or a supertype for this cast to succeed.
    target.tvSellTime1 = finder.findRequiredViewAsType(source, R.id.tv_sellTime1, "field 'tvSellTime1'", EditText.class);
    target.tvSellTime2 = finder.findRequiredViewAsType(source, R.id.tv_sellTime2, "field 'tvSellTime2'", EditText.class);
    target.etBusLicense = finder.findRequiredViewAsType(source, R.id.et_busLicense, "field 'etBusLicense'", EditText.class);
    target.etSellerProfit = finder.findRequiredViewAsType(source, R.id.et_sellerProfit, "field 'etSellerProfit'", EditText.class);
    target.etMapAddress = finder.findRequiredViewAsType(source, R.id.et_mapAddress, "field 'etMapAddress'", EditText.class);
    target.etShortDesc = finder.findRequiredViewAsType(source, R.id.et_shortDesc, "field 'etShortDesc'", EditText.class);
    target.etMerchantServ = finder.findRequiredViewAsType(source, R.id.et_merchantServ, "field 'etMerchantServ'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_storefrontImg, "field 'ivStorefrontImg' and method 'onClick'");
    target.ivStorefrontImg = finder.castView(view, R.id.iv_storefrontImg, "field 'ivStorefrontImg'", ImageView.class);
    viewIvStorefrontImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStoreIv = finder.findRequiredViewAsType(source, R.id.tv_store_iv, "field 'tvStoreIv'", TextView.class);
    // The four environment images are bound one after another with identical listeners; only the
    // id and the field differ between them.
    view = finder.findRequiredView(source, R.id.iv_envImg1, "field 'ivEnvImg1' and method 'onClick'");
    target.ivEnvImg1 = finder.castView(view, R.id.iv_envImg1, "field 'ivEnvImg1'", ImageView.class);
    viewIvEnvImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_envImg2, "field 'ivEnvImg2' and method 'onClick'");
    target.ivEnvImg2 = finder.castView(view, R.id.iv_envImg2, "field 'ivEnvImg2'", ImageView.class);
    viewIvEnvImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_envImg3, "field 'ivEnvImg3' and method 'onClick'");
    target.ivEnvImg3 = finder.castView(view, R.id.iv_envImg3, "field 'ivEnvImg3'", ImageView.class);
    viewIvEnvImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_envImg4, "field 'ivEnvImg4' and method 'onClick'");
    target.ivEnvImg4 = finder.castView(view, R.id.iv_envImg4, "field 'ivEnvImg4'", ImageView.class);
    viewIvEnvImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEnvIv = finder.findRequiredViewAsType(source, R.id.tv_env_iv, "field 'tvEnvIv'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_busLicenseImg, "field 'ivBusLicenseImg' and method 'onClick'");
    target.ivBusLicenseImg = finder.castView(view, R.id.iv_busLicenseImg, "field 'ivBusLicenseImg'", ImageView.class);
    viewIvBusLicenseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBusLicenseIv = finder.findRequiredViewAsType(source, R.id.tv_busLicense_iv, "field 'tvBusLicenseIv'", TextView.class);
    // Submit is bound as Button; like the other clickable widgets, it only forwards the click,
    // with no validation in this binding.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two separate back widgets, an image and a text, are wired to the same handler, so either
    // view can trigger whatever the target does on back.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
  }

  /**
   * Must run before the views are released. It nulls the target's fields, then detaches listeners,
   * then drops the target, in that order.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared last while the fields are still being
    // reset through it.
    T target = this.target;
    // A second call finds target already null and fails here rather than dereferencing the view
    // fields that were cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing these 31 fields stops the activity from holding widgets after unbinding; code in
    // the activity that reads them afterwards sees null.
    target.etMerchant = null;
    target.tvObjType = null;
    target.tvBtnObjType = null;
    target.llObjType = null;
    target.tvPcaAddress = null;
    target.tvBtnPcaAddress = null;
    target.llPcaAddress = null;
    target.etAddress = null;
    target.etLinkName = null;
    target.etLinePhone = null;
    target.etBindMemberNum = null;
    target.tvSellTime1 = null;
    target.tvSellTime2 = null;
    target.etBusLicense = null;
    target.etSellerProfit = null;
    target.etMapAddress = null;
    target.etShortDesc = null;
    target.etMerchantServ = null;
    target.ivStorefrontImg = null;
    target.tvStoreIv = null;
    target.ivEnvImg1 = null;
    target.ivEnvImg2 = null;
    target.ivEnvImg3 = null;
    target.ivEnvImg4 = null;
    target.tvEnvIv = null;
    target.ivBusLicenseImg = null;
    target.tvBusLicenseIv = null;
    target.btSubmit = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;

    // Setting the listener to null removes the anonymous listener, which holds a reference to the
    // target; the stored reference is then dropped as well.
    viewTvBtnObjType.setOnClickListener(null);
    viewTvBtnObjType = null;
    viewTvBtnPcaAddress.setOnClickListener(null);
    viewTvBtnPcaAddress = null;
    viewIvStorefrontImg.setOnClickListener(null);
    viewIvStorefrontImg = null;
    viewIvEnvImg1.setOnClickListener(null);
    viewIvEnvImg1 = null;
    viewIvEnvImg2.setOnClickListener(null);
    viewIvEnvImg2 = null;
    viewIvEnvImg3.setOnClickListener(null);
    viewIvEnvImg3 = null;
    viewIvEnvImg4.setOnClickListener(null);
    viewIvEnvImg4 = null;
    viewIvBusLicenseImg.setOnClickListener(null);
    viewIvBusLicenseImg = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;

    // Cleared last so the guard above rejects any later call to unbind.
    this.target = null;
  }
}
