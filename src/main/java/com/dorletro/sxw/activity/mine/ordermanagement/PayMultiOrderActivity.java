/*
 * Lets the user pay for one or more orders, identified by the orderPkids string from the launching
 * Intent, with wallet balance, Alipay or WeChat Pay, chosen through three check boxes that act as
 * a single choice. Tapping the pay button routes to aliPay, to balancePay (which checks the wallet
 * and then calls pay), or to wxPay after checkWeChatPay. Each route posts a Volley request that
 * carries the token header and the activity's tag. Any response with status 403 asks MyApplication
 * to refresh the token and then repeats the same call with the same arguments. A successful wallet
 * or Alipay payment opens PaySuccessActivity, a non-success Alipay result calls closePay, and
 * onStop cancels every request still queued under the tag.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.key.TradePwdPopUtils;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.mywallet.MyWalletResp;
import com.dorletro.sxw.bean.response.pay.PayResp;
import com.dorletro.sxw.bean.response.pay.WXPayBean;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMultiOrderActivity extends WhiteTitleBarActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;//订单总金额
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;//余额支付
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;//支付宝支付
    @BindView(R.id.cb_wx)
    CheckBox cbWx;//微信支付
    @BindView(R.id.bt_pay)
    Button btPay;//立即支付
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Read once in onCreate from Net and sent as userId in the trade, WeChat sign and close
     * requests.
     */
    private int userId;
    /**
     * Order key string passed unchanged to every server call and to PaySuccessActivity; it is null
     * if the launching Intent lacks the extra.
     */
    private String orderPkids;
    /**
     * Total to pay, 0 when the extra is missing. Alipay is refused below 0.01, and the wallet
     * route compares this value with the wallet balance.
     */
    private double payMoney;
    /**
     * Set on each pay tap: 0 for Alipay and 1 for wallet. It stays -1 on the WeChat path, which
     * passes its own trade type string instead.
     */
    private int payType;
    private double payUb;
    /**
     * Points amount from the Intent, formatted with Utils.getPrice(0, payJifen) only when the
     * success screen is opened.
     */
    private double payJifen;
    private TradePwdPopUtils pop;
    private Gson gson;
    /**
     * Stored user salt entries loaded in onCreate; the salt value is appended to the pay password
     * before the double MD5 in the trade requests.
     */
    private Map<String, ?> salt;
    /**
     * The what code on the Message that the Alipay worker thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 0;
    /**
     * Coin count from the createTrade response, truncated by the int cast and forwarded to
     * PaySuccessActivity.
     */
    private int coin = 0;
    /**
     * Description text from the Intent, sent as the body field of the WeChat sign request.
     */
    private String body;
    @BindView(R.id.alipay_relative)
    RelativeLayout alipay_relative;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * WeChat API handle created in onCreate and used for both the install and version check and
     * for sending the payment request.
     */
    private IWXAPI iwxapi;

    /**
     * Lowest getWXAppSupportAPI value that checkWeChatPay accepts before it allows WeChat Pay.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_multi_order);
        ButterKnife.bind(this);
        iwxapi = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder");
        tvTile.setText("选择支付方式");
        userId = Net.getUserId(this);
        Intent intent = getIntent();
        orderPkids = intent.getStringExtra("orderPkids");
        payMoney = intent.getDoubleExtra("payMoney", 0);
        payUb = intent.getDoubleExtra("payUb", 0);
        payJifen = intent.getDoubleExtra("payJifen", 0);
        body = intent.getStringExtra("body");
        // Shows only the money amount. The points amount is formatted later, for the success
        // screen.
        tvPrice.setText(Utils.getPrice(payMoney, 0));
        gson = new Gson();
        salt = Utils.read(Net.USER_SALT_INFO, this);
    }

    @OnClick({R.id.tv_back, R.id.cb_balance, R.id.cb_alipay, R.id.cb_wx, R.id.bt_pay, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                PayMultiOrderActivity.this.finish();
                break;
            case R.id.iv_back:
                PayMultiOrderActivity.this.finish();
                break;
            case R.id.cb_balance://余额支付
                cbBalance.setChecked(true);
                cbAlipay.setChecked(false);
                cbWx.setChecked(false);
                break;
            case R.id.cb_alipay://支付宝支付
                cbAlipay.setChecked(true);
                cbBalance.setChecked(false);
                cbWx.setChecked(false);

                break;
            case R.id.cb_wx://微信支付
                cbWx.setChecked(true);
                cbBalance.setChecked(false);
                cbAlipay.setChecked(false);
                break;
            case R.id.bt_pay:
                // Reset on every tap so a type from an earlier tap does not carry over; the WeChat
                // branch never assigns it.
                payType = -1;
                if (cbAlipay.isChecked()) {
                    payType = 0;
                    // Alipay is refused below 0.01, for example when payMoney is 0 from a missing
                    // extra, and the toast points the user to balance payment.
                    if (payMoney < 0.01) {
                        ToastUtil.showToast(this, "此商品只能用余额支付");
                        break;
                    } else {
                        // Because payPass "0" is not empty, the createTrade request will include a
                        // hashed payPass field.
                        aliPay(orderPkids, payType, "0");
                    }
                } else if (cbBalance.isChecked()) {
                    payType = 1;
                    // Does not pay at once: it first fetches the wallet, and pay runs only if the
                    // balance covers payMoney.
                    balancePay(orderPkids, payType);
                } else if (cbWx.isChecked()) {
                    // Starts only when the WeChat client is installed and new enough; otherwise
                    // checkWeChatPay has already shown the reason.
                    if (checkWeChatPay()) {
                        wxPay(orderPkids, "APP", payMoney);
                    }
                } else {
                    ToastUtil.showToast(this, "请选择支付方式");
                }

                break;
        }
    }

    /**
     * Returns false with an explanatory toast when WeChat is not installed or reports a supported
     * API level below TIMELINE_SUPPORTED_VERSION. When both conditions fail, only the
     * not-installed message appears.
     */
    private boolean checkWeChatPay() {
        boolean isWeChatAble = true;
        int wxSdkVersion = iwxapi.getWXAppSupportAPI();
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(this, "使用微信支付必须先安装微信客户端");
            isWeChatAble = false;
        } else if (wxSdkVersion < TIMELINE_SUPPORTED_VERSION) {
            ToastUtil.showToast(this, "微信支付支持的最低版本高于当前安装版本，请先升级微信客户端");
            isWeChatAble = false;
        }
        return isWeChatAble;
    }

    //微信支付
    private void wxPay(final String orderPkids, final String payType, final Double payMoney) {
        // Asks the server for a signed WeChat prepay order. On status 1 it builds a PayReq from
        // the returned data and sends it to the WeChat client, and the payment outcome is not
        // handled in this class. Status 403 refreshes the token and repeats the call; any other
        // status shows the server's tips text.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://dev.shop.example:8080/appInterface/pay/WXPay/getSign", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 for a missing or non-numeric status, which falls through to
                    // the tips branch.
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        final WXPayBean wxPayBean = gson.fromJson(response, WXPayBean.class);
                        final WXPayBean.DataBean dataBean = wxPayBean.getData();
                        long timeStamp = System.currentTimeMillis() / 1000;

                        String nonceStr = String.valueOf(timeStamp);

                        // Registers the app id with the WeChat client before sendReq runs on the
                        // worker thread.
                        iwxapi.registerApp("wx_app_id_placeholder");

                        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程

                            @Override

                            public void run() {
                                // Every signing field comes from the server's data block; only
                                // packageValue is a fixed constant.
                                PayReq payReq = new PayReq();

                                payReq.appId = dataBean.getAppid();

                                payReq.partnerId = dataBean.getPartnerid();

                                payReq.prepayId = dataBean.getPrepayid();

                                payReq.nonceStr = dataBean.getNoncestr();

                                payReq.sign = dataBean.getSign();

                                payReq.timeStamp = dataBean.getTimestamp();

                                // The fixed package value WeChat expects for app payments.
                                payReq.packageValue = "Sign=WXPay";

                                iwxapi.sendReq(payReq);

                            }

                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                wxPay(orderPkids, payType, payMoney);
                            }
                        });
                    } else {
                        // getString throws if tips is absent; the JSONException is caught below
                        // and only printed, so the user sees no message.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(PayMultiOrderActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error produces no user message.
                error.toString();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId + "");
                map.put("outTradeNo", orderPkids);
                map.put("trade_type", payType);
                map.put("body", body);
                // The amount goes through Utils.getWXPrice instead of being sent as the raw
                // double.
                map.put("payMoney", Utils.getWXPrice(payMoney));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read each time headers are built, so a retry after updateToken,
                // which is a new request, carries the refreshed value.
                String token = ((MyApplication) (getApplication())).token;
                map.put("token", token);
                return map;
            }
        };
        // The shared tag lets onStop cancel this request together with the others.
        stringRequest.setTag("PayMultiOrderActivity");
        MyApplication.getHttpQueue().add(stringRequest);
    }

    /**
     * First step of wallet payment: fetches the user's wallet by phone number, and when the
     * balance covers payMoney it calls pay with type 1 and payPass "0". When the balance is short,
     * it shows a toast suggesting Alipay and sends nothing further.
     */
    private void balancePay(final String orderPkids, final int payType) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/user/getUserWallet", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Unlike the optInt used elsewhere, getInt throws on a missing status; the
                    // exception is printed and no message is shown.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        MyWalletResp myWalletResp = gson.fromJson(response, MyWalletResp.class);
                        double userBalanceMoney = myWalletResp.getData().getUserBalanceMoney();// 钱包余额
                        // Equal amounts pass: a balance of 50.00 against a payMoney of 50.00
                        // proceeds to pay, while 49.99 stops here.
                        if (userBalanceMoney < payMoney) {
                            ToastUtil.showToast(PayMultiOrderActivity.this, "账户现金余额不足，请使用支付宝支付");
                        } else {
                            String payPass = "0";
                            pay(orderPkids, payType, payPass);
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                balancePay(orderPkids, payType);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(PayMultiOrderActivity.this, tips);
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
                // The wallet is looked up by the stored phone number, not by userId.
                String phoneNum = Net.getPhone(PayMultiOrderActivity.this);
                map.put("phoneNum", phoneNum);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) (getApplication())).token;
                map.put("token", token);
                return map;
            }
        };
        stringRequest.setTag("PayMultiOrderActivity");
        MyApplication.getHttpQueue().add(stringRequest);

    }

    /**
     * Creates an Alipay trade on the server. On status 1 it takes the order string and coin from
     * the response and runs PayTask on a new thread, because pay blocks until the Alipay flow
     * ends. The result string reaches mHandler as an SDK_PAY_FLAG message.
     */
    private void aliPay(final String orderPkids, final int payType, final String payPass) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/pay/createTrade", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {// 成功
                        PayResp payResp;
                        payResp = gson.fromJson(response, PayResp.class);
                        //  获取支付宝所用的参数
                        final String orderInfo = payResp.getData().getPayInfo();
                        // Stored before the SDK runs, so the handler can pass the coin to the
                        // success screen afterwards.
                        coin = (int) payResp.getData().getCoin();
                        // 这里注意要放在子线程
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造PayTask 对象

                                PayTask alipay = new PayTask(PayMultiOrderActivity.this);

                                // 调用支付接口，获取支付结果

                                String result = alipay.pay(orderInfo, true);
                                // mHandler was created on the main thread, so sending the result
                                // through it moves the parsing and the activity switch back onto
                                // that thread.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries with the same orders, type and password after the token
                                // has been refreshed.
                                aliPay(orderPkids, payType, payPass);
                            }
                        });
                    } else {// 失败
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(PayMultiOrderActivity.this, tips);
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
                // Read when the request is sent, from the map loaded in onCreate.
                String saltValue = (String) salt.get("salt");
                map.put("userId", userId + "");
                map.put("orderPkids", orderPkids);
                map.put("payType", payType + "");// 0为支付宝支付
                // payPass：密码加盐后做两次md5


                if (!TextUtils.isEmpty(payPass)) {
                    // Double MD5 of password plus salt: with payPass "0", the input is "0"
                    // followed by the salt, and the resulting digest is hashed again.
                    map.put("payPass", Net.getMD5(Net.getMD5(payPass + saltValue)));
                }
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) (getApplication())).token;
                map.put("token", token);
                return map;
            }
        };
        stringRequest.setTag("PayMultiOrderActivity");
        MyApplication.getHttpQueue().add(stringRequest);
    }

    /**
     * Created on the main thread together with the activity, and receives only the Alipay result
     * messages. It extracts the status code from the result string, opens PaySuccessActivity on
     * 9000 and otherwise asks the server to void the trade.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String payResultStatus;
            String resultInfo = (String) msg.obj;

            // For a result such as resultStatus={9000};memo={};result={...}, this split keeps
            // resultStatus={9000} and the next split yields {9000}.
            String resultsStatus = resultInfo.split(";")[0];// 截取支付结果字段
            String[] endResult = resultsStatus.split("=");// 进行二次截取支付结果字段
            payResultStatus = endResult[1];
            // Drops the first and last characters, the braces, leaving 9000 in the example above.
            String statusCode = payResultStatus.substring(1, payResultStatus.length() - 1);

            // Only 9000 counts as success. Every other code goes to closePay.
            if (statusCode.equals("9000")) { // 支付成功
                String price = Utils.getPrice(payMoney, 0);
                String payJ = Utils.getPrice(0, payJifen);
                Intent intent = new Intent(PayMultiOrderActivity.this, PaySuccessActivity.class);
                intent.putExtra("orderPkids", orderPkids);
                intent.putExtra("price", price);
                intent.putExtra("payJifen", payJ);
                intent.putExtra("coin", coin);
                startActivity(intent);
                PayMultiOrderActivity.this.finish();
            } else {// 支付失败
                closePay();
            }
            // Reached on both branches, so the screen also closes after a failed payment.
            PayMultiOrderActivity.this.finish();
        }
    };


    //关闭订单支付（调支付宝支付，如果过程中出现错误，则调此接口）
    private void closePay() {
        // Tells the server to invalidate the trade for these orders after a non-success Alipay
        // result. Only status 403 is acted on, by refreshing the token and retrying; success,
        // other statuses and network errors are ignored.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/pay/invalidTrade", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {

                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                closePay();

                            }
                        });
                    } else {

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
                map.put("userId", userId + "");
                map.put("orderPkids", orderPkids);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) (getApplication())).token;
                map.put("token", token);
                return map;
            }
        };
        stringRequest.setTag("PayMultiOrderActivity");
        MyApplication.getHttpQueue().add(stringRequest);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyApplication.getHttpQueue().cancelAll("PayMultiOrderActivity");
    }

    /**
     * Second step of wallet payment, reached only from balancePay. It uses the same createTrade
     * endpoint as aliPay but with payType 1, and on status 1 it goes straight to
     * PaySuccessActivity without any SDK step.
     */
    private void pay(final String orderPkids, final int payType, final String payPass) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.shop.example/appInterface/mobile/pay/createTrade", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {// 成功
                        JSONObject object = jsonObject.getJSONObject("data");
                        // data.coin is truncated toward zero, so 12.7 becomes 12.
                        coin = (int) object.getDouble("coin");
                        String price = Utils.getPrice(payMoney, 0);
                        String payJ = Utils.getPrice(0, payJifen);
                        Intent intent = new Intent(PayMultiOrderActivity.this, PaySuccessActivity.class);
                        intent.putExtra("price", price);
                        intent.putExtra("payJifen", payJ);
                        intent.putExtra("orderPkids", orderPkids);
                        intent.putExtra("coin", coin);
                        startActivity(intent);
                        PayMultiOrderActivity.this.finish();

                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                pay(orderPkids, payType, payPass);
                            }
                        });
                    } else {// 失败
                        // Server-supplied failure text; if tips is missing, the JSONException is
                        // only printed.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(PayMultiOrderActivity.this, tips);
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
                String saltValue = (String) salt.get("salt");
                map.put("userId", userId + "");
                map.put("orderPkids", orderPkids);
                // The same parameter set as aliPay, so the server tells the two apart only by this
                // value.
                map.put("payType", payType + "");// 1为钱包支付
                // payPass：密码加盐后做两次md5


                if (!TextUtils.isEmpty(payPass)) {
                    map.put("payPass", Net.getMD5(Net.getMD5(payPass + saltValue)));
                }
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) (getApplication())).token;
                map.put("token", token);
                return map;
            }
        };
        stringRequest.setTag("PayMultiOrderActivity");
        MyApplication.getHttpQueue().add(stringRequest);
    }

}
