/*
 * Shows one merchant product and lets the user favourite it, add it to the cart or buy it.
 * onCreate reads the product id from the intent and posts a details request; the response fills
 * the banner, prices, reward text, shipping line and first comments, and keeps the SKU list and
 * base info in fields. onResume refreshes the user id and the stock count in num. The cart and buy
 * paths check num, then either send the cart request or run the order check, and open a SKU popup
 * when the product has specifications but goodSkuId is still -1. The popup's three adapters share
 * the pre1..pre3 selection indexes and at1..at3 value arrays with the activity, and the popup's
 * dismiss listener resets the selection, goodSkuId and goodNum.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.ordermanagement.SubmitOneOrderFormMerchantActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoResp;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespData;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespDataGoodBannerImgs;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespDataGoodBaseInfo;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespDataGoodCommentLists;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespDataGoodSku;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressResp;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressRespData;
import com.dorletro.sxw.bean.response.queryorder.QueryGoodsNumberBean;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.FormatUtils;
import com.dorletro.sxw.utils.PriceUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantGoodsDetailActivity extends WhiteTitleBarActivity {

    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_saleNumber)
    TextView tvSaleNumber;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_suggestPrice)
    TextView tvSuggestPrice;
    @BindView(R.id.tv_marketPrice)
    TextView tvMarketPrice;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.tv_diliver_or_take)
    TextView tvDiliverOrTake;
    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;
    @BindView(R.id.ll_xiangqing)
    LinearLayout llXiangqing;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_goodsDesc)
    TextView tvGoodsDesc;
    @BindView(R.id.iv_goodDetailImg)
    ImageView ivGoodDetailImg;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.ll_shangpin)
    LinearLayout llShangpin;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.bt_add_to_shopping_cart)
    Button btAddToShoppingCart;
    @BindView(R.id.bt_buy_now)
    Button btBuyNow;
    @BindView(R.id.iv_pick)
    ImageView ivPick;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_comment_score)
    TextView tvCommentScore;
    @BindView(R.id.iv_comment_score)
    ImageView ivCommentScore;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.bt_check_all_comment)
    Button btCheckAllComment;
    @BindView(R.id.tv_saleNumber_finish)
    TextView tvSaleNumberFinish;
    @BindView(R.id.tv_goods)
    RadioButton tvGoods;
    @BindView(R.id.tv_details)
    RadioButton tvDetails;
    @BindView(R.id.tv_comment)
    RadioButton tvComment;
    @BindView(R.id.iv_collections)
    ImageView ivCollections;
    /**
     * Number of comment rows the comment adapter reports. It is capped at 3 until the check-all
     * button is pressed, and is then raised to the full comment count.
     */
    private int comNum;
    @BindView(R.id.ll_pingluns)
    LinearLayout llPingluns;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.left)
    View left;
    @BindView(R.id.middle)
    View middle;
    @BindView(R.id.right)
    View right;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private PopupWindow popupWindow;
    private TextView tvSku;
    private TextView tvPriceSku;
    /**
     * Refreshed in onResume from Net.getUserId. The value 0 is treated as not logged in by
     * addCollection, addToShoppingCart and buy, which then send the user to LoginActivity instead
     * of making a request.
     */
    private int userId;//登录用户id
    /**
     * Intent extra that decides what the cart icon does. "shoppingCar" opens the main screen on
     * its cart and finishes this screen, null opens the cart and keeps this screen, and any other
     * value does nothing.
     */
    private String shoppingCar;//从哪个页面进入
    private Gson gson;
    /**
     * Taken from the base info in the details response, and sent only with the collection request.
     */
    private int suppliersId;
    // 原商品的属性
    private int bestId;//商品id
    private String goodsImg;//图片地址
    private String isExistSku;//是否有商品规格


    /**
     * Stock count from QuerygoodsNumber. It stays 0 until that response arrives, so before then
     * the cart button asks for confirmation and the buy button only shows the out-of-stock toast.
     */
    private int num;//库存数量


    /**
     * Horizontal layout managers of the three popup attribute lists. The adapters use them to find
     * the previously selected row view, so that row can be deselected.
     */
    private LinearLayoutManager lm1;
    private LinearLayoutManager lm2;
    private LinearLayoutManager lm3;

    /**
     * Created in chooseSKU only for attribute names that are not empty. They are left as they are
     * when a name is empty.
     */
    private SKUAdapter1 adapter1;
    private SKUAdapter2 adapter2;
    private SKUAdapter3 adapter3;

    /**
     * Sorted, de-duplicated attribute values built from the SKU list in chooseSKU. Each adapter
     * shows the matching array, and pre1..pre3 are indexes into these arrays.
     */
    private String[] at1;
    private String[] at2;
    private String[] at3;
    /**
     * Used to collect attribute values. TreeSet both drops repeats and sorts, so rows appear in
     * natural string order, not server order.
     */
    private TreeSet<Object> set1;
    private TreeSet<Object> set2;
    private TreeSet<Object> set3;
    // 商品数量和skuid
    private int goodNum = 1;
    /**
     * Id of the SKU matched from the popup selection, or -1 when none has been matched. The cart
     * and buy paths open the popup again while it is -1 and the product has specifications.
     */
    private int goodSkuId = -1;

    /**
     * Modes passed to chooseSKU. The value picks which buttons the popup shows and whether they
     * add to the cart or buy.
     */
    private int CHOOSE_SKU = 0;
    private int ADD_TO_SHOPPINGCART = 1;
    private int BUY_IT_NOW = 2;
    // 适配器的position记录
    private int pre1 = -1;
    /**
     * Selected row in each attribute list, or -1 for none. These are set by the adapter click
     * handlers and reset to -1 by the dismiss listener.
     */
    private int pre2 = -1;
    private int pre3 = -1;
    /**
     * Popup image view. The adapters swap it to the picture of the SKU that matches the current
     * selection.
     */
    private ImageView ivSku;
    // 返回商品的数据
    private GoodsBaseInfoRespData data;
    /**
     * Kept only when isExistSku parses to 1, and read by the popup and the adapters to match a
     * selection to a SKU id and picture.
     */
    private GoodsBaseInfoRespDataGoodSku[] goodSku;
    private GoodsBaseInfoRespDataGoodCommentLists[] goodCommentLists;
    private GoodsBaseInfoRespDataGoodBaseInfo goodBaseInfo;
    private GoodsBaseInfoRespDataGoodBannerImgs[] goodBannerImgs;

    /**
     * Binds the views, reads the intent extras and starts the details request. The radio group
     * then switches sections by showing and hiding the layout blocks instead of changing screens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        ButterKnife.bind(this);
        gson = new Gson();
        Utils.setStatusTextColor(true, this);
        // 接受上个页面传递过来的数据
        bestId = getIntent().getIntExtra("bestId", 0);
        // The details request is issued after bestId is read, because its getParams sends bestId
        // as goodId.
        shoppingCar = getIntent().getStringExtra("shoppingCar");
        // 请求商品的信息
        downloadgoodsinfo();
        // Checking the first tab fires the change listener only if it is set first. Because the
        // listener is attached below, this call only marks the button and keeps the layout's
        // initial visibility.
        tvGoods.setChecked(true);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the checked id into a child index, so the branches depend on button
                // order in the group. Index 0 shows every section, 1 shows only the detail block,
                // and 2 shows only the comment header.
                int checkRadioButtonId = group.indexOfChild(group.findViewById(checkedId));
                if (checkRadioButtonId == 0) {
                    left.setVisibility(View.VISIBLE);
                    middle.setVisibility(View.INVISIBLE);
                    right.setVisibility(View.INVISIBLE);
                    // 显示商品
                    llShangpin.setVisibility(View.VISIBLE);
                    llXiangqing.setVisibility(View.VISIBLE);
                    llPinglun.setVisibility(View.VISIBLE);
                    llPingluns.setVisibility(View.VISIBLE);
                }
                if (checkRadioButtonId == 1) {
                    left.setVisibility(View.INVISIBLE);
                    middle.setVisibility(View.VISIBLE);
                    right.setVisibility(View.INVISIBLE);
                    // 显示详情
                    llShangpin.setVisibility(View.GONE);
                    llXiangqing.setVisibility(View.VISIBLE);
                    llPinglun.setVisibility(View.GONE);
                    llPingluns.setVisibility(View.GONE);
                }
                if (checkRadioButtonId == 2) {
                    left.setVisibility(View.INVISIBLE);
                    middle.setVisibility(View.INVISIBLE);
                    right.setVisibility(View.VISIBLE);
                    // 显示评论
                    llShangpin.setVisibility(View.GONE);
                    llXiangqing.setVisibility(View.GONE);
                    llPinglun.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs after onCreate and on each return to this screen, for example after LoginActivity. This
     * refreshes the login state and the stock count each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The other requests read this field when their params are built, so a login made
        // elsewhere takes effect on the next action.
        userId = Net.getUserId(this);
        QuerygoodsNumber();
    }

    /**
     * Posts the goods-info request. On status 1 it parses the whole body with Gson and fills the
     * fields and views. On status 403 it refreshes the token and calls itself again. JSON errors
     * are only logged, and network errors are ignored.
     */
    private void downloadgoodsinfo() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/appInterface/mobile/merchant/getGoodInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("MerchantGoodsDetailActi", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // The status is read with JSONObject before Gson parses the body, so
                    // non-success bodies are never mapped onto GoodsBaseInfoResp.
                    if (status == 1) {
                        // 获得商品的详情信息
                        GoodsBaseInfoResp goodsBaseInfoResp = gson.fromJson(response, GoodsBaseInfoResp.class);
                        // 返回的数据
                        data = goodsBaseInfoResp.getData();
                        // 商品基本信息
                        goodBaseInfo = data.getGoodBaseInfo();
                        // 得到是否有商品规格
                        isExistSku = data.getIsExistSku();
                        // The collect flag gets its own try, so a missing value only skips the
                        // favourite icon and the rest of the page still loads. Values other than
                        // "no" and "yes" leave the icon unchanged.
                        try {
                            String collect = data.getCollect();
                            if (collect.equals("no")) {
                                ivCollections.setImageResource(R.mipmap.collect);
                            }else if (collect.equals("yes")) {
                                ivCollections.setImageResource(R.mipmap.collect_1);
                            }
                        } catch (Exception e) {
                            Log.d("ATG", e+"");
                        }
                        // 有商品规格
                        if (Integer.parseInt(isExistSku) == 1){
                            // Kept only when the flag is 1. Otherwise goodSku stays null, and
                            // chooseSKU returns at once for a null or empty array.
                            goodSku = data.getGoodSku();
                        }
                        // 图片地址
                        goodsImg = data.getGoodBaseInfo().getGoodsImg();
                        // 是否自提
                        String shippingWay = goodBaseInfo.getShippingWay();
                        // The exact string match chooses delivery. Only then is the address
                        // fetched and the pick-up icon hidden. Every other value shows the pick-up
                        // notice instead.
                        if ("快递".equals(shippingWay)) {
                            // 配送
                            ivPick.setVisibility(View.GONE);
                            tvDiliverOrTake.setText("配送至");
                            // 请求用户地址的信息
                            downloadUserAdressInfos();
                        } else {
                            ivPick.setVisibility(View.VISIBLE);
                            tvDiliverOrTake.setText("该商品为自提商品，购买后需凭提取码向商家提取");
                        }
                        // Sizes the banner to the screen width with height at 880/1080 of it,
                        // using integer division. For example, width 1080 gives 880 and width 720
                        // gives 586.
                        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                        int widthPixels = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.width = widthPixels;
                        layoutParams.height = layoutParams.width * 880 /1080;
                        banner.setLayoutParams(layoutParams);
                        //获取商品评价列表
                        goodCommentLists = data.getGoodCommentLists();
                        //轮播图
                        goodBannerImgs = data.getGoodBannerImgs();
                        //根据的imgurl请求图片
                        if (goodBannerImgs != null && goodBannerImgs.length != 0 && imgs == null) {
                            // 轮播图片的数量
                            int length = goodBannerImgs.length;
                            // imgs is filled only while it is null. A second pass through this
                            // handler, as after a token refresh, keeps the banner that was already
                            // started.
                            imgs = new String[length];
                            for (int i = 0; i < length; i++) {
                                // Each banner entry is a fixed image-host prefix plus the relative
                                // path from the response.
                                imgs[i] = "http://img.mall.example//"+ goodBannerImgs[i].getImgUrl();
                            }
                            // 设置图片轮播指示器的显示位置
                            banner.setIndicatorGravity(6);
                            // 设置轮播时间
                            banner.setDelayTime(3000);
                            // 设置样式
                            banner.setBannerStyle(1);
                            // 加载图片
                            banner.setImages(Arrays.asList(imgs)).setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // fit() makes Picasso size the image to the banner ImageView.
                                    // The loader receives the entries of imgs as Object and casts
                                    // them back to String.
                                    Picasso.with(context).load((String) path).fit().into(imageView);
                                }
                            }).start();
                            // 点击图片的响应事件
                            banner.setOnBannerClickListener(new OnBannerClickListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                }
                            });
                        }
                        // The rest of the response only updates views. The getter calls whose
                        // results are not used do not change anything here.
                        goodBaseInfo = data.getGoodBaseInfo();
                        // 商品基本信息
                        String goodsname = goodBaseInfo.getGoodsName().trim();
                        goodBaseInfo.getGoodsImg();
                        // Removes only the exact "<br />" tag from the description. Other markup
                        // stays in the text as it is.
                        String goodsDesc = goodBaseInfo.getGoodsDesc().replace("<br />", "");
                        // The int cast truncates the market price, so 99.9 is shown as 99.
                        int marketPrice = (int) goodBaseInfo.getMarketPrice();
                        double salePriceRMB = goodBaseInfo.getSalePriceRMB();
                        goodBaseInfo.getSalePriceJF();
                        goodBaseInfo.getGoodsNumber();
                        int SaleNumber = goodBaseInfo.getSaleNumber();
                        String ivGoodDetail = goodBaseInfo.getGoodDetailImg();
                        // The frequency chooses the reward text: 1 shows a fixed one-time points
                        // amount and 2 shows a computed maximum bonus. Any other value leaves
                        // tvBonus as it is in the layout.
                        int giveFrequency = goodBaseInfo.getGiveFrequency();
                        suppliersId = goodBaseInfo.getSuppliersId();
                        if (giveFrequency == 1) {
                            double onceGiveJifen = goodBaseInfo.getOnceGiveJifen();
                            goodBaseInfo.getOnceGiveUb();
                            tvBonus.setText("支持在线支付，进店智能POS积分消费/刷卡消费（在线支付/刷卡消费一次性赠送" + FormatUtils.formatDouble(onceGiveJifen) + "积分");
                        } else if (giveFrequency == 2) {
                            double maxGiveRatio = goodBaseInfo.getMaxGiveRatio();
                            double returnBfb = goodBaseInfo.getReturnBfb();
                            // For example, salePriceRMB 100, returnBfb 0.03 and maxGiveRatio 2
                            // give 100 * 0.03 / 0.15 = 20, then 20 * 2 = 40, then 40 * 0.5 = 20,
                            // which PriceUtils then formats.
                            double bonus = (salePriceRMB * returnBfb / 0.15) * maxGiveRatio * 0.5;
                            tvBonus.setText("支持在线支付，进店智能POS积分消费/刷卡消费（在线支付/刷卡消费最高额外赠送" + PriceUtils.showBonus(bonus));
                        }
                        // 更新UI
                        tvGoodsName.setText(goodsname);
                        tvSaleNumber.setText("已售： " + SaleNumber);
                        tvGoodsDesc.setText(goodsDesc);
                        tvSuggestPrice.setText(Utils.getPrice(salePriceRMB, 0.0));
                        tvMarketPrice.setText("￥" + marketPrice + "");
                        // Strikes through the market price so it reads as the old price beside the
                        // sale price.
                        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // The detail picture uses the same image-host prefix as the banner.
                        // Picasso loads it asynchronously into ivGoodDetailImg.
                        Picasso.with(MyApplication.getContext()).load("http://img.mall.example//"
                                + ivGoodDetail).into(ivGoodDetailImg);
                        // With no comments, the adapter is never created. The comment count, score
                        // and icon then keep their layout values.
                        if (goodCommentLists != null && goodCommentLists.length != 0) {
                            // 商品评论的适配器
                            adapter = new CommentAdapter(goodCommentLists);
                            // The adapter reads comNum, not the array length, so the number of
                            // rows can change without building a new adapter.
                            rvComment.setAdapter(adapter);
                            rvComment.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
                            // 数据的数量
                            final int length = goodCommentLists.length;
                            // Shows up to 3 comments at first. For example, 5 comments give comNum
                            // 3 and a visible check-all button. Pressing it sets comNum to 5,
                            // refreshes the list and hides the button.
                            if (length <= 3) {
                                comNum = length;
                                adapter.notifyDataSetChanged();
                            } else {
                                comNum = 3;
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
                            // The title always shows the full count, even while only three rows
                            // are displayed.
                            tvCommentNumber.setText("商品评价(" + length + ")");
                            // The average is rounded to one decimal by adding 0.5 to ten times the
                            // average and then truncating. For example, scores 5, 4 and 4 sum to
                            // 13, 13/3 = 4.333, 43.33 + 0.5 = 43.83, which truncates to 43 and
                            // gives 4.3.
                            double sumScore = 0;
                            for (GoodsBaseInfoRespDataGoodCommentLists len : goodCommentLists) {
                                int score = len.getScore();
                                sumScore = sumScore + score;
                            }
                            // 计算平均分数
                            double avrScore = sumScore / length;
                            // 保留小数点后一位
                            avrScore = (int) (avrScore * 10 + 0.5) / 10.0;
                            // The icon follows the rounded average: below 2 it is the first icon,
                            // from 2 up to below 4 the second, and 4 or more the third. So 4.3
                            // gets the third icon.
                            tvCommentScore.setText(avrScore + "");
                            // 好评率
                            if (avrScore < 2) {
                                ivCommentScore.setImageResource(R.mipmap.dianzan_icon_2);
                            } else if (avrScore < 4) {
                                ivCommentScore.setImageResource(R.mipmap.dianzan_icon);
                            } else {
                                ivCommentScore.setImageResource(R.mipmap.dianzan_icon_1);
                            }
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The whole request is sent again once the token refresh finishes,
                                // so the page loads with the new token.
                                downloadgoodsinfo();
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
            // Reads the user id itself instead of the userId field, because this request starts in
            // onCreate and onResume has not yet set the field.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                int userId = Net.getUserId(MerchantGoodsDetailActivity.this);
                map.put("goodId", bestId + "");
                map.put("userId", userId + "");
                return map;
            }

            // The token is read from the application object each time the request is built, so a
            // retry after updateToken sends the new value.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // 设置Tag标签
        request.setTag("MerchantGoodsDetailActivity");

        // 将请求添加到队列中
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * True while the description is collapsed. Each tap on the show row flips it.
     */
    private boolean flag = true;

    /**
     * Toggles the description between one line and full text and switches the label and arrow icon
     * to match. The first tap expands it.
     */
    @OnClick(R.id.ll_show)
    public void onClick() {
        if (flag) {
            tvShow.setText("收起");
            ivShow.setImageResource(R.drawable.icon_shouqi_shangjiaxiangqing);
            tvGoodsDesc.setSingleLine(false);
        } else {
            tvGoodsDesc.setSingleLine(true);
            ivShow.setImageResource(R.drawable.icon_zhankai_shangjiaxiangqing);
            tvShow.setText("展开");

        }
        flag = !flag;

    }

    /**
     * Routes the back icon, cart icon, add-to-cart, buy-now and favourite taps through one switch
     * on the view id.
     */
    @OnClick({R.id.iv_shop, R.id.iv_shopping_cart, R.id.bt_add_to_shopping_cart, R.id.bt_buy_now, R.id.iv_collections})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shop://返回
                finish();
                break;
            case R.id.iv_shopping_cart://购物车
                // A null extra opens the cart and keeps this screen on the back stack. The
                // "shoppingCar" value opens it and finishes this screen.
                if (shoppingCar != null) {
                    if (shoppingCar.equals("shoppingCar")) {
                        // 跳转到商城主页，并显示购物车的页面
                        Intent intent = new Intent(MerchantGoodsDetailActivity.this, MainActivity.class);
                        intent.putExtra("shopping_cart", "shopping_cart");
                        startActivity(intent);
                        finish();
                    }

                } else {
                    Intent intent = new Intent(MerchantGoodsDetailActivity.this, MainActivity.class);
                    intent.putExtra("shopping_cart", "shopping_cart");
                    startActivity(intent);
                }
                break;
            case R.id.bt_add_to_shopping_cart://加购物车
                // With stock, the item is added at once. At zero or below, a dialog asks first,
                // and its confirm button runs the same add, so the cart is not blocked by stock.
                if (num > 0) {
                    addToShoppingCart(findViewById(R.id.bt_add_to_shopping_cart));
                } else if (num <= 0) {
                    new AlertDialog.Builder(this).setTitle("标题")
                            .setMessage("库存不足是否继续添加购物车")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    addToShoppingCart(findViewById(R.id.bt_add_to_shopping_cart));

                                }
                            }).create().show();

                }
                break;
            case R.id.bt_buy_now: //立即购买
                // Buying requires stock. With stock, the server is asked about the user's existing
                // orders before any order screen opens.
                if (num > 0) {
                    QueryNoOder();
                } else {
                    ToastUtil.showToast(this, "库存数量不足");
                }
                break;
            case R.id.iv_collections:
                addCollection();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the favourite request for this product when the user is logged in. On status 1 the
     * icon is switched to the filled icon, on other statuses except 403 the empty icon is shown,
     * and both show the server's tips text.
     */
    private void addCollection() {
        // A user id of 0 means not logged in. In that case no request is sent and LoginActivity is
        // opened.
        if (userId == 0) {
            ToastUtil.showToast(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/appInterface/mobile/collect/addCollect", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1){
                            String tips = jsonObject.getString("tips");
                            ivCollections.setImageResource(R.mipmap.collect_1);
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this,tips);

                        } else if (status == 403) {
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // After the token refresh, this only sends the user to login
                                    // if userId is still 0. The favourite request itself is not
                                    // sent again.
                                    if (userId == 0) {
                                        ToastUtil.showToast(getApplicationContext(), "请先登录");
                                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                    }
                                }
                            });
                        }else {
                            String tips = jsonObject.getString("tips");
                            ivCollections.setImageResource(R.mipmap.collect);
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this,tips);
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
                    map.put("userId", userId+"");
                    map.put("goodId", bestId+"");
                    // Always sends a quantity of 1, isExistSku "0", goodSkuId 0 and merchaartId 0,
                    // so a favourite is recorded for the product and not for any chosen SKU.
                    map.put("goodNum", 1+"");
                    //是否有商品规格
                    map.put("isExistSku", "0");
                    map.put("goodSkuId", 0+"");
                    map.put("suppliersId", suppliersId +"");
                    map.put("merchaartId", 0 +"");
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

            // 设置Tag标签
            request.setTag("MerchantGoodsDetailActivity");

            // 将请求添加到队列中
            MyApplication.getHttpQueue().add(request);
        }
    }

    /**
     * Adds the product to the cart, or first asks for a SKU. The view is only the anchor for the
     * popup. A logged-out user is sent to login; a product with specifications and no matched SKU
     * opens the popup; otherwise the cart request is posted.
     */
    private void addToShoppingCart(final View view) {
        if (userId == 0) {
            ToastUtil.showToast(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // isExistSku is compared as the string "1" here. The popup's confirm handlers set
            // goodSkuId and call this method again, which then reaches the request branch.
            if ("1".equals(isExistSku) && goodSkuId == -1) {
                // 商品有规格但没有选择规格时，弹出选择规格的弹窗
                chooseSKU(view, goodSku, goodsImg, ADD_TO_SHOPPINGCART);
            } else {
                // Every response shows the server's tips text, whatever the status. The popup is
                // closed only after the response, so goodSkuId and goodNum are still set when
                // getParams builds the body.
                StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/appInterface/mobile/shop/item/addCart", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, tips);
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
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
                        map.put("goodId", bestId + "");
                        map.put("goodNum", goodNum + "");
                        //是否有商品规格
                        map.put("isExistSku", isExistSku);
                        // goodSkuId is sent only for products with specifications and a matched
                        // SKU. goodNum is sent always, and is 1 unless the popup changed it.
                        if ("1".equals(isExistSku) && goodSkuId != -1) {
                            map.put("goodSkuId", goodSkuId + "");
                        }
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

                // 设置Tag标签
                request.setTag("MerchantGoodsDetailActivity");

                // 将请求添加到队列中
                MyApplication.getHttpQueue().add(request);
            }
        }
    }

    /**
     * Builds and shows the SKU popup. It turns the SKU list into three value lists, wires the
     * quantity buttons, and sets the confirm buttons by the from mode. A confirm tap checks that
     * each named attribute is chosen, finds the SKU whose three values equal the selection, stores
     * its id and re-enters addToShoppingCart or buy.
     */
    private void chooseSKU(final View v, final GoodsBaseInfoRespDataGoodSku[] result, final String img, final int from) {
        // A null or empty SKU list shows nothing. The caller's action is then dropped, since
        // goodSkuId stays -1.
        if (result == null || result.length == 0) {
            return;
        } else {
            // 加载商品属性布局文件
            final View view = LayoutInflater.from(this).inflate(R.layout.popup_sku, null);
            // 创建PopupWindow实例
            popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
            // The popup is focusable and dismisses on outside touch. The background drawable is
            // set so that outside touches can close it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
            popupWindow.setTouchable(true);
            // The popup is anchored at the bottom of the window of the given view. The window
            // behind it is dimmed to half alpha until the dismiss listener restores it.
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            // 设置背景色
            backgroudAlpha(0.5f);
            // 添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new PopupWindowDismissListener());
            // The sets are rebuilt on every call, so at1..at3 always match the SKU list passed in,
            // never a previous popup.
            set1 = new TreeSet<Object>();
            set2 = new TreeSet<Object>();
            set3 = new TreeSet<Object>();
            // Each SKU adds its three values. A repeated value is kept once, so three SKUs with
            // sizes S, M, S give at1 = [M, S] in sorted order.
            for (GoodsBaseInfoRespDataGoodSku goodSkulist : result) {
                String attrVal1 = goodSkulist.getAttrVal1();
                set1.add(attrVal1);
                String attrVal2 = goodSkulist.getAttrVal2();
                set2.add(attrVal2);
                String attrVal3 = goodSkulist.getAttrVal3();
                set3.add(attrVal3);
            }
            // Copies the sorted sets into arrays so the adapters and handlers can index them by
            // the pre1..pre3 positions.
            at1 = new String[set1.size()];
            set1.toArray(at1);

            at2 = new String[set2.size()];
            set2.toArray(at2);

            at3 = new String[set3.size()];
            set3.toArray(at3);
            view.findViewById(R.id.iv_back_sku).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // 数量选择
            final TextView tvNumSku = (TextView) view.findViewById(R.id.tv_num_sku);
            // The minus button starts disabled because goodNum starts at 1. The plus handler
            // enables it and the minus handler disables it again at 1, so the quantity cannot drop
            // below 1.
            view.findViewById(R.id.iv_decrease).setEnabled(false);
            view.findViewById(R.id.iv_pluse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // goodNum is a field, so the new quantity is what the cart request or the
                    // order intent reads after confirmation.
                    goodNum = goodNum + 1;
                    tvNumSku.setText(goodNum + "");
                    view.findViewById(R.id.iv_decrease).setEnabled(true);
                }
            });
            view.findViewById(R.id.iv_decrease).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodNum = goodNum - 1;
                    tvNumSku.setText(goodNum + "");
                    if (goodNum == 1) {
                        view.findViewById(R.id.iv_decrease).setEnabled(false);
                    }

                }
            });
            ivSku = (ImageView) view.findViewById(R.id.iv_sku);
            // The popup first shows the product image. A row tap that completes a match with a SKU
            // then replaces it with that SKU's picture.
            Picasso.with(MyApplication.getContext()).load("http://img.mall.example//"+img).placeholder(R.drawable.beijing).into(ivSku);
            tvSku = (TextView) view.findViewById(R.id.tv_sku);
            tvPriceSku = (TextView) view.findViewById(R.id.tv_price_sku);
            // The popup shows the product's base sale price. The displayed price does not change
            // when a SKU is picked.
            tvPriceSku.setText(Utils.getPrice(goodBaseInfo.getSalePriceRMB(), 0.0));
            // Attribute names are read from the first SKU only, so all SKUs are expected to share
            // the same names. An empty name hides that row, its title and its divider, and no
            // adapter is created for it.
            final String attrName1 = result[0].getAttrName1();
            final String attrName2 = result[0].getAttrName2();
            final String attrName3 = result[0].getAttrName3();
            if (TextUtils.isEmpty(attrName1)) {
                view.findViewById(R.id.tv_attrName1).setVisibility(View.GONE);
                view.findViewById(R.id.rv_attrName1).setVisibility(View.GONE);
                view.findViewById(R.id.line1).setVisibility(View.GONE);
            } else {
                TextView tvAttrName1 = (TextView) view.findViewById(R.id.tv_attrName1);
                tvAttrName1.setText(attrName1 + "");
                RecyclerView rvAttrName11 = (RecyclerView) view.findViewById(R.id.rv_attrName1);
                adapter1 = new SKUAdapter1();
                rvAttrName11.setAdapter(adapter1);
                // Horizontal list. lm1 is kept as a field so SKUAdapter1 can find the previously
                // selected row view.
                lm1 = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvAttrName11.setLayoutManager(lm1);
            }
            if (TextUtils.isEmpty(attrName2)) {
                view.findViewById(R.id.tv_attrName2).setVisibility(View.GONE);
                view.findViewById(R.id.rv_attrName2).setVisibility(View.GONE);
                view.findViewById(R.id.line2).setVisibility(View.GONE);
            } else {

                TextView tvAttrName2 = (TextView) view.findViewById(R.id.tv_attrName2);
                tvAttrName2.setText(attrName2 + "");
                RecyclerView rvAttrName22 = (RecyclerView) view.findViewById(R.id.rv_attrName2);
                adapter2 = new SKUAdapter2();
                rvAttrName22.setAdapter(adapter2);
                lm2 = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvAttrName22.setLayoutManager(lm2);
            }
            if (TextUtils.isEmpty(attrName3)) {
                view.findViewById(R.id.tv_attrName3).setVisibility(View.GONE);
                view.findViewById(R.id.rv_attrName3).setVisibility(View.GONE);
                view.findViewById(R.id.line3).setVisibility(View.GONE);
            } else {
                TextView tvAttrName3 = (TextView) view.findViewById(R.id.tv_attrName3);
                tvAttrName3.setText(attrName3 + "");
                RecyclerView rvAttrName33 = (RecyclerView) view.findViewById(R.id.rv_attrName3);
                adapter3 = new SKUAdapter3();
                rvAttrName33.setAdapter(adapter3);
                lm3 = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvAttrName33.setLayoutManager(lm3);
            }
            // CHOOSE_SKU hides the single confirm button and uses the bottom pair, add-to-cart and
            // buy-now. The other two modes hide the bottom pair and use the single confirm button
            // for their own action.
            if (from == CHOOSE_SKU) {
                view.findViewById(R.id.bt_yes).setVisibility(View.GONE);
                view.findViewById(R.id.bt_add_to_shopping_cart_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 没有选完全，不能加入购物车
                        if (!TextUtils.isEmpty(attrName1) && pre1 == -1) {
                            // Checks run in attribute order, so only the first missing choice is
                            // reported. A hidden attribute (empty name) is never required.
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName1);
                        } else if (!TextUtils.isEmpty(attrName2) && pre2 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName2);
                        } else if (!TextUtils.isEmpty(attrName3) && pre3 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName3);
                        } else {//把商品加入购物车
                            // Each chosen value is taken from the sorted array by its selected
                            // index. A dimension with nothing chosen stays an empty string for the
                            // match below.
                            String av1 = "";
                            if (at1 != null && at1.length != 0 && pre1 != -1) {
                                av1 = at1[pre1];
                            }
                            String av2 = "";
                            if (at2 != null && at2.length != 0 && pre2 != -1) {
                                av2 = at2[pre2];
                            }
                            String av3 = "";
                            if (at3 != null && at3.length != 0 && pre3 != -1) {
                                av3 = at3[pre3];
                            }
                            // A SKU matches only when all three of its values equal the selection
                            // strings. On a match its id is stored and the cart path runs. With no
                            // match, nothing happens.
                            for (GoodsBaseInfoRespDataGoodSku goodSkulist : result) {
                                String attrVal1 = goodSkulist.getAttrVal1();
                                String attrVal2 = goodSkulist.getAttrVal2();
                                String attrVal3 = goodSkulist.getAttrVal3();
                                if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                    goodSkuId = goodSkulist.getId();
                                    // 加入购物车
                                    addToShoppingCart(findViewById(R.id.bt_add_to_shopping_cart));
                                }
                            }

                        }
                    }
                });
                // Same checks and matching as the cart button, but a match goes to buy, which
                // opens the order screen.
                view.findViewById(R.id.bt_buy_now_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 没有选完全，不能购买
                        if (!TextUtils.isEmpty(attrName1) && pre1 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName1);
                        } else if (!TextUtils.isEmpty(attrName2) && pre2 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName2);
                        } else if (!TextUtils.isEmpty(attrName3) && pre3 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName3);
                        } else {//直接购买
                            String av1 = "";
                            if (at1 != null && at1.length != 0 && pre1 != -1) {
                                av1 = at1[pre1];
                            }
                            String av2 = "";
                            if (at2 != null && at2.length != 0 && pre2 != -1) {
                                av2 = at2[pre2];
                            }
                            String av3 = "";
                            if (at3 != null && at3.length != 0 && pre3 != -1) {
                                av3 = at3[pre3];
                            }
                            for (GoodsBaseInfoRespDataGoodSku goodSkulist : result) {
                                String attrVal1 = goodSkulist.getAttrVal1();
                                String attrVal2 = goodSkulist.getAttrVal2();
                                String attrVal3 = goodSkulist.getAttrVal3();
                                if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                    goodSkuId = goodSkulist.getId();
                                    // 直接购买
                                    buy(findViewById(R.id.bt_buy_now));
                                }
                            }
                        }
                    }
                });


            } else if (from == ADD_TO_SHOPPINGCART) {//只有一个确定按钮
                // ADD_TO_SHOPPINGCART mode: only the confirm button is shown, and it runs the
                // add-to-cart path after matching the selection.
                view.findViewById(R.id.bottom).setVisibility(View.GONE);
                // On a match, addToShoppingCart sees goodSkuId set and sends the request. Its
                // response then closes the popup.
                view.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 没有选完全，不能加入购物车
                        if (!TextUtils.isEmpty(attrName1) && pre1 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName1);
                        } else if (!TextUtils.isEmpty(attrName2) && pre2 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName2);
                        } else if (!TextUtils.isEmpty(attrName3) && pre3 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName3);
                        } else {//把商品加入购物车
                            String av1 = "";
                            if (at1 != null && at1.length != 0 && pre1 != -1) {
                                av1 = at1[pre1];
                            }
                            String av2 = "";
                            if (at2 != null && at2.length != 0 && pre2 != -1) {
                                av2 = at2[pre2];
                            }
                            String av3 = "";
                            if (at3 != null && at3.length != 0 && pre3 != -1) {
                                av3 = at3[pre3];
                            }
                            for (GoodsBaseInfoRespDataGoodSku goodSkulist : result) {
                                String attrVal1 = goodSkulist.getAttrVal1();
                                String attrVal2 = goodSkulist.getAttrVal2();
                                String attrVal3 = goodSkulist.getAttrVal3();
                                if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                    goodSkuId = goodSkulist.getId();
                                    // 加入购物车
                                    addToShoppingCart(findViewById(R.id.bt_add_to_shopping_cart));
                                }
                            }

                        }


                    }
                });
            } else if (from == BUY_IT_NOW) {//只有一个确定按钮
                // BUY_IT_NOW mode: the single confirm button matches the selection and passes on
                // to buy.
                view.findViewById(R.id.bottom).setVisibility(View.GONE);
                view.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 没有选完全，不能购买
                        if (!TextUtils.isEmpty(attrName1) && pre1 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName1);
                        } else if (!TextUtils.isEmpty(attrName2) && pre2 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName2);
                        } else if (!TextUtils.isEmpty(attrName3) && pre3 == -1) {
                            ToastUtil.showToast(MerchantGoodsDetailActivity.this, "请选择商品" + attrName3);
                        } else {//直接购买
                            String av1 = "";
                            if (at1 != null && at1.length != 0 && pre1 != -1) {
                                av1 = at1[pre1];
                            }
                            String av2 = "";
                            if (at2 != null && at2.length != 0 && pre2 != -1) {
                                av2 = at2[pre2];
                            }
                            String av3 = "";
                            if (at3 != null && at3.length != 0 && pre3 != -1) {
                                av3 = at3[pre3];
                            }
                            for (GoodsBaseInfoRespDataGoodSku goodSkulist : result) {
                                String attrVal1 = goodSkulist.getAttrVal1();
                                String attrVal2 = goodSkulist.getAttrVal2();
                                String attrVal3 = goodSkulist.getAttrVal3();
                                if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                    goodSkuId = goodSkulist.getId();
                                    buy(findViewById(R.id.bt_buy_now));

                                }
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Opens the order form for this product. The view is only the anchor if the SKU popup must be
     * shown. A logged-out user goes to login, and a product with specifications and no matched SKU
     * opens the popup in BUY_IT_NOW mode.
     */
    private void buy(View v) {
        if (userId == 0) {
            ToastUtil.showToast(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // 提交订单的界面
            Intent intent = new Intent(MerchantGoodsDetailActivity.this, SubmitOneOrderFormMerchantActivity.class);
            // 告诉下订单页面商品id
            intent.putExtra("goodId", bestId);
            // The intent is built before this check, but it is only started in the else branch.
            // The popup's confirm button calls buy again once goodSkuId is set.
            if ("1".equals(isExistSku) && goodSkuId == -1) {//有商品规格的时候，点击了立即购买，但是没有选择规格，弹出popupwindow窗口
                chooseSKU(v, goodSku, goodsImg, BUY_IT_NOW);
            } else {
                // 把商品的数量和规格带过去
                if (goodSkuId != -1) {
                    // Quantity and SKU are passed only when a SKU was matched. Products without
                    // specifications send just goodId.
                    intent.putExtra("goodSkuId", goodSkuId);
                    intent.putExtra("goodNum", goodNum);
                }
                // Starts the order screen before closing the popup. The extras are already in the
                // intent when the dismiss listener resets goodSkuId to -1 and goodNum to 1.
                startActivity(intent);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }

    }

    /**
     * Fetches the user's addresses for products shipped by express. On status 1 with at least one
     * address, it appends the first address to the delivery line. On 403 it refreshes the token
     * and runs again.
     */
    private void downloadUserAdressInfos() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/appInterface/mobile/user/getMyAllAddress", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        //默认的地址
                        MyAllAddressResp myAllAddressResp = gson.fromJson(response, MyAllAddressResp.class);
                        MyAllAddressRespData[] data = myAllAddressResp.getData();
                        if (data != null && data.length != 0) {
                            // Only the first address returned is shown. Its region text and street
                            // are joined after the delivery label with no separator.
                            MyAllAddressRespData adressBean = data[0];
                            String pcaAddress = adressBean.getPcaAddress();
                            String address = adressBean.getAddress();
                            tvDiliverOrTake.setText("配送至 " + pcaAddress + address);
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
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
                Map<String, String> map = new HashMap<>();
                map.put("token", token);
                return map;
            }
        };

        // 设置Tag标签
        request.setTag("MerchantGoodsDetailActivity");

        // 将请求添加到队列中
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * Runs whenever the SKU popup closes, by back, outside touch or code. It restores full window
     * alpha and clears the selection indexes, the matched SKU id and the quantity, so each popup
     * opens fresh.
     */
    class PopupWindowDismissListener implements PopupWindow.OnDismissListener {
        // 在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            // 设置背景色
            backgroudAlpha(1f);
            // 适配器的位置重新标记
            pre1 = -1;
            // Resetting goodSkuId to -1 makes the next cart or buy action on a product with
            // specifications open the popup again.
            pre2 = -1;
            pre3 = -1;
            goodSkuId = -1;
            goodNum = 1;
        }
    }

    // 设置窗口的透明度
    private void backgroudAlpha(float bgAlpha) {
        // Changes the alpha of this activity's own window. The popup calls it with 0.5 to dim the
        // page and the dismiss listener calls it with 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha ranges from 0 for fully transparent to 1 for fully opaque.
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Opens ShareSDK's one-key share sheet with fixed text, image and links. The SDK is
     * initialised first, and SSO is turned off for authorisation.
     */
    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle("标题");
        // 标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // 分享文本
        oks.setText("我是分享文本");
        // 分享网络图片
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        // 分享链接
        oks.setUrl("http://sharesdk.cn");
        // 评论
        oks.setComment("我是测试评论文本");
        // 网站名称
        oks.setSite("ShareSDK");
        // 网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 下单前查询用户的订单情况
     */
    private void QueryNoOder() {
        // Asks the server about the user's orders before buying. Status 1 continues to buy, status
        // 2 shows the server's tips in a dialog that can open the personal centre, and any other
        // status except 403 shows the tips as a toast.
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/appInterface/mobile/order/chackOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // 获取用户的订单情况
                    if (status == 1) {
                        // Only this status goes on to buy. buy may still open the SKU popup first
                        // if no SKU is matched.
                        buy(findViewById(R.id.bt_buy_now));
                    } else if (status == 2) {
                        String tips = jsonObject.getString("tips");
                        // The dialog text is the server's tips. Confirming opens the main screen
                        // with the my_center extra through startActivityForResult with request
                        // code 3.
                        AlertDialog alertDialog = new AlertDialog.Builder(MerchantGoodsDetailActivity.this).setTitle("标题")
                                .setMessage(tips)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 跳转到个人中心
                                        Intent intent = new Intent(MerchantGoodsDetailActivity.this, MainActivity.class);
                                        intent.putExtra("my_center", "my_center");
                                        startActivityForResult(intent, 3);
                                    }
                                }).create();
                        alertDialog.show();
                        // Button colours are set after show(), because AlertDialog creates its
                        // buttons only when it is shown; before that, getButton returns null.
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                            }
                        });
                    } else {
                        data = null;
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchantGoodsDetailActivity.this, tips);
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
                // 用户的id
                map.put("userId", userId + "");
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

        // 设置Tag标签
        request.setTag("MerchantGoodsDetailActivity");

        // 将请求添加到队列中
        MyApplication.getHttpQueue().add(request);
    }
    /**
     * Fetches the stock of this product and stores it in num. Zero or below grays the buy button,
     * shows the out-of-stock toast and swaps the sales line for the sold-out label. Positive stock
     * sets the button colour back to yellow.
     */
    private void QuerygoodsNumber() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/appInterface/mobile/shop/item/getgoodsNumberById", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        QueryGoodsNumberBean searchKindBean = gson.fromJson(response, QueryGoodsNumberBean.class);
                        // 获得数量
                        List<Integer> bestGoodsNum = searchKindBean.getData();
                        // The first number in the data list is the stock. An empty list leaves num
                        // unchanged.
                        if (bestGoodsNum.size() > 0) {
                            num = bestGoodsNum.get(0);
                            // Every branch changes only the buy button's colour, not whether it is
                            // enabled. The stock check in onClick is what stops purchases.
                            if (num <= 0) {
                                btBuyNow.setBackgroundColor(getResources().getColor(R.color.fontColor4));
                                ToastUtil.showToast(MerchantGoodsDetailActivity.this, "库存数量不足");
                                tvSaleNumberFinish.setVisibility(View.VISIBLE);
                                tvSaleNumber.setVisibility(View.GONE);
                            } else if (num > 0) {
                                btBuyNow.setBackgroundColor(getResources().getColor(R.color.yellow_ffda55));
                            }
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchantGoodsDetailActivity.this, tips);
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
                // Sends the product id under the key "id", unlike the "goodId" key of the other
                // product requests.
                Map<String, String> map = new HashMap<String, String>();
                // 商品的id
                map.put("id", bestId + "");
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

        // 设置Tag标签
        request.setTag("MerchantGoodsDetailActivity");

        // 将请求添加到队列中
        MyApplication.getHttpQueue().add(request);
    }


    /**
     * Cancels every request tagged with this activity's name, so no pending response callback runs
     * against the views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All requests in this class use the same tag string, so one call cancels the details,
        // address, favourite, cart, order-check and stock requests.
        MyApplication.getHttpQueue().cancelAll("MerchantGoodsDetailActivity");
    }

    /**
     * Banner URLs. They stay null until the first details response, and the null check there keeps
     * the banner from being rebuilt.
     */
    private String[] imgs;

    /**
     * Binds comment rows from the array passed in. The item count comes from the activity's
     * comNum, not the array length, so the list can show 3 rows and then all of them.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {
        private GoodsBaseInfoRespDataGoodCommentLists[] goodComList;

        public CommentAdapter(GoodsBaseInfoRespDataGoodCommentLists[] goodCommentLists) {
            this.goodComList = goodCommentLists;
        }

        @Override
        public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the row with no parent, so the root's layout parameters from the XML are
            // not applied.
            View itemView = View.inflate(parent.getContext(), R.layout.goodsdetail_comment_item, null);
            CommentHolder commentHolder = new CommentHolder(itemView);
            return commentHolder;
        }

        @Override
        public void onBindViewHolder(final CommentHolder commentHolder, int position) {
            // 为控件赋值
            GoodsBaseInfoRespDataGoodCommentLists goodCommentLists = goodComList[position];
            // 评论的内容
            String content = goodCommentLists.getContent();
            commentHolder.tvContent.setText(content);
            // 评论的时间
            long createTime = goodCommentLists.getCreateTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // createTime is multiplied by 1000 before building the Date, so the server value is
            // treated as seconds and converted to the milliseconds Date expects.
            String format = simpleDateFormat.format(new Date(createTime * 1000));
            commentHolder.tvTime.setText(format);
            String headImg = goodCommentLists.getHeadImg();
            Utils.loadCircleImage(getApplication(), headImg, commentHolder.ivHead);
            String realName = goodCommentLists.getRealName();
            // An empty or null real name is shown as an anonymous user.
            if (TextUtils.isEmpty(realName)) {
                commentHolder.tvName.setText("匿名用户");
            } else {
                commentHolder.tvName.setText(realName);
            }
            int score = goodCommentLists.getScore();
            // One star is shown for each whole point, from 1 to 5. Scores above 5 show five stars,
            // and scores of 0 or less show one, the same as 1.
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
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.INVISIBLE);
                commentHolder.star3.setVisibility(View.INVISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // comNum can be smaller than the array length (3 of 5, for example), which hides the
            // last rows until the check-all button is pressed.
            return comNum;
        }
    }

    /**
     * Holds the avatar, name, date, text and five star views of one comment row. ButterKnife binds
     * them from the row view.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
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

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Created only when the details response has comments. The check-all button's listener uses it
     * to refresh the list.
     */
    private CommentAdapter adapter;

    /**
     * Holds the single text view of one row in the third attribute list.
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
     * Shows at3 as selectable rows. A tap moves the selection to the tapped row, records pre3,
     * rewrites the "已选" summary from all three selections, and swaps the popup image to the SKU
     * whose values match.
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
            // Nothing is bound when at3 is empty. getItemCount is then 0 as well, so this case
            // only matters if the array is replaced.
            if (at3 != null && at3.length != 0) {
                holder3.skuItemTv.setText(at3[position]);
                holder3.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 如果之前点击过
                        if (pre3 !=-1 && lm3.findViewByPosition(pre3) != null) {
                            // findViewByPosition returns null for a row that is no longer laid
                            // out, so the previous row is deselected only while it is on screen.
                            lm3.findViewByPosition(pre3).setSelected(false);
                        }
                        // The selected state drives the row's look from its selector background.
                        // Only one row per list is marked at a time.
                        holder3.itemView.setSelected(true);
                        // 记录当前点击的位置
                        pre3 = position;
                        // The summary lists each chosen value in quotes in attribute order. For
                        // example, choosing "Red" and then "L" shows the prefix followed by “Red”
                        // “L”.
                        StringBuilder sb = new StringBuilder("已选：");
                        if (at1 != null && at1.length > 0 && pre1 != -1){
                            sb.append("“").append(at1[pre1]).append("”").append(" ");
                        }
                        if (at2 != null && at2.length > 0 && pre2 != -1){
                            sb.append("“").append(at2[pre2]).append("”").append(" ");
                        }
                        if (at3 != null && at3.length > 0 && pre3 != -1){
                            sb.append("“").append(at3[pre3]).append("”");
                        }
                        tvSku.setText(sb.toString());
                        String av1 = "";
                        if (at1 != null && at1.length != 0 && pre1 != -1) {
                            av1 = at1[pre1];
                        }
                        String av2 = "";
                        if (at2 != null && at2.length != 0 && pre2 != -1) {
                            av2 = at2[pre2];
                        }
                        String av3 = "";
                        if (at3 != null && at3.length != 0 && pre3 != -1) {
                            av3 = at3[pre3];
                        }
                        // Reloads the popup image only when a SKU's three values equal the current
                        // selection strings. An incomplete selection usually leaves the image as
                        // it was.
                        for (GoodsBaseInfoRespDataGoodSku goodSkulist : goodSku) {
                            String attrVal1 = goodSkulist.getAttrVal1();
                            String attrVal2 = goodSkulist.getAttrVal2();
                            String attrVal3 = goodSkulist.getAttrVal3();
                            if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                               String pic = goodSkulist.getPic();
                                Picasso.with(MyApplication.getContext()).load("http://img.mall.example//" + pic).placeholder(R.drawable.beijing).into(ivSku);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // An empty or null at3 gives no rows.
            return at3 != null && at3.length != 0 ? at3.length : 0;
        }
    }

    /**
     * Holds the single text view of one row in the second attribute list.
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
     * Same behaviour as SKUAdapter3, applied to at2, pre2 and lm2.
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

            // 赋值
            if (at2 != null && at2.length != 0) {
                holder2.skuItemTv.setText(at2[position]);
                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 如果之前点击过
                        if (pre2 !=-1 && lm2.findViewByPosition(pre2) != null) {
                            // Clears the highlight of the earlier choice in this list before
                            // marking the new one.
                            lm2.findViewByPosition(pre2).setSelected(false);
                        }
                        holder2.itemView.setSelected(true);
                        // 记录当前点击的位置
                        pre2 = position;
                        StringBuilder sb = new StringBuilder("已选：");
                        if (at1 != null && at1.length > 0 && pre1 != -1){
                            sb.append("“").append(at1[pre1]).append("”").append(" ");
                        }
                        if (at2 != null && at2.length > 0 && pre2 != -1){
                            sb.append("“").append(at2[pre2]).append("”").append(" ");
                        }
                        if (at3 != null && at3.length > 0 && pre3 != -1){
                            sb.append("“").append(at3[pre3]).append("”");
                        }
                        tvSku.setText(sb.toString());
                        String av1 = "";
                        if (at1 != null && at1.length != 0 && pre1 != -1) {
                            av1 = at1[pre1];
                        }
                        String av2 = "";
                        if (at2 != null && at2.length != 0 && pre2 != -1) {
                            av2 = at2[pre2];
                        }
                        String av3 = "";
                        if (at3 != null && at3.length != 0 && pre3 != -1) {
                            av3 = at3[pre3];
                        }
                        for (GoodsBaseInfoRespDataGoodSku goodSkulist : goodSku) {
                            String attrVal1 = goodSkulist.getAttrVal1();
                            String attrVal2 = goodSkulist.getAttrVal2();
                            String attrVal3 = goodSkulist.getAttrVal3();
                            if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                               String pic = goodSkulist.getPic();
                                Picasso.with(MyApplication.getContext()).load("http://img.mall.example//"+ pic).placeholder(R.drawable.beijing).into(ivSku);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // An empty or null at2 gives no rows.
            return at2 != null && at2.length != 0 ? at2.length : 0;
        }
    }

    /**
     * Holds the single text view of one row in the first attribute list.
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
     * Same behaviour as SKUAdapter3, applied to at1, pre1 and lm1. A tap here also refreshes the
     * summary text and the SKU image.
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
            if (at1 != null && at1.length != 0) {
                holder1.skuItemTv.setText(at1[position]);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the earlier choice has scrolled off screen, its view cannot be found
                        // and it is not deselected here.
                        if (pre1!=-1 && lm1.findViewByPosition(pre1) != null) {
                            lm1.findViewByPosition(pre1).setSelected(false);
                        }
                        // Marks the tapped row. pre1 then records its index into at1 for the
                        // summary and for the confirm buttons.
                        holder1.itemView.setSelected(true);
                        // 记录当前点击的位置
                        pre1 = position;
                        StringBuilder sb = new StringBuilder("已选：");
                        if (at1 != null && at1.length > 0 && pre1 != -1){
                            sb.append("“").append(at1[pre1]).append("”").append(" ");
                        }
                        if (at2 != null && at2.length > 0 && pre2 != -1){
                            sb.append("“").append(at2[pre2]).append("”").append(" ");
                        }
                        if (at3 != null && at3.length > 0 && pre3 != -1){
                            sb.append("“").append(at3[pre3]).append("”");
                        }
                        tvSku.setText(sb.toString());
                        String av1 = "";
                        if (at1 != null && at1.length != 0 && pre1 != -1) {
                            av1 = at1[pre1];
                        }
                        String av2 = "";
                        if (at2 != null && at2.length != 0 && pre2 != -1) {
                            av2 = at2[pre2];
                        }
                        String av3 = "";
                        if (at3 != null && at3.length != 0 && pre3 != -1) {
                            av3 = at3[pre3];
                        }
                        // The full goodSku list is scanned on each tap. A match loads that SKU's
                        // picture with the default image as placeholder.
                        for (GoodsBaseInfoRespDataGoodSku goodSkulist : goodSku) {
                            String attrVal1 = goodSkulist.getAttrVal1();
                            String attrVal2 = goodSkulist.getAttrVal2();
                            String attrVal3 = goodSkulist.getAttrVal3();
                            if (av1.equals(attrVal1) && av2.equals(attrVal2) && av3.equals(attrVal3)) {
                                String pic = goodSkulist.getPic();
                                Picasso.with(MyApplication.getContext()).load("http://img.mall.example//"+ pic).placeholder(R.drawable.beijing).into(ivSku);
                            }
                        }
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // An empty or null at1 gives no rows.
            return at1 != null && at1.length != 0 ? at1.length : 0;
        }
    }
}
