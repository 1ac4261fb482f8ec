/*
 * Shows one merchant's details. On create it reads the merchant id from the launching intent and
 * posts it, with the app token as a header, through the shared Volley queue. A status of 1 fills
 * the name, address, phone, description, header image and up to ten gallery images. It also stores
 * the phone, the address and the two halves of the map address in fields that the map and call
 * buttons read later. A status of 403 refreshes the token and sends the same request again.
 * Requests still pending are cancelled by tag when the activity is destroyed.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.merchant.merchant.MerchantResp;
import com.dorletro.sxw.bean.response.merchant.merchant.MerchantRespDataMerBaseInfo;
import com.dorletro.sxw.bean.response.merchant.merchant.MerchantRespDataMerImgs;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantDetailActivity extends AppCompatActivity {

    /**
     * Every request is tagged with this value so that onDestroy can cancel them all with one
     * cancelAll call.
     */
    private String TAG = MerchantDetailActivity.class.getSimpleName();
    /**
     * True while the description is collapsed, so the next click on the toggle expands it.
     */
    private boolean flag = true;
    /**
     * Falls back to 0 when the launching intent carries no "merchantId" extra, and that 0 is then
     * sent unchanged as the request parameter.
     */
    private int merchantId;
    private Gson gson;
    private String address;
    private String phonenum;
    /**
     * jing and wei hold the first and second parts of the comma-split map address. They stay null
     * when the map address is empty or no successful response has arrived, and the map button then
     * shows a tip instead of opening the map.
     */
    private String jing;
    private String wei;


    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_merchantname)
    TextView tvMerchantname;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_shoredesc)
    TextView tvShoredesc;
    @BindView(R.id.iv_image_show0)
    ImageView ivImageShow0;
    @BindView(R.id.iv_image_show1)
    ImageView ivImageShow1;
    @BindView(R.id.iv_image_show2)
    ImageView ivImageShow2;
    @BindView(R.id.iv_image_show3)
    ImageView ivImageShow3;
    @BindView(R.id.iv_image_show4)
    ImageView ivImageShow4;
    @BindView(R.id.iv_image_show5)
    ImageView ivImageShow5;
    @BindView(R.id.iv_image_show6)
    ImageView ivImageShow6;
    @BindView(R.id.iv_image_show7)
    ImageView ivImageShow7;
    @BindView(R.id.iv_image_show8)
    ImageView ivImageShow8;
    @BindView(R.id.iv_image_show9)
    ImageView ivImageShow9;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_ditu)
    ImageView ivDitu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_merchant_seller_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        merchantId = intent.getIntExtra("merchantId", 0);

        // Called after ButterKnife.bind, so the views are bound before the response listener
        // writes to them.
        downloadMerchantGoodsInfo();
    }

    private void downloadMerchantGoodsInfo() {
        // A new Gson is created on every call, including each resend after a token refresh.
        gson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api2.shop.example/sxwInterface/mobile/merchant/getMerchantInfo", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when "status" is missing. The catch below only
                    // prints it, so the screen stays unfilled.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        MerchantResp merchantResp = gson.fromJson(response, MerchantResp.class);
                        // Only the first base-info entry is used, even if the response holds
                        // several.
                        MerchantRespDataMerBaseInfo baseInfo = merchantResp.getData().getMerBaseInfo()[0];
                        MerchantRespDataMerImgs[] merImgs = merchantResp.getData().getMerImgs();

                        // Runs before the text fields are filled; initImgs returns early for a
                        // null or empty array.
                        initImgs(merImgs);

                        String merchantname = baseInfo.getMerchantName();
                        phonenum = baseInfo.getPhoneNum();
                        String shortdesc = baseInfo.getShortDesc();
                        String shopImg = baseInfo.getShopImg();
                        address = baseInfo.getAddress();

                        tvMerchantname.setText(merchantname);
                        tvAddress.setText(address);
                        tvPhoneNum.setText(phonenum);
                        tvShoredesc.setText(shortdesc);

                        Picasso.with(MyApplication.getContext())
                                .load("http://img.shop.example//" + shopImg)
                                .into(ivImage);

                        String mapAddress = baseInfo.getMapAddress();

                        if (!TextUtils.isEmpty(mapAddress)) {
                            // For example, "116.4,39.9" splits into jing "116.4" and wei "39.9".
                            String[] split = mapAddress.split(",");
                            jing = split[0];
                            wei = split[1];
                        }


                    } else if (status == 403) {
                        // Once the token is updated, the whole request is rebuilt and resent, and
                        // getHeaders then reads the new token. Each further 403 starts another
                        // refresh and resend.
                        MyApplication application = (MyApplication) getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadMerchantGoodsInfo();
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
                map.put("type", "1");
                map.put("merchantId", merchantId + "");

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                MyApplication application = (MyApplication) getApplication();
                String token = application.token;
                map.put("token", token);

                return map;
            }
        };
        stringRequest.setTag(TAG);
        MyApplication.getHttpQueue().add(stringRequest);
    }

    private void initImgs(MerchantRespDataMerImgs[] merImgs) {
        // Ten gallery views in fixed order; image i of the response goes to view i.
        final ImageView[] showViews = new ImageView[]{ivImageShow0, ivImageShow1, ivImageShow2,
                ivImageShow3, ivImageShow4, ivImageShow5,
                ivImageShow6, ivImageShow7, ivImageShow8, ivImageShow9};

        if (merImgs == null || merImgs.length == 0) {
            return;
        }

        // Both bounds are checked. With 12 images only the first 10 are shown; with 3 images,
        // views 3 to 9 are left untouched.
        for (int i = 0; i < merImgs.length && i < showViews.length; i++) {
            MerchantRespDataMerImgs merImgs1 = merImgs[i];
            // A null entry or null url skips only that slot, which leaves its view blank while
            // later images still load.
            if (merImgs1 != null) {
                String url = merImgs1.getUrl();
                if (url != null) {
                    Picasso.with(MyApplication.getContext())
                            .load("http://img.shop.example//" + url)
                            .into(showViews[i]);
                }
            }
        }
    }

    @OnClick(R.id.ll_show)
    public void onClick() {
        // On an expand, the label switches to the collapse text, the description may wrap over
        // several lines, and the arrow view is marked selected so its drawable state can change.
        if (flag) {
            tvShow.setText("收起");
            tvShoredesc.setSingleLine(false);
            ivShow.setSelected(true);
        } else {
            tvShow.setText("展开");
            tvShoredesc.setSingleLine(true);
            ivShow.setSelected(false);
        }
        // Flipped after the views are updated, so the next click does the opposite.
        flag = !flag;
    }

    @OnClick({R.id.iv_back, R.id.iv_ditu, R.id.iv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ditu:
                // TextUtils.isEmpty also treats null as empty, which covers both an empty map
                // address and a response that has not arrived yet.
                if ((TextUtils.isEmpty(jing)) || (TextUtils.isEmpty(wei))) {
                    Utils.showTips(MerchantDetailActivity.this, MerchantDetailActivity.this, "商家定位失败");
                } else {
                    // Both coordinate strings and the address are passed as string extras to
                    // BaiDuActivity.
                    Intent intent = new Intent(getApplication(), BaiDuActivity.class);
                    intent.putExtra("jing", jing);
                    intent.putExtra("wei", wei);
                    intent.putExtra("address", address);
                    startActivity(intent);
                }
                break;
            case R.id.iv_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:")+ phonenum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Volley does not deliver responses for cancelled requests, so the listeners will not
        // write to the views of a destroyed activity.
        MyApplication.getHttpQueue().cancelAll(TAG);
    }
}
