/*
 * Runs the new-user registration screen: the user enters a phone number, an SMS code, a password
 * typed twice and an optional referrer's phone number, and the screen talks to the server over a
 * single Volley queue. getVerifyCode asks the server to send a code and, on success, starts a
 * 60-second countdown that locks the button. next checks the inputs locally, asks the server to
 * confirm the code, and only then calls register. Every request reads its values from shared
 * activity fields when Volley builds it. On status 403 a request refreshes the application token
 * and re-runs its own step.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.dorletro.sxw.activity.mine.settings.AgreementActivity;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.get_verify_code)
    TextView getVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verify_password)
    EditText etVerifyPassword;
    @BindView(R.id.et_introduce_member)
    EditText etIntroduceMember;
    /**
     * Looked up by hand in initView rather than by ButterKnife; it must be set before next() reads
     * isChecked().
     */
    private CheckBox cbAgree;

    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * These form fields are written by getVerifyCode and next, and read later by the queued
     * requests' getParams and by register's success branch. A retry therefore sends whatever they
     * hold when it runs.
     */
    private String phoneNum;
    private String parentPhoneNum;
    private String password;
    private String confirmPwd;
    private String verCode;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Set to true on every countdown tick and back to false when the countdown finishes.
     */
    private boolean isCount;
    /**
     * Created in onCreate, started only when the code request returns status 1, and cancelled in
     * onDestroy.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Must run after setContentView so the bound ids resolve, and before tvTile is used on the
        // next line.
        ButterKnife.bind(this);

        tvTile.setText("新用户注册");

        Utils.setStatusTextColor(true, this);
        //5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.WHITE);
        }

        initView();
        // The one queue shared by all three requests; onStop cancels everything still in it.
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();

        //60秒倒计时
        time = new TimeCount(60 * 1000, 1000);
    }

    private void initView() {
        cbAgree = (CheckBox) findViewById(R.id.cb_agree);


    }


    /**
     * 获取验证码
     */
    public void getVerifyCode(final View view) {

        //获取输入管理器，强制收软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Every field shares the same window, so hiding the keyboard through etPassword's token
        // works whichever field has focus.
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);

        phoneNum = etUsername.getText().toString().trim();

        // Only emptiness is checked here, with no format check; an empty number shows a toast and
        // sends nothing.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(this, "请输入手机号");
        } else {
            Request<String> getVerifyCodeRequest = new StringRequest(Request.Method.POST, "https://api2.app-service.example/appInterface/mobile/user/validateCode", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // The countdown starts only on server success, so a failed send leaves the
                        // button usable right away.
                        if (status == 1) {
                            String tips = jsonObject.getString("tips");
                            time.start();  // 开始计时
                            ToastUtil.showToast(RegisterActivity.this, tips);

                        } else if (status == 403) {//token过期,更新token
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    getVerifyCode(view);
                                }
                            });
                        } else {//其他状态视为失败
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(RegisterActivity.this, tips);
                        }

                    } catch (JSONException e) {
                        // A malformed response is only logged; the user sees no toast.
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
                    map.put("phoneNum", phoneNum);
                    map.put("type", "0");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    // Read at send time, so a retry after updateToken carries the refreshed token.
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(getVerifyCodeRequest);

        }
    }

    /**
     * 用户注册
     */
    public void next(final View view) {
        //获取输入管理器，强制收软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);

        phoneNum = etUsername.getText().toString().trim();
        verCode = etVerifyCode.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        confirmPwd = etVerifyPassword.getText().toString().trim();

        parentPhoneNum = etIntroduceMember.getText().toString().trim();

        // Checks run in order and only the first failure is shown. For example, an empty code and
        // an empty password together show only the code prompt.
        if (TextUtils.isEmpty(verCode)) {
            ToastUtil.showToast(this, "请输入验证码");

        } else if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, "请输入用户名或密码");

        } else if (!password.equals(confirmPwd)) {
            ToastUtil.showToast(this, "密码前后不一致");

        } else if (!cbAgree.isChecked()) {
            ToastUtil.showToast(this, "请先同意上下网《使用协议》，再进行注册");

        } else {
            // Registration has two steps: this request confirms the code, and register() is called
            // only on status 1.
            Request<String> verifyVerifyCodeRequest = new StringRequest(Request.Method.POST, "https://api2.app-service.example/appInterface/mobile/user/checkValidateCode", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            //提交注册
                            register();

                        } else if (status == 403) {//token过期,更新token
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // The retry re-runs next, which re-reads every field and
                                    // repeats the local checks before sending.
                                    next(view);
                                }
                            });
                        } else {//其他状态视为失败
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(RegisterActivity.this, tips);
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
                    map.put("phoneNum", phoneNum);
                    map.put("verCode", verCode);
                    map.put("type", "0");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(verifyVerifyCodeRequest);
        }
    }


    /**
     * 提交注册
     */
    private void register() {
        //获取输入管理器，强制收软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);

        Request<String> registerRequest = new StringRequest(Request.Method.POST, "https://api2.app-service.example/appInterface/mobile/user/register", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");

                    if (status == 1) {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(RegisterActivity.this, tips);

                        //注册成功，返回结果并将手机号带过去
                        Intent mIntent = new Intent();
                        // The caller gets result code 2 with the registered phone number in the
                        // "phoneNum" extra, to use in its onActivityResult.
                        mIntent.putExtra("phoneNum", phoneNum);
                        setResult(2, mIntent);

                        finish();
                    } else if (status == 403) {//token过期,更新token
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                register();
                            }
                        });
                    } else {//其他状态视为失败
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(RegisterActivity.this, tips);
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

                // A fresh 6-character salt comes from Net each time the body is built. Both
                // password fields go through Net.getMD5, so the typed text is not put in the map
                // as is.
                String salt = Net.getRandomChar(6);
                String passwords = Net.getMD5(password);
                String confirmPwds = Net.getMD5(confirmPwd);
                // The device id comes from Build.SERIAL, and the push registration ID comes from
                // the JPush SDK for this context.
                String deviceId = Build.SERIAL;
                String registrationID = JPushInterface.getRegistrationID(RegisterActivity.this);

                Map<String, String> map = new HashMap<>();
                map.put("phoneNum", phoneNum);
                map.put("password", passwords);
                map.put("confirmPwd", confirmPwds);
                map.put("verCode", verCode);
                map.put("salt", salt);
                map.put("deviceId", deviceId);
                map.put("registrationID", registrationID);
                // The referrer is optional; when its field is empty the key is left out entirely
                // rather than sent blank.
                if (!TextUtils.isEmpty(parentPhoneNum)) {
                    map.put("parentPhoneNum", parentPhoneNum);
                }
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
        requestQueue.add(registerRequest);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 取消所有未完成的请求
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    /**
     * Both back controls just finish the screen; the agreement link opens AgreementActivity on top
     * of it.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.tv_agreement})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agreement:
                intent = new Intent(this, AgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    //销毁时，取消计时
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick/onFinish calls, which would otherwise touch this screen's views
        // after it is destroyed.
        time.cancel();
    }

    /* 定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button clickable again with retry text. The grey background set in onTick
            // is not changed here.
            getVerifyCode.setText("重新获取验证");
            getVerifyCode.setClickable(true);
            isCount = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Re-applied on every tick, including the first one, which fires right after start().
            getVerifyCode.setClickable(false);
            getVerifyCode.setBackgroundColor(getResources().getColor(R.color.backgroundGray));

            getVerifyCode.setText("重新获取" + millisUntilFinished / 1000 + "秒");
            isCount = true;
        }
    }
}
