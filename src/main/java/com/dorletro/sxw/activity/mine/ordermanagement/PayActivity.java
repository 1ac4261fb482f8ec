/*
 * Pays one order by balance, Alipay or WeChat. onCreate reads the order id, amount and points from
 * the intent and loads the saved salt map. The three check boxes act as a single choice, and the
 * pay button routes to balancePay, createTrade(0) or wxPay. All network calls go through post,
 * which calls the OnSuccess callback with the data object only when status is 1. A successful
 * balance or Alipay payment opens PaySuccessActivity through paySuccess, while the WeChat path
 * ends once the request is handed to the WeChat client.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.net.TokenRequest;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个订单支付：余额、支付宝、微信，与PayMultiOrderActivity相同
 */
public class PayActivity extends WhiteTitleBarActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_wx)
    CheckBox cb_wx;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.timesh)
    TextView tv_timesh;
    private int userId;
    private String orderId;
    private double payMoney;
    private double payJifen;
    private Map<String, ?> salt;
    private IWXAPI iwxapi;

    /**
     * Callback for post; it may throw JSONException, which passes out through
     * TokenRequest.Reply.onReply.
     */
    interface OnSuccess {
        void onSuccess(JSONObject data) throws JSONException;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_multi_order);
        ButterKnife.bind(this);
        iwxapi = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder");
        tvTile.setText("选择支付方式");
        userId = Net.getUserId(this);
        orderId = getIntent().getStringExtra("orderId");
        // Missing extras default to 0. A zero payMoney blocks Alipay below, but balance payment
        // still goes ahead.
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        payJifen = getIntent().getDoubleExtra("payJifen", 0);
        tvPrice.setText(Utils.getPrice(payMoney, 0));
        salt = Utils.read(Net.USER_SALT_INFO, this);
    }

    @OnClick({R.id.cb_balance, R.id.cb_alipay, R.id.cb_wx, R.id.bt_pay, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_balance:
            case R.id.cb_alipay:
            case R.id.cb_wx:
                // Each click sets all three boxes and checks only the clicked one, so at most one
                // method is selected.
                cbBalance.setChecked(view == cbBalance);
                cbAlipay.setChecked(view == cbAlipay);
                cb_wx.setChecked(view == cb_wx);
                break;
            case R.id.bt_pay:
                if (cbBalance.isChecked()) {
                    balancePay();
                } else if (cbAlipay.isChecked()) {
                    // Amounts under 0.01 are refused for Alipay; e.g. a payMoney of 0 shows the
                    // balance-only prompt.
                    if (payMoney < 0.01) {
                        ToastUtil.showToast(this, "此商品只能用余额支付");
                    } else {
                        createTrade(0);
                    }
                } else if (cb_wx.isChecked()) {
                    wxPay();
                } else {
                    ToastUtil.showToast(this, "请选择支付方式");
                }
                break;
        }
    }

    private void balancePay() {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNum", Net.getPhone(this));
        post("https://api.shop.example/appInterface/mobile/user/getUserWallet", map, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                // Compares the wallet balance with payMoney before creating the trade; e.g. a
                // balance of 50.00 against 80.00 stops here, while 80.00 against 80.00 goes on
                // with payType 1.
                if (data.getDouble("userBalanceMoney") < payMoney) {
                    ToastUtil.showToast(PayActivity.this, "账户现金余额不足，请使用支付宝支付");
                } else {
                    createTrade(1);
                }
            }
        });
    }

    // payType 1 余额，0 支付宝
    private void createTrade(final int payType) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("orderPkids", orderId);
        map.put("payType", payType + "");
        map.put("payPass", Net.getMD5(Net.getMD5("0" + salt.get("salt"))));
        post("https://api.shop.example/appInterface/mobile/pay/createTrade", map, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                // coin defaults to 0 when the field is absent and is truncated to an int.
                final int coin = (int) data.optDouble("coin", 0);
                if (payType == 1) {
                    paySuccess(coin);
                    return;
                }
                final String payInfo = data.getString("payInfo");
                // PayTask.pay blocks, so it runs on a new thread, and its result is handled back
                // on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String result = new PayTask(PayActivity.this).pay(payInfo, true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Takes the text after the first '=' in the first ';'-separated
                                // segment as the status; e.g. "resultStatus={9000};memo=" gives
                                // "{9000}".
                                String status = result.split(";")[0].split("=")[1];
                                if ("{9000}".equals(status)) {
                                    paySuccess(coin);
                                } else {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("userId", userId + "");
                                    map.put("orderPkids", orderId);
                                    // Any other status cancels the trade on the server. With a
                                    // null callback, post ignores the reply, including its tips.
                                    post("https://api.shop.example/appInterface/mobile/pay/invalidTrade", map, null);
                                }
                                // The screen closes in both branches; on success, paySuccess has
                                // already started the next screen.
                                finish();
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private void wxPay() {
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(this, "使用微信支付必须先安装微信客户端");
            return;
        }
        // Compares the installed client's supported API level with a fixed minimum before asking
        // the server for a signature.
        if (iwxapi.getWXAppSupportAPI() < 0x21020001) {
            ToastUtil.showToast(this, "微信支付支持的最低版本高于当前安装版本，请先升级微信客户端");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("outTradeNo", orderId);
        map.put("trade_type", "APP");
        map.put("body", "订单" + getIntent().getStringExtra("orderSn"));
        map.put("payMoney", Utils.getWXPrice(payMoney));
        post("http://dev.shop.example:8080/appInterface/pay/WXPay/getSign", map, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                iwxapi.registerApp("wx_app_id_placeholder");
                PayReq payReq = new PayReq();
                payReq.appId = data.getString("appid");
                payReq.partnerId = data.getString("partnerid");
                payReq.prepayId = data.getString("prepayid");
                payReq.nonceStr = data.getString("noncestr");
                payReq.sign = data.getString("sign");
                payReq.timeStamp = data.getString("timestamp");
                // The other PayReq fields come from the server reply, while packageValue is set to
                // a fixed string.
                payReq.packageValue = "Sign=WXPay";
                iwxapi.sendReq(payReq);
            }
        });
    }

    /**
     * Passes the formatted price, the points as formatted by Utils.getPrice(0, payJifen), and coin
     * to PaySuccessActivity, then closes this screen.
     */
    private void paySuccess(int coin) {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("orderPkids", orderId);
        intent.putExtra("price", Utils.getPrice(payMoney, 0));
        intent.putExtra("payJifen", Utils.getPrice(0, payJifen));
        intent.putExtra("coin", coin);
        startActivity(intent);
        finish();
    }

    private void post(String url, Map<String, String> params, final OnSuccess onSuccess) {
        TokenRequest.post(this, url, params, new TokenRequest.Reply() {
            @Override
            public void onReply(JSONObject jo) throws JSONException {
                // Status 1 passes the optional data object, which may be null. Other statuses show
                // the tips only when a callback was given.
                if (jo.getInt("status") == 1) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess(jo.optJSONObject("data"));
                    }
                } else if (onSuccess != null) {
                    ToastUtil.showToast(PayActivity.this, jo.getString("tips"));
                }
            }
        });
    }
}
