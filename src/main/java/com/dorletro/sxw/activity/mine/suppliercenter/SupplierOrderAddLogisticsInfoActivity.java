/*
 * Android screen where a supplier records shipment details for an order and submits them with a
 * Volley POST. The order id comes from the launching intent. The company is chosen from a fixed
 * picker list, and the tracking number and an optional note are typed in. On confirm, onClick
 * validates the inputs before calling addLogisticsInfo. The server's status code then decides
 * whether the screen closes, refreshes the application token and resends, or just shows the
 * server's tip.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.OrangeTitleBarActivity;
import com.dorletro.sxw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应商中心--填写物流信息页
 */
public class SupplierOrderAddLogisticsInfoActivity extends OrangeTitleBarActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.et_logistics_num)
    EditText etLogisticsNum;
    @BindView(R.id.et_note)
    EditText etNote;

    /**
     * Stays -1 when the intent has no "orderId" extra, and -1 is then sent to the server
     * unchanged.
     */
    private int orderId = -1;
    private final ArrayList<String> expressName = new ArrayList<>();

    {
        expressName.add("圆通快递");
        expressName.add("顺丰快递");
        expressName.add("EMS快递");
        expressName.add("德邦物流");
        expressName.add("优速快递");
        expressName.add("中通快递");
        expressName.add("申通快递");
        expressName.add("天天快递");
        expressName.add("韵达快递");
        expressName.add("百世汇通快递");
        expressName.add("速尔快递");
        expressName.add("远成快运");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_order_add_logistics_info);
        ButterKnife.bind(this);
        tvTile.setText("填写物流信息");
        // Read after bind so that orderId is set before any click can trigger a submit.
        orderId = getIntent().getIntExtra("orderId", -1);
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.iv_message, R.id.choose_logistics_company, R.id.bt_confirm_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.choose_logistics_company:
                // The array length of 12 equals the list size, so toArray fills it exactly.
                OptionPicker sexpicker = new OptionPicker(this, expressName.toArray(new String[12]));
                sexpicker.setOffset(2);
                // Preselects the second name in the list, at index 1.
                sexpicker.setSelectedIndex(1);
                sexpicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The picked name is written into the TextView, which the confirm branch
                        // later reads back as the company.
                        tvLogisticsCompany.setText(item);
                    }
                });
                sexpicker.show();
                break;
            case R.id.bt_confirm_logistics:
                String losgisticsCompany = tvLogisticsCompany.getText().toString().trim();
                String logisticsNum = etLogisticsNum.getText().toString().trim();
                String note = etNote.getText().toString().trim();
                // Checks run in order, company first and then number, so only the first missing
                // field is reported; the note is optional.
                if (TextUtils.isEmpty(losgisticsCompany)) {
                    Utils.showTips(this, this, "请选择物流公司");
                    return;
                }
                if (TextUtils.isEmpty(logisticsNum)) {
                    Utils.showTips(this, this, "请输入物流单号");
                    return;
                }
                addLogisticsInfo(orderId, losgisticsCompany, logisticsNum, note);
                break;
            default:
                break;
        }
    }

    /**
     * Parameters are final because the anonymous listener and request subclass capture them, both
     * for the body and for resending after a token refresh.
     */
    private void addLogisticsInfo(final int orderId, final String logisticsName, final String logisticsNum, final String noteInfo) {
        // A new queue is created on every call, including each resend after a 403.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/sxwInterface/mobile/supplier/setOrderLogisticsInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.optInt("status");
                            // Status 1 means success: the server tip is shown and the screen
                            // closes 1000 ms later, so the tip is visible first.
                            if (status == 1) {
                                String tips = jsonObject.optString("tips");
                                Utils.showTips(SupplierOrderAddLogisticsInfoActivity.this, SupplierOrderAddLogisticsInfoActivity.this, tips);
                                // Posting through the view runs finish on the UI thread after the
                                // delay.
                                etNote.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Once the token is refreshed, the same submission is sent
                                        // again; a new request reads the updated token in
                                        // getHeaders, and any further 403 starts another refresh
                                        // and resend.
                                        addLogisticsInfo(orderId, logisticsName, logisticsNum, noteInfo);
                                    }
                                });
                            } else {
                                String tips = jsonObject.optString("tips");
                                Utils.showTips(SupplierOrderAddLogisticsInfoActivity.this, SupplierOrderAddLogisticsInfoActivity.this, tips);
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged, so the user sees no message in
                            // that case.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers transport failures and HTTP errors that Volley reports; the
                        // server tip is not read here.
                        Utils.showTips(SupplierOrderAddLogisticsInfoActivity.this, SupplierOrderAddLogisticsInfoActivity.this, "网络异常，请稍后重试");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The int is sent as text, for example 42 becomes "42".
                map.put("orderId", orderId + "");
                map.put("logisticsName", logisticsName);
                map.put("logisticsNum", String.valueOf(logisticsNum));
                // The noteInfo key is left out entirely when the note is empty rather than sent as
                // an empty value.
                if (!TextUtils.isEmpty(noteInfo)) {
                    map.put("noteInfo", noteInfo);
                }
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when Volley builds the request, not when addLogisticsInfo was
                // called, so a resend picks up the refreshed value.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }
}
