/*
 * Confirms and submits an order for one good, with the good id, SKU id and quantity taken from the
 * launching Intent. onCreate starts the address request and the goods-info request. Once the goods
 * info arrives, initOrderInfos draws the order and getActivityTime may lead to getDiscountsMoney,
 * which lowers the shown total. totalMoney, discountsMoney and isDiscounts are shared by those
 * callbacks, the quantity buttons and the discount checkbox. Pressing submit builds an OrderInfors
 * JSON, and submitOrder then submitOrderRequest post it before opening PayMultiOrderActivity. Any
 * request answered with status 403 refreshes the token and repeats itself.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.usercenter.AddAddressActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyAddressActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoResp;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespData;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespDataGoodBaseInfo;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespDataGoodSku;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressResp;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressRespData;
import com.dorletro.sxw.bean.response.mywallet.MyWalletResp;
import com.dorletro.sxw.bean.response.mywallet.MyWalletRespData;
import com.dorletro.sxw.bean.response.orderinfors.OnlineOrder;
import com.dorletro.sxw.bean.response.orderinfors.OnlineOrderCartItems;
import com.dorletro.sxw.bean.response.orderinfors.OrderInfors;
import com.dorletro.sxw.bean.response.orderinfors.PickOrder;
import com.dorletro.sxw.bean.response.orderinfors.PickOrderCartItems;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认单个商品的报单页面界面
 */
