/*
 * Shows a salesperson's center screen with the account name, balance and shortcuts to related
 * screens. onCreate binds the views, makes the status bar translucent on API 19 and later, and
 * posts a request whose reply fills the name and balance. Clicks on the bound views either finish
 * the screen or open another activity. Withdraw first fetches bank details, then opens the
 * withdraw screen with them as extras, or shows the returned tips and opens clearing-account
 * settings. Both requests send the application's token header and, on status 403, ask the
 * application to refresh the token and then repeat the same call.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.dorletro.sxw.activity.mine.settings.SettingClearingAccountActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.machantUserBankInfo.MerchantUserBankInfoResp;
import com.dorletro.sxw.bean.response.machantUserBankInfo.MerchantUserBankInfoRespData;
import com.dorletro.sxw.bean.response.machantUserBankInfo.MerchantUserBankInfoRespDataUserBankInfo;
import com.dorletro.sxw.bean.response.search.SearchResp;
import com.dorletro.sxw.bean.response.search.SearchRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesActivity extends Activity {

    /**
     * Endpoint for the account summary, posted as form fields objectId and type.
     */
    private static final String URL = "https://api2.vendor.example/sxwInterface/mobile/search/getObjectInfo";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_objectName)
    TextView tvObjectName;
    @BindView(R.id.tv_objectMoney)
    TextView tvObjectMoney;
    @BindView(R.id.iv_billing)
    ImageView ivBilling;
    @BindView(R.id.iv_gain)
    ImageView ivGain;
    @BindView(R.id.iv_withdraw)
    ImageView ivWithdraw;
    @BindView(R.id.iv_saleRecommend)
    ImageView ivSaleRecommend;
    @BindView(R.id.iv_saleTrasaction)
    ImageView ivSaleTrasaction;
    @BindView(R.id.iv_sales_merchants)
    ImageView ivSalesMerchants;
    @BindView(R.id.iv_sales_goods)
    ImageView ivSalesGoods;

    /**
     * One Volley queue, built in onCreate from the application context, carries both requests.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Last parsed summary; it is replaced on each successful summary reply.
     */
    private SearchRespData data;
    /**
     * The fields below are overwritten on each successful bank lookup and are used only to build
     * the withdraw intent.
     */
    private double merchantMoney;
    private String bankName;
    private String bankCardNum;
    private String bankAcctName;
    private MerchantUserBankInfoRespDataUserBankInfo userBankInfo;
    private MerchantUserBankInfoRespData bankInfoData;
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_activity);
        ButterKnife.bind(this);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvTile.setText("业务员中心");
        // Gson and the queue must exist before downloadinit, because its callback parses with gson
        // and the request is added to requestQueue.
        gson = new Gson();
        requestQueue = Volley.newRequestQueue(getApplication());
        downloadinit();//网络请求，
    }

    private void downloadinit() {
        //头像
        String headImg = Net.getUserImage(this);
        // TextUtils.isEmpty is true for both null and "", so no image load is attempted without a
        // stored URL.
        if (!TextUtils.isEmpty(headImg)) {
            Utils.loadCircleImage(this, headImg, ivHeadImg);
        }
        // saleId is read from the application each time the request is built, so a retry picks up
        // the current value.
        String saleId = ((MyApplication) getApplication()).saleId;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is read with JSONObject first, so only a status-1 body is mapped onto
                    // SearchResp.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        SearchResp searchResp = gson.fromJson(response, SearchResp.class);
                        data = searchResp.getData();
                        double objectMoney = data.getObjectMoney();
                        String objectName = data.getObjectName();
                        tvObjectName.setText(objectName);
                        // For example, a balance of 12.5 is shown as "12.50" after the label;
                        // String.format uses the device's default locale for the decimal
                        // separator.
                        tvObjectMoney.setText("账户余额：￥" + String.format("%.2f", objectMoney));
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(
                                new OnTokenUpdatedListener() {//令牌更新后重新请求
                                    @Override
                                    public void postUpdateToken() {
                                        downloadinit();
                                    }
                                });
                    } else {
                        // getString throws JSONException when "tips" is absent; the catch below
                        // then handles it and no toast is shown.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(getApplication(), tips);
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
                //请求参数
                Map<String, String> map = new HashMap<String, String>();
                map.put("objectId", saleId + "");
                map.put("type", 3 + "");
                return map;
            }

            //        请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when Volley asks for headers, not when the request is built.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Both back views finish the screen; withdraw runs a lookup first; every other id starts its
     * own activity.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.iv_billing, R.id.iv_withdraw, R.id.iv_gain, R.id.iv_saleRecommend,
            R.id.iv_saleTrasaction, R.id.iv_sales_merchants, R.id.iv_sales_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://点击返回
                finish();
                break;
            case R.id.iv_back://点击返回
                finish();
                break;
            case R.id.iv_billing://结算
                Intent intent = new Intent(this, SalesBillingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_withdraw://提现
                // Withdraw needs the bank details, so the next screen is opened from the lookup's
                // callback rather than here.
                downloadbankInfo();
                break;
            case R.id.iv_gain://收益情况
                Intent intent3 = new Intent(this, SalesGainActivity.class);
                startActivity(intent3);
                break;
            case R.id.iv_saleRecommend://推荐列表
                Intent intent4 = new Intent(this, SalesRecommendActivity.class);
                startActivity(intent4);
                break;
            case R.id.iv_saleTrasaction://交易数据
                Intent intent5 = new Intent(this, SalesTransactionActivity.class);
                startActivity(intent5);
                break;
            case R.id.iv_sales_merchants://商户管理
                Intent intent6 = new Intent(this, SaleMerchantsActivity.class);
                startActivity(intent6);
                break;
            case R.id.iv_sales_goods://商品管理
                Intent intent7 = new Intent(this, SaleGoodsActivity.class);
                startActivity(intent7);
                break;
        }
    }

    //用户的银行卡信息，
    private void downloadbankInfo() {
        // userId is final so the anonymous request's getParams can capture it.
        final int userId = Net.getUserId(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api2.vendor.example/sxwInterface/mobile/user/getUserBankInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The status is kept in a field, so each lookup reply overwrites the previous
                    // value.
                    status = jsonObject.getInt("status");
                    if (status == 1) {
                        MerchantUserBankInfoResp merchantUserBankInfoResp = gson.fromJson(response, MerchantUserBankInfoResp.class);
                        bankInfoData = merchantUserBankInfoResp.getData();
                        userBankInfo = bankInfoData.getUserBankInfo();
                        bankName = userBankInfo.getBankName();
                        bankAcctName = userBankInfo.getBankAcctName();
                        // The withdrawable amount comes from the sales money in the data object,
                        // not from the bank info object.
                        merchantMoney = bankInfoData.getSalesMoney();
                        bankCardNum = userBankInfo.getBankCardNum();
                        Intent intent1 = new Intent(SalesActivity.this, SalesWithDrawActivity.class);
                        intent1.putExtra("bankName", bankName);
                        // Appending "" turns each value into a String, so a null becomes the text
                        // "null"; bankName is passed as it is and may arrive as null.
                        intent1.putExtra("bankAcctName", bankAcctName + "");
                        // A double turned into text this way is unformatted, so 12.5 is sent as
                        // "12.5".
                        intent1.putExtra("merchantMoney", merchantMoney + "");
                        intent1.putExtra("bankCardNum", bankCardNum + "");
                        startActivity(intent1);
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {//令牌更新后重新请求
                            @Override
                            public void postUpdateToken() {
                                downloadbankInfo();
                            }
                        });
                    } else {
                        // optString returns "" when "tips" is missing, so this branch always goes
                        // on to the delayed redirect.
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SalesActivity.this, SalesActivity.this, tips);
                        // The delay runs on the main thread through the view's handler and lets
                        // the tips show for 1000 ms before the clearing-account settings open.
                        tvObjectName.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(SalesActivity.this, SettingClearingAccountActivity.class));
                            }
                        }, 1000);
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
                //请求参数
                Map<String, String> map = new HashMap<String, String>();
                // The user id and type are sent as form fields, matching the shape of the summary
                // request.
                map.put("userId", userId + "");
                map.put("type", 3 + "");
                return map;
            }

            //        请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Same token header as the summary request, read at send time so a retry after
                // refresh uses the new token.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // Volley delivers onResponse on the main thread, which lets the callback start activities
        // and post to views.
        requestQueue.add(stringRequest);
    }
}
