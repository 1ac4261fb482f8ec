/*
 * Collects five bank-account fields, checks that none is blank, and posts them with the user id
 * and phone number to bind a settlement account. onClick gathers the inputs into a map and hands
 * it to save, which sends a form POST with a token header through a new Volley queue. A 403 reply
 * triggers a token refresh and re-sends the same map. A status of 1 opens
 * CheckClearingAccountActivity with the raw reply and closes this screen.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定结算账户(银行卡)，成功后显示该账户
 */
public class SettingClearingAccountActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Parallel to KEYS: the trimmed text of input FIELDS[i] is sent under KEYS[i], so both arrays
     * must keep the same length and order.
     */
    private static final int[] FIELDS = {R.id.et_bank_name, R.id.et_card_owner, R.id.et_bank_number, R.id.et_bank_branch, R.id.et_bank_area};
    private static final String[] KEYS = {"bankName", "bankAcctName", "bankCardNum", "bankSubName", "pcaAddress"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_clearing_account);
        ((TextView) findViewById(R.id.tv_tile)).setText("设置结算账户");
        for (int id : new int[]{R.id.iv_back, R.id.tv_back, R.id.bt_save}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the save button submits; the back icon and the back text both just close the
        // screen.
        if (v.getId() != R.id.bt_save) {
            finish();
            return;
        }
        final Map<String, String> params = new HashMap<>();
        for (int i = 0; i < FIELDS.length; i++) {
            String value = ((EditText) findViewById(FIELDS[i])).getText().toString().trim();
            // The first blank field stops the whole submit with one toast, so nothing is sent
            // until all five are filled.
            if (TextUtils.isEmpty(value)) {
                ToastUtil.showToast(this, "请填写完整的结算账户信息");
                return;
            }
            params.put(KEYS[i], value);
        }
        params.put("userId", Net.getUserId(this) + "");
        params.put("phoneNum", "" + Net.getPhone(this));
        save(params);
    }

    private void save(final Map<String, String> params) {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/appInterface/mobile/user/bindUserBankInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // 403 means the token was rejected: ask the application to refresh it and,
                    // once the listener fires, resend the same params. The return skips the tips
                    // toast for this reply.
                    if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                save(params);
                            }
                        });
                        return;
                    }
                    ToastUtil.showToast(SettingClearingAccountActivity.this, jsonObject.optString("tips"));
                    if (status == 1) {
                        Intent intent = new Intent(SettingClearingAccountActivity.this, CheckClearingAccountActivity.class);
                        // The whole reply JSON string is passed on, not a parsed object, for the
                        // next screen to read.
                        intent.putExtra("userBankinfo", response);
                        startActivity(intent);
                        finish();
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
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Read from the application when Volley asks for headers, so a resent request
                // carries whatever token the application holds at that moment.
                map.put("token", ((MyApplication) getApplication()).token);
                return map;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }
}