public class SubmitOneOrderFormMerchantActivity extends WhiteTitleBarActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ship_fee)
    TextView tvShipFee;
    @BindView(R.id.tv_total_price_of_one_shop)
    TextView tvTotalPriceOfOneShop;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_contain_ship_fee_or_not)
    TextView tvContainShipFeeOrNot;
    @BindView(R.id.bt_submit_order)
    Button btSubmitOrder;
    @BindView(R.id.iv_decrease)
    ImageView ivDecrease;
    @BindView(R.id.iv_pluse)
    ImageView ivPluse;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Id of the good being ordered, read from the "goodId" extra (default 0). It is posted as the
     * goodId parameter and copied into the cart item as goodsId.
     */
    private int goodId;
    /**
     * onCreate overwrites the -1 start value with the "goodSkuId" extra, which defaults to 0.
     * initOrderInfos only looks up a SKU label when this is not -1; otherwise the value is just
     * sent in the cart item.
     */
    private int goodSkuId = -1;
    private Gson gson;
    private int userId;
    /**
     * Goods info from downloadGoodsInfos, null until that request returns status 1. initOrderInfos
     * and the submit button do nothing while it is null, and getDiscountsMoney reads it without a
     * check because it only runs after this is set.
     */
    private GoodsBaseInfoRespData data;
    /**
     * Quantity, seeded from the "goodNum" extra with default 1. After that, only the plus and
     * minus listeners set up in initOrderInfos change it.
     */
    private int goodsNum;
    /**
     * Queue owned by this activity and used by most requests here; getActivityTime posts to the
     * application-wide queue instead.
     */
    private RequestQueue requestQueue;

    @BindView(R.id.iv_no_address)
    LinearLayout ivNoAddress;
    @BindView(R.id.linearLayout_addrass)
    TextView linearLayout_addrass;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    /**
     * Delivery address used for express orders. It is filled from the first entry of the address
     * list or from the address picker's result, and stays null when the user has no address.
     */
    private MyAllAddressRespData myAllAddressRespData;
    /**
     * Used as the request code for the address picker and also passed as the "REQUEST_CODE" extra
     * to both the picker and the add-address screen. The add-address screen itself is started with
     * request code 110.
     */
    private static final int REQUEST_CODE = 250;// 修改地址请求码

    private static final int REQUEST_CODE_ADD_ADDRESS = 251;
    /**
     * Payment subject built as the buy prefix plus the goods name, forwarded as the "body" extra
     * to the payment screen.
     */
    private String body;
    /**
     * Cash amount forwarded to the payment screen, computed when submit is pressed; see the submit
     * branch for how the discount choice changes it.
     */
    private double payMoney;
    /**
     * Points amount forwarded to the payment screen: quantity times the per-unit points price.
     */
    private double payJifen;
    /**
     * Always quantity × unit RMB price, minus discountsMoney while isDiscounts is true. The
     * checkbox listener adjusts it by adding or subtracting, while initOrderInfos and the quantity
     * listeners recompute it.
     */
    private double totalMoney;//商品的总价
    /**
     * Per-unit points and RMB prices copied from the goods info in initOrderInfos; totalRMB feeds
     * the first total computed there.
     */
    private double totalJF;
    private double totalRMB;
    /**
     * Set only by getDiscountsMoney from the response's "money" field; it stays 0 when no activity
     * is running, so discountsMoney stays 0 too.
     */
    private double discounts; //优惠金额
    /**
     * Mirrors the discount checkbox, starting as checked. It decides whether totalMoney has the
     * discount subtracted, whether payMoney uses the discounted total, and what signMoney is
     * posted.
     */
    private boolean isDiscounts = true;
    @BindView(R.id.order_discounts_check)
    CheckBox order_discounts_check;
    /**
     * The discount actually applied, capped at the goods total: with discounts 5 and goods 2 × 1.5
     * = 3 it is 3, so totalMoney becomes 0 instead of -2.
     */
    private double discountsMoney;
    @BindView(R.id.order_discounts_relative)
    RelativeLayout order_discounts_relative;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    /**
     * Full address list from the last successful address request. When it is null or empty, the
     * change-address action opens the add-address screen instead of the picker.
     */
    private MyAllAddressRespData[] addressData;

    /**
     * Reads the Intent extras, creates the request queue and Gson, then starts both network loads.
     * The initOrderInfos call at the end sees data still null and returns at once; the goods-info
     * response calls it again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_one_order);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true, this);
        tvTile.setText("确认订单");
        goodId = getIntent().getIntExtra("goodId", 0);
        goodSkuId = getIntent().getIntExtra("goodSkuId", 0);
        goodsNum = getIntent().getIntExtra("goodNum", 1);
        userId = Net.getUserId(this);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // Changes totalMoney by the current discountsMoney instead of recomputing it. With total
        // 10 and discountsMoney 3, unchecking gives 13 and checking again gives 10. This works
        // only while totalMoney was last computed under the same isDiscounts value.
        order_discounts_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    isDiscounts = true;
                    totalMoney -= discountsMoney;
                } else {
                    isDiscounts = false;
                    totalMoney += discountsMoney;
                }
                tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
            }
        });

        // The address and goods requests run in parallel and can finish in either order; neither
        // callback depends on the other.
        initAddressInfo();//初始化收货地址
        downloadGoodsInfos();
        initOrderInfos();//初始化订单信息

    }

    /**
     * Inside this method the name data means the result Intent, not the goods-info field. Code 250
     * carries the chosen address back as a Parcelable; code 110 only signals that an address was
     * added, so the whole list is fetched again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 修改地址请求码返回
            myAllAddressRespData = data
                    .getParcelableExtra("myAllAddressRespData");
            // A missing extra puts the screen back into its no-address state, so a later express
            // submit will be refused.
            if (myAllAddressRespData != null) {
                tvName.setText("收货人        " + myAllAddressRespData.getRecUserName());
                tvPhone.setText("联系方式    " + myAllAddressRespData.getPhoneNum());
                tvAddress.setText("收货地址    " + myAllAddressRespData.getPcaAddress()
                        + myAllAddressRespData.getAddress());
                ivNoAddress.setVisibility(View.GONE);
                linearLayout_addrass.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.VISIBLE);
            } else {
                ivNoAddress.setVisibility(View.VISIBLE);
                linearLayout_addrass.setVisibility(View.GONE);
                ll_address.setVisibility(View.INVISIBLE);
            }
        } else if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            // 来自添加地址成功成功
            initAddressInfo();
        }
    }

    //初始化收货地址
    private void initAddressInfo() {
        // A userId of 0 is treated as not logged in. The login screen is opened and no address
        // request is sent, so the address area keeps its layout defaults.
        if (userId == 0) {
            startActivity(new Intent(SubmitOneOrderFormMerchantActivity.this,
                    LoginActivity.class));
        } else {
            //联网来查询我的地址
            String url = "https://api.shop.example/shopInterface/mobile/user/getMyAllAddress";
            // Posts userId with the token header. Status 1 fills the address block from the first
            // address, 403 refreshes the token and calls this method again, and any other status
            // shows the no-address prompt.
            Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            // A status-1 reply can still carry a null or empty data array; both
                            // cases hide the address rows like the no-address branch.
                            MyAllAddressResp myAllAddressResp = gson.fromJson(response, MyAllAddressResp.class);
                            if (myAllAddressResp == null) {
                                linearLayout_addrass.setVisibility(View.INVISIBLE);
                                ll_address.setVisibility(View.INVISIBLE);
                            } else {
                                addressData = myAllAddressResp.getData();
                                if (addressData == null || addressData.length == 0) {
                                    linearLayout_addrass.setVisibility(View.INVISIBLE);
                                    ll_address.setVisibility(View.INVISIBLE);
                                } else {
                                    ivNoAddress.setVisibility(View.GONE);
                                    linearLayout_addrass.setVisibility(View.VISIBLE);
                                    ll_address.setVisibility(View.VISIBLE);
                                    // The first address returned becomes the default delivery
                                    // address without asking the user; the picker or add-address
                                    // flow can replace it later.
                                    myAllAddressRespData = addressData[0];
                                    String name = myAllAddressRespData.getRecUserName();
                                    String phone = myAllAddressRespData.getPhoneNum();
                                    String address = myAllAddressRespData.getPcaAddress();
                                    String secondAddress = myAllAddressRespData.getAddress();
                                    tvName.setText("收货人        " + name);
                                    tvPhone.setText("联系方式    " + phone);
                                    tvAddress.setText("收货地址    " + address + secondAddress);
                                }
                            }
                        } else if (status == 403) {
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                // Runs after the token refresh finishes and repeats the whole
                                // address lookup; the token header is read again at send time, so
                                // the retry uses the new token.
                                @Override
                                public void postUpdateToken() {
                                    initAddressInfo();
                                }
                            });
                        } else {
                            linearLayout_addrass.setVisibility(View.INVISIBLE);
                            ll_address.setVisibility(View.INVISIBLE);
                            ivNoAddress.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or has no integer status, is only
                        // logged, and the screen keeps whatever address state it had.
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                // Network failures are ignored, so the address area stays as the layout or an
                // earlier response left it.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", userId + "");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // The token is read from the application when the request is sent, not when it
                    // is built, so a token refreshed by another request is picked up.
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };

            requestQueue.add(request);
        }
    }


    //下载GoodsBaseInfos
    private void downloadGoodsInfos() {
        // Posts goodId and, on status 1, stores the parsed data, draws the order, then asks for
        // the activity time. This order matters because getDiscountsMoney, reached only from
        // there, reads data without a null check.
        String url = "https://api.shop.example/shopInterface/mobile/merchant/getGoodInfo";
        // 访问地址
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        GoodsBaseInfoResp goodsDetailResp = gson.fromJson(response, GoodsBaseInfoResp.class);
                        data = goodsDetailResp.getData();
                        String shippingWay = data.getGoodBaseInfo().getShippingWay();
                        // Must run before getActivityTime's reply can arrive, because
                        // getDiscountsMoney subtracts from the totalMoney computed here.
                        initOrderInfos();
                        getActivityTime();//查询活动时间
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadGoodsInfos();
                            }
                        });
                    } else {
                        // For other statuses the server's "tips" text is shown as a toast; a reply
                        // without "tips" throws JSONException, which is caught below.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SubmitOneOrderFormMerchantActivity.this, tips);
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
                map.put("goodId", goodId + "");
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

        requestQueue.add(request);
    }


    //初始化订单信息
    private void initOrderInfos() {
        // Does nothing until the goods info has loaded. Each call sets up the views again, and
        // setOnClickListener replaces the quantity listeners rather than adding more.
        if (data != null) {

            GoodsBaseInfoRespDataGoodBaseInfo goodBaseInfo = data.getGoodBaseInfo();
            String shippingWay = goodBaseInfo.getShippingWay();
            String supplyName = goodBaseInfo.getSupplyName();
            String goodsImg = goodBaseInfo.getGoodsImg();
            String goodsName = goodBaseInfo.getGoodsName();
            // Declared final so the quantity listeners can capture the unit price; those listeners
            // keep using the price from the goods info current when they were set.
            final double salePriceRMB = goodBaseInfo.getSalePriceRMB();
            final double salePriceJF = goodBaseInfo.getSalePriceJF();
            double shippingFee = goodBaseInfo.getShippingFee();
            // The totals are per-unit prices here; the quantity is applied where totalMoney is
            // computed further down.
            totalRMB = salePriceRMB;
            totalJF = salePriceJF;
            body = "购买" + goodsName;
            tvGoods.setText(goodsName);
            tvPrice.setText(Utils.getPrice(salePriceRMB, 0));
            tvGoodsNum.setText("× " + goodsNum);
            tvNum.setText(goodsNum + "");
            tvTotalPriceOfOneShop.setText(Utils.getPrice(goodsNum * salePriceRMB, 0));
            // No upper limit is applied. Each press recomputes everything from the new quantity:
            // at 12.5 per unit, going to 3 gives 37.5, and with discounts 5 and the box checked
            // the total shows 32.5.
            ivPluse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsNum++;
                    tvGoodsNum.setText("× " + goodsNum);
                    tvNum.setText(goodsNum + "");
                    tvTotalPriceOfOneShop.setText(Utils.getPrice(goodsNum * salePriceRMB, 0));
                    double money = goodsNum * salePriceRMB;
                    totalMoney = money;
                    // The discount never exceeds the goods total: with discounts 50 and money
                    // 37.5, discountsMoney becomes 37.5 and the total shows 0.
                    if (discounts > money) {
                        discountsMoney = money;
                    } else {
                        discountsMoney = discounts;
                    }
                    tv_order_title.setText("活动优惠    上下网签到购立减" + Utils.getMoney(discountsMoney));
                    if (isDiscounts) {
                        totalMoney -= discountsMoney;
                    }
                    tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
                    // After any increment goodsNum is at least 2 when it started at 1 or more, so
                    // this normally re-enables the minus button.
                    if (goodsNum <= 1) {
                        ivDecrease.setImageResource(R.mipmap.minus);
                        ivDecrease.setEnabled(false);
                    } else {
                        ivDecrease.setImageResource(R.mipmap.minus_1);
                        ivDecrease.setEnabled(true);
                    }
                }
            });
            // Sets the minus button for the starting quantity, so a quantity of 1 cannot be
            // lowered from the start.
            if (goodsNum <= 1) {
                ivDecrease.setImageResource(R.mipmap.minus);
                ivDecrease.setEnabled(false);
            } else {
                ivDecrease.setImageResource(R.mipmap.minus_1);
                ivDecrease.setEnabled(true);
            }
            // Lowers the quantity, then disables the button once it reaches 1, so the button
            // cannot take the quantity below 1. After that it recomputes the totals the same way
            // as the plus listener.
            ivDecrease.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goodsNum--;
                    if (goodsNum <= 1) {
                        ivDecrease.setImageResource(R.mipmap.minus);
                        ivDecrease.setEnabled(false);
                    } else {
                        ivDecrease.setImageResource(R.mipmap.minus_1);
                        ivDecrease.setEnabled(true);
                    }
                    tvGoodsNum.setText("× " + goodsNum);
                    tvNum.setText(goodsNum + "");
                    tvTotalPriceOfOneShop.setText(Utils.getPrice(goodsNum * salePriceRMB, 0));
                    double money = goodsNum * salePriceRMB;
                    totalMoney = money;
                    // The same cap as in the plus listener, applied to the lowered goods total.
                    if (discounts > money) {
                        discountsMoney = money;
                    } else {
                        discountsMoney = discounts;
                    }
                    tv_order_title.setText("活动优惠    上下网签到购立减" + Utils.getMoney(discountsMoney));
                    if (isDiscounts) {
                        totalMoney -= discountsMoney;
                    }
                    tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
                }
            });
            //加载图片
            Picasso.with(this)
                    .load("http://img.shop.example//" + goodsImg)
                    .into(ivGoods);

            // The SKU label is built only when the goods info says SKUs exist ("1") and goodSkuId
            // is not -1. Every SKU is scanned, and only the one whose id matches sets tvSku.
            tvSupplier.setText(supplyName);
            String isExistSku = data.getIsExistSku();
            if (("1".equals(isExistSku)) && goodSkuId != -1) {
                GoodsBaseInfoRespDataGoodSku[] goodSku = data.getGoodSku();
                for (GoodsBaseInfoRespDataGoodSku goodsDetailRespDataGoodSku : goodSku) {
                    int id = goodsDetailRespDataGoodSku.getId();
                    if (goodSkuId == id) {
                        String attrVal1 = goodsDetailRespDataGoodSku.getAttrVal1();
                        String attrVal2 = goodsDetailRespDataGoodSku.getAttrVal2();
                        String attrVal3 = goodsDetailRespDataGoodSku.getAttrVal3();
                        // Adds each non-empty attribute in curly quotes, and values 2 and 3 each
                        // get a leading comma. With attrVal1 "A", attrVal2 "B" and an empty
                        // attrVal3 the label ends “A”,“B”.
                        StringBuilder sbSku = new StringBuilder();
                        sbSku.append("已选：");
                        if (!TextUtils.isEmpty(attrVal1)) {
                            sbSku.append("“");
                            sbSku.append(attrVal1);
                            sbSku.append("”");
                        }
                        if (!TextUtils.isEmpty(attrVal2)) {
                            sbSku.append(",");
                            sbSku.append("“");
                            sbSku.append(attrVal2);
                            sbSku.append("”");
                        }
                        if (!TextUtils.isEmpty(attrVal3)) {
                            sbSku.append(",");
                            sbSku.append("“");
                            sbSku.append(attrVal3);
                            sbSku.append("”");
                        }
                        tvSku.setText(sbSku.toString());
                    }
                }

            }
            // The shipping fee is shown with the default double text form, such as 8.0 for 8, and
            // is not part of totalMoney.
            tvShipFee.setText("￥" + shippingFee);
            // Gives the first total for the screen. When the goods info first arrives, discounts
            // is still 0, so discountsMoney is 0 here and getDiscountsMoney applies the discount
            // later.
            double money = goodsNum * totalRMB;
            totalMoney = money;
            if (discounts > money) {
                discountsMoney = money;
            } else {
                discountsMoney = discounts;
            }
            tv_order_title.setText("活动优惠    上下网签到购立减" + Utils.getMoney(discountsMoney));
            if (isDiscounts) {
                totalMoney -= discountsMoney;
            }
            tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));

        }
    }

    /**
     * Single ButterKnife handler for the back controls, the address controls and the submit
     * button, dispatched by view id.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.tv_change, R.id.iv_no_address,
            R.id.bt_submit_order, R.id.linearLayout_addrass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                // 有地址时选择地址，否则跳转到添加地址
                if (addressData != null && addressData.length != 0) {
                    Intent intent = new Intent(SubmitOneOrderFormMerchantActivity.this,
                            MyAddressActivity.class);
                    intent.putExtra("REQUEST_CODE", REQUEST_CODE);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // 没有地址时需要添加地址
                    Intent intents = new Intent(SubmitOneOrderFormMerchantActivity.this,
                            AddAddressActivity.class);
                    intents.putExtra("REQUEST_CODE", REQUEST_CODE);
                    // Request code 110 makes onActivityResult fetch the address list again instead
                    // of reading an address extra.
                    startActivityForResult(intents, 110);
                }

                break;
            case R.id.iv_no_address:
                // 没有默认地址时跳转到添加地址
                Intent intents = new Intent(SubmitOneOrderFormMerchantActivity.this,
                        AddAddressActivity.class);
                intents.putExtra("REQUEST_CODE", REQUEST_CODE);
                startActivityForResult(intents, 110);
                break;
            case R.id.bt_submit_order:
                // Checks the login state captured in onCreate, so logging in later does not change
                // userId on this screen.
                if (userId == 0) {
                    ToastUtil.showToast(this, "请先登录");
                    startActivity(new Intent(SubmitOneOrderFormMerchantActivity.this,
                            LoginActivity.class));
                    return;
                }
                // While the goods info has not loaded, pressing submit does nothing and shows no
                // message.
                if (data != null) {
                    OrderInfors orderInfors = new OrderInfors();
                    ArrayList<OnlineOrder> onlineOrder = new ArrayList<>();
                    ArrayList<PickOrder> pickOrder = new ArrayList<>();
                    final GoodsBaseInfoRespDataGoodBaseInfo goodBaseInfo = data.getGoodBaseInfo();
                    int buyNum = goodsNum;//商品的数量
                    int goodsId = goodId;//商品的id

                    double goodsJf = goodBaseInfo.getSalePriceJF();//jf

                    double goodsMoney = goodBaseInfo.getSalePriceRMB();//money
                    String goodsName = goodBaseInfo.getGoodsName();//商品的名字
                    String shippingWay = goodBaseInfo.getShippingWay();//商品的送货方式
                    // With the discount box checked, the payment amount is the discounted total
                    // passed through Utils.getPrice. Otherwise it is quantity × unit price, for
                    // example 3 × 12.5 = 37.5.
                    if (isDiscounts) {
                        payMoney = Utils.getPrice(totalMoney);//算出本次要支付的钱
                    } else {
                        payMoney = buyNum * goodsMoney;//算出本次要支付的钱
                    }
                    payJifen = buyNum * goodsJf;//算出本次要支付的积分

                    // Express delivery requires an address. Without one, the break leaves the
                    // switch and nothing is submitted.
                    if ("快递".equals(shippingWay)) {
                        if (myAllAddressRespData == null) {
                            ToastUtil.showToast(SubmitOneOrderFormMerchantActivity.this, "你还未添加收货地址");
                            break;
                        } else {
                            String address = myAllAddressRespData.getPcaAddress();
                            String address1 = myAllAddressRespData.getAddress();
                            int area = myAllAddressRespData.getArea();
                            int city = myAllAddressRespData.getCity();
                            // Country is always sent as 0 and both description fields are empty.
                            int country = 0;
                            String orderDesc = "";
                            String phoneNum = myAllAddressRespData.getPhoneNum();
                            int province = myAllAddressRespData.getProvince();
                            String receiveName = myAllAddressRespData.getRecUserName();
                            String supplierDesc = "";
                            int suppliersId = goodBaseInfo.getSuppliersId();
                            String supplyName = goodBaseInfo.getSupplyName();
                            OnlineOrder onlineOrderItem = new OnlineOrder();
                            onlineOrderItem.setAddress(address + address1);
                            onlineOrderItem.setArea(area);
                            onlineOrderItem.setCity(city);
                            onlineOrderItem.setCountry(country);
                            onlineOrderItem.setOrderDesc(orderDesc);
                            // The order item carries the full, undiscounted amounts; the discount
                            // is sent separately as signMoney in submitOrderRequest.
                            onlineOrderItem.setPayJifen(buyNum * goodsJf);//总共有多少积分
                            onlineOrderItem.setPayMoney(buyNum * goodsMoney);//总共有多少钱
                            onlineOrderItem.setPhoneNum(phoneNum);
                            onlineOrderItem.setProvince(province);
                            onlineOrderItem.setReceiveName(receiveName);
                            onlineOrderItem.setSupplierDesc(supplierDesc);
                            onlineOrderItem.setSuppliersId(suppliersId);
                            onlineOrderItem.setSupplyName(supplyName);
                            onlineOrderItem.setUserId(userId);
                            ArrayList<OnlineOrderCartItems> cartItems = new ArrayList<>();
                            OnlineOrderCartItems cartItem = new OnlineOrderCartItems();
                            cartItem.setBuyNum(buyNum);
                            cartItem.setGoodSkuId(goodSkuId);
                            cartItem.setGoodsId(goodsId);
                            cartItem.setGoodsJf(goodsJf);
                            cartItem.setGoodsMoney(goodsMoney);
                            cartItem.setGoodsName(goodsName);
                            cartItems.add(cartItem);
                            onlineOrderItem.setCartItems(cartItems);
                            onlineOrder.add(onlineOrderItem);
                        }
                    }
                    // Self-pickup needs no address; the stored user name is used as the receiver
                    // name. For any other shipping way both order lists stay empty and the JSON is
                    // still submitted.
                    if ("自提".equals(shippingWay)) {
                        int suppliersId = goodBaseInfo.getSuppliersId();
                        String supplyName = goodBaseInfo.getSupplyName();
                        PickOrder pickOrderItem = new PickOrder();
                        ArrayList<PickOrderCartItems> cartItemses = new ArrayList<>();
                        String realName = Net.getUserName(SubmitOneOrderFormMerchantActivity.this);
                        pickOrderItem.setReceiveName(realName);
                        pickOrderItem.setSuppliersId(suppliersId);
                        pickOrderItem.setUserId(userId);
                        PickOrderCartItems cartItem = new PickOrderCartItems();
                        cartItem.setBuyNum(buyNum);
                        cartItem.setGoodSkuId(goodSkuId);
                        cartItem.setGoodsId(goodsId);
                        cartItem.setGoodsJf(goodsJf);
                        cartItem.setGoodsMoney(goodsMoney);
                        cartItem.setGoodsName(goodsName);
                        cartItemses.add(cartItem);
                        pickOrderItem.setCartItems(cartItemses);
                        pickOrder.add(pickOrderItem);
                    }
                    // Both lists are always set, so the JSON has an online list and a pick list
                    // even when one is empty.
                    orderInfors.setOnlineOrder(onlineOrder);
                    orderInfors.setPickOrder(pickOrder);
                    final String orderInforsSingle = gson.toJson(orderInfors);//生成json格式的订单列表

                    // Submitting first checks the wallet; the order itself is placed only after
                    // the wallet request returns status 1.
                    submitOrder(orderInforsSingle);


                }
                break;
            // Opens the picker with request code 250, so the chosen address comes back as an
            // extra.
            case R.id.linearLayout_addrass:
                // 有默认地址时跳转
                Intent intent2 = new Intent(SubmitOneOrderFormMerchantActivity.this,
                        MyAddressActivity.class);
                intent2.putExtra("REQUEST_CODE", REQUEST_CODE);
                startActivityForResult(intent2, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    //获取活动时间
    private void getActivityTime() {
        // Asks whether an activity is running at the current time. A status of "1" with a non-zero
        // data.type triggers the discount lookup; anything else, including a network error, leaves
        // the discount at 0.
        final String url = "https://api.shop.example/shopInterface/mobile/order/activityMarker";
        // 访问地址
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String type = jsonObject.getString("status");
                    // org.json's getString turns a numeric status into text, so a reply with
                    // status 1 also matches "1".
                    if (type.equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int type1 = data.getInt("type");
                        if (type1 != 0) {
                            getDiscountsMoney();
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
                // The time is sent in whole seconds, for example 12345678 ms becomes 12345.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                Map<String, String> map = new HashMap<>();
                map.put("time", currentTimeMillis + "");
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
        MyApplication.getHttpQueue().add(request);
    }

    //查询优惠金额
    private void getDiscountsMoney() {
        // Fetches the user's sign-in record and treats its "money" as the discount available for
        // this order; a failed request leaves the discount unchanged.
        String url = "https://api.shop.example/shopInterface/mobile/sign/findUserSign";
        StringRequest mSignReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The integer status is turned into text before comparing, so only a
                            // numeric 1 passes.
                            String status = jsonObject.getInt("status") + "";
                            if (status.equals("1")) {
                                JSONObject js = jsonObject.getJSONObject("data");
                                discounts = js.getDouble("money");
                                // Safe to read here only because this method is reached from the
                                // goods-info success path, after data has been set.
                                GoodsBaseInfoRespDataGoodBaseInfo goodBaseInfo = data.getGoodBaseInfo();
                                double money = (goodsNum * goodBaseInfo.getSalePriceRMB());

                                // The discount row, which holds the checkbox, is shown only when
                                // some discount exists.
                                if (discounts > 0) {
                                    order_discounts_relative.setVisibility(View.VISIBLE);
                                } else {
                                    order_discounts_relative.setVisibility(View.GONE);
                                }
                                if (discounts > money) {
                                    discountsMoney = money;
                                } else {
                                    discountsMoney = discounts;
                                }
                                tv_order_title.setText("活动优惠    上下网签到购立减" + Utils.getMoney(discountsMoney));
                                // Subtracts from the total computed in initOrderInfos, which had
                                // no discount at that time. At 2 × 20 = 40 with discounts 5, the
                                // total drops to 35.
                                if (isDiscounts) {
                                    totalMoney -= discountsMoney;
                                }
                                tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                String answer = error.toString();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Reads the user id again from Net instead of using the field captured in
                // onCreate.
                int userId = Net.getUserId(SubmitOneOrderFormMerchantActivity.this);
                map.put("userId", userId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                header.put("token", token);
                return header;
            }
        };
        requestQueue.add(mSignReq);
    }

    /**
     * Posts the stored phone number to the wallet endpoint. Status 1 moves on to placing the
     * order, 403 refreshes the token and retries with the same order JSON, and other statuses show
     * the server's tips.
     */
    private void submitOrder(final String orderInforsSingle) {
        // 访问地址
        String url = "https://api.shop.example/shopInterface/mobile/user/getUserWallet";
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        MyWalletResp myWalletResp = gson.fromJson(response, MyWalletResp.class);
                        MyWalletRespData data = myWalletResp.getData();
                        double userBalanceUb = data.getUserBalanceUb();
                        double userBalanceScore = data.getUserBalanceScore();
                        submitOrderRequest(orderInforsSingle);
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {

                            @Override
                            public void postUpdateToken() {
                                // The order JSON already built is reused, so quantity or address
                                // changes made during the token refresh are not included.
                                submitOrder(orderInforsSingle);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SubmitOneOrderFormMerchantActivity.this, tips);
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
                String phoneNum = Net.getPhone(SubmitOneOrderFormMerchantActivity.this);
                // Adding "" turns a null phone number into the text "null" rather than dropping
                // the parameter.
                map.put("phoneNum", phoneNum + "");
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

        requestQueue.add(request);

    }

    /**
     * Places the order. On status 1 the payment screen receives payMoney, body, payJifen and the
     * returned orderPkids text. This screen then finishes, so going back from payment does not
     * return to the confirmation.
     */
    private void submitOrderRequest(final String orderInforsSingle) {
        String url = "https://api.shop.example/shopInterface/mobile/order/placeBatchOrder";
        // 访问地址
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // The order ids come back as a single string and are passed on unchanged.
                        JSONObject data = jsonObject.getJSONObject("data");
                        String orderPkids = data.getString("orderPkids");
                        Intent intent = new Intent(SubmitOneOrderFormMerchantActivity.this,
                                PayMultiOrderActivity.class);
                        intent.putExtra("payMoney", payMoney);//金额
                        intent.putExtra("body", body);//主题
                        intent.putExtra("payJifen", payJifen);//积分
                        intent.putExtra("orderPkids", orderPkids);//订单号
                        startActivity(intent);
                        finish();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {

                            @Override
                            public void postUpdateToken() {
                                // The retry posts the same JSON, but getParams runs again, so
                                // signMoney reflects isDiscounts and discountsMoney as they are at
                                // resend time.
                                submitOrderRequest(orderInforsSingle);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SubmitOneOrderFormMerchantActivity.this, tips);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String answer = error.toString();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId + "");
                map.put("orderInfors", orderInforsSingle);
                // The general discount is always sent as 0; only the sign-in discount varies.
                map.put("discount", 0 + "");
                // signMoney follows the checkbox when the request is sent. String.valueOf gives
                // text such as "5.0" for a discount of 5, and "0" is sent when the box is
                // unchecked.
                if (isDiscounts) {
                    map.put("signMoney", String.valueOf(discountsMoney));
                } else {
                    map.put("signMoney", 0 + "");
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
        requestQueue.add(request);
    }
}
