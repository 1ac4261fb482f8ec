/*
 * A checkout screen for buying a single item. onCreate loads the user's addresses and the goods
 * detail. When the goods detail arrives, getActivityTime picks one of two pricing paths: a rate
 * discount from findDiscount that the user can change in a popup, or a sign-in deduction from
 * findUserSign that a checkbox toggles. The plus and minus buttons, the popup and the checkbox all
 * change the shared totalMoney, discountsMoney, payDiscount and isDiscounts fields. On submit, an
 * express or pickup order is built as JSON, the wallet endpoint is queried, the batch order is
 * placed, and the payment screen opens with the amounts.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.dorletro.sxw.bean.response.discount.DiscountBean;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailResp;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailRespData;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailRespDataGoodBaseInfo;
import com.dorletro.sxw.bean.response.goodsdetail.GoodsDetailRespDataGoodSku;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressResp;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressRespData;
import com.dorletro.sxw.bean.response.mywallet.MyWalletResp;
import com.dorletro.sxw.bean.response.mywallet.MyWalletRespData;
import com.dorletro.sxw.bean.response.orderinfors.Discount;
import com.dorletro.sxw.bean.response.orderinfors.OnlineOrder;
import com.dorletro.sxw.bean.response.orderinfors.OnlineOrderCartItems;
import com.dorletro.sxw.bean.response.orderinfors.OrderInfors;
import com.dorletro.sxw.bean.response.orderinfors.PickOrder;
import com.dorletro.sxw.bean.response.orderinfors.PickOrderCartItems;
import com.dorletro.sxw.interfaces.PopupBackListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.DiscountPopupwindow;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PopupBackListener so DiscountPopupwindow can report the tapped option back through
 * backListener as an index into discountBeans.
 */
public class SubmitOneOrderActivity extends WhiteTitleBarActivity implements PopupBackListener {

