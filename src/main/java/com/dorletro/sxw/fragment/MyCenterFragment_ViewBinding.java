/*
 * Binds the views of a MyCenterFragment layout to the fragment's fields, wires many of them to the
 * fragment's single onClick method, and undoes all of it in unbind. The constructor looks up each
 * id in source through the Finder, casts it to the field's widget type and assigns it straight
 * onto target. For clickable views it also keeps the raw View in a private field and attaches a
 * debouncing listener that forwards to target.onClick. unbind must run at most once after
 * construction: it nulls every target field, detaches each stored listener, then drops target so a
 * second call throws.
 */
package com.dorletro.sxw.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

/**
 * Typed as T extends MyCenterFragment so a subclass of the fragment can use this binding. Every
 * target field and onClick are reached directly, so they must be accessible from this package
 * rather than private.
 */
public class MyCenterFragment_ViewBinding<T extends MyCenterFragment> implements Unbinder {
  /**
   * Held only so unbind can clear what was bound; unbind sets it to null last, and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and each following private View field keeps the same object that got a listener for one
   * clickable id, because unbind nulls the matching target field before it detaches listeners and
   * would otherwise have no way left to reach the view.
   */
  private View mineShareView;

  private View ivHeadImgView;

  private View tvNickNameView;

  private View rlSellerCenterView;

  private View rlAreaAgentView;

  private View phoneServiceView;

  private View rlSalesManView;

  private View rlApplyEnterView;

  private View rlCheckAllFeizitiOrdersView;

  private View rlCheckAllZitiOrdersView;

  private View rlMyWalletView;

  private View rlMyDeliverAddressView;

  private View rlMyCollectionsView;

  private View rlMyDongzhangView;

  private View rlMyRecommendView;

  private View rlMyQrCodeView;

  private View erCodeView;

  private View rlMyIntegralView;

  private View rlSettingsView;

  private View rlMyBankCardView;

  private View llToPayView;

  private View llToDeliverView;

  private View llToTakeView;

  private View llToCommView;

  private View llToUseView;

  private View llUsedView;

  private View rlAreaCityView;

  private View rlSupplierCenterView;

  private View llToPayPickView;

