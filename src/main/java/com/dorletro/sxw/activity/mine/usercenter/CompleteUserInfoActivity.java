/*
 * Lets the user set a nickname. The field is prefilled from local storage, and saving posts the
 * trimmed text with the user id and the app token. A 403 reply refreshes the token and calls save
 * again. Status 1 closes the screen, and any other status only shows the server's tips.
 */
package com.dorletro.sxw.activity.mine.usercenter;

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
 * 完善个人信息(昵称)
 */
public class CompleteUserInfoActivity extends BaseActivity implements View.OnClickListener {
    private EditText etRealName;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_user_info);
        // The caller may pass a user id; without the extra, the locally stored id is used.
        userId = getIntent().getIntExtra("userId", Net.getUserId(this));
        ((TextView) findViewById(R.id.tv_tile)).setText("个人信息");
        ((TextView) findViewById(R.id.tv_phone_num)).setText(Net.getPhone(this));
        etRealName = (EditText) findViewById(R.id.et_real_name);
        etRealName.setText(Net.getUserName(this));
        for (int id : new int[]{R.id.iv_back, R.id.tv_back, R.id.bt_save}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Save submits; the back icon and the back text both fall through to finish.
        if (v.getId() == R.id.bt_save) {
            save();
        } else {
            finish();
        }
    }

    private void save() {
        final String realName = etRealName.getText().toString().trim();
        // A blank nickname stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast(this, "请输入昵称");
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/sxwInterface/mobile/user/completeUserInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retrying through save re-reads the text field, so an edit made
                                // while the token was being refreshed is what gets sent.
                                save();
                            }
                        });
                        return;
                    }
                    // Tips are shown for both success and failure, before the status decides
                    // whether to close.
                    ToastUtil.showToast(CompleteUserInfoActivity.this, jsonObject.optString("tips"));
                    if (status == 1) {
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
                // Sends the userId resolved in onCreate and the realName captured when save ran.
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId + "");
                map.put("realName", realName);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read from the application each time headers are built for the
                // request.
                map.put("token", ((MyApplication) getApplication()).token);
                return map;
            }
        };
        // Each save builds its own Volley queue rather than sharing one.
        Volley.newRequestQueue(this).add(request);
    }
}
