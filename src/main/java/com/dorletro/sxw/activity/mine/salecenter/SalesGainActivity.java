/*
 * Shows a salesperson's account details. onCreate wires the back buttons, loads the stored avatar
 * if there is one, and calls downloadgain. downloadgain posts the saleId from MyApplication with
 * the current token and fills each labelled text view from the response through show. A 403 reply
 * refreshes the token and repeats the request, other statuses show the server tips, and network
 * errors are ignored.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dorletro.sxw.bean.response.SaleBaseInfo.SaleBaseInfoResp;
import com.dorletro.sxw.bean.response.SaleBaseInfo.SaleBaseInfoRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务员收益情况
 */
public class SalesGainActivity extends Activity implements View.OnClickListener {
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_gain_activity);
        ((TextView) findViewById(R.id.tv_tile)).setText("收益情况");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        String headImg = Net.getUserImage(this);
        if (!TextUtils.isEmpty(headImg)) {
            Utils.loadCircleImage(this, headImg, (ImageView) findViewById(R.id.iv_img));
        }
        requestQueue = Volley.newRequestQueue(this);
        downloadgain();
    }

    /**
     * Prefixes the label and shows 暂无信息 in place of a null or empty value; e.g. a null realName
     * shows 真实姓名：暂无信息.
     */
    private void show(int id, String label, Object value) {
        ((TextView) findViewById(id)).setText(label + (value == null || "".equals(value) ? "暂无信息" : value));
    }

    private void downloadgain() {
        final String saleId = ((MyApplication) getApplication()).saleId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.vendor.example/sxwInterface/mobile/sale/baseInfor", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        SaleBaseInfoRespData data = new Gson().fromJson(response, SaleBaseInfoResp.class).getData();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // The balance is formatted to two decimals; e.g. 12.5 becomes 12.50.
                        show(R.id.tv_balanceMoney, "账户余额：￥", String.format("%.2f", data.getBalanceMoney()));
                        show(R.id.tv_salesName, "业务员名称：", data.getSalesName());
                        show(R.id.tv_realName, "真实姓名：", data.getRealName());
                        show(R.id.tv_salesNum, "业务员编号：", data.getSalesNum());
                        show(R.id.tv_phoneNum, "联系电话：", data.getPhoneNum());
                        show(R.id.tv_identifiedNum, "身份证号：", data.getIdentifiedNum());
                        show(R.id.tv_saleDesc, "业务说明：", data.getSaleDesc());
                        // bindTime and lastUpdateTime are seconds. Multiplying by 1000L does the
                        // product in long arithmetic, so large second counts do not overflow int.
                        show(R.id.tv_bindTime, "绑定时间：", sdf.format(new Date(data.getBindTime() * 1000L)));
                        show(R.id.tv_lastUpdateTime, "修改时间：", sdf.format(new Date(data.getLastUpdateTime() * 1000L)));
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Repeats the whole request after the token update; the new
                                // request reads the token again in getHeaders.
                                downloadgain();
                            }
                        });
                    } else {
                        ToastUtil.showToast(SalesGainActivity.this, jsonObject.getString("tips"));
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
                map.put("saleId", saleId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", ((MyApplication) getApplication()).token);
                return headers;
            }
        };
        requestQueue.add(request);
    }

    @Override
    public void onClick(View view) {
        // Only the two back views register this listener, so any click closes the screen.
        finish();
    }
}