  /**
   * Every lookup is a required one, so an id missing from source, or a view of the wrong widget
   * class, makes the constructor throw rather than leave a field null; assignments made before the
   * failing id stay on target. No step depends on the result of an earlier one.
   */
  public MyCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused scratch variable: each clickable id is found once as a plain View, then that same
    // object is cast for the field, stored for unbind and given the listener.
    View view;
    // The description string names the field and the handler method, and ButterKnife puts it in
    // the exception message when the id is absent, so keeping it in step with the real names makes
    // failures point to the right member.
    view = finder.findRequiredView(source, R.id.mine_share, "field 'mine_share' and method 'onClick'");
    // castView checks the found View against ImageView before assigning, so a layout that used
    // another widget for this id fails here during binding, not later when the field is used.
    target.mine_share = finder.castView(view, R.id.mine_share, "field 'mine_share'", ImageView.class);
    mineShareView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
    // handling one, so a rapid double tap reaches the handler once. The anonymous class captures
    // target, tying the fragment to this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards here with itself as p0, so onClick has to work out the source
        // from the view it receives, for example by comparing its id with R.id.mine_share.
        target.onClick(p0);
      }
    });
    // Same find, cast, store and listen sequence as above; the head image and the nickname below
    // share the one onClick entry point.
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'ivHeadImg' and method 'onClick'");
    target.ivHeadImg = finder.castView(view, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    ivHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to TextView, so a tap on the nickname text reaches onClick with this TextView as p0.
    view = finder.findRequiredView(source, R.id.tv_nick_ame, "field 'tvNickName' and method 'onClick'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_ame, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which finds and casts in one call
    // and keeps no View of its own here, so unbind only nulls their target fields.
    target.tv_nick_phone = finder.findRequiredViewAsType(source, R.id.tv_nick_phone, "field 'tv_nick_phone'", TextView.class);
    target.btGotoLogin = finder.findRequiredViewAsType(source, R.id.bt_goto_login, "field 'btGotoLogin'", Button.class);
    target.ivMemberType = finder.findRequiredViewAsType(source, R.id.iv_member_type, "field 'ivMemberType'", ImageView.class);
    target.tvMyWalletCount = finder.findRequiredViewAsType(source, R.id.tv_my_wallet_count, "field 'tvMyWalletCount'", TextView.class);
    target.tvMyRecommend = finder.findRequiredViewAsType(source, R.id.tv_my_recommend, "field 'tvMyRecommend'", TextView.class);
    // The row containers below are cast to RelativeLayout, and that RelativeLayout itself is what
    // onClick receives as p0 when its listener fires.
    view = finder.findRequiredView(source, R.id.rl_seller_center, "field 'rlSellerCenter' and method 'onClick'");
    target.rlSellerCenter = finder.castView(view, R.id.rl_seller_center, "field 'rlSellerCenter'", RelativeLayout.class);
    rlSellerCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area_agent, "field 'rlAreaAgent' and method 'onClick'");
    target.rlAreaAgent = finder.castView(view, R.id.rl_area_agent, "field 'rlAreaAgent'", RelativeLayout.class);
    rlAreaAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_service, "field 'phone_service' and method 'onClick'");
    target.phone_service = finder.castView(view, R.id.phone_service, "field 'phone_service'", RelativeLayout.class);
    phoneServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sales_man, "field 'rlSalesMan' and method 'onClick'");
    target.rlSalesMan = finder.castView(view, R.id.rl_sales_man, "field 'rlSalesMan'", RelativeLayout.class);
    rlSalesManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_apply_enter, "field 'rlApplyEnter' and method 'onClick'");
    target.rlApplyEnter = finder.castView(view, R.id.rl_apply_enter, "field 'rlApplyEnter'", RelativeLayout.class);
    rlApplyEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check_all_feiziti_orders, "field 'rlCheckAllFeizitiOrders' and method 'onClick'");
    target.rlCheckAllFeizitiOrders = finder.castView(view, R.id.rl_check_all_feiziti_orders, "field 'rlCheckAllFeizitiOrders'", RelativeLayout.class);
    rlCheckAllFeizitiOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check_all_ziti_orders, "field 'rlCheckAllZitiOrders' and method 'onClick'");
    target.rlCheckAllZitiOrders = finder.castView(view, R.id.rl_check_all_ziti_orders, "field 'rlCheckAllZitiOrders'", RelativeLayout.class);
    rlCheckAllZitiOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Example: a tap on the wallet row calls onClick with p0, rlMyWalletView and target.rlMyWallet
    // all being one object until unbind.
    view = finder.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onClick'");
    target.rlMyWallet = finder.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    rlMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_deliver_address, "field 'rlMyDeliverAddress' and method 'onClick'");
    target.rlMyDeliverAddress = finder.castView(view, R.id.rl_my_deliver_address, "field 'rlMyDeliverAddress'", RelativeLayout.class);
    rlMyDeliverAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_collections, "field 'rlMyCollections' and method 'onClick'");
    target.rlMyCollections = finder.castView(view, R.id.rl_my_collections, "field 'rlMyCollections'", RelativeLayout.class);
    rlMyCollectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_dongzhangs, "field 'rlMyDongzhang' and method 'onClick'");
    target.rlMyDongzhang = finder.castView(view, R.id.rl_my_dongzhangs, "field 'rlMyDongzhang'", RelativeLayout.class);
    rlMyDongzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_recommend, "field 'rlMyRecommend' and method 'onClick'");
    target.rlMyRecommend = finder.castView(view, R.id.rl_my_recommend, "field 'rlMyRecommend'", RelativeLayout.class);
    rlMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_qr_codes, "field 'rlMyQrCode' and method 'onClick'");
    target.rlMyQrCode = finder.castView(view, R.id.rl_my_qr_codes, "field 'rlMyQrCode'", RelativeLayout.class);
    rlMyQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike its neighbours, this id is cast to ImageView and stored in erCode; if the layout
    // gives it another widget type, castView throws during construction.
    view = finder.findRequiredView(source, R.id.rl_my_qr_codess, "field 'erCode' and method 'onClick'");
    target.erCode = finder.castView(view, R.id.rl_my_qr_codess, "field 'erCode'", ImageView.class);
    erCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The target field is rl_my_integral while the stored View is rlMyIntegralView, so unbind has
    // to clear both names.
    view = finder.findRequiredView(source, R.id.rl_my_integral, "field 'rl_my_integral' and method 'onClick'");
    target.rl_my_integral = finder.castView(view, R.id.rl_my_integral, "field 'rl_my_integral'", RelativeLayout.class);
    rlMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_settings, "field 'rlSettings' and method 'onClick'");
    target.rlSettings = finder.castView(view, R.id.rl_settings, "field 'rlSettings'", RelativeLayout.class);
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMyBankCard is bound without a listener just before its row rlMyBankCard, which does get
    // one.
    target.tvMyBankCard = finder.findRequiredViewAsType(source, R.id.tv_my_bank_card, "field 'tvMyBankCard'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_my_bank_card, "field 'rlMyBankCard' and method 'onClick'");
    target.rlMyBankCard = finder.castView(view, R.id.rl_my_bank_card, "field 'rlMyBankCard'", RelativeLayout.class);
    rlMyBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vSeller, vQudai and vSale, like vShidai and vSupplier later, come back as plain View with no
    // cast, so any widget type in the layout is accepted for them.
    target.vSeller = finder.findRequiredView(source, R.id.v_seller, "field 'vSeller'");
    target.vQudai = finder.findRequiredView(source, R.id.v_qudai, "field 'vQudai'");
    target.vSale = finder.findRequiredView(source, R.id.v_sale, "field 'vSale'");
    // Title-bar views are bound here without listeners; this binding sets up no click handling for
    // them.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.ivMessage = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    // The entries from here on are LinearLayout groups, each wired like the rows above to the same
    // onClick.
    view = finder.findRequiredView(source, R.id.ll_to_pay, "field 'llToPay' and method 'onClick'");
    target.llToPay = finder.castView(view, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
    llToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_deliver, "field 'llToDeliver' and method 'onClick'");
    target.llToDeliver = finder.castView(view, R.id.ll_to_deliver, "field 'llToDeliver'", LinearLayout.class);
    llToDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_take, "field 'llToTake' and method 'onClick'");
    target.llToTake = finder.castView(view, R.id.ll_to_take, "field 'llToTake'", LinearLayout.class);
    llToTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_comm, "field 'llToComm' and method 'onClick'");
    target.llToComm = finder.castView(view, R.id.ll_to_comm, "field 'llToComm'", LinearLayout.class);
    llToCommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_use, "field 'llToUse' and method 'onClick'");
    target.llToUse = finder.castView(view, R.id.ll_to_use, "field 'llToUse'", LinearLayout.class);
    llToUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_used, "field 'llUsed' and method 'onClick'");
    target.llUsed = finder.castView(view, R.id.ll_used, "field 'llUsed'", LinearLayout.class);
    llUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area_city, "field 'rlAreaCity' and method 'onClick'");
    target.rlAreaCity = finder.castView(view, R.id.rl_area_city, "field 'rlAreaCity'", RelativeLayout.class);
    rlAreaCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vShidai is bound between rlAreaCity and rlSupplierCenter without a listener; its place in
    // the sequence only decides which assignments already exist if a later lookup throws.
    target.vShidai = finder.findRequiredView(source, R.id.v_shidai, "field 'vShidai'");
    view = finder.findRequiredView(source, R.id.rl_supplier_center, "field 'rlSupplierCenter' and method 'onClick'");
    target.rlSupplierCenter = finder.castView(view, R.id.rl_supplier_center, "field 'rlSupplierCenter'", RelativeLayout.class);
    rlSupplierCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vSupplier = finder.findRequiredView(source, R.id.v_supplier, "field 'vSupplier'");
    // Last clickable binding; its View field is the last one cleared in unbind, just before
    // target.
    view = finder.findRequiredView(source, R.id.ll_to_pay_pick, "field 'llToPayPick' and method 'onClick'");
    target.llToPayPick = finder.castView(view, R.id.ll_to_pay_pick, "field 'llToPayPick'", LinearLayout.class);
    llToPayPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases what the constructor set up, in three stages: null every target field, detach and
   * forget every stored clickable View, then null target itself.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at the end while the body still uses the
    // reference.
    T target = this.target;
    // A second unbind, after target was nulled below, fails here instead of running into null
    // Views, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the fragment's references to the view tree, so the views can be
    // collected while the fragment object lives on; code that reads these fields after unbind sees
    // null.
    target.mine_share = null;
    target.ivHeadImg = null;
    target.tvNickName = null;
    target.tv_nick_phone = null;
    target.btGotoLogin = null;
    target.ivMemberType = null;
    target.tvMyWalletCount = null;
    target.tvMyRecommend = null;
    target.rlSellerCenter = null;
    target.rlAreaAgent = null;
    target.phone_service = null;
    target.rlSalesMan = null;
    target.rlApplyEnter = null;
    target.rlCheckAllFeizitiOrders = null;
    target.rlCheckAllZitiOrders = null;
    target.rlMyWallet = null;
    target.rlMyDeliverAddress = null;
    target.rlMyCollections = null;
    target.rlMyDongzhang = null;
    target.rlMyRecommend = null;
    target.rlMyQrCode = null;
    target.erCode = null;
    target.rl_my_integral = null;
    target.rlSettings = null;
    target.tvMyBankCard = null;
    target.rlMyBankCard = null;
    target.vSeller = null;
    target.vQudai = null;
    target.vSale = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;
    target.ivMessage = null;
    target.llToPay = null;
    target.llToDeliver = null;
    target.llToTake = null;
    target.llToComm = null;
    target.llToUse = null;
    target.llUsed = null;
    target.rlAreaCity = null;
    target.vShidai = null;
    target.rlSupplierCenter = null;
    target.vSupplier = null;
    target.llToPayPick = null;

    // setOnClickListener(null) breaks the link from each view to its listener, and through the
    // captured target to the fragment; these stored Views are the only route left because the
    // target fields were already nulled.
    mineShareView.setOnClickListener(null);
    mineShareView = null;
    ivHeadImgView.setOnClickListener(null);
    ivHeadImgView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    rlSellerCenterView.setOnClickListener(null);
    rlSellerCenterView = null;
    rlAreaAgentView.setOnClickListener(null);
    rlAreaAgentView = null;
    phoneServiceView.setOnClickListener(null);
    phoneServiceView = null;
    rlSalesManView.setOnClickListener(null);
    rlSalesManView = null;
    rlApplyEnterView.setOnClickListener(null);
    rlApplyEnterView = null;
    rlCheckAllFeizitiOrdersView.setOnClickListener(null);
    rlCheckAllFeizitiOrdersView = null;
    rlCheckAllZitiOrdersView.setOnClickListener(null);
    rlCheckAllZitiOrdersView = null;
    rlMyWalletView.setOnClickListener(null);
    rlMyWalletView = null;
    rlMyDeliverAddressView.setOnClickListener(null);
    rlMyDeliverAddressView = null;
    rlMyCollectionsView.setOnClickListener(null);
    rlMyCollectionsView = null;
    rlMyDongzhangView.setOnClickListener(null);
    rlMyDongzhangView = null;
    rlMyRecommendView.setOnClickListener(null);
    rlMyRecommendView = null;
    rlMyQrCodeView.setOnClickListener(null);
    rlMyQrCodeView = null;
    erCodeView.setOnClickListener(null);
    erCodeView = null;
    rlMyIntegralView.setOnClickListener(null);
    rlMyIntegralView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    rlMyBankCardView.setOnClickListener(null);
    rlMyBankCardView = null;
    llToPayView.setOnClickListener(null);
    llToPayView = null;
    llToDeliverView.setOnClickListener(null);
    llToDeliverView = null;
    llToTakeView.setOnClickListener(null);
    llToTakeView = null;
    llToCommView.setOnClickListener(null);
    llToCommView = null;
    llToUseView.setOnClickListener(null);
    llToUseView = null;
    llUsedView.setOnClickListener(null);
    llUsedView = null;
    rlAreaCityView.setOnClickListener(null);
    rlAreaCityView = null;
    rlSupplierCenterView.setOnClickListener(null);
    rlSupplierCenterView = null;
    llToPayPickView.setOnClickListener(null);
    llToPayPickView = null;

    // Cleared last so the guard at the top rejects any later unbind call.
    this.target = null;
  }
}