    /**
     * Used as the request code when MyAddressActivity is opened for result, and also sent to that
     * screen as the "REQUEST_CODE" extra. onActivityResult reads a picked address only for this
     * code.
     */
    private static final int REQUEST_CODE = 250;
    private static final int REQUEST_CODE_ADD_ADDRESS = 251;
    /**
     * Placeholder shown when there is no address. Tapping it opens AddAddressActivity or
     * MyAddressActivity, depending on whether addressData holds any entries.
     */
    @BindView(R.id.iv_no_address)
    LinearLayout ivNoAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_decrease)
    ImageView ivDecrease;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_pluse)
    ImageView ivPluse;
    @BindView(R.id.bt_submit_order)
    Button btSubmitOrder;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price_of_one_shop)
    TextView tvTotalPriceOfOneShop;
    @BindView(R.id.tv_ship_fee)
    TextView tvShipFee;
    @BindView(R.id.tv_contain_ship_fee_or_not)
    TextView tvContainShipFeeOrNot;
    /**
     * Bound as a TextView. Tapping it always opens the address picker for result.
     */
    @BindView(R.id.linearLayout_addrass)
    TextView linearLayout_addrass;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_discounts_tx)
    TextView tv_discounts_tx;
    @BindView(R.id.tv_discounts_relative)
    RelativeLayout tv_discounts_relative;
    @BindView(R.id.tv_discounts_re)
    RelativeLayout tv_discounts_re;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.tv_activity_linear)
    LinearLayout tv_activity_linear;
    /**
     * Goods detail from the shop/item response. It stays null until downloadGoodsInfos succeeds.
     * initOrderInfos, setDiscountMoney, getDiscountsMoney and the submit branch all read it, so
     * every pricing path waits for that response.
     */
    private GoodsDetailRespData data;
    private Gson gson;
    /**
     * Every address returned for the user. The first entry becomes the selected address. A null or
     * empty array makes the placeholder open the add-address screen instead of the picker.
     */
    private MyAllAddressRespData[] addressData;
    private int userId;
    private int goodId;
    /**
     * onCreate overwrites this with the "goodSkuId" extra, which is 0 when the extra is absent.
     */
    private int goodSkuId = -1;
    /**
     * Quantity being bought. It starts from the "goodNum" extra (default 1) and is changed by the
     * plus and minus buttons.
     */
    private int goodsNum;
    // 以下是需要的值
    private double payMoney;
    /**
     * Set in initOrderInfos to a fixed prefix plus the goods name, and passed to the payment
     * screen as "body".
     */
    private String body;
    /**
     * Quantity times the JF sale price, computed on submit and passed to the payment screen.
     */
    private double payJifen;
    /**
     * Currently selected delivery address. It comes from the first server entry or from
     * MyAddressActivity's result. Express orders refuse to submit while it is null.
     */
    private MyAllAddressRespData myAllAddressRespData;
    /**
     * Toggles whether the sign-in deduction is taken off the total. Its row is shown only when
     * findUserSign reports a positive amount.
     */
    @BindView(R.id.order_discounts_check)
    CheckBox order_discounts_check;
    @BindView(R.id.order_discounts_relative)
    RelativeLayout order_discounts_relative;
    /**
     * Raw sign-in money from findUserSign. It stays 0 until that response arrives, so the caps
     * computed before then give a deduction of 0.
     */
    private double discounts;
    /**
     * Starts true, so the sign-in deduction applies until the user unchecks the box. It also
     * decides whether submit sends signMoney or "0".
     */
    private boolean isDiscounts = true;

    /**
     * Deduction actually applied: the lower of discounts and quantity times unit price. For
     * example, discounts 50 with 2 items at 20 gives 40, while discounts 15 with the same items
     * gives 15.
     */
    private double discountsMoney;
    /**
     * Activity-local Volley queue used by getData and getDiscountsMoney. Requests on it are not
     * tagged, so the cancelAll in onStop does not reach them.
     */
    private RequestQueue requestQueue;
    /**
     * Options listed in the discount popup. The index passed to backListener refers to the order
     * of this list.
     */
    private List<DiscountBean> discountBeans;
    /**
     * Built only after findDiscount returns status 1. While it is null, tapping the discount row
     * does nothing.
     */
    private DiscountPopupwindow discountPopupwindow;
    /**
     * Rate multiplier, such as 0.9. It stays 0 when the rate campaign is not active, and then
     * setDiscountMoney leaves the total alone. It is sent as the "discount" parameter on submit.
     */
    private double payDiscount;
    /**
     * Unit RMB price copied in initOrderInfos and used for the initial total there.
     */
    private double totalRMB;
    /**
     * Unit JF price copied in initOrderInfos.
     */
    private double totalJF;
    /**
     * Payable total shown in tvTotalPrice. Some paths recompute it from scratch (quantity changes,
     * setDiscountMoney) and others adjust it in place (the checkbox, getDiscountsMoney), so its
     * value depends on the order in which these run.
     */
    private double totalMoney;

    /**
     * Binds the views, reads the goods id, SKU id and quantity from the intent, and starts the
     * address and goods requests. The initOrderInfos call here returns at once because data is
     * still null. The goods response calls it again once data is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_one_order);
        ButterKnife.bind(this);
        discountBeans = new ArrayList<>();
        Utils.setStatusTextColor(true, this);
        tvTile.setText("确认订单");
        Intent intent = getIntent();
        goodId = intent.getIntExtra("goodId", 0);
        goodSkuId = intent.getIntExtra("goodSkuId", 0);
        goodsNum = intent.getIntExtra("goodNum", 1);
        userId = Net.getUserId(this);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // Adjusts the total in place instead of recomputing it: checking subtracts discountsMoney
        // and unchecking adds it back. With discountsMoney 10 and a shown total of 90, unchecking
        // gives 100 and checking again gives 90. This assumes totalMoney still reflects the
        // previous checkbox state.
        order_discounts_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isDiscounts = true;
                    totalMoney -= discountsMoney;
                } else {
                    isDiscounts = false;
                    totalMoney += discountsMoney;
                }
                tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
            }
        });
        initAddressInfo();
        downloadGoodsInfos();
        initOrderInfos();

    }

    /**
     * Asks the server which campaign is active, sending the current time. Type 0 shows the
     * rate-campaign row and loads rate options through getData. Any other type hides that row and
     * loads the sign-in deduction. When the status is not "1", or the request fails, neither
     * discount is applied. Only the goods response calls this, so data is already set when the
     * pricing callbacks run.
     */
    private void getActivityTime() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/activityMarker", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    // Status is read as a string here, while the other responses read it as an
                    // int.
                    if (status.equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int type = data.getInt("type");
                        if (type == 0) {
                            tv_activity_linear.setVisibility(View.VISIBLE);
                            getData();
                        } else {
                            getDiscountsMoney();
                            tv_activity_linear.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // Sends whole seconds. For example, 1234567 ms becomes "1234".
                long mil = System.currentTimeMillis();
                map.put("time", (mil / 1000) + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read from the application object when the request is sent. Unlike
                // the address and goods calls, this request has no 403 token-refresh retry.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * Loads the user's rate-discount entitlements, redirecting to login when there is no user id.
     * On status 1 it rebuilds the option list, applies the 0.9 option at once, then appends
     * cheaper options for each positive count and creates the popup. Other statuses only show the
     * server's tips text.
     */
    private void getData() {
        if (userId == 0) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/findDiscount", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // A fresh list, so that popup indexes match only the options from this
                        // response.
                        discountBeans = new ArrayList<>();
                        Discount discount = new Gson().fromJson(s, Discount.class);
                        discountBeans.add(new DiscountBean("6.18活动：9折优惠", 0.9d));
                        // The first option is preselected, so the total shows the 0.9 rate before
                        // the user opens the popup. For example, 1 item at 200 shows 180.
                        payDiscount = 0.9;
                        setDiscountMoney();
                        if (discount != null && discount.getData() != null && discount.getData().getDiscount() != null) {
                            // Options are appended in the order third, second, first. If only
                            // second is positive, the list is [0.9, 0.8], and popup index 1
                            // selects 0.8.
                            if (discount.getData().getDiscount().getThird() > 0) {
                                discountBeans.add(new DiscountBean("6.18活动：8.5折优惠", 0.85d));
                            }
                            if (discount.getData().getDiscount().getSecond() > 0) {
                                discountBeans.add(new DiscountBean("6.18活动：8折优惠", 0.8d));
                            }
                            if (discount.getData().getDiscount().getFirst() > 0) {
                                discountBeans.add(new DiscountBean("6.18活动：7折优惠", 0.7d));
                            }
                        }
                        discountPopupwindow = new DiscountPopupwindow(SubmitOneOrderActivity.this, discountBeans, SubmitOneOrderActivity.this);
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SubmitOneOrderActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.toString();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // Reads the user id again from storage rather than using the userId field.
                int userId = Net.getUserId(SubmitOneOrderActivity.this);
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
        requestQueue.add(request);
    }

    /**
     * The object must be an Integer index into discountBeans. Any other type fails the cast. The
     * chosen rate then replaces payDiscount and the total is recomputed.
     */
    @Override
    public void backListener(Object object) {
        payDiscount = discountBeans.get((Integer) object).getDiscount();
        setDiscountMoney();
    }

    /**
     * Recomputes the total from the rate alone: quantity times unit price times payDiscount, then
     * minus 20 when the result reaches 300. For example, 2 items at 200 with rate 0.9 gives 360,
     * which becomes 340 and shows the reduction row. 1 item gives 180 and hides the row. The
     * sign-in deduction is not part of this result. With payDiscount 0 nothing changes.
     */
    private void setDiscountMoney() {
        if (payDiscount != 0) {
            // The label passes the rate times ten to Utils.getDiscount. For example, 0.85 is
            // passed as 8.5.
            tv_discounts_tx.setText(Utils.getDiscount(payDiscount * 10) + "折优惠");
            totalMoney = goodsNum * data.getGoodBaseInfo().getSalePriceRMB() * payDiscount;
            // 满300减20
            if (totalMoney >= 300) {
                totalMoney -= 20;
                tv_discounts_relative.setVisibility(View.VISIBLE);
            } else {
                tv_discounts_relative.setVisibility(View.GONE);

            }
            tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * The Intent parameter named data hides the goods field inside this method. A picked address
     * is shown for REQUEST_CODE, and a null extra brings back the placeholder. Request 110, used
     * when AddAddressActivity was opened, reloads the whole address list from the server so that
     * addressData is filled as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            myAllAddressRespData = data.getParcelableExtra("myAllAddressRespData");
            if (myAllAddressRespData != null) {
                String recUserName = myAllAddressRespData.getRecUserName();
                String phoneNum = myAllAddressRespData.getPhoneNum();
                String pcaAddress = myAllAddressRespData.getPcaAddress();
                String address = myAllAddressRespData.getAddress();
                tvName.setText("收货人        " + recUserName);
                tvPhone.setText("联系方式    " + phoneNum);
                tvAddress.setText("收货地址    " + pcaAddress + address);
                ivNoAddress.setVisibility(View.GONE);
                linearLayout_addrass.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.VISIBLE);
            } else {
                ivNoAddress.setVisibility(View.VISIBLE);
                linearLayout_addrass.setVisibility(View.GONE);
                ll_address.setVisibility(View.GONE);

            }
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            initAddressInfo();
        }
    }

    /**
     * Loads the user's addresses and selects the first one, redirecting to login when there is no
     * user id. An empty list hides the address views. A 403 refreshes the token and then repeats
     * this whole call. Any other status also shows the placeholder. The request is tagged so
     * onStop can cancel it.
     */
    private void initAddressInfo() {
        if (userId == 0) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/user/getMyAllAddress", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        MyAllAddressResp myAllAddressResp = gson.fromJson(s, MyAllAddressResp.class);
                        addressData = myAllAddressResp.getData();
                        if (addressData != null && addressData.length != 0) {
                            ivNoAddress.setVisibility(View.GONE);
                            linearLayout_addrass.setVisibility(View.VISIBLE);
                            ll_address.setVisibility(View.VISIBLE);
                            // The first server entry becomes the default selection until the user
                            // picks another address.
                            myAllAddressRespData = addressData[0];
                            String recUserName = myAllAddressRespData.getRecUserName();
                            String phoneNum = myAllAddressRespData.getPhoneNum();
                            String pcaAddress = myAllAddressRespData.getPcaAddress();
                            String address = myAllAddressRespData.getAddress();
                            tvName.setText("收货人        " + recUserName);
                            tvPhone.setText("联系方式    " + phoneNum);
                            tvAddress.setText("收货地址    " + pcaAddress + address);
                        } else {
                            // INVISIBLE keeps the layout space. The placeholder's visibility is
                            // left as it was on this path.
                            linearLayout_addrass.setVisibility(View.INVISIBLE);
                            ll_address.setVisibility(View.INVISIBLE);
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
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
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // Uses the userId field captured in onCreate.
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
        request.setTag("SubmitOneOrderActivity");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * Fetches the goods detail by goodId. On status 1 it stores data, fills the order rows through
     * initOrderInfos, and only then asks which campaign is active. Both campaign paths dereference
     * data, so that order matters. A 403 refreshes the token and retries, and other statuses show
     * the tips text.
     */
    private void downloadGoodsInfos() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/shop/item", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        GoodsDetailResp goodsDetailResp = gson.fromJson(s, GoodsDetailResp.class);
                        data = goodsDetailResp.getData();
                        data.getGoodBaseInfo().getShippingWay();
                        // Fills the goods row and sets the initial total with discountsMoney 0,
                        // since findUserSign has not answered yet.
                        initOrderInfos();
                        getActivityTime();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadGoodsInfos();
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SubmitOneOrderActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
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
        request.setTag("SubmitOneOrderActivity");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * Loads the user's sign-in money. It shows the checkbox row only for a positive amount, caps
     * the deduction at the order value, updates the label, and subtracts the cap from the current
     * total when the box is checked. For example, money 15 with 1 item at 10 caps at 10, and a
     * total of 10 drops to 0. Only getActivityTime calls this, after data is loaded.
     */
    private void getDiscountsMoney() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/sign/findUserSign", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        discounts = data.getDouble("money");
                        // Qualified with the activity reference because the local JSONObject named
                        // data hides the goods field here.
                        GoodsDetailRespDataGoodBaseInfo goodBaseInfo = SubmitOneOrderActivity.this.data.getGoodBaseInfo();
                        double discountsAll = goodsNum * goodBaseInfo.getSalePriceRMB();
                        if (discounts > 0) {
                            order_discounts_relative.setVisibility(View.VISIBLE);
                        } else {
                            order_discounts_relative.setVisibility(View.GONE);
                        }
                        if (discounts > discountsAll) {
                            discountsMoney = discountsAll;
                        } else {
                            discountsMoney = discounts;
                        }
                        tv_order_title.setText("活动优惠    上下网签到购立减" + Utils.getMoney(discountsMoney));
                        // The subtraction is in place. It relies on the total set by
                        // initOrderInfos not yet holding a sign-in deduction, since discounts was
                        // 0 then.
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
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.toString();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                int userId = Net.getUserId(SubmitOneOrderActivity.this);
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
        requestQueue.add(request);
    }

    /**
     * Does nothing until the goods detail is loaded. It then fills the goods, supplier, SKU and
     * shipping rows. It installs the plus and minus listeners, which capture the unit price, and
     * sets the initial total as quantity times price minus the capped sign-in deduction when
     * checked.
     */
    private void initOrderInfos() {
        if (data != null) {
            GoodsDetailRespDataGoodBaseInfo goodBaseInfo = data.getGoodBaseInfo();
            goodBaseInfo.getShippingWay();
            String supplyName = goodBaseInfo.getSupplyName();
            String goodsImg = goodBaseInfo.getGoodsImg();
            String goodsName = goodBaseInfo.getGoodsName();
            // Final so the quantity listeners can capture it. Later changes to data do not reach
            // them.
            final double salePriceRMB = goodBaseInfo.getSalePriceRMB();
            goodBaseInfo.getSalePriceUB();
            final double salePriceJF = goodBaseInfo.getSalePriceJF();
            double shippingFee = goodBaseInfo.getShippingFee();
            totalRMB = salePriceRMB;
            totalJF = salePriceJF;
            body = "购买" + goodsName;
            // 设置数据
            tvGoods.setText(goodsName);
            tvPrice.setText(Utils.getPrice(salePriceRMB, 0));
            tvGoodsNum.setText("共" + goodsNum + "件");
            tvNum.setText(goodsNum + "");
            tvTotalPriceOfOneShop.setText(Utils.getPrice(goodsNum * salePriceRMB, 0));
            // Each tap raises the quantity and recomputes the capped sign-in deduction and total.
            // It then calls setDiscountMoney, which overwrites the total whenever a rate is
            // active. For example, going from 2 to 3 items at 100 with no sign-in money gives 300,
            // or 270 under a 0.9 rate.
            ivPluse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsNum++;
                    tvGoodsNum.setText("共" + goodsNum + "件");
                    tvNum.setText(goodsNum + "");
                    tvTotalPriceOfOneShop.setText(Utils.getPrice(goodsNum * salePriceRMB, 0));
                    double discountsAll = goodsNum * salePriceRMB;
                    totalMoney = discountsAll;
                    if (discounts > discountsAll) {
                        discountsMoney = discountsAll;
                    } else {
                        discountsMoney = discounts;
                    }
                    tv_order_title.setText("活动优惠    上下网签到购立减" + Utils.getMoney(discountsMoney));
                    if (isDiscounts) {
                        totalMoney -= discountsMoney;
                    }
                    tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
                    setDiscountMoney();

                    // After an increment the quantity is at least 2 here, so this normally
                    // re-enables the decrease button.
                    if (goodsNum <= 1) {
                        ivDecrease.setImageResource(R.mipmap.minus);
                        ivDecrease.setEnabled(false);
                    } else {
                        ivDecrease.setImageResource(R.mipmap.minus_1);
                        ivDecrease.setEnabled(true);
                    }
                }
            });
            // The initial state of the decrease button. At quantity 1 it is disabled, so the
            // button cannot push the quantity below 1.
            if (goodsNum <= 1) {
                ivDecrease.setImageResource(R.mipmap.minus);
                ivDecrease.setEnabled(false);
            } else {
                ivDecrease.setImageResource(R.mipmap.minus_1);
                ivDecrease.setEnabled(true);
            }
            // Mirrors the plus listener with a decrement. The button is disabled again once the
            // quantity reaches 1, which blocks further decrements.
            ivDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsNum--;
                    if (goodsNum <= 1) {
                        ivDecrease.setImageResource(R.mipmap.minus);
                        ivDecrease.setEnabled(false);
                    } else {
                        ivDecrease.setImageResource(R.mipmap.minus_1);
                        ivDecrease.setEnabled(true);
                    }
                    tvGoodsNum.setText("共 " + goodsNum + "件");
                    tvNum.setText(goodsNum + "");
                    tvTotalPriceOfOneShop.setText(Utils.getPrice(goodsNum * salePriceRMB, 0));
                    double discountsAll = goodsNum * salePriceRMB;
                    totalMoney = discountsAll;
                    if (discounts > discountsAll) {
                        discountsMoney = discountsAll;
                    } else {
                        discountsMoney = discounts;
                    }
                    tv_order_title.setText("活动优惠    上下网签到购立减" + Utils.getMoney(discountsMoney));
                    if (isDiscounts) {
                        totalMoney -= discountsMoney;
                    }
                    tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
                    setDiscountMoney();
                }
            });
            // Builds the image address by joining a fixed host prefix, a slash and goodsImg, and
            // loads it with Picasso using the application context.
            Picasso.with(MyApplication.getContext()).load("http://img.shop.example/" + "/" + goodsImg).into(ivGoods);
            // 供货商
            tvSupplier.setText(supplyName);
            // sku
            String isExistSku = data.getIsExistSku();
            // The SKU label is shown only when the goods report "1" for isExistSku and goodSkuId
            // is not -1.
            if ("1".equals(isExistSku)) {
                if (goodSkuId != -1) {
                    GoodsDetailRespDataGoodSku[] goodSku = data.getGoodSku();
                    // Scans every SKU for the matching id. Non-empty attribute values are quoted
                    // and joined with commas. For example, attrVal1 "Red", an empty attrVal2 and
                    // attrVal3 "L" give 已选：“Red”,“L”.
                    for (GoodsDetailRespDataGoodSku sku : goodSku) {
                        int id = sku.getId();
                        if (goodSkuId == id) {
                            String attrVal1 = sku.getAttrVal1();
                            String attrVal2 = sku.getAttrVal2();
                            String attrVal3 = sku.getAttrVal3();
                            StringBuilder sb = new StringBuilder();
                            sb.append("已选：");
                            if (!TextUtils.isEmpty(attrVal1)) {
                                sb.append("“");
                                sb.append(attrVal1);
                                sb.append("”");
                            }
                            if (!TextUtils.isEmpty(attrVal2)) {
                                sb.append(",");
                                sb.append("“");
                                sb.append(attrVal2);
                                sb.append("”");
                            }
                            if (!TextUtils.isEmpty(attrVal3)) {
                                sb.append(",");
                                sb.append("“");
                                sb.append(attrVal3);
                                sb.append("”");
                            }
                            tvSku.setText(sb.toString());
                        }
                    }
                }
            }
            // 运费
            tvShipFee.setText("￥" + shippingFee);
            // The initial total for the current quantity. The shipping fee is only displayed and
            // is not added to totalMoney.
            double discountsAll = goodsNum * totalRMB;
            totalMoney = discountsAll;
            if (discounts > discountsAll) {
                discountsMoney = discountsAll;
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
     * Handles the back button, address selection, opening the discount popup and submitting the
     * order.
     */
    @OnClick({R.id.iv_back, R.id.iv_no_address, R.id.bt_submit_order, R.id.linearLayout_addrass, R.id.tv_discounts_re})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_no_address:
                // With no addresses it opens AddAddressActivity using request code 110, so
                // returning reloads the list through initAddressInfo. Otherwise it opens the
                // picker with REQUEST_CODE.
                if (addressData == null || addressData.length == 0) {
                    intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("REQUEST_CODE", REQUEST_CODE);
                    startActivityForResult(intent, 110);
                } else {
                    intent = new Intent(this, MyAddressActivity.class);
                    intent.putExtra("REQUEST_CODE", REQUEST_CODE);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.linearLayout_addrass:
                // 选择地址
                intent = new Intent(SubmitOneOrderActivity.this, MyAddressActivity.class);
                intent.putExtra("REQUEST_CODE", REQUEST_CODE);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_discounts_re:
                // Ignored until findDiscount has built the popup.
                if (discountPopupwindow != null)
                    discountPopupwindow.showPopup(findViewById(R.id.submit_one_view));
                break;
            case R.id.bt_submit_order:
                // Submitting needs a logged-in user. Otherwise the user is sent to login and
                // nothing is built.
                if (userId == 0) {
                    ToastUtil.showToast(this, "请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // With no goods detail loaded, the tap does nothing.
                if (data != null) {
                    // 成功加载数据后
                    OrderInfors orderInfors = new OrderInfors();
                    ArrayList<OnlineOrder> onlineOrder = new ArrayList<OnlineOrder>();
                    ArrayList<PickOrder> pickOrder = new ArrayList<PickOrder>();
                    // 商品数据等
                    GoodsDetailRespDataGoodBaseInfo goodBaseInfo = data.getGoodBaseInfo();
                    int buyNum = goodsNum;
                    int goodsId = goodId;
                    double goodsJf = goodBaseInfo.getSalePriceJF();
                    double goodsMoney = goodBaseInfo.getSalePriceRMB();
                    String goodsName = goodBaseInfo.getGoodsName();
                    double goodsUb = goodBaseInfo.getSalePriceUB();
                    String shippingWay = goodBaseInfo.getShippingWay();
                    // When the sign-in box is checked, the payable amount is the shown total as
                    // returned by Utils.getPrice. When it is unchecked, it is quantity times unit
                    // price, with no rate applied.
                    if (isDiscounts) {
                        payMoney = Utils.getPrice(totalMoney);
                    } else {
                        payMoney = buyNum * goodsMoney;
                    }
                    payJifen = buyNum * goodsJf;

                    // An express order needs a selected address. It becomes one OnlineOrder
                    // holding one cart item. Its per-order payMoney is quantity times unit price,
                    // country is 0, and both descriptions are empty.
                    if ("快递".equals(shippingWay)) {
                        Log.i("SubmitOneOrderActivity", shippingWay);
                        // 快递
                        if (myAllAddressRespData == null) {
                            ToastUtil.showToast(this, "你还未添加收货地址");
                            return;
                        }
                        String pcaAddress = myAllAddressRespData.getPcaAddress();
                        String address = myAllAddressRespData.getAddress();
                        int area = myAllAddressRespData.getArea();
                        int city = myAllAddressRespData.getCity();
                        int country = 0;
                        String orderDesc = "";
                        String phoneNum = myAllAddressRespData.getPhoneNum();
                        int province = myAllAddressRespData.getProvince();
                        String receiveName = myAllAddressRespData.getRecUserName();
                        String supplierDesc = "";
                        int suppliersId = goodBaseInfo.getSuppliersId();
                        String supplyName = goodBaseInfo.getSupplyName();

                        OnlineOrder onlineOrderItem = new OnlineOrder();

                        onlineOrderItem.setAddress(pcaAddress + address);
                        onlineOrderItem.setArea(area);
                        onlineOrderItem.setCity(city);
                        onlineOrderItem.setCountry(country);
                        onlineOrderItem.setOrderDesc(orderDesc);
                        onlineOrderItem.setPayJifen(payJifen);
                        onlineOrderItem.setPayMoney(buyNum * goodsMoney);
                        onlineOrderItem.setPhoneNum(phoneNum);
                        onlineOrderItem.setProvince(province);
                        onlineOrderItem.setReceiveName(receiveName);
                        onlineOrderItem.setSupplierDesc(supplierDesc);
                        onlineOrderItem.setSuppliersId(suppliersId);
                        onlineOrderItem.setSupplyName(supplyName);
                        onlineOrderItem.setUserId(userId);

                        ArrayList<OnlineOrderCartItems> cartItems = new ArrayList<OnlineOrderCartItems>();
                        OnlineOrderCartItems cartItem = new OnlineOrderCartItems();
                        cartItem.setBuyNum(buyNum);
                        cartItem.setGoodSkuId(goodSkuId);
                        cartItem.setGoodsId(goodsId);
                        cartItem.setGoodsJf(goodsJf);
                        cartItem.setGoodsMoney(goodsMoney);
                        cartItem.setGoodsName(goodsName);
                        cartItem.setGoodsUb(goodsUb);
                        cartItems.add(cartItem);

                        onlineOrderItem.setCartItems(cartItems);
                        onlineOrder.add(onlineOrderItem);
                    }
                    // A pickup order needs no address. It uses the stored user name as the
                    // receiver and holds one cart item.
                    if ("自提".equals(shippingWay)) {
                        // 自提
                        int suppliersId = goodBaseInfo.getSuppliersId();
                        goodBaseInfo.getSupplyName();

                        PickOrder pickOrderItem = new PickOrder();

                        ArrayList<PickOrderCartItems> cartItemses = new ArrayList<PickOrderCartItems>();

                        String realName = Net.getUserName(this);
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
                        cartItem.setGoodsUb(goodsUb);
                        cartItemses.add(cartItem);

                        pickOrderItem.setCartItems(cartItemses);
                        pickOrder.add(pickOrderItem);
                    }
                    // Both lists are always set. A shipping way matching neither value leaves both
                    // empty, and the request is still sent.
                    orderInfors.setOnlineOrder(onlineOrder);
                    orderInfors.setPickOrder(pickOrder);

                    // The whole order structure travels as one JSON string in the orderInfors
                    // parameter.
                    String orderInforsSingle = gson.toJson(orderInfors);
                    submitOrder(orderInforsSingle);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Queries the user's wallet by phone number before placing the order. Only a status 1 response
     * goes on to submitOrderRequest. A 403 refreshes the token and repeats this step with the same
     * JSON. Other statuses show the tips text, and network errors are ignored.
     */
    private void submitOrder(final String orderInforsSingle) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/user/getUserWallet", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        MyWalletResp myWalletResp = gson.fromJson(s, MyWalletResp.class);
                        MyWalletRespData data = myWalletResp.getData();
                        data.getUserBalanceUb();
                        data.getUserBalanceScore();
                        submitOrderRequest(orderInforsSingle);
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                submitOrder(orderInforsSingle);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SubmitOneOrderActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String phoneNum = Net.getPhone(SubmitOneOrderActivity.this);
                // Appending "" turns a null phone number into the text "null".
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
        request.setTag("SubmitOneOrderActivity");
        MyApplication.getHttpQueue().add(request);

    }

    /**
     * Places the order with the user id, the order JSON, the rate multiplier and the sign-in
     * deduction. On status 1 it opens PayMultiOrderActivity with the order ids, the payable
     * amount, the description and the JF amount, then finishes this screen. A 403 refreshes the
     * token and retries.
     */
    private void submitOrderRequest(final String orderInforsSingle) {
        Request<String> mRequest = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/placeBatchOrder", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String orderPkids = data.getString("orderPkids");
                        Intent intent = new Intent(SubmitOneOrderActivity.this, PayMultiOrderActivity.class);
                        intent.putExtra("payMoney", payMoney);
                        intent.putExtra("body", body);
                        intent.putExtra("payJifen", payJifen);
                        intent.putExtra("orderPkids", orderPkids);
                        startActivity(intent);
                        finish();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                submitOrderRequest(orderInforsSingle);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SubmitOneOrderActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String message = volleyError.toString();
                Log.d("Submit", message);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", userId + "");
                map.put("orderInfors", orderInforsSingle);
                // Sent as "0.0" when no rate campaign is active, because payDiscount stays 0.
                map.put("discount", String.valueOf(payDiscount));
                // The deduction is sent only while the box is checked. Otherwise "0" is sent,
                // matching how payMoney was chosen.
                if (isDiscounts) {
                    map.put("signMoney", String.valueOf(discountsMoney));
                } else {
                    map.put("signMoney", "0");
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
        mRequest.setTag("SubmitOneOrderActivity");
        MyApplication.getHttpQueue().add(mRequest);
    }

    /**
     * Cancels every request tagged "SubmitOneOrderActivity" on the application queue. This also
     * fires when the address screens open, so a pending tagged request is dropped then. The
     * untagged campaign request and the activity-local queue are not affected.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MyApplication.getHttpQueue().cancelAll("SubmitOneOrderActivity");
    }

}
