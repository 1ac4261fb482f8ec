/*
 * Sets a six-digit payment password for the signed-in user. The two entries are checked locally,
 * then a POST sends salted MD5 hashes of both entries with the user id, plus a token header. When
 * the server reports success, the screen shows its tip and starts a background re-login with
 * stored credentials to refresh the cached user id and payment-password value. It then returns
 * RESULT_OK and closes after 1.5 seconds. A 403 status makes the application refresh its token and
 * then repeats the same call. The salt map, Gson, SharedHelper and request queue are all created
 * in onCreate, so both requests depend on it having run.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.login.LoginResp;
import com.dorletro.sxw.bean.response.login.LoginRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.SharedHelper;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPayPassActivity extends WhiteTitleBarActivity {

    @BindView(R.id.et_pay_pass)
    EditText etPayPass;
    @BindView(R.id.et_confirm_pay_pass)
    EditText etConfirmPayPass;
    /**
     * Stored user salt info; getParams casts its "salt" entry to String and appends it to each
     * password before hashing.
     */
    private Map<String, ?> salt;
    /**
     * One Volley queue serves both the save and re-login requests; Volley delivers their listeners
     * on the main thread, so they may touch views and the activity directly.
     */
    private RequestQueue requestQueue;
    private SharedHelper helper;
    private Gson gson;
    /**
     * Used only to delay finish after a successful save; onDestroy clears it.
     */
    private Handler handler = new Handler();
    @BindView(R.id.tv_tile)
    TextView tvTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pay_pass);
        ButterKnife.bind(this);

        tvTile.setText("设置支付密码");

        // Loaded once here and read later inside getParams when a request body is built, so it
        // must be set before any request is queued.
        salt = Utils.read(Net.USER_SALT_INFO, SettingPayPassActivity.this);
        gson = new Gson();
        helper = new SharedHelper(SettingPayPassActivity.this);
        requestQueue = Volley.newRequestQueue(SettingPayPassActivity.this);
    }

    /**
     * Both back controls just finish without saving; only the save button triggers validation and
     * the network call.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                //隐藏软件盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Any view in this window would serve for the token; the confirm field is simply
                // the last one edited.
                imm.hideSoftInputFromWindow(etConfirmPayPass.getWindowToken(), 0);

                save();
                break;
        }
    }


    /**
     * Checks run in order and the first failure shows a toast and returns. For example, "12345"
     * with an empty confirm field stops at the length check. Values are trimmed first, so " 123456
     * " counts as six characters.
     */
    private void save() {
        final String payPass = etPayPass.getText().toString().trim();
        final String confirmPayPass = etConfirmPayPass.getText().toString().trim();
        if (TextUtils.isEmpty(payPass)) {
            ToastUtil.showToast(SettingPayPassActivity.this, "请输入支付密码");
            return;
        } else if (payPass.length() != 6) {
            ToastUtil.showToast(SettingPayPassActivity.this, "请输入6位支付密码");
            return;
        } else if (TextUtils.isEmpty(confirmPayPass)) {
            ToastUtil.showToast(SettingPayPassActivity.this, "请确认支付密码");
            return;
        } else if (!payPass.equals(confirmPayPass)) {
            ToastUtil.showToast(SettingPayPassActivity.this, "两次输入密码不一致");
            return;
        } else {
            //开始修改
            String url = "https://api.example/appInterface/mobile/user/setUserPayPasswd";
            // Only the JSON "status" field drives the outcome: 1 means success, 403 means refresh
            // the token and retry, and anything else shows the server's tips. optInt yields 0 when
            // status is absent, which lands in the last branch.
            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");
                        if (status == 1) {
                            //设置支付密码成功
                            String tips = jsonObject.optString("tips");
                            ToastUtil.showToast(SettingPayPassActivity.this, tips);
                            //重新登陆

                            loginAuto();

                            Intent intent = new Intent();
                            // The result is fixed now and reaches the caller only when finish runs
                            // 1.5 seconds later.
                            setResult(RESULT_OK, intent);
                            //设置支付密码成功，延迟1.5s finish当前页面
                            lateTime();
                        } else if (status == 403) {
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // save reads the fields again, so the retry revalidates and
                                    // sends whatever they hold at that moment.
                                    save();
                                }
                            });
                        } else {
                            String tips = jsonObject.optString("tips");
                            ToastUtil.showToast(SettingPayPassActivity.this, tips);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors are only logged; the user gets no toast.
                    Log.d("SettingPayPassActivity", "" + error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    int userId = Net.getUserId(SettingPayPassActivity.this);
                    String saltValue = (String) salt.get("salt");
                    String payPasss = Net.getMD5(payPass + saltValue);
                    String confirmPayPasss = Net.getMD5(confirmPayPass + saltValue);
                    map.put("userId", userId + "");
                    map.put("password", payPasss);
                    map.put("confirmPwd", confirmPayPasss);
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // Read when the request is sent rather than when it is built, so a retry after
                    // updateToken carries the refreshed token.
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }

    /**
     * The 1500 ms pause leaves time for the success toast to show before the screen closes.
     */
    private void lateTime() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so a delayed finish cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 重新登陆
     */
    private void loginAuto() {
        // Missing keys default to empty strings, and in that case the guard below sends no login
        // request at all.
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        final String phoneNum = config.getString("phoneNum", "");
        final String password = config.getString("password", "");
        final String deviceId = Build.SERIAL;

        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {

            String url = "https://api.example/appInterface/mobile/user/login";
            StringRequest loginRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Unlike save, getInt throws when status is missing; the catch below then
                        // swallows it.
                        int status = object.getInt("status");
                        if (status == 1) {
                            // The same body is parsed again with Gson. The user id is saved under
                            // USER_INFO_TABNAME and payPasswd under USER_PAYPASSWORD_TABNAME, so
                            // local copies reflect the password just set.
                            LoginResp loginRes = gson.fromJson(response, LoginResp.class);
                            LoginRespData data = loginRes.getData();
                            int userId = data.getUserId();
                            String payPasswd = data.getPayPasswd();
                            Map<String, Integer> ptram = new HashMap<>();
                            ptram.put("userId", userId);
                            helper.save(Net.USER_INFO_TABNAME, ptram);
                            Map<String, String> pay = new HashMap<>();
                            pay.put("payPasswd", payPasswd);
                            helper.savePayPassword(Net.USER_PAYPASSWORD_TABNAME, pay);
                        } else if (status == 403) {
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // The retry reads preferences again, so it uses whatever
                                    // credentials are stored at that time.
                                    loginAuto();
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

                    // Fetched while the body is built; the log uses the tag "LoginActivity".
                    String registrationID = JPushInterface.getRegistrationID(SettingPayPassActivity.this);
                    Log.i("LoginActivity", registrationID);

                    String saltValue = (String) salt.get("salt");
                    // The stored login password is hashed with plain MD5 and no salt, unlike the
                    // payment password.
                    String loginPassword = Net.getMD5(password);
                    Map<String, String> map = new HashMap<>();
                    map.put("phoneNum", phoneNum);
                    map.put("password", loginPassword);
                    map.put("osType", "android");
                    // Captured from Build.SERIAL when loginAuto was called, not when the body is
                    // built.
                    map.put("deviceId", deviceId);
                    map.put("registrationID", registrationID);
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

            requestQueue.add(loginRequest);
        }
    }
}
