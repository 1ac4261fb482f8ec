/*
 * Shows the logged-in merchant's profile on a single screen, fetched from a remote service.
 * onCreate binds the views, sets up a Volley queue and Gson, then calls downloadmerchantbaseinfo.
 * That method posts the merchant id with the session token and reads the JSON reply. On status 1
 * it fills each text view, and on 403 it refreshes the token through the application object and
 * runs itself again. The back arrow and back label both close the screen.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.app.Activity;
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
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.merchantBaseInfo.MerhcantBaseInfoResp;
import com.dorletro.sxw.bean.response.merchantBaseInfo.MerhcantBaseInfoRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantBaseInfoActivity extends Activity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_merchantName)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchantType)
    TextView tvMerchantType;
    @BindView(R.id.tv_balanceMoney)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_contactName)
    TextView tvContactName;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Receives the POS merchant number, or an unbound label when the server sends none.
     */
    @BindView(R.id.tv_posMid)
    TextView tvPosMid;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Screen title view, set once in onCreate after binding.
     */
    @BindView(R.id.tv_tile)
    TextView tvTile;

    /**
     * Owned by this activity and created in onCreate; every request from this screen goes through
     * it.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Holds the payload of the most recent status-1 reply; it stays null until one arrives.
     */
    private MerhcantBaseInfoRespData data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, and bind must run before tvTile is
        // used, or the bound fields are still null.
        setContentView(R.layout.merchant_baseinfo_activity);
        ButterKnife.bind(this);
        tvTile.setText("商家信息");
        // API level 19 is the first to offer the translucent status bar flag, so older devices
        // skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        downloadmerchantbaseinfo();
    }

    /**
     * Shows the cached head image at once, then loads the rest asynchronously. Views are filled in
     * the response listener, which Volley calls on the main thread.
     */
    private void downloadmerchantbaseinfo() {
        String headImg = Net.getUserImage(this);
        // Read once and kept final so the anonymous request can use it in getParams.
        final String merchantId = ((MyApplication) getApplication()).merchantId;
        // With no stored image URL, the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(headImg)) {
            Utils.loadCircleImage(this, headImg, ivImg);
        }
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.merchant-service.example/sxwInterface/mobile/merchant/baseInfor",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply is parsed twice: org.json reads status and tips, and Gson
                            // maps the full body only when status is 1.
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status==1){
                                MerhcantBaseInfoResp merhcantBaseInfoResp = gson.fromJson(response, MerhcantBaseInfoResp.class);
                                data = merhcantBaseInfoResp.getData();
                                String address = data.getAddress();
                                String cName = data.getCName();
                                String merchantName = data.getMerchantName();
                                String aName = data.getAName();
                                double balanceMoney = data.getBalanceMoney();
                                String contactName = data.getContactName();
                                String merchantType = data.getMerchantType();
                                String phoneNum = data.getPhoneNum();
                                String pName = data.getPName();
                                String posMid = data.getPosMid();
                                // TextUtils.isEmpty is true for both null and "", so either one
                                // shows the unbound label.
                                if (TextUtils.isEmpty(posMid)){
                                    tvPosMid.setText("POS商户号：未绑定");
                                }else {
                                    tvPosMid.setText("POS商户号："+posMid);
                                }
                                if (TextUtils.isEmpty(balanceMoney+"")){
                                    tvBalanceMoney.setText("账户余额："+"暂无信息");
                                }else {
                                    // Formats with two decimals in the default locale; for
                                    // example, 12.5 shows as 12.50 after the currency sign.
                                    tvBalanceMoney.setText("账户余额："+"￥"+ String.format("%.2f",balanceMoney));
                                }
                                // The remaining fields share one rule: a null or empty value shows
                                // the placeholder label after the field caption.
                                if (TextUtils.isEmpty(contactName)){
                                    tvContactName.setText("联  系  人："+"暂无信息");
                                }else {
                                    tvContactName.setText("联  系  人："+contactName);
                                }
                                if (TextUtils.isEmpty(merchantName)){
                                    tvMerchantName.setText("商家名称："+"暂无信息");
                                }else {
                                    tvMerchantName.setText("商家名称："+merchantName);
                                }
                                if (TextUtils.isEmpty(phoneNum)){
                                    tvPhoneNum.setText("联系电话："+"暂无信息");
                                }else {
                                    tvPhoneNum.setText("联系电话："+phoneNum);
                                }
                                if (TextUtils.isEmpty(address)){
                                    tvAddress.setText("商家地址："+"暂无信息");
                                }else {
                                    tvAddress.setText("商家地址："+address);
                                }
                                if (TextUtils.isEmpty(merchantType)){
                                    tvMerchantType.setText("经营类型："+"暂无信息");
                                }else {
                                    tvMerchantType.setText("经营类型："+merchantType);
                                }
                            }else if (status==403){
                                ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Once the token is refreshed the whole fetch runs again
                                        // as a new request. A second 403 starts another refresh
                                        // and retry, with no limit on the count.
                                        downloadmerchantbaseinfo();
                                    }
                                });
                            }else {
                                // getString throws JSONException when the reply has no tips key,
                                // and the catch below handles it, so no toast appears.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(getApplication(),tips);
                            }

                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the views keep their layout
                            // defaults.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors produce no message and leave the screen as it is.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as a form-encoded POST body. The string concatenation turns a null id into
                // the text null.
                Map<String, String> map = new HashMap<>();
                map.put("merchantId", merchantId+"");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token is read from the application object when Volley asks for headers, so
                // the request after a refresh carries the new value.
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        // Only queues the request; the listener above runs later.
        requestQueue.add(request);
    }

    /**
     * Both back controls do the same thing and finish the activity without a result.
     */
    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
