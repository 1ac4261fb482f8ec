/*
 * Logs the user in with phone number and password and keeps the returned account data on the
 * device. onCreate prefills the last phone number; when started with an "extras" extra, it first
 * wipes the stored login state. login posts the phone, the password as returned by Net.getMD5, the
 * device serial and the push registration id. On status 1 it saves the user id, pay password,
 * salt, nickname and avatar through SharedHelper, and the phone and password in "config", then
 * closes. Register and password recovery are opened for a result so their phone number can be
 * filled back in.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.settings.FindPassword;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.login.LoginResp;
import com.dorletro.sxw.bean.response.login.LoginRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.SharedHelper;
import com.dorletro.sxw.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录：保存userId、支付密码、支付密码的盐、昵称头像，以及"config"中的手机号和明文密码(自动登录用)
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that tell the register and find-password results apart in onActivityResult.
     */
    private static final int REQUEST_REGISTER = 1;
    private static final int REQUEST_FIND_PASSWORD = 2;
    private EditText etPhoneNum;
    private EditText etPassword;
    private RequestQueue requestQueue;
    private SharedHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_tile)).setText("登录");
        etPhoneNum = (EditText) findViewById(R.id.et_phone_num);
        etPassword = (EditText) findViewById(R.id.et_password);
        for (int id : new int[]{R.id.iv_back, R.id.tv_back, R.id.bt_login, R.id.tv_register, R.id.tv_forget_password}) {
            findViewById(id).setOnClickListener(this);
        }
        // One queue is made per activity here and reused by every login attempt, including retries
        // after a token refresh.
        requestQueue = Volley.newRequestQueue(this);
        helper = new SharedHelper(this);
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        // The "extras" extra marks a forced logout. The stored id, name/avatar, pay password and
        // saved password are removed, but the phone number is kept so it can still be prefilled
        // below.
        if (getIntent().hasExtra("extras")) {
            //账号在其他设备登录，清除本地登录信息
            Net.removeUserID(this);
            Net.removeUserNameImage(this);
            Net.removePayPassWord(this);
            config.edit().remove("password").apply();
            ToastUtil.showToast(this, "您的账号已在其他设备登录，请重新登录");
        }
        etPhoneNum.setText(config.getString("phoneNum", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, FindPassword.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, REQUEST_FIND_PASSWORD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //注册成功(2)或找回密码成功(1)，带回手机号，用新密码登录
        if (data != null && ((requestCode == REQUEST_REGISTER && resultCode == 2)
                || (requestCode == REQUEST_FIND_PASSWORD && resultCode == 1))) {
            etPhoneNum.setText(data.getStringExtra("phoneNum"));
            etPassword.setText("");
        }
    }

    private void login() {
        final String phoneNum = etPhoneNum.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        // Both fields must be non-blank after trimming; otherwise a toast is shown and no request
        // is made.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, "请输入手机号和密码");
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/sxwInterface/mobile/user/login", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // The reply is parsed a second time with Gson into LoginResp to get typed
                        // data; the JSONObject above is only used for status and tips.
                        LoginRespData data = new Gson().fromJson(response, LoginResp.class).getData();
                        Map<String, Integer> user = new HashMap<>();
                        user.put("userId", data.getUserId());
                        // Each value goes to its own SharedHelper table named by a Net constant.
                        // Only the user id goes through save, with an Integer map; the rest go
                        // through savePayPassword.
                        helper.save(Net.USER_INFO_TABNAME, user);
                        Map<String, String> pay = new HashMap<>();
                        pay.put("payPasswd", data.getPayPasswd());
                        helper.savePayPassword(Net.USER_PAYPASSWORD_TABNAME, pay);
                        Map<String, String> salt = new HashMap<>();
                        salt.put("salt", data.getSalt());
                        helper.savePayPassword(Net.USER_SALT_INFO, salt);
                        Map<String, String> name = new HashMap<>();
                        name.put("realName", data.getRealName());
                        name.put("headImg", data.getHeadImg());
                        helper.savePayPassword(Net.USER_NAME_HARDEIMAGE_TABNAME, name);
                        // The phone and password saved are the trimmed text as typed, not the
                        // value sent to the server, and onCreate prefills the phone from here next
                        // time.
                        getSharedPreferences("config", MODE_PRIVATE).edit()
                                .putString("phoneNum", phoneNum).putString("password", password).apply();
                        ToastUtil.showToast(LoginActivity.this, jsonObject.optString("tips"));
                        finish();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retrying through login re-reads both text fields, so edits made
                                // during the refresh are used.
                                login();
                            }
                        });
                    } else {
                        ToastUtil.showToast(LoginActivity.this, jsonObject.optString("tips"));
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
                map.put("phoneNum", phoneNum);
                // Only the Net.getMD5 result of the password goes to the server; osType is fixed
                // to android.
                map.put("password", Net.getMD5(password));
                map.put("osType", "android");
                // The device serial and the JPush registration id are sent with every login
                // attempt.
                map.put("deviceId", Build.SERIAL);
                map.put("registrationID", JPushInterface.getRegistrationID(LoginActivity.this));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read from the application at header time, so a retried login sends
                // the current value.
                map.put("token", ((MyApplication) getApplication()).token);
                return map;
            }
        };
        requestQueue.add(request);
    }
}
