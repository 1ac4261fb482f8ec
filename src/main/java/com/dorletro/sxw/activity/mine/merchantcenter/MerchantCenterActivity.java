/*
 * Shows a merchant's center screen. On creation it loads the user's avatar and posts the merchant
 * id to fetch the account name and balance, then sends taps on the screen's tiles to detail
 * screens. A withdrawal tap first fetches the user's bank info: on success it opens the withdraw
 * screen with that info as string extras, and otherwise it shows the server's tip and opens the
 * clearing-account settings one second later. Both requests share the Volley queue and Gson
 * instance created in onCreate and send the application's token as a header. On status 403 each
 * request asks the application to refresh the token and then re-issues itself.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dorletro.sxw.base.WhiteTitleBarActivity;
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

public class MerchantCenterActivity extends WhiteTitleBarActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_baseInfor)
    ImageView tvBaseInfor;
    @BindView(R.id.iv_merchantPosLog)
    ImageView ivMerchantPosLog;
    @BindView(R.id.iv_merchantJFUBLog)
    ImageView ivMerchantJFUBLog;
    @BindView(R.id.iv_merchantPreGrant)
    ImageView ivMerchantPreGrant;
    @BindView(R.id.iv_merchantTransaction)
    ImageView ivMerchantTransaction;
    @BindView(R.id.iv_billing)
    ImageView ivBilling;
    @BindView(R.id.iv_withdraw)
    ImageView ivWithdraw;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_objectMoney)
    TextView tvObjectMoney;
    /**
     * Created in onCreate before the first request, because both response listeners parse with it.
     */
    private Gson gson;
    private RequestQueue requestQueue;
    private SearchRespData searchData;
    /**
     * These bank fields are overwritten by each successful bank-info response and are read only to
     * fill the withdraw intent in that same callback.
     */
    private MerchantUserBankInfoRespData merchantBankData;
    private MerchantUserBankInfoRespDataUserBankInfo userBankInfo;
    private String bankName;
    private String bankAcctName;
    private double merchantMoney;
    private String bankCardNum;
    @BindView(R.id.tv_objectName)
    TextView tvObjectName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_center);
        // Binding must come before any view field is used; tvTile is null until this call fills
        // the annotated fields.
        ButterKnife.bind(this);
        tvTile.setText("商家中心");
        gson = new Gson();
        // The queue is built once per activity instance and reused by every request, including the
        // retries issued after a token refresh.
        requestQueue = Volley.newRequestQueue(getApplication());
        downloadinit();
    }

    /**
     * Loads the avatar right away, then posts the merchant id and fills the name and balance views
     * when the response arrives. The same method serves as the retry path after a token refresh.
     */
    private void downloadinit() {
        //获取用户头像
        String headImg = Net.getUserImage(this);
        //获取商家id
        String merchantId = ((MyApplication) getApplication()).merchantId;
        //设置图片
        if (!TextUtils.isEmpty(headImg)) {
            // Only a non-empty avatar path is loaded, so for an empty one the image view keeps
            // whatever the layout gives it.
            Utils.loadCircleImage(this, headImg, ivHeadImg);
        }

        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.merchant-service.example/sxwInterface/mobile/search/getObjectInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when status is absent or not numeric; the catch
                    // below only logs it, so the views stay unchanged.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        SearchResp searchResp = gson.fromJson(response, SearchResp.class);
                        searchData = searchResp.getData();
                        double objectMoney = searchData.getObjectMoney();
                        String objectName = searchData.getObjectName();
                        tvObjectName.setText(objectName);
                        // Formats the balance to two decimals, so 1234.5 is shown as 1234.50 after
                        // the label.
                        tvObjectMoney.setText("账户余额：￥" + String.format("%.2f", objectMoney));
                    } else if (status == 403) {
                        //token过期
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The retry re-runs the whole method, avatar step included. Each
                                // further 403 starts another refresh-and-retry cycle.
                                downloadinit();
                            }
                        });
                    } else {
                        // getString throws when tips is missing, so no toast appears in that case
                        // and the exception is only logged.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchantCenterActivity.this, tips);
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
                // String concatenation turns a null merchantId into the text "null" rather than
                // failing here.
                map.put("objectId", "" + merchantId);
                map.put("type", "0");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Headers are built when Volley performs the request, so a retry issued after a
                // refresh sends the updated token.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }


    /**
     * Both back controls close the screen. Most tiles start their activity with no extras, while
     * the withdraw tile goes through a network call first.
     */
    @OnClick({2131820734, 2131820713, 2131820973, 2131820972, 2131820974, 2131820975, 2131820976, 2131820977, 2131820971, 2131820978})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_baseInfor:
                //商家基本信息
                Intent intent = new Intent(this, MerchantBaseInfoActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_merchantPosLog:
                //商家POS刷卡帐户
                Intent intent1 = new Intent(this, MerchantPOSActivity.class);
                startActivity(intent1);
                break;

            case R.id.iv_merchantJFUBLog:
                //商家JFUB币账户记录
                Intent intent2 = new Intent(this, MerchanrtJfubActivity.class);
                startActivity(intent2);
                break;
            case R.id.iv_merchantPreGrant:
                //商家预存账户记录
                Intent intent3 = new Intent(this, MerchanrtPreGrantActivity.class);
                startActivity(intent3);
                break;
            case R.id.iv_merchantTransaction:
                //商家交易综合记录
                Intent intent4 = new Intent(this, MerchantTransactionActivity.class);
                startActivity(intent4);
                break;
            case R.id.iv_billing:
                //商家收费标准
                Intent intent5 = new Intent(this, MerchantBillingActivity.class);
                startActivity(intent5);
                break;
            case R.id.iv_withdraw:
                //商家提款中转页面
                downloadbankInfo();
                break;
            case R.id.iv_merchantOfflineOrders:
                startActivity(new Intent(this, MerchantOfflineOrdersActivity.class));
                break;
        }
    }

    /**
     * Fetches the current user's bank details. On status 1 it starts the withdraw screen with
     * them, on 403 it refreshes the token and calls itself again, and on any other status it shows
     * the tip and then opens the clearing-account settings.
     */
    private void downloadbankInfo() {
        //获取用户id
        int userId = Net.getUserId(this);
        // userId is read once per call and captured by getParams below, so a retry reads it again.
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.merchant-service.example/sxwInterface/mobile/user/getUserBankInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        MerchantUserBankInfoResp merchantUserBankInfoResp = gson.fromJson(response, MerchantUserBankInfoResp.class);
                        merchantBankData = merchantUserBankInfoResp.getData();
                        userBankInfo = merchantBankData.getUserBankInfo();
                        bankName = userBankInfo.getBankName();
                        bankAcctName = userBankInfo.getBankAcctName();
                        merchantMoney = merchantBankData.getMerchantMoney();
                        bankCardNum = userBankInfo.getBankCardNum();
                        Intent intent = new Intent(MerchantCenterActivity.this, MerchantWithDrawActivity.class);
                        intent.putExtra("bankName", bankName);
                        // Concatenation sends every value except bankName as text. A null account
                        // name becomes "null", and a balance of 1500.0 becomes "1500.0", so the
                        // receiver gets strings rather than numbers.
                        intent.putExtra("bankAcctName", "" + bankAcctName);
                        intent.putExtra("merchantMoney", "" + merchantMoney);
                        intent.putExtra("bankCardNum", "" + bankCardNum);
                        startActivity(intent);
                    } else if (status == 403) {
                        //token过期
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The recursive call builds a fresh request with a fresh userId
                                // and, through getHeaders, the refreshed token.
                                downloadbankInfo();
                            }
                        });
                    } else {
                        // optString returns an empty string when tips is absent, so the tip call
                        // and the redirect below still happen without throwing.
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(MerchantCenterActivity.this, MerchantCenterActivity.this, tips);
                        // Posting through a bound view delays the navigation by 1000 ms on the
                        // main thread, so the settings screen opens one second after the tip is
                        // shown.
                        tvObjectName.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This branch covers every status other than 1 and 403, so any
                                // such response leads to the clearing-account settings screen.
                                startActivity(new Intent(MerchantCenterActivity.this, SettingClearingAccountActivity.class));
                            }
                        }, 1000);

                    }
                } catch (JSONException e) {
                    // A malformed body or a missing status only logs the exception; no screen is
                    // opened and no tip appears.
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
                // userId is an int, so concatenation gives its plain decimal text.
                map.put("userId", "" + userId);
                map.put("type", "0");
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
        // Each tap adds a new request to the shared queue. Repeated taps can therefore bring back
        // several responses, and each successful one starts its own withdraw screen.
        requestQueue.add(request);
    }
}
