/*
 * Attaches a MerchantGoodsDetailActivity's view fields to views located through the Finder and
 * routes taps on six clickable views to the activity's onClick methods. Those fields cover radio
 * buttons, a radio group, a Banner, a RecyclerView, buttons, images and text views. Each clickable
 * view is also held in a private field together with its debouncing listener. unbind nulls every
 * target field, detaches the six listeners through the private fields, and clears target, so
 * calling it a second time throws.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.youth.banner.Banner;

/**
 * T admits the activity or any subclass; target is set in the constructor and stays set until
 * unbind.
 */
public class MerchantGoodsDetailActivity_ViewBinding<T extends MerchantGoodsDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The six private view fields match the six listeners set below and are the only way unbind
     * reaches those views once the target fields are null.
     */
    private View view2131820878;

    private View view2131820879;

    private View view2131820899;

    private View view2131820882;

    private View view2131820839;

    private View view2131820881;

    public MerchantGoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes the Finder fail with the quoted field
        // description. Any fields assigned before that point stay set and the rest are never
        // bound.
        target.tvGoods = finder.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", RadioButton.class);
        target.tvDetails = finder.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", RadioButton.class);
        target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", RadioButton.class);
        // Each clickable view is found without a type, cast into the target field, then saved
        // privately and given a listener. These five call onClick(View), so the handler tells them
        // apart only by the view passed in.
        view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onClick'");
        target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        view2131820878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onClick'");
        target.ivShoppingCart = finder.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
        view2131820879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_collections, "field 'ivCollections' and method 'onClick'");
        target.ivCollections = finder.castView(view, R.id.iv_collections, "field 'ivCollections'", ImageView.class);
        view2131820899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This button is stored in view2131820881 and btBuyNow in view2131820882. unbind clears
        // each one through its own field, so the pairing matters but the order of lookups does
        // not.
        view = finder.findRequiredView(source, R.id.bt_add_to_shopping_cart, "field 'btAddToShoppingCart' and method 'onClick'");
        target.btAddToShoppingCart = finder.castView(view, R.id.bt_add_to_shopping_cart, "field 'btAddToShoppingCart'", Button.class);
        view2131820881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_buy_now, "field 'btBuyNow' and method 'onClick'");
        target.btBuyNow = finder.castView(view, R.id.bt_buy_now, "field 'btBuyNow'", Button.class);
        view2131820882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rg and llBack are bound without any listener from this binding.
        target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.llBack = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // left, middle and right are bound as plain View with no cast, so any view type at these
        // ids is accepted.
        target.left = finder.findRequiredView(source, R.id.left, "field 'left'");
        target.middle = finder.findRequiredView(source, R.id.middle, "field 'middle'");
        target.right = finder.findRequiredView(source, R.id.right, "field 'right'");
        // Banner comes from the com.youth.banner library. Only its presence and type are checked
        // here.
        target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsDesc = finder.findRequiredViewAsType(source, R.id.tv_goodsDesc, "field 'tvGoodsDesc'", TextView.class);
        target.tvShow = finder.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.ivShow = finder.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        // Unlike the other five clickable views, ll_show calls the no-argument onClick, so its
        // handler receives no view.
        view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onClick'");
        target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        view2131820839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The remaining views, btCheckAllComment among them, get fields but no click listener from
        // this binding.
        target.tvSuggestPrice = finder.findRequiredViewAsType(source, R.id.tv_suggestPrice, "field 'tvSuggestPrice'", TextView.class);
        target.tvMarketPrice = finder.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tvMarketPrice'", TextView.class);
        target.tvSaleNumber = finder.findRequiredViewAsType(source, R.id.tv_saleNumber, "field 'tvSaleNumber'", TextView.class);
        target.tvSaleNumberFinish = finder.findRequiredViewAsType(source, R.id.tv_saleNumber_finish, "field 'tvSaleNumberFinish'", TextView.class);
        target.ivGoodDetailImg = finder.findRequiredViewAsType(source, R.id.iv_goodDetailImg, "field 'ivGoodDetailImg'", ImageView.class);
        target.llXiangqing = finder.findRequiredViewAsType(source, R.id.ll_xiangqing, "field 'llXiangqing'", LinearLayout.class);
        target.tvCommentNumber = finder.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        target.ivCommentScore = finder.findRequiredViewAsType(source, R.id.iv_comment_score, "field 'ivCommentScore'", ImageView.class);
        target.tvCommentScore = finder.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'tvCommentScore'", TextView.class);
        target.rvComment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.llPinglun = finder.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
        target.btCheckAllComment = finder.findRequiredViewAsType(source, R.id.bt_check_all_comment, "field 'btCheckAllComment'", Button.class);
        target.llShangpin = finder.findRequiredViewAsType(source, R.id.ll_shangpin, "field 'llShangpin'", LinearLayout.class);
        target.llPingluns = finder.findRequiredViewAsType(source, R.id.ll_pingluns, "field 'llPingluns'", LinearLayout.class);
        target.ivPick = finder.findRequiredViewAsType(source, R.id.iv_pick, "field 'ivPick'", ImageView.class);
        target.tvChangeAddress = finder.findRequiredViewAsType(source, R.id.tv_change_address, "field 'tvChangeAddress'", TextView.class);
        target.tvDiliverOrTake = finder.findRequiredViewAsType(source, R.id.tv_diliver_or_take, "field 'tvDiliverOrTake'", TextView.class);
        target.ivArrowRight = finder.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        target.tvBonus = finder.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: after the first call target is null, and a second call
        // throws IllegalStateException here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the activity's view fields are null, so any later access to them
        // from the activity throws NullPointerException.
        target.tvGoods = null;
        target.tvDetails = null;
        target.tvComment = null;
        target.ivShop = null;
        target.ivShoppingCart = null;
        target.ivCollections = null;
        target.btAddToShoppingCart = null;
        target.btBuyNow = null;
        target.rg = null;
        target.llBack = null;
        target.left = null;
        target.middle = null;
        target.right = null;
        target.banner = null;
        target.tvGoodsName = null;
        target.tvGoodsDesc = null;
        target.tvShow = null;
        target.ivShow = null;
        target.llShow = null;
        target.tvSuggestPrice = null;
        target.tvMarketPrice = null;
        target.tvSaleNumber = null;
        target.tvSaleNumberFinish = null;
        target.ivGoodDetailImg = null;
        target.llXiangqing = null;
        target.tvCommentNumber = null;
        target.ivCommentScore = null;
        target.tvCommentScore = null;
        target.rvComment = null;
        target.llPinglun = null;
        target.btCheckAllComment = null;
        target.llShangpin = null;
        target.llPingluns = null;
        target.ivPick = null;
        target.tvChangeAddress = null;
        target.tvDiliverOrTake = null;
        target.ivArrowRight = null;
        target.tvBonus = null;

        // Each listener captured target, so removing it cuts the link from the view tree back to
        // the activity. These six clears mirror the six listeners set in the constructor.
        view2131820878.setOnClickListener(null);
        view2131820878 = null;
        view2131820879.setOnClickListener(null);
        view2131820879 = null;
        view2131820899.setOnClickListener(null);
        view2131820899 = null;
        view2131820881.setOnClickListener(null);
        view2131820881 = null;
        view2131820882.setOnClickListener(null);
        view2131820882 = null;
        view2131820839.setOnClickListener(null);
        view2131820839 = null;

        // Clearing target last is what makes a repeated unbind reach the guard at the top.
        this.target = null;
    }
}
