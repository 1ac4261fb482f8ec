/*
 * Shows one product's detail page and lets the user favourite it, add it to the cart or buy it.
 * onCreate reads goodId from the intent and posts requests for the product detail and for a
 * promotion marker; the detail response fills the header image pager, brand logo, up to seventeen
 * detail images, price and bonus text, delivery line, favourite icon and comment list. onResume
 * re-reads the user id and fetches the stock count into num, which gates the cart and buy buttons.
 * For products with SKUs, a popup holds three attribute rows that narrow one another through
 * shared fields (at*Showing, pre*, chosenAttrVal*), which its dismiss listener resets. All
 * requests send the application's token; all but the promotion check are tagged so onDestroy
 * cancels them, and most are sent again after updateToken when the server answers 403.
 */
package com.dorletro.sxw.activity.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.ordermanagement.SubmitOneOrderActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.adapter.home.ViewPagerAdapter;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.goodsdetail.GoodLogo;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailResp;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailRespData;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailRespDataGoodAppImg;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailRespDataGoodBaseInfo;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailRespDataGoodComList;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailRespDataGoodSku;
import com.dorletro.sxw.bean.response.home.ShopCarNumBean;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressResp;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressRespData;
import com.dorletro.sxw.bean.response.queryorder.QueryGoodsNumberBean;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.FormatUtils;
import com.dorletro.sxw.utils.PriceUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.BadgeView;
import com.dorletro.sxw.view.MyScrollView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends AppCompatActivity {
    /**
     * Closes the screen through the onClick dispatcher; its text colour turns dark once the page
     * scrolls into the product section.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Header image carousel. initViewPage fills it from the detail response, and its height is the
     * reference length for the scroll bands in onCreate.
     */
    @BindView(R.id.iv_goods_head)
    ViewPager ivGoodsHead;
    /**
     * Brand logo. It is shown only when the detail response carries a logo with an image path, and
     * a tap opens GoodLogoActivity with logId.
     */
    @BindView(R.id.log_iamge)
    ImageView log_iamge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    /**
     * Sold count. QuerygoodsNumber hides it when the stock is zero or below.
     */
    @BindView(R.id.tv_sold)
    TextView tvSold;
    /**
     * Sold-out label, which replaces tvSold when QuerygoodsNumber reports a stock of zero or
     * below.
     */
    @BindView(R.id.tv_sold_finishone)
    TextView tvSoldFinish;
    /**
     * Bonus text. It is set only for a positive RMB price and a give frequency of 1 or 2.
     */
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    /**
     * Bonus row, hidden when the RMB sale price is not positive.
     */
    @BindView(R.id.ll_bonus)
    LinearLayout llBonus;
    @BindView(R.id.iv_pick)
    ImageView ivPick;
    /**
     * Holds either the delivery address line or the self-pickup notice, depending on the product's
     * shipping way.
     */
    @BindView(R.id.tv_diliver_or_take)
    TextView tvDiliverOrTake;
    /**
     * Favourite icon. Its image comes from the detail response's collect value and from the result
     * of addCollection.
     */
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;
    /**
     * Product description. The ll_show row toggles it between one line and full height.
     */
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_show)
    LinearLayout llShow;


    /*=========================高级详情图片===============================*/
    @BindView(R.id.iv_detail0)
    ImageView ivDetail0;
    /**
     * Together with ivDetail0 above and the views down to ivDetail16, forms the seventeen slots of
     * the imgs array in downloadGoodsDetailInfo, where detail image i is loaded into slot i.
     */
    @BindView(R.id.iv_detail1)
    ImageView ivDetail1;
    @BindView(R.id.iv_detail2)
    ImageView ivDetail2;
    @BindView(R.id.iv_detail3)
    ImageView ivDetail3;
    @BindView(R.id.iv_detail4)
    ImageView ivDetail4;
    @BindView(R.id.iv_detail5)
    ImageView ivDetail5;
    @BindView(R.id.iv_detail6)
    ImageView ivDetail6;
    @BindView(R.id.iv_detail7)
    ImageView ivDetail7;
    @BindView(R.id.iv_detail8)
    ImageView ivDetail8;
    @BindView(R.id.iv_detail9)
    ImageView ivDetail9;
    @BindView(R.id.iv_detail10)
    ImageView ivDetail10;
    @BindView(R.id.iv_detail11)
    ImageView ivDetail11;
    @BindView(R.id.iv_detail12)
    ImageView ivDetail12;
    @BindView(R.id.iv_detail13)
    ImageView ivDetail13;
    @BindView(R.id.iv_detail14)
    ImageView ivDetail14;
    @BindView(R.id.iv_detail15)
    ImageView ivDetail15;
    @BindView(R.id.iv_detail16)
    ImageView ivDetail16;
    /*=========================高级详情图片===============================*/

    @BindView(R.id.bt_check_all_comment)
    Button btCheckAllComment;
    @BindView(R.id.bt_buy_now)
    Button btBuyNow;
    /**
     * Shows one of three icons picked from the average comment score: below 2, below 4, or 4 and
     * above.
     */
    @BindView(R.id.iv_comment_score)
    ImageView ivCommentScore;
    @BindView(R.id.tv_comment_score)
    TextView tvCommentScore;
    /**
     * Comment list. Its adapter shows comNum items, not the full array length.
     */
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.bt_add_to_shopping_cart)
    Button btAddToShoppingCart;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    /**
     * SKU chooser entry. It is visible only when isExistSku is 1, and a tap opens the popup in
     * CHOOSE_SKU mode.
     */
    @BindView(R.id.tv_choose_color_cat)
    TextView tvChooseColorCat;

    /**
     * Product section, shown for tab 0 only.
     */
    @BindView(R.id.ll_shangpin)
    LinearLayout llShangpin;
    /**
     * Detail-image section, shown for tabs 0 and 2.
     */
    @BindView(R.id.ll_xiangqing)
    LinearLayout llXiangqing;
    /**
     * Comment section, shown for tabs 0 and 1. The scroll listener also uses its measured height
     * to bound the fourth scroll band.
     */
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    /**
     * Three-tab radio group. The listener uses each button's child position as the tab index, so
     * the order of its children in the layout matters.
     */
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.title_bar)
    FrameLayout title_bar;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Underline for tab 0. Tab 1 (comments) uses the view named right and tab 2 (details) uses
     * middle.
     */
    @BindView(R.id.left)
    View left;
    @BindView(R.id.middle)
    View middle;
    @BindView(R.id.right)
    View right;
    /**
     * Small copy of the first carousel image in the title bar. It appears once the page has
     * scrolled past the top.
     */
    @BindView(R.id.head_image)
    ImageView head_image;
    /**
     * Discount badge. getActivityTime shows it when the promotion check returns type 0.
     */
    @BindView(R.id.goods_detial_jb)
    ImageView goods_detial_jb;//折扣
    /**
     * Page scroller whose scroll position drives the title bar colours and tab underlines.
     */
    private MyScrollView myScrollView;
    /**
     * Comment adapter. It is created only when the detail response has at least one comment.
     */
    private CommentAdapter adapter = null;
    private GoodsDetailRespData data = null;
    /**
     * Every SKU of the product. It is set only when isExistSku is 1, and it is the list that popup
     * selections are matched against.
     */
    private GoodsDetailRespDataGoodSku[] goodSku = null;
    /**
     * Product id from the intent extra goodId, or 0 when the extra is missing. It is sent with the
     * detail, stock, cart, favourite and order requests.
     */
    private int goodId;
    /**
     * Id of the chosen SKU, or -1 for none. buy and addToShoppingCart open the popup instead of
     * acting while a SKU product still has -1, and the popup's dismiss listener sets it back to
     * -1.
     */
    private int goodSkuId = -1;
    /**
     * Quantity chosen in the popup. It starts at 1, is sent with addCart and the order intent, and
     * goes back to 1 when the popup is dismissed.
     */
    private int goodNum = 1;
    /**
     * Server flag kept as a string. The detail handler parses it as an integer, and buy,
     * addToShoppingCart and the addCart params compare it with "1".
     */
    private String isExistSku;
    /**
     * Logged-in user id. The value 0 makes buy, addCollection and addToShoppingCart send the user
     * to LoginActivity instead.
     */
    private int userId;
    /**
     * Cart count badge. It is created on first use and reused after that.
     */
    private BadgeView badge;
    private Gson gson;
    /**
     * Layout managers of the three attribute rows. The adapters use them to find the previously
     * selected item's view so they can clear its selected state.
     */
    private LinearLayoutManager lm1;
    private LinearLayoutManager lm2;
    private LinearLayoutManager lm3;
    private SKUAdapter1 adapter1 = null;
    /**
     * Sorted, de-duplicated attribute values for each row, rebuilt every time the popup opens.
     */
    private Set<String> set1 = null;
    private Set<String> set2 = null;
    private Set<String> set3 = null;
    /**
     * Values currently offered in each attribute row. The adapters index these lists by position,
     * and a click in one row clears and rebuilds the other two.
     */
    private ArrayList<String> at1Showing;
    private ArrayList<String> at2Showing;
    private ArrayList<String> at3Showing;
    private SKUAdapter2 adapter2 = null;
    private SKUAdapter3 adapter3 = null;
    /**
     * Last clicked value for each row. onBindViewHolder compares items with it to restore the
     * selected state and position after a row is rebuilt.
     */
    private String chosenAttrVal1;
    private String chosenAttrVal2;
    private String chosenAttrVal3;
    /**
     * Position of the selected value in the matching at*Showing list, or -1 for none. The popup
     * buttons require a value other than -1 for every row that has a name.
     */
    private int pre1 = -1;
    private int pre2 = -1;
    private int pre3 = -1;
    /**
     * Modes passed to chooseSKU as from. CHOOSE_SKU shows the cart and buy buttons; the other two
     * show a single confirm button that adds to the cart or buys.
     */
    private int CHOOSE_SKU = 0;
    private int ADD_TO_SHOPPINGCART = 1;
    private int BUY_IT_NOW = 2;
    /**
     * Base product info from the detail response. The popup reads the name and RMB price from it.
     */
    private GoodsDetailRespDataGoodBaseInfo goodBaseInfo = null;
    /**
     * Popup views. chooseSKU looks them up again on every open, and showSKU writes the selection
     * label and SKU image into them.
     */
    private TextView tvPriceSkuName;
    private TextView tvPriceSku;
    private ImageView ivSku;
    private TextView tvSku;
    /**
     * The SKU popup currently or last shown. buy and a successful addCart dismiss it if it is
     * still showing.
     */
    private PopupWindow popupWindow = null;
    /**
     * Stock count from QuerygoodsNumber. It stays 0 until that response arrives, so before then
     * the cart button asks for confirmation and the buy button shows a toast.
     */
    private int num;
    /**
     * Supplier id from the base info, sent with the favourite request.
     */
    private int suppliersId;
    /**
     * Main product image path. The popup shows it until a complete SKU match supplies that SKU's
     * own picture.
     */
    private String goodsImg;
    private String goodsName;
    private GoodsDetailRespDataGoodAppImg[] goodAppImg;//高级详情
    /**
     * Dot indicator bound to the carousel in initViewPage.
     */
    private CircleIndicator indicator;//viewpager下面的小圆点

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Number of comments the adapter reports. It is capped at 3 until the check-all button is
     * pressed.
     */
    private int comNum;
    /**
     * Intent extra telling the cart icon whether this screen should close after opening the main
     * screen's cart.
     */
    private String shoppingCar;
    /**
     * Logo id from the detail response, passed to GoodLogoActivity. It is 0 until a logo arrives.
     */
    private int logId;
    /**
     * True while the description is collapsed to one line.
     */
    private boolean flag = true;//标识描述文字展开还是收起
    /**
     * Index of the checked tab. It starts at 0, and the scroll listener reads it to decide the
     * title bar colours at the top of the page.
     */
    private int index;

    /**
     * View.setOnScrollChangeListener, used below on the scroller, needs API level 23, which is why
     * the method carries this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Views must be bound before getBackgrond and the listeners below use them.
        ButterKnife.bind(this);
        //设置状态栏文字颜色
        Utils.setStatusTextColor(true, this);
        //背景透明度
        getBackgrond();
        indicator = (CircleIndicator) findViewById(R.id.indicator_v);
        gson = new Gson();
        //接收上一级传来的goodId
        goodId = getIntent().getIntExtra("goodId", 0);
        // A missing extra leaves this null, which the cart icon handler treats differently from
        // the value "shoppingCar".
        shoppingCar = getIntent().getStringExtra("shoppingCar");
        // Both requests below are asynchronous, so the views they fill stay in their layout state
        // until Volley delivers the responses on the main thread.
        userId = Net.getUserId(this);
        //从服务器下载商品详情信息
        downloadGoodsDetailInfo();
        //从服务器下载活动状态信息
        getActivityTime();
        myScrollView = (MyScrollView) findViewById(R.id.mscv);

        //单选按钮监听事件
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Each tab shows its underline and the sections that belong to it. The product section
            // appears only on tab 0, so tabs 1 and 2 show a single section each.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //当前选中按钮的序号
                index = group.indexOfChild(group.findViewById(checkedId));
                // Tab 0 shows every section and resets the title bar to transparent through
                // getBackgrond.
                if (index == 0) {
                    left.setVisibility(View.VISIBLE);
                    middle.setVisibility(View.INVISIBLE);
                    right.setVisibility(View.INVISIBLE);
                    llShangpin.setVisibility(View.VISIBLE);
                    llXiangqing.setVisibility(View.VISIBLE);
                    llPinglun.setVisibility(View.VISIBLE);
                    myScrollView.smoothScrollBy(0, 0);
                    getBackgrond();

                }
                // Tab 1 keeps only the comment section and uses the right-hand underline.
                if (index == 1) {
                    left.setVisibility(View.INVISIBLE);
                    middle.setVisibility(View.INVISIBLE);
                    right.setVisibility(View.VISIBLE);
                    llShangpin.setVisibility(View.GONE);
                    llXiangqing.setVisibility(View.GONE);
                    llPinglun.setVisibility(View.VISIBLE);
                    myScrollView.smoothScrollBy(0, 0);
                }
                // Tab 2 keeps only the detail-image section and uses the middle underline.
                if (index == 2) {
                    left.setVisibility(View.INVISIBLE);
                    middle.setVisibility(View.VISIBLE);
                    right.setVisibility(View.INVISIBLE);
                    llShangpin.setVisibility(View.GONE);
                    llXiangqing.setVisibility(View.VISIBLE);
                    llPinglun.setVisibility(View.GONE);
                    myScrollView.smoothScrollBy(0, 0);
                }
            }
        });
        myScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // Picks a band from scrollY using the carousel height and the measured section
            // heights. Example with a 600 px carousel, a 2000 px product section and an 800 px
            // comment list: scrollY 1 to 1400 is the product band, 1401 to 2210 shows the comment
            // underline, and anything outside all bands gets a solid bar and the head image.
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //监听滑动情况显示当前选项
                int height = ivGoodsHead.getHeight();
                int shangpinheight = llShangpin.getMeasuredHeight();
                int rvCommentheight = rvComment.getMeasuredHeight();
                int XiangqingHeight = llPinglun.getMeasuredHeight();
                // At the top, tabs 1 and 2 keep an opaque bar with dark text because their pages
                // start directly under the bar; tab 0 makes the bar, texts and underlines
                // invisible again.
                if (scrollY <= 0) {
                    float scale = (float) scrollY / height;
                    float alphaValue = (255) * scale;
                    if (index == 1) {//商品评论
                        rbLeft.setTextColor(Color.argb(255, 0, 24, 28));
                        rbMiddle.setTextColor(Color.argb(255, 0, 24, 28));
                        rbRight.setTextColor(Color.argb(255, 0, 24, 28));
                        title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    } else if (index == 2) {//商品详情
                        rbLeft.setTextColor(Color.argb(255, 0, 24, 28));
                        rbMiddle.setTextColor(Color.argb(255, 0, 24, 28));
                        rbRight.setTextColor(Color.argb(255, 0, 24, 28));
                        title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    } else {//滑到最顶部
                        title_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        rbLeft.setTextColor(Color.argb(0, 255, 255, 255));
                        rbMiddle.setTextColor(Color.argb(0, 255, 255, 255));
                        rbRight.setTextColor(Color.argb(0, 255, 255, 255));
                        left.setVisibility(View.INVISIBLE);
                        middle.setVisibility(View.INVISIBLE);
                        right.setVisibility(View.INVISIBLE);
                        head_image.setVisibility(View.INVISIBLE);
                    }
                } else if (scrollY > 0 && scrollY <= shangpinheight - height) {
                    float scale = (float) scrollY / height;
                    float alphaValue = (255) * scale;
                    tvBack.setTextColor(Color.argb(255, 0, 24, 28));
                    rbLeft.setTextColor(Color.argb(255, 0, 24, 28));
                    rbMiddle.setTextColor(Color.argb(255, 0, 24, 28));
                    rbRight.setTextColor(Color.argb(255, 0, 24, 28));
                    title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    left.setBackgroundColor(Color.argb(255, 0, 24, 28));
                    left.setVisibility(View.VISIBLE);
                    middle.setVisibility(View.INVISIBLE);
                    right.setVisibility(View.INVISIBLE);
                    head_image.setVisibility(View.VISIBLE);

                } else if (scrollY > shangpinheight - height && scrollY <= (shangpinheight - height) + rvCommentheight + 10) {

                    // Comment band, which extends 10 px past the comment list's height.
                    left.setVisibility(View.INVISIBLE);
                    middle.setVisibility(View.INVISIBLE);
                    right.setVisibility(View.VISIBLE);

                } else if (scrollY > XiangqingHeight + rvCommentheight && scrollY <= shangpinheight) {
                    left.setVisibility(View.INVISIBLE);
                    middle.setVisibility(View.VISIBLE);
                    right.setVisibility(View.INVISIBLE);
                } else {
                    // Past every band the bar stays opaque and the underlines keep whatever state
                    // they had.
                    rbLeft.setTextColor(Color.argb(255, 0, 24, 28));
                    rbMiddle.setTextColor(Color.argb(255, 0, 24, 28));
                    rbRight.setTextColor(Color.argb(255, 0, 24, 28));
                    title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    head_image.setVisibility(View.VISIBLE);

                }
            }
        });
        //给商品logo的ImageView设置点击事件
        log_iamge.setOnClickListener(new View.OnClickListener() {
            // The logo view is shown only when a logo image exists; logId comes from the same
            // response.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailActivity.this, GoodLogoActivity.class);
                intent.putExtra("logoId", logId);
                startActivity(intent);
            }
        });
    }

    //背景透明度
    private void getBackgrond() {
        // Alpha 0 makes the bar and tab texts invisible while keeping their colour values. The
        // underlines and head image are hidden as well, which restores the page's top-of-page
        // look.
        title_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        left.setBackgroundColor(Color.argb(0, 255, 255, 255));
        rbLeft.setTextColor(Color.argb(0, 255, 255, 255));
        rbMiddle.setTextColor(Color.argb(0, 255, 255, 255));
        rbRight.setTextColor(Color.argb(0, 255, 255, 255));
        left.setVisibility(View.INVISIBLE);
        middle.setVisibility(View.INVISIBLE);
        right.setVisibility(View.INVISIBLE);
        head_image.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on every return to this screen, so a login finished in LoginActivity, which several
     * actions here start, is picked up through the re-read userId, and the stock count in num is
     * refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userId = Net.getUserId(this);
        //商品库存
        QuerygoodsNumber();
    }

    // 设置右上角数字
    private void setBadgeViewCount(View view, int goodsNum) {
        // Callers here pass only counts above zero, so this badge is never set to zero by this
        // activity.
        if (badge == null) {
            badge = new BadgeView(this);
        }
        badge.setTargetView(view);
        badge.setBadgeCount(goodsNum);
        badge.setPaddingOnCount(goodsNum);
    }

    /**
     * 判断当前是否为活动时间
     */
    private void getActivityTime() {
        // Promotion check. Status is read with getString, so a numeric or string "1" both match,
        // and type 0 shows the discount badge. Network errors and other statuses leave the badge
        // hidden.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/order/activityMarker", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        int type = jsonObject.getJSONObject("data").getInt("type");
                        if (type == 0) {
                            goods_detial_jb.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Current time in whole seconds; for example 12,345 ms becomes 12.
                long time = System.currentTimeMillis() / 1000;
                map.put("time", time + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Volley asks for headers when it sends the request, so the token read here is the
                // application's value at that moment.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * 从服务器下载商品详情信息
     */
    private void downloadGoodsDetailInfo() {
        // Status is read with org.json first; Gson parses the whole body only for status 1. On 403
        // the token is refreshed and this method posts again, and any other status shows the
        // server's tips text as a toast.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/shop/item", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("GoodsDetailActivity", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        GoodsDetailResp goodsDetailResp = gson.fromJson(response, GoodsDetailResp.class);
                        data = goodsDetailResp.getData();

                        //设置商品轮播图
                        List<String> imagString = data.getGoodsImgList();
                        // A null image list gives an empty carousel.
                        initViewPage(imagString);

                        // 高级详情
                        goodAppImg = data.getGoodAppImg();

                        //商品logo
                        GoodLogo logo = data.getGoodLogo();
                        // With no logo object the logo view keeps its layout visibility; with a
                        // logo but no image path it is made invisible.
                        if (logo != null) {
                            logId = logo.getId();
                            String logoImage = logo.getLogoImg();
                            if (logoImage != null) {
                                log_iamge.setVisibility(View.VISIBLE);
                                // Image paths from the server are relative and are appended to a
                                // fixed image-host prefix, the same prefix every image load in
                                // this class uses.
                                Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + logoImage).placeholder(R.drawable.beijing).into(log_iamge);
                            } else {
                                log_iamge.setVisibility(View.INVISIBLE);
                            }
                        }
                        //高级详情图片
                        ImageView imgs[] = new ImageView[17];
                        // Slot i of this array is bound view ivDetail i, so detail images are
                        // placed in server order.
                        imgs[0] = ivDetail0;
                        imgs[1] = ivDetail1;
                        imgs[2] = ivDetail2;
                        imgs[3] = ivDetail3;
                        imgs[4] = ivDetail4;
                        imgs[5] = ivDetail5;
                        imgs[6] = ivDetail6;
                        imgs[7] = ivDetail7;
                        imgs[8] = ivDetail8;
                        imgs[9] = ivDetail9;
                        imgs[10] = ivDetail10;
                        imgs[11] = ivDetail11;
                        imgs[12] = ivDetail12;
                        imgs[13] = ivDetail13;
                        imgs[14] = ivDetail14;
                        imgs[15] = ivDetail15;
                        imgs[16] = ivDetail16;

                        // Only the first goodAppImg.length slots are loaded; the rest keep their
                        // layout state.
                        for (int i = 0; i < goodAppImg.length; i++) {
                            String imgUrl = goodAppImg[i].getImgUrl();
                            Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + imgUrl).placeholder(R.drawable.beijing).into(imgs[i]);
                        }

                        // 商品基本信息
                        goodBaseInfo = data.getGoodBaseInfo();
                        // Comments and the main image path come from the same response; goodsImg
                        // is later shown in the SKU popup.
                        GoodsDetailRespDataGoodComList[] goodComList = data.getGoodComList();
                        goodsImg = goodBaseInfo.getGoodsImg();
                        // 购物车商品个数
                        int cartList = data.getCartList();
                        // A cart count of 0 or less leaves the badge as it was.
                        if (cartList > 0) {
                            setBadgeViewCount(ivShoppingCart, data.getCartList());
                        }
                        isExistSku = data.getIsExistSku();
                        // SKU
                        if (Integer.parseInt(isExistSku) == 1) {
                            // Only the value 1 enables the chooser. goodSku is stored here because
                            // the popup, buy and addToShoppingCart all read it from the field.
                            tvChooseColorCat.setVisibility(View.VISIBLE);
                            goodSku = data.getGoodSku();
                            tvChooseColorCat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseSKU(v, goodSku, goodsImg, CHOOSE_SKU);
                                }
                            });
                        } else {
                            tvChooseColorCat.setVisibility(View.GONE);
                        }
                        // 商品买卖信息
                        goodsName = goodBaseInfo.getGoodsName();
                        // The RMB price drives the shown price, the popup price and the bonus. The
                        // supplier id is kept for the favourite request.
                        String goodsDesc = goodBaseInfo.getGoodsDesc();
                        double salePriceRMB = goodBaseInfo.getSalePriceRMB();
                        goodBaseInfo.getSalePriceUB();
                        goodBaseInfo.getSalePriceJF();
                        double marketPrice = goodBaseInfo.getMarketPrice();
                        String shippingWay = goodBaseInfo.getShippingWay();
                        int saleNumber = goodBaseInfo.getSaleNumber();
                        goodBaseInfo.getShippingFee();
                        goodBaseInfo.getSupplyName();
                        int giveFrequency = goodBaseInfo.getGiveFrequency(); // 送积分频率
                        double maxGiveRatio = goodBaseInfo.getMaxGiveRatio();
                        double returnBfb = goodBaseInfo.getReturnBfb();
                        suppliersId = goodBaseInfo.getSuppliersId(); // 供应商id

                        tvSold.setText("已售：" + saleNumber);
                        tvName.setText(goodsName);
                        tvDesc.setText(goodsDesc);
                        //  价格形式
                        tvPrice.setText(Utils.getPrice(salePriceRMB, 0.0));
                        // Market price is shown with a currency sign and struck through next to
                        // the sale price.
                        tvMarketPrice.setText("￥" + marketPrice);
                        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中划线

                        // The bonus row is kept only for a positive RMB price. Inside it,
                        // frequency 1 shows a one-off points amount and frequency 2 a computed
                        // maximum; any other frequency leaves the row's text unchanged.
                        if (salePriceRMB > 0) {
                            //如果是一次性赠送
                            if (giveFrequency == 1) {//赠送频率：1为一次性，2为长期
                                // One-off case: the points figure comes straight from
                                // onceGiveJifen, formatted by FormatUtils.
                                double onceGiveJifen = goodBaseInfo.getOnceGiveJifen();
                                double onceGiveUb = goodBaseInfo.getOnceGiveUb();
                                String string = "一次性赠送" + FormatUtils.formatDouble(onceGiveJifen) + "积分";
                                tvBonus.setText(string);
                            } else if (giveFrequency == 2) {//如果赠送频率为长期
                                // Example: price 100, returnBfb 0.3, maxGiveRatio 2 gives 100 ×
                                // 0.3 = 30, 30 / 0.15 = 200, 200 × 2 = 400, 400 × 0.5 = 200, which
                                // PriceUtils.showBonus formats.
                                double bonus = (salePriceRMB * returnBfb) / 0.15 * maxGiveRatio * 0.5;
                                tvBonus.setText("最高赠送" + PriceUtils.showBonus(bonus));
                            }
                        } else {
                            llBonus.setVisibility(View.GONE);
                        }

                        // Only the express-delivery value loads the user's first address; every
                        // other shipping way shows the pickup icon and the pickup-code notice.
                        if ("快递".equals(shippingWay)) {
                            ivPick.setVisibility(View.GONE);
                            tvDiliverOrTake.setText("配送至");
                            downloadUserAdressInfos();
                        } else {
                            ivPick.setVisibility(View.VISIBLE);
                            tvDiliverOrTake.setText("该商品为自提商品，购买后需凭提取码向商家提取");
                        }
                        //如果是已关注
                        try {
                            // The values "no" and "yes" pick the outline or filled icon; any other
                            // value leaves the icon as laid out. Errors from the image load are
                            // only logged.
                            if ("no".equals(data.getCollect())) {
                                Picasso.with(MyApplication.getContext()).load(R.drawable.collect).config(Bitmap.Config.RGB_565).into(ivCollection);
                            } else if ("yes".equals(data.getCollect())) {
                                Picasso.with(MyApplication.getContext()).load(R.drawable.collect_1).config(Bitmap.Config.RGB_565).into(ivCollection);
                            }
                        } catch (Exception e) {
                            Log.d("ATG", e + "");
                        }
                        // A null or empty comment list leaves the whole comment area in its layout
                        // state.
                        if (goodComList != null && goodComList.length != 0) {
                            // 商品评论
                            adapter = new CommentAdapter(goodComList);
                            // The adapter reports comNum items, so it must be set below before the
                            // list is laid out with real data.
                            rvComment.setAdapter(adapter);
                            rvComment.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));

                            final int length = goodComList.length;
                            // Example: 5 comments gives comNum 3 and shows the check-all button,
                            // and a tap raises comNum to 5 and hides the button; 2 comments show
                            // both at once.
                            if (length <= 3) {
                                comNum = length;
                                adapter.notifyDataSetChanged();
                            } else {
                                comNum = 3;
                                //显示查看更多评论的按钮
                                btCheckAllComment.setVisibility(View.VISIBLE);
                                btCheckAllComment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        comNum = length;
                                        adapter.notifyDataSetChanged();
                                        btCheckAllComment.setVisibility(View.GONE);
                                    }
                                });
                            }
                            tvCommentNumber.setText("商品评价(" + length + ")");
                            // Average of all comment scores. Example: 5, 4, 3 sum to 12, and 12 /
                            // 3 gives 4.0, shown as "4.0" with the good-rating icon.
                            double sumScore = 0;
                            for (GoodsDetailRespDataGoodComList goodsDetailRespDataGoodComList : goodComList) {
                                int score = goodsDetailRespDataGoodComList.getScore();
                                sumScore += score;
                            }
                            double avrScore = sumScore / length;
                            tvCommentScore.setText(String.format("%.1f", avrScore));
                            // Thresholds: below 2 gives the bad icon, 2 up to below 4 the middle
                            // icon, and 4 or more the good icon.
                            if (avrScore < 2) {
                                ivCommentScore.setImageBitmap(Net.readBitMap(getApplicationContext(), R.drawable.icon_chaping_shangpinxiangqing));
                            } else if (avrScore < 4) {
                                ivCommentScore.setImageBitmap(Net.readBitMap(getApplicationContext(), R.drawable.ixon_zhongping_shangpinxiangqing));
                            } else {
                                ivCommentScore.setImageBitmap(Net.readBitMap(getApplicationContext(), R.drawable.icon_haoping_shangpinxiangqing));
                            }
                        }
                    } else if (status == 403) {
                        // 请求服务器获取token数据
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            // Posts the detail request again once the token has been refreshed.
                            @Override
                            public void postUpdateToken() {
                                downloadGoodsDetailInfo();
                            }
                        });
                    } else {
                        // Any other status carries a tips message that is shown as a toast.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(GoodsDetailActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged, so the page keeps its placeholders.
                Log.d("GoodsDetail", "error" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Both ids are sent as decimal strings; a userId of 0 stands for a visitor.
                map.put("goodId", goodId + "");
                map.put("userId", userId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // The tag lets onDestroy cancel this request together with the others.
        request.setTag("GoodsDetailActivity");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * 商品详情轮播图
     */
    private void initViewPage(List<String> imagString) {
        // One inflated page per image path. A null list is treated as empty, which gives an
        // adapter with no pages.
        List<View> listViews = new ArrayList<>();//存放需要显示的View，并将要显示的网络图片下载到View中。
        if (imagString == null) {
            imagString = new ArrayList<>();
        }
        for (String path : imagString) {
            View view = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
            ImageView iv = (ImageView) view.findViewById(R.id.view_image);
            Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + path).placeholder(R.drawable.beijing).into(iv);
            listViews.add(view);
        }
        viewPagerAdapter = new ViewPagerAdapter(listViews);
        ivGoodsHead.setAdapter(viewPagerAdapter);
        // The indicator is bound to the pager and registered as an observer of the adapter, so its
        // dot count follows the adapter's data.
        indicator.setViewPager(ivGoodsHead);
        viewPagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        // The first carousel image also goes to the title bar thumbnail; with no images the
        // thumbnail is left as it was.
        if (!imagString.isEmpty()) {
            Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + imagString.get(0)).placeholder(R.drawable.beijing).into(head_image);
        }
    }


    /**
     * 获取用户地址信息
     */
    private void downloadUserAdressInfos() {
        // Called only for express-delivery products. The first address returned is shown after the
        // delivery label; with no addresses, or any status other than 1 or 403, the label stays as
        // set by the caller.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/user/getMyAllAddress", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    final int status = jsonObject.getInt("status");
                    if (status == 1) {
                        MyAllAddressResp myAllAddressResp = gson.fromJson(response, MyAllAddressResp.class);
                        MyAllAddressRespData[] data = myAllAddressResp.getData();
                        if (data != null && data.length != 0) {
                            // The province-city-area part and the street address are joined
                            // without a separator.
                            MyAllAddressRespData myAllAddressRespData = data[0];
                            String pcaAddress = myAllAddressRespData.getPcaAddress();
                            String address = myAllAddressRespData.getAddress();
                            tvDiliverOrTake.setText("配送至 " + pcaAddress + address);
                        }
                    } else if (status == 403) {
                        // 请求服务器获取token数据
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Fetches the address again once the token has been refreshed.
                                downloadUserAdressInfos();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", userId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String token = ((MyApplication) getApplication()).token;
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", token);
                return map;
            }
        };
        request.setTag("GoodsDetailActivity");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * 弹出选择菜单
     */
    private void chooseSKU(View v, final GoodsDetailRespDataGoodSku[] goodSku, String goodsImg, int from) {

        // Does nothing when there are no SKUs. Otherwise it builds a new popup view on each call,
        // so all row lists and adapters start fresh from goodSku.
        if (goodSku != null && goodSku.length != 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_sku, null);
            // The last argument makes the popup focusable; the background drawable set with
            // outside-touchable lets a touch outside close it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
            popupWindow.setTouchable(true);
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            // Dims the activity window while the popup is open; the dismiss listener restores full
            // opacity and clears the selection fields.
            BackgroudAlpha(0.5f);
            popupWindow.setOnDismissListener(new popupwindowdismisslistener());

            // TreeSets give each row its distinct values in natural string order. Example:
            // attribute 1 values red, blue, red become {blue, red}.
            set1 = new TreeSet<>();
            set2 = new TreeSet<>();
            set3 = new TreeSet<>();

            for (GoodsDetailRespDataGoodSku sku : goodSku) {
                String attrVal1 = sku.getAttrVal1();
                set1.add(attrVal1);
                String attrVal2 = sku.getAttrVal2();
                set2.add(attrVal2);
                String attrVal3 = sku.getAttrVal3();
                set3.add(attrVal3);
            }

            // Each set is copied into a list because the adapters address items by position and
            // the row click handlers clear and rebuild these lists.
            at1Showing = new ArrayList<>();
            for (String value : set1) {
                at1Showing.add(value);
            }

            at2Showing = new ArrayList<>();
            for (String value : set2) {
                at2Showing.add(value);
            }
            at3Showing = new ArrayList<>();
            for (String value : set3) {
                at3Showing.add(value);
            }

            view.findViewById(R.id.iv_back_sku).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            // Quantity controls. Decrease starts disabled because goodNum is 1 whenever the popup
            // opens, and it is disabled again on reaching 1, so these buttons keep the count at 1
            // or more.
            final TextView tvNumSku = (TextView) view.findViewById(R.id.tv_num_sku);

            view.findViewById(R.id.iv_decrease).setEnabled(false);

            view.findViewById(R.id.iv_pluse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodNum++;
                    tvNumSku.setText(goodNum + "");
                    view.findViewById(R.id.iv_decrease).setEnabled(true);
                }
            });

            view.findViewById(R.id.iv_decrease).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodNum--;
                    tvNumSku.setText(goodNum + "");
                    if (goodNum == 1) {
                        view.findViewById(R.id.iv_decrease).setEnabled(false);
                    }
                }
            });

            // Starts with the main product image; showSKU swaps in the SKU picture once the
            // selection matches a SKU.
            ivSku = (ImageView) view.findViewById(R.id.iv_sku);
            Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + goodsImg).placeholder(R.drawable.beijing).into(ivSku);

            tvSku = (TextView) view.findViewById(R.id.tv_sku);

            tvPriceSku = (TextView) view.findViewById(R.id.tv_price_sku);
            tvPriceSkuName = (TextView) view.findViewById(R.id.tv_price_sku_name);

            // Name and RMB price come from the base info; the price here is not changed by the SKU
            // selection.
            tvPriceSkuName.setText(goodBaseInfo.getGoodsName());

            tvPriceSku.setText(Utils.getPrice(goodBaseInfo.getSalePriceRMB(), 0.0));

            // The first SKU supplies the row titles. An empty title hides that row's title, list
            // and divider, and the row then contributes "" when SKUs are matched.
            String attrName1 = goodSku[0].getAttrName1();
            String attrName2 = goodSku[0].getAttrName2();
            String attrName3 = goodSku[0].getAttrName3();

            if (TextUtils.isEmpty(attrName1)) {
                view.findViewById(R.id.tv_attrName1).setVisibility(View.GONE);
                view.findViewById(R.id.rv_attrName1).setVisibility(View.GONE);
                view.findViewById(R.id.line1).setVisibility(View.GONE);
            } else {
                TextView tvAttrName1 = (TextView) view.findViewById(R.id.tv_attrName1);
                tvAttrName1.setText(attrName1);
                RecyclerView rvAttrName1 = (RecyclerView) view.findViewById(R.id.rv_attrName1);
                adapter1 = new SKUAdapter1();
                rvAttrName1.setAdapter(adapter1);
                lm1 = new LinearLayoutManager(MyApplication.getContext(), LinearLayout.HORIZONTAL, false);
                rvAttrName1.setLayoutManager(lm1);
            }
            if (TextUtils.isEmpty(attrName2)) {
                view.findViewById(R.id.tv_attrName2).setVisibility(View.GONE);
                view.findViewById(R.id.rv_attrName2).setVisibility(View.GONE);
                view.findViewById(R.id.line2).setVisibility(View.GONE);
            } else {
                TextView tvAttrName2 = (TextView) view.findViewById(R.id.tv_attrName2);
                tvAttrName2.setText(attrName2);
                RecyclerView rvAttrName2 = (RecyclerView) view.findViewById(R.id.rv_attrName2);
                adapter2 = new SKUAdapter2();
                rvAttrName2.setAdapter(adapter2);

                lm2 = new LinearLayoutManager(MyApplication.getContext(), LinearLayout.HORIZONTAL, false);
                rvAttrName2.setLayoutManager(lm2);
            }

            if (TextUtils.isEmpty(attrName3)) {
                view.findViewById(R.id.tv_attrName3).setVisibility(View.GONE);
                view.findViewById(R.id.rv_attrName3).setVisibility(View.GONE);
                view.findViewById(R.id.line3).setVisibility(View.GONE);
            } else {
                TextView tvAttrName3 = (TextView) view.findViewById(R.id.tv_attrName3);
                tvAttrName3.setText(attrName3);
                RecyclerView rvAttrName3 = (RecyclerView) view.findViewById(R.id.rv_attrName3);
                adapter3 = new SKUAdapter3();
                rvAttrName3.setAdapter(adapter3);
                lm3 = new LinearLayoutManager(MyApplication.getContext(), LinearLayout.HORIZONTAL, false);
                rvAttrName3.setLayoutManager(lm3);
            }

            // Chooser mode hides the single confirm button and keeps the bottom pair. Each button
            // requires a selection in every named row and shows a toast naming the first row that
            // is still empty.
            if (from == CHOOSE_SKU) {
                view.findViewById(R.id.bt_yes).setVisibility(View.GONE);
                view.findViewById(R.id.bt_add_to_shopping_cart_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(attrName1) && pre1 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName1);
                            return;
                        }
                        if (!TextUtils.isEmpty(attrName2) && pre2 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName2);
                            return;
                        }
                        if (!TextUtils.isEmpty(attrName3) && pre3 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName3);
                            return;
                        }
                        String av1 = "";

                        // Selected values are read by position from the rows; rows without a
                        // selection give "".
                        if (at1Showing != null && at1Showing.size() != 0 && pre1 != -1) {
                            av1 = at1Showing.get(pre1);
                        }

                        String av2 = "";
                        if (at2Showing != null && at2Showing.size() != 0 && pre2 != -1) {
                            av2 = at2Showing.get(pre2);
                        }
                        String av3 = "";
                        if (at3Showing != null && at3Showing.size() != 0 && pre3 != -1) {
                            av3 = at3Showing.get(pre3);
                        }
                        // A SKU matches only when all three of its values equal the selected ones.
                        // Setting goodSkuId first makes addToShoppingCart send the request instead
                        // of reopening the popup; with no match nothing happens.
                        for (GoodsDetailRespDataGoodSku sku : goodSku) {
                            String attrVal1 = sku.getAttrVal1();
                            String attrVal2 = sku.getAttrVal2();
                            String attrVal3 = sku.getAttrVal3();
                            if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                goodSkuId = sku.getId();
                                addToShoppingCart(findViewById(R.id.bt_add_to_shopping_cart));
                                break;
                            }
                        }
                    }
                });
                // Same validation and matching as the cart button, followed by buy with the main
                // buy button.
                view.findViewById(R.id.bt_buy_now_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(attrName1) && pre1 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName1);
                            return;
                        }
                        if (!TextUtils.isEmpty(attrName2) && pre2 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName2);
                            return;
                        }
                        if (!TextUtils.isEmpty(attrName3) && pre3 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName3);
                            return;
                        }
                        String av1 = "";

                        if (at1Showing != null && at1Showing.size() != 0 && pre1 != -1) {
                            av1 = at1Showing.get(pre1);
                        }

                        String av2 = "";
                        if (at2Showing != null && at2Showing.size() != 0 && pre2 != -1) {
                            av2 = at2Showing.get(pre2);
                        }
                        String av3 = "";
                        if (at3Showing != null && at3Showing.size() != 0 && pre3 != -1) {
                            av3 = at3Showing.get(pre3);
                        }
                        for (GoodsDetailRespDataGoodSku sku : goodSku) {
                            String attrVal1 = sku.getAttrVal1();
                            String attrVal2 = sku.getAttrVal2();
                            String attrVal3 = sku.getAttrVal3();
                            // With goodSkuId now set, buy starts the order screen and then
                            // dismisses this popup.
                            if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                goodSkuId = sku.getId();
                                buy(findViewById(R.id.bt_buy_now));
                                break;
                            }
                        }
                    }
                });
            } else if (from == ADD_TO_SHOPPINGCART) {
                // Cart mode hides the bottom pair and uses the confirm button, which runs the same
                // validation and matching as above and then adds to the cart.
                view.findViewById(R.id.bottom).setVisibility(View.GONE);
                view.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(attrName1) && pre1 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName1);
                            return;
                        }
                        if (!TextUtils.isEmpty(attrName2) && pre2 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName2);
                            return;
                        }
                        if (!TextUtils.isEmpty(attrName3) && pre3 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName3);
                            return;
                        }
                        String av1 = "";

                        if (at1Showing != null && at1Showing.size() != 0 && pre1 != -1) {
                            av1 = at1Showing.get(pre1);
                        }

                        String av2 = "";
                        if (at2Showing != null && at2Showing.size() != 0 && pre2 != -1) {
                            av2 = at2Showing.get(pre2);
                        }
                        String av3 = "";
                        if (at3Showing != null && at3Showing.size() != 0 && pre3 != -1) {
                            av3 = at3Showing.get(pre3);
                        }
                        for (GoodsDetailRespDataGoodSku sku : goodSku) {
                            String attrVal1 = sku.getAttrVal1();
                            String attrVal2 = sku.getAttrVal2();
                            String attrVal3 = sku.getAttrVal3();
                            if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                goodSkuId = sku.getId();
                                addToShoppingCart(findViewById(R.id.bt_add_to_shopping_cart));
                            }
                        }
                    }
                });
            } else if (from == BUY_IT_NOW) {
                // Buy mode mirrors the cart mode but calls buy for the matched SKU.
                view.findViewById(R.id.bottom).setVisibility(View.GONE);
                view.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(attrName1) && pre1 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName1);
                            return;
                        }
                        if (!TextUtils.isEmpty(attrName2) && pre2 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName2);
                            return;
                        }
                        if (!TextUtils.isEmpty(attrName3) && pre3 == -1) {
                            ToastUtil.showToast(GoodsDetailActivity.this, "请选择商品" + attrName3);
                            return;
                        }
                        String av1 = "";

                        if (at1Showing != null && at1Showing.size() != 0 && pre1 != -1) {
                            av1 = at1Showing.get(pre1);
                        }

                        String av2 = "";
                        if (at2Showing != null && at2Showing.size() != 0 && pre2 != -1) {
                            av2 = at2Showing.get(pre2);
                        }
                        String av3 = "";
                        if (at3Showing != null && at3Showing.size() != 0 && pre3 != -1) {
                            av3 = at3Showing.get(pre3);
                        }
                        for (GoodsDetailRespDataGoodSku sku : goodSku) {
                            String attrVal1 = sku.getAttrVal1();
                            String attrVal2 = sku.getAttrVal2();
                            String attrVal3 = sku.getAttrVal3();
                            if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                goodSkuId = sku.getId();
                                buy(findViewById(R.id.bt_buy_now));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * One handler for all the bound click targets; it dispatches on the clicked view's id.
     */
    @OnClick({2131820713, 2131820875, 2131820839, 2131820846, 2131820848, 2131820854, 2131820878, 2131820879, 2131820880, 2131820881, 2131820882})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Example: while collapsed (flag true) a tap shows the full description and the
            // collapse label, then flips flag to false, so the collapse icon is chosen.
            case R.id.ll_show:
                if (flag) {
                    tvShow.setText("收起");
                    tvDesc.setSingleLine(false);
                } else {
                    tvDesc.setSingleLine(true);
                    tvShow.setText("展开");
                }
                flag = !flag;
                ivShow.setImageResource(flag ? R.drawable.icon_zhankai_shangpinxiangqing : R.drawable.icon_shouqi_shangpinxiangqing);
                break;
            case R.id.iv_shopping_cart:
                // With the extra set to "shoppingCar", this opens the main screen on its cart and
                // closes this screen; with the extra absent it opens the cart without closing;
                // with any other extra value nothing happens.
                if (shoppingCar != null) {
                    if (shoppingCar.equals("shoppingCar")) {
                        Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                        intent.putExtra("shopping_cart", "shopping_cart");
                        startActivityForResult(intent, 1);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("shopping_cart", "shopping_cart");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.iv_collection:
                addCollection();
                break;
            case R.id.bt_add_to_shopping_cart://添加购物车

                // num is the stock from QuerygoodsNumber. At zero or below, a dialog asks before
                // adding, and continuing calls the same method as the normal path.
                if (num > 0) {
                    addToShoppingCart(findViewById(R.id.bt_add_to_shopping_cart));
                } else if (num <= 0) {
                    AlertDialog dialog = new AlertDialog.Builder(GoodsDetailActivity.this).setTitle("标题").setMessage("库存不足是否继续添加购物车").setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton("继续", new DialogInterface.OnClickListener() {//添加继续按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            addToShoppingCart(findViewById(R.id.bt_add_to_shopping_cart));
                        }
                    }).create();
                    dialog.show();
                }
                break;
            case R.id.bt_buy_now:
                // Buying needs positive stock and then goes through the unpaid-order check in
                // QueryNoOder before buy.
                if (num > 0) {
                    QueryNoOder();
                } else {
                    ToastUtil.showToast(this, "库存数量不足");
                }
                break;
        }
    }

    /**
     * 立即购买
     */
    private void buy(View v) {
        // A user id of 0 sends the user to the login screen instead of buying.
        if (userId == 0) {
            ToastUtil.showToast(GoodsDetailActivity.this, "请先登录");
            startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, SubmitOneOrderActivity.class);
            intent.putExtra("goodId", goodId);
            // A SKU product without a chosen SKU opens the popup in buy mode; the intent built
            // above is then dropped.
            if ("1".equals(isExistSku) && goodSkuId == -1) {
                chooseSKU(v, goodSku, goodsImg, BUY_IT_NOW);
            } else {
                // SKU and quantity extras are added only when a SKU was chosen, so a product
                // without SKUs sends goodId alone.
                if (goodSkuId != -1) {
                    intent.putExtra("goodSkuId", goodSkuId);
                    intent.putExtra("goodNum", goodNum);
                }
                startActivity(intent);
                // The popup is dismissed after the intent has its extras, because the dismiss
                // listener resets goodSkuId and goodNum.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        }
    }

    /**
     * 添加关注
     */
    private void addCollection() {
        // Favouriting needs a logged-in user; a visitor is sent to login.
        if (userId == 0) {
            ToastUtil.showToast(GoodsDetailActivity.this, "请先登录");
            startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
        } else {
            // Status 1 fills the icon and shows the server's tips; statuses other than 1 and 403
            // set the outline icon with the tips.
            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/collect/addCollect", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            String tips = jsonObject.getString("tips");
                            ivCollection.setImageResource(R.mipmap.collect_1);
                            ToastUtil.showToast(GoodsDetailActivity.this, tips);
                        } else if (status == 403) {
                            // 更新Token数据
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                // After a token refresh this only sends a visitor to login; the
                                // favourite request itself is not posted again.
                                @Override
                                public void postUpdateToken() {
                                    if (userId == 0) {
                                        ToastUtil.showToast(GoodsDetailActivity.this, "请先登录");
                                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                    }
                                }
                            });
                        } else {
                            String tips = jsonObject.getString("tips");
                            ivCollection.setImageResource(R.mipmap.collect);
                            ToastUtil.showToast(GoodsDetailActivity.this, tips);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Quantity, SKU flag, SKU id and the merchant field are sent as fixed values;
                    // only the user, product and supplier ids vary.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", userId + "");
                    map.put("goodId", goodId + "");
                    map.put("goodNum", "1");
                    map.put("isExistSku", "0");
                    map.put("goodSkuId", "0");
                    map.put("suppliersId", suppliersId + "");
                    map.put("merchaartId", "0");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            request.setTag("GoodsDetailActivity");
            MyApplication.getHttpQueue().add(request);
        }
    }


    /**
     * Binds comment rows from the array. The count comes from the activity's comNum, so only the
     * first comNum comments are shown.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {
        private GoodsDetailRespDataGoodComList[] goodComList;

        public CommentAdapter(GoodsDetailRespDataGoodComList[] goodComList) {
            this.goodComList = goodComList;
            notifyDataSetChanged();
        }

        @Override
        public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from the comment item layout without attaching it to the
            // parent.
            View itemView = View.inflate(parent.getContext(), R.layout.goodsdetail_comment_item, null);
            CommentHolder commentHolder = new CommentHolder(itemView);
            return commentHolder;
        }

        @Override
        public void onBindViewHolder(CommentHolder commentHolder, int position) {
            // position is always below comNum, which never exceeds the array length.
            GoodsDetailRespDataGoodComList comment = goodComList[position];

            String content = comment.getContent();
            commentHolder.tvContent.setText(content);
            long createTime = comment.getCreateTime();
            // createTime is in seconds and is multiplied by 1000 for Date, then formatted as
            // year-month-day in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format = simpleDateFormat.format(new Date(createTime * 1000));
            commentHolder.tvTime.setText(format);
            String headImg = comment.getHeadImg();
            // Empty or null avatar paths show the default avatar; others are loaded as a circular
            // image by Utils.
            if (TextUtils.isEmpty(headImg)) {
                // 显示默认头像
                commentHolder.ivHead.setImageResource(R.drawable.icon_touxiang_huidi);
            } else {
                //显示用户头像
                Utils.loadCircleImage(MyApplication.getContext(), headImg, commentHolder.ivHead);
            }
            String realName = comment.getRealName();
            // Comments without a name are shown as from an anonymous user.
            if (TextUtils.isEmpty(realName)) {
                //如果用户名为空显示匿名用户
                commentHolder.tvName.setText("匿名用户");
            } else {
                commentHolder.tvName.setText(realName);
            }
            // Stars follow the score floor by floor, e.g. score 3 shows stars 1 to 3 and hides 4
            // and 5. Every branch sets all five because holders are recycled between rows.
            int score = comment.getScore();
            if (score >= 5) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.VISIBLE);
                commentHolder.star3.setVisibility(View.VISIBLE);
                commentHolder.star4.setVisibility(View.VISIBLE);
                commentHolder.star5.setVisibility(View.VISIBLE);
            } else if (score >= 4) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.VISIBLE);
                commentHolder.star3.setVisibility(View.VISIBLE);
                commentHolder.star4.setVisibility(View.VISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);
            } else if (score >= 3) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.VISIBLE);
                commentHolder.star3.setVisibility(View.VISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);
            } else if (score >= 2) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.VISIBLE);
                commentHolder.star3.setVisibility(View.INVISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);
            } else if (score >= 1) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.INVISIBLE);
                commentHolder.star3.setVisibility(View.INVISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);
            } else {
                // Scores below 1 still show a single star.
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.INVISIBLE);
                commentHolder.star3.setVisibility(View.INVISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Not the array length: the check-all button raises comNum from 3 to the full count.
            return comNum;
        }


    }

    /**
     * Holds one comment row's views, bound by ButterKnife from the item view.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.star1)
        ImageView star1;
        @BindView(R.id.star2)
        ImageView star2;
        @BindView(R.id.star3)
        ImageView star3;
        @BindView(R.id.star4)
        ImageView star4;
        @BindView(R.id.star5)
        ImageView star5;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Changes the whole activity window's alpha: 0.5 dims it behind the popup and 1 restores it.
     */
    private void BackgroudAlpha(float alpha) {
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = alpha;
        getWindow().setAttributes(l);
    }


    /**
     * Runs on every popup dismissal, whether by the back button, an outside touch, buy or a
     * successful add to cart.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Clears the selection fields and quantity so the next popup starts empty; the row
            // lists themselves are rebuilt by chooseSKU on each open.
            BackgroudAlpha(1f);
            pre1 = -1;
            pre2 = -1;
            pre3 = -1;
            goodSkuId = -1;
            goodNum = 1;
            chosenAttrVal1 = null;
            chosenAttrVal2 = null;
            chosenAttrVal3 = null;
        }
    }

    /**
     * First attribute row. Binding restores the selection from chosenAttrVal1; clicking toggles
     * the selection and narrows rows 2 and 3 to the values compatible with it.
     */
    class SKUAdapter1 extends RecyclerView.Adapter<SKUHolder1> {

        @Override
        public SKUHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.sku_item, null);
            SKUHolder1 skuHolder1 = new SKUHolder1(itemView);
            return skuHolder1;
        }

        @Override
        public void onBindViewHolder(final SKUHolder1 holder1, final int position) {
            // Binding an item whose value equals chosenAttrVal1 writes its position into pre1,
            // which keeps pre1 correct after the list has been rebuilt.
            final String value1 = at1Showing.get(position);
            holder1.skuItemTv.setText(value1);
            if (chosenAttrVal1 != null && value1.equals(chosenAttrVal1)) {
                holder1.itemView.setSelected(true);
                pre1 = position;
            } else {
                holder1.itemView.setSelected(false);
            }

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String value1 = at1Showing.get(position);

                    // Clears the previously selected item's view; if it is scrolled off screen the
                    // layout manager returns null and the rebind restores its state later.
                    if (pre1 != -1) {
                        View viewByPosition = lm1.findViewByPosition(pre1);
                        if (viewByPosition != null) {
                            viewByPosition.setSelected(false);
                        }
                    }
                    // Clicking the selected item again deselects it, leaving pre1 at -1.
                    if (position == pre1) {
                        pre1 = -1;
                        holder1.itemView.setSelected(false);
                        Log.i("SKUAdapter1", "position == pre1");
                    } else {
                        holder1.itemView.setSelected(true);
                        pre1 = position;
                        Log.i("SKUAdapter1", "pre1 = position");
                    }

                    chosenAttrVal1 = value1;

                    // The label and image are updated before rows 2 and 3 are rebuilt, so they use
                    // the current lists with the new pre1.
                    showSKU(tvSku, ivSku, at1Showing, pre1, at2Showing, pre2, at3Showing, pre3);

                    // Rows 2 and 3 are rebuilt in SKU order from the SKUs matching the clicked
                    // value, or from every SKU when row 1 is now empty. Example: SKUs (red,S),
                    // (red,M), (blue,L): a click on red gives row 2 [S, M], and deselecting gives
                    // [S, M, L].
                    at2Showing.clear();
                    at3Showing.clear();

                    for (GoodsDetailRespDataGoodSku sku : goodSku) {
                        String attrVal1 = sku.getAttrVal1();
                        if (!(value1.equals(attrVal1)) && pre1 != -1) {
                            continue;
                        }
                        String attrVal2 = sku.getAttrVal2();
                        if (!at2Showing.contains(attrVal2)) {
                            at2Showing.add(attrVal2);
                        }
                    }
                    for (GoodsDetailRespDataGoodSku sku : goodSku) {
                        String attrVal1 = sku.getAttrVal1();
                        if (!(value1.equals(attrVal1)) && pre1 != -1) {
                            continue;
                        }
                        String attrVal3 = sku.getAttrVal3();
                        if (!at3Showing.contains(attrVal3)) {
                            at3Showing.add(attrVal3);
                        }
                    }
                    // A selection in another row is moved to its value's new position, or becomes
                    // -1 when the value is no longer offered.
                    if (pre2 != -1) {
                        pre2 = at2Showing.indexOf(chosenAttrVal2);
                    }
                    if (pre3 != -1) {
                        pre3 = at3Showing.indexOf(chosenAttrVal3);
                    }
                    // Adapters of hidden rows may be null.
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    if (adapter3 != null) {
                        adapter3.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until chooseSKU has built the list.
            return at1Showing == null ? 0 : at1Showing.size();
        }
    }

    /**
     * Holder for one value chip in attribute row 1.
     */
    class SKUHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.sku_item_tv)
        TextView skuItemTv;

        public SKUHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one value chip in attribute row 2.
     */
    class SKUHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.sku_item_tv)
        TextView skuItemTv;

        public SKUHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Second attribute row, the mirror of SKUAdapter1: clicks toggle pre2 and narrow rows 1 and 3
     * to SKUs with the clicked second value.
     */
    class SKUAdapter2 extends RecyclerView.Adapter<SKUHolder2> {

        @Override
        public SKUHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.sku_item, null);
            SKUHolder2 skuHolder2 = new SKUHolder2(itemView);
            return skuHolder2;
        }

        @Override
        public void onBindViewHolder(final SKUHolder2 holder2, final int position) {
            // Rebinding selects the item equal to chosenAttrVal2 and stores its position in pre2.
            final String value2 = at2Showing.get(position);
            holder2.skuItemTv.setText(value2);
            if (chosenAttrVal2 != null && value2.equals(chosenAttrVal2)) {
                holder2.itemView.setSelected(true);
                pre2 = position;
            } else {
                holder2.itemView.setSelected(false);
            }

            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the old selection's view, then toggles: a second click on the
                    // selected item sets pre2 back to -1.
                    if (pre2 != -1) {
                        View viewByPosition = lm2.findViewByPosition(pre2);
                        if (viewByPosition != null) {
                            viewByPosition.setSelected(false);
                        }
                    }
                    if (position == pre2) {
                        pre2 = -1;
                        holder2.itemView.setSelected(false);
                    } else {
                        holder2.itemView.setSelected(true);
                        pre2 = position;
                    }

                    chosenAttrVal2 = value2;

                    // Label and image use the new pre2 before rows 1 and 3 are rebuilt.
                    showSKU(tvSku, ivSku, at1Showing, pre1, at2Showing, pre2, at3Showing, pre3);

                    // Rows 1 and 3 are rebuilt in SKU order from the SKUs whose second value
                    // equals the clicked one, or from all SKUs when row 2 is now empty.
                    at1Showing.clear();
                    at3Showing.clear();

                    for (GoodsDetailRespDataGoodSku sku : goodSku) {
                        String attrVal2 = sku.getAttrVal2();
                        if (!(value2.equals(attrVal2)) && pre2 != -1) {
                            continue;
                        }
                        String attrVal1 = sku.getAttrVal1();
                        if (!at1Showing.contains(attrVal1)) {
                            at1Showing.add(attrVal1);
                        }
                    }
                    for (GoodsDetailRespDataGoodSku sku : goodSku) {
                        String attrVal2 = sku.getAttrVal2();
                        if (!(value2.equals(attrVal2)) && pre2 != -1) {
                            continue;
                        }
                        String attrVal3 = sku.getAttrVal3();
                        if (!at3Showing.contains(attrVal3)) {
                            at3Showing.add(attrVal3);
                        }
                    }
                    // Existing selections in rows 1 and 3 are re-located in the rebuilt lists, or
                    // become -1 when no longer offered.
                    if (pre1 != -1) {
                        pre1 = at1Showing.indexOf(chosenAttrVal1);
                    }
                    if (pre3 != -1) {
                        pre3 = at3Showing.indexOf(chosenAttrVal3);
                    }

                    if (adapter1 != null) {
                        adapter1.notifyDataSetChanged();
                    }
                    if (adapter3 != null) {
                        adapter3.notifyDataSetChanged();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until chooseSKU has built the list.
            return at2Showing == null ? 0 : at2Showing.size();
        }
    }

    /**
     * Holder for one value chip in attribute row 3.
     */
    class SKUHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.sku_item_tv)
        TextView skuItemTv;

        public SKUHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Third attribute row, the mirror of the other two: clicks toggle pre3 and narrow rows 1 and 2
     * to SKUs with the clicked third value.
     */
    class SKUAdapter3 extends RecyclerView.Adapter<SKUHolder3> {

        @Override
        public SKUHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.sku_item, null);
            SKUHolder3 skuHolder3 = new SKUHolder3(itemView);
            return skuHolder3;
        }

        @Override
        public void onBindViewHolder(final SKUHolder3 holder3, final int position) {
            // Rebinding selects the item equal to chosenAttrVal3 and stores its position in pre3.
            final String value3 = at3Showing.get(position);
            holder3.skuItemTv.setText(value3);

            if (chosenAttrVal3 != null && value3.equals(chosenAttrVal3)) {
                holder3.itemView.setSelected(true);
                pre3 = position;
            } else {
                holder3.itemView.setSelected(false);
            }

            holder3.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Clears the old selection's view, then toggles: a second click on the
                    // selected item sets pre3 back to -1.
                    if (pre3 != -1) {
                        View viewByPosition = lm3.findViewByPosition(pre3);
                        if (viewByPosition != null) {
                            viewByPosition.setSelected(false);
                        }
                    }
                    if (position == pre3) {
                        pre3 = -1;
                        holder3.itemView.setSelected(false);
                    } else {
                        holder3.itemView.setSelected(true);
                        pre3 = position;
                    }

                    chosenAttrVal3 = value3;

                    // Label and image use the new pre3 before rows 1 and 2 are rebuilt.
                    showSKU(tvSku, ivSku, at1Showing, pre1, at2Showing, pre2, at3Showing, pre3);

                    // Rows 1 and 2 are rebuilt in SKU order from the SKUs whose third value equals
                    // the clicked one, or from all SKUs when row 3 is now empty.
                    at1Showing.clear();
                    at2Showing.clear();

                    for (GoodsDetailRespDataGoodSku sku : goodSku) {
                        String attrVal3 = sku.getAttrVal3();
                        if (!(value3.equals(attrVal3)) && pre3 != -1) {
                            continue;
                        }
                        String attrVal1 = sku.getAttrVal1();
                        if (!at1Showing.contains(attrVal1)) {
                            at1Showing.add(attrVal1);
                        }
                    }
                    for (GoodsDetailRespDataGoodSku sku : goodSku) {
                        String attrVal3 = sku.getAttrVal3();
                        if (!(value3.equals(attrVal3)) && pre3 != -1) {
                            continue;
                        }
                        String attrVal2 = sku.getAttrVal2();
                        if (!at2Showing.contains(attrVal2)) {
                            at2Showing.add(attrVal2);
                        }
                    }
                    // Existing selections in rows 1 and 2 are re-located in the rebuilt lists, or
                    // become -1 when no longer offered.
                    if (pre1 != -1) {
                        pre1 = at1Showing.indexOf(chosenAttrVal1);
                    }
                    if (pre2 != -1) {
                        pre2 = at2Showing.indexOf(chosenAttrVal2);
                    }

                    if (adapter1 != null) {
                        adapter1.notifyDataSetChanged();
                    }
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return at3Showing == null ? 0 : at3Showing.size();
        }
    }


    /**
     * Adds the product to the cart, sending a visitor to login first and opening the popup in cart
     * mode when a SKU product has no SKU chosen yet.
     */
    private void addToShoppingCart(final View v) {

        if (userId == 0) {
            ToastUtil.showToast(GoodsDetailActivity.this, "请先登录");
            startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
        } else {
            if ("1".equals(isExistSku) && goodSkuId == -1) {
                chooseSKU(v, goodSku, goodsImg, ADD_TO_SHOPPINGCART);
            } else {
                // Status 1 shows the tips, refreshes the cart badge through downloadNum and closes
                // the popup; 403 refreshes the token and calls this method again with the same
                // view; other statuses show the tips.
                Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/shop/item/addCart", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            final int status = jsonObject.getInt("status");
                            if (status == 1) {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(GoodsDetailActivity.this, tips);
                                downloadNum();
                                // Dismissing the popup resets goodSkuId and goodNum; the request
                                // has already been answered by this point.
                                if (popupWindow != null) {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                    }
                                }
                            } else if (status == 403) {
                                // 请求服务器获取token数据
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // The retry runs the login and SKU checks again before
                                        // posting.
                                        addToShoppingCart(v);
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(GoodsDetailActivity.this, tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // goodNum and isExistSku are read from the fields when Volley builds the
                        // body; goodSkuId is added only for a SKU product with a chosen SKU.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("userId", userId + "");
                        map.put("goodId", goodId + "");
                        map.put("goodNum", goodNum + "");
                        map.put("isExistSku", isExistSku);
                        if ("1".equals(isExistSku) && goodSkuId != -1) {
                            map.put("goodSkuId", goodSkuId + "");
                        }
                        return map;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> map = new HashMap<String, String>();
                        String token = ((MyApplication) getApplication()).token;
                        map.put("token", token);
                        return map;
                    }
                };
                request.setTag("GoodsDetailActivity");
                MyApplication.getHttpQueue().add(request);
            }
        }
    }


    /**
     * Takes the row lists and positions as parameters. Only positions that are not -1 and lie
     * inside their list are used.
     */
    private void showSKU(TextView tvSku, ImageView ivSku, ArrayList<String> at1Showing, int pre1, ArrayList<String> at2Showing, int pre2, ArrayList<String> at3Showing, int pre3) {
        // Example: row 1 [red, blue] with pre1 1, row 2 [S] with pre2 0 and pre3 -1 builds the
        // label with "blue" and "S" in quotes after the selected-prefix text.
        StringBuilder sb = new StringBuilder();
        sb.append("已选：");
        if (at1Showing != null && at1Showing.size() > pre1 && pre1 != -1) {
            sb.append("“");
            sb.append(at1Showing.get(pre1));
            sb.append("”");
            sb.append(" ");
        }
        if (at2Showing != null && at2Showing.size() > pre2 && pre2 != -1) {
            sb.append("“");
            sb.append(at2Showing.get(pre2));
            sb.append("”");
            sb.append(" ");
        }
        if (at3Showing != null && at3Showing.size() > pre3 && pre3 != -1) {
            sb.append("“");
            sb.append(at3Showing.get(pre3));
            sb.append("”");
        }
        tvSku.setText(sb.toString());

        String av1 = "";

        // Unselected rows give "", so a SKU matches only when its value for such a row is exactly
        // "".
        if (at1Showing != null && at1Showing.size() > pre1 && pre1 != -1) {
            av1 = at1Showing.get(pre1);
        }

        String av2 = "";
        if (at2Showing != null && at2Showing.size() > pre2 && pre2 != -1) {
            av2 = at2Showing.get(pre2);
        }
        String av3 = "";
        if (at3Showing != null && at3Showing.size() > pre3 && pre3 != -1) {
            av3 = at3Showing.get(pre3);
        }

        // The first SKU whose three values all match supplies the popup image; with no match the
        // image keeps its current picture.
        for (GoodsDetailRespDataGoodSku sku : goodSku) {
            String attrVal1 = sku.getAttrVal1();
            String attrVal2 = sku.getAttrVal2();
            String attrVal3 = sku.getAttrVal3();
            if ((av1.equals(attrVal1))&&(av2.equals(attrVal2))&&(av3.equals(attrVal3))) {
                String pic = sku.getPic();
                Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + pic).placeholder(R.drawable.beijing).into(ivSku);
                break;
            }
        }
    }

    /**
     * 查询是否有未付款订单
     */
    private void QueryNoOder() {
        // Checks the user for unpaid orders before buying. Status 1 goes on to buy, 2 shows the
        // server's tips in a dialog whose confirm button opens the main screen's user centre, 403
        // refreshes the token and checks again, and any other status shows the tips.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/order/chackOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        buy(findViewById(R.id.bt_buy_now));
                    } else if (status == 2) {//有未付款订单
                        String tips = jsonObject.getString("tips");
                        AlertDialog dialog = new AlertDialog.Builder(GoodsDetailActivity.this).setTitle("标题").setMessage(tips).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Opens the main screen with the my_center extra and request code
                                // 2; this screen stays open.
                                Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                                intent.putExtra("my_center", "my_center");
                                startActivityForResult(intent, 2);
                            }
                        }).create();
                        dialog.show();
                    } else if (status == 403) {
                        // 更新Token数据
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                QueryNoOder();
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(GoodsDetailActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", userId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        request.setTag("GoodsDetailActivity");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * 商品库存
     */
    private void QuerygoodsNumber() {
        // Fetches the stock for goodId. Status 1 stores the first number of the returned list in
        // num, 403 refreshes the token and fetches again, and other statuses show the tips.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/shop/item/getgoodsNumberById", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        QueryGoodsNumberBean searchKindBean = gson.fromJson(response, QueryGoodsNumberBean.class);
                        List<Integer> data = searchKindBean.getData();
                        if (data != null && data.size() > 0) {
                            // An empty or null list leaves num unchanged.
                            num = data.get(0);
                            // Zero or less warns with a toast and replaces the sold count with the
                            // sold-out label.
                            if (num <= 0) {
                                ToastUtil.showToast(GoodsDetailActivity.this, "库存数量不足");
                                tvSoldFinish.setVisibility(View.VISIBLE);
                                tvSold.setVisibility(View.GONE);
                            }

                        }
                    } else if (status == 403) {
                        // 更新Token数据
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                QuerygoodsNumber();
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(GoodsDetailActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("id", goodId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }

        };
        request.setTag("GoodsDetailActivity");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * 头部购物车红点数字
     */
    private void downloadNum() {
        // Refreshes the cart badge after a successful add. Only a count above zero updates the
        // badge; 403 refreshes the token and asks again.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/shop/item/getCartS", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        ShopCarNumBean detailtsBean = gson.fromJson(response, ShopCarNumBean.class);
                        ShopCarNumBean.DataBean dataBean = detailtsBean.getData();
                        // This local num is the cart count and shadows the stock field of the same
                        // name.
                        int num = dataBean.getCartList();
                        if (num > 0) {
                            setBadgeViewCount(ivShoppingCart, num);
                        }
                    } else if (status == 403) {
                        // 更新Token数据
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadNum();
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(GoodsDetailActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.toString();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", userId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String token = ((MyApplication) getApplication()).token;
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", token);
                return map;
            }
        };
        request.setTag("GoodsDetailActivity");
        MyApplication.getHttpQueue().add(request);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this screen's name, so Volley does not deliver their
        // responses to the destroyed activity.
        MyApplication.getHttpQueue().cancelAll("GoodsDetailActivity");
    }
}
