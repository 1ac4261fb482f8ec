/*
 * Looks up the views of a goods detail screen in a given source, stores each one on a field of the
 * target activity, and wires eleven of them to the activity's single onClick(View) method. The
 * constructor does all of the binding in one pass, and unbind undoes it. unbind clears the
 * activity's fields, removes the eleven click listeners and then drops the target. The numbered
 * View fields are the only state the two methods share. They keep hold of the clickable views so
 * that unbind can still reach them after the activity's own fields have been nulled. Calling
 * unbind a second time throws.
 */
package com.dorletro.sxw.activity.homepage;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

/**
 * T lets this binding serve any subclass of GoodsDetailActivity. The target is kept until unbind
 * sets it to null, and that null also marks the binding as used up.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eleven fields holds one view that got a click listener in the constructor.
   * unbind reads them to detach those listeners, so the constructor must set every one of them.
   */
  private View view2131820846;

  private View view2131820848;

  private View view2131820880;

  private View view2131820854;

  private View view2131820878;

  private View view2131820879;

  private View view2131820881;

  private View view2131820882;

  private View view2131820839;

  private View view2131820713;

  private View view2131820875;

  /**
   * Binds in one pass. If any lookup fails, the constructor throws before it finishes, so the
   * target can be left holding only some of its views and no Unbinder is returned. Each
   * description string is the text the finder uses to name the field in its error.
   */
  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, carrying the raw view from lookup to cast, to saved field
    // and to listener.
    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step. A layout
    // view of a different type therefore fails here, during binding, rather than on later use.
    target.ivGoodsHead = finder.findRequiredViewAsType(source, R.id.iv_goods_head, "field 'ivGoodsHead'", ViewPager.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = finder.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvSold = finder.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvSoldFinish = finder.findRequiredViewAsType(source, R.id.tv_sold_finishone, "field 'tvSoldFinish'", TextView.class);
    target.tvBonus = finder.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.ivPick = finder.findRequiredViewAsType(source, R.id.iv_pick, "field 'ivPick'", ImageView.class);
    target.tvDiliverOrTake = finder.findRequiredViewAsType(source, R.id.tv_diliver_or_take, "field 'tvDiliverOrTake'", TextView.class);
    // Clickable views are first found as plain Views because the same object is needed three
    // times: for the typed field, for the saved listener field and for setOnClickListener.
    view = finder.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress' and method 'onClick'");
    target.tvChangeAddress = finder.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'", TextView.class);
    // Saved before the listener is attached so that unbind can still detach it after
    // target.tvChangeAddress has been set to null.
    view2131820846 = view;
    // DebouncingOnClickListener ignores a click that follows too quickly on an earlier one, and
    // otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the activity must tell the sources apart
        // by the View it receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_color_cat, "field 'tvChooseColorCat' and method 'onClick'");
    target.tvChooseColorCat = finder.castView(view, R.id.tv_choose_color_cat, "field 'tvChooseColorCat'", TextView.class);
    view2131820848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNumber = finder.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.ivCommentScore = finder.findRequiredViewAsType(source, R.id.iv_comment_score, "field 'ivCommentScore'", ImageView.class);
    target.tvCommentScore = finder.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'tvCommentScore'", TextView.class);
    target.rvComment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131820880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Seventeen detail images, indices 0 to 16, are bound one by one. Adding another needs a new
    // activity field, a lookup line here and a matching null in unbind.
    target.ivDetail0 = finder.findRequiredViewAsType(source, R.id.iv_detail0, "field 'ivDetail0'", ImageView.class);
    target.ivDetail1 = finder.findRequiredViewAsType(source, R.id.iv_detail1, "field 'ivDetail1'", ImageView.class);
    target.ivDetail2 = finder.findRequiredViewAsType(source, R.id.iv_detail2, "field 'ivDetail2'", ImageView.class);
    target.ivDetail3 = finder.findRequiredViewAsType(source, R.id.iv_detail3, "field 'ivDetail3'", ImageView.class);
    target.ivDetail4 = finder.findRequiredViewAsType(source, R.id.iv_detail4, "field 'ivDetail4'", ImageView.class);
    target.ivDetail5 = finder.findRequiredViewAsType(source, R.id.iv_detail5, "field 'ivDetail5'", ImageView.class);
    target.ivDetail6 = finder.findRequiredViewAsType(source, R.id.iv_detail6, "field 'ivDetail6'", ImageView.class);
    target.ivDetail7 = finder.findRequiredViewAsType(source, R.id.iv_detail7, "field 'ivDetail7'", ImageView.class);
    target.ivDetail8 = finder.findRequiredViewAsType(source, R.id.iv_detail8, "field 'ivDetail8'", ImageView.class);
    target.ivDetail9 = finder.findRequiredViewAsType(source, R.id.iv_detail9, "field 'ivDetail9'", ImageView.class);
    target.ivDetail10 = finder.findRequiredViewAsType(source, R.id.iv_detail10, "field 'ivDetail10'", ImageView.class);
    target.ivDetail11 = finder.findRequiredViewAsType(source, R.id.iv_detail11, "field 'ivDetail11'", ImageView.class);
    target.ivDetail12 = finder.findRequiredViewAsType(source, R.id.iv_detail12, "field 'ivDetail12'", ImageView.class);
    target.ivDetail13 = finder.findRequiredViewAsType(source, R.id.iv_detail13, "field 'ivDetail13'", ImageView.class);
    target.ivDetail14 = finder.findRequiredViewAsType(source, R.id.iv_detail14, "field 'ivDetail14'", ImageView.class);
    target.ivDetail15 = finder.findRequiredViewAsType(source, R.id.iv_detail15, "field 'ivDetail15'", ImageView.class);
    target.ivDetail16 = finder.findRequiredViewAsType(source, R.id.iv_detail16, "field 'ivDetail16'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bt_check_all_comment, "field 'btCheckAllComment' and method 'onClick'");
    target.btCheckAllComment = finder.castView(view, R.id.bt_check_all_comment, "field 'btCheckAllComment'", Button.class);
    view2131820854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // These lookups attach no listener, so unbind only has to null the field for each of them.
    target.tvShow = finder.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.ivShow = finder.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    // ll_show takes the click listener, while tvShow and ivShow just above are bound without one.
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onClick'");
    target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    view2131820839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llBonus = finder.findRequiredViewAsType(source, R.id.ll_bonus, "field 'llBonus'", LinearLayout.class);
    target.head_image = finder.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    // The three radio buttons and their group are bound as separate fields, and no check-change
    // listener is attached in this binding.
    target.rbLeft = finder.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbMiddle = finder.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
    target.rbRight = finder.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // left, middle and right are kept as plain View with no cast, so any view type in the layout
    // satisfies them.
    target.left = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.middle = finder.findRequiredView(source, R.id.middle, "field 'middle'");
    target.right = finder.findRequiredView(source, R.id.right, "field 'right'");
    // The back control follows the same find, cast, save and listen steps as the other clickable
    // views.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShangpin = finder.findRequiredViewAsType(source, R.id.ll_shangpin, "field 'llShangpin'", LinearLayout.class);
    target.llXiangqing = finder.findRequiredViewAsType(source, R.id.ll_xiangqing, "field 'llXiangqing'", LinearLayout.class);
    target.llPinglun = finder.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    // title_bar must be a FrameLayout in the layout, or the typed lookup fails.
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", FrameLayout.class);
    target.log_iamge = finder.findRequiredViewAsType(source, R.id.log_iamge, "field 'log_iamge'", ImageView.class);
    target.goods_detial_jb = finder.findRequiredViewAsType(source, R.id.goods_detial_jb, "field 'goods_detial_jb'", ImageView.class);
    // iv_messageOne gets a listener but no field on the activity. unbind has no activity field to
    // null for it and only detaches the listener through the saved view.
    view = finder.findRequiredView(source, R.id.iv_messageOne, "method 'onClick'");
    view2131820875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the activity's view fields, detaches every listener the
   * constructor set and finally clears target.
   */
  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clearing use one reference, while
    // this.target is nulled only at the very end.
    T target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields only drops the activity's references to the views. The views themselves
    // are left untouched.
    target.ivGoodsHead = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvSold = null;
    target.tvSoldFinish = null;
    target.tvBonus = null;
    target.ivPick = null;
    target.tvDiliverOrTake = null;
    target.tvChangeAddress = null;
    target.tvChooseColorCat = null;
    target.tvCommentNumber = null;
    target.ivCommentScore = null;
    target.tvCommentScore = null;
    target.rvComment = null;
    target.ivCollection = null;
    target.ivDetail0 = null;
    target.ivDetail1 = null;
    target.ivDetail2 = null;
    target.ivDetail3 = null;
    target.ivDetail4 = null;
    target.ivDetail5 = null;
    target.ivDetail6 = null;
    target.ivDetail7 = null;
    target.ivDetail8 = null;
    target.ivDetail9 = null;
    target.ivDetail10 = null;
    target.ivDetail11 = null;
    target.ivDetail12 = null;
    target.ivDetail13 = null;
    target.ivDetail14 = null;
    target.ivDetail15 = null;
    target.ivDetail16 = null;
    target.btCheckAllComment = null;
    target.ivShop = null;
    target.ivShoppingCart = null;
    target.btAddToShoppingCart = null;
    target.btBuyNow = null;
    target.tvShow = null;
    target.ivShow = null;
    target.llShow = null;
    target.ll = null;
    target.llBonus = null;
    target.head_image = null;
    target.rbLeft = null;
    target.rbMiddle = null;
    target.rbRight = null;
    target.rg = null;
    target.left = null;
    target.middle = null;
    target.right = null;
    target.tvBack = null;
    target.llShangpin = null;
    target.llXiangqing = null;
    target.llPinglun = null;
    target.title_bar = null;
    target.log_iamge = null;
    target.goods_detial_jb = null;

    // Listeners are removed through the saved fields, which still hold the views. Each anonymous
    // listener captures target, so leaving one attached would keep the activity reachable from its
    // view.
    view2131820846.setOnClickListener(null);
    view2131820846 = null;
    view2131820848.setOnClickListener(null);
    view2131820848 = null;
    view2131820880.setOnClickListener(null);
    view2131820880 = null;
    view2131820854.setOnClickListener(null);
    view2131820854 = null;
    view2131820878.setOnClickListener(null);
    view2131820878 = null;
    view2131820879.setOnClickListener(null);
    view2131820879 = null;
    view2131820881.setOnClickListener(null);
    view2131820881 = null;
    view2131820882.setOnClickListener(null);
    view2131820882 = null;
    view2131820839.setOnClickListener(null);
    view2131820839 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820875.setOnClickListener(null);
    view2131820875 = null;

    // Cleared last, because this is the value the null check above reads on any later call.
    this.target = null;
  }
}
