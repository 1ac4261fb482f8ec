/*
 * Lets a user reset the login password by phone. The verify-code button locks itself for a
 * 60-second countdown while it posts the phone number to request a code. The complete button
 * checks the form and posts the phone, the code and the hashed password. onClick copies all four
 * inputs into fields on every click, and complete() reads only those fields, so it depends on that
 * copy having just run. On success the phone number and hash go back to the caller with result
 * code 1 and the screen closes. A 403 status refreshes the token through MyApplication and then
 * runs complete() again.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassword extends AppCompatActivity {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.bt_very_code)
    TextView btVeryCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verify_password)
    EditText etVerifyPassword;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    private Gson gson;
    /**
     * Read from the launching intent's "type" extra, which defaults to 0. It only picks the title:
     * 0 gives the find-password title and any other value the change-password title. The rest of
     * the flow is identical.
     */
    private int type;

    private String phoneNum;        //输入手机号
    private String password;
    private String passwords;   //经过加密后的密码
    private String verifyPassword;
    /**
     * Loaded once in onCreate through Utils.read under the Net.USER_SALT_INFO key, and read again
     * each time the reset request builds its body.
     */
    private Map<String, ?> salt;
    private String verCode;     //输入验证码
    /**
     * One Volley queue per activity instance, created in onCreate; both the code request and the
     * reset request go through it.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        type = getIntent().getIntExtra("type",0);
        ButterKnife.bind(this);
        if (type==0){
            tvTile.setText("找回密码");
        } else {
            tvTile.setText("修改密码");
        }
        Utils.setStatusTextColor(true,FindPassword.this);
        // setStatusBarColor exists only from API level 21, so the guard keeps older devices from
        // calling it and they keep their default bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }

        requestQueue = Volley.newRequestQueue(this);
        salt = Utils.read(Net.USER_SALT_INFO, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.bt_very_code,R.id.bt_complete})
    public void onClick(View v) {
        // All four inputs are trimmed and stored on every click, back clicks included, because
        // complete() and the request callbacks read these fields and never the views.
        phoneNum = etPhoneNum.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        verCode = etVerifyCode.getText().toString().trim();
        verifyPassword = etVerifyPassword.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_very_code:
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.showToast(FindPassword.this, "请输入手机号码");
                } else {
                    // An empty phone number only shows a prompt and starts neither the timer nor
                    // the request. Otherwise the button stays disabled until the timer's onFinish,
                    // whatever the request returns.
                    btVeryCode.setEnabled(false);
                    CountDownTimer timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates the remaining time, so 45300 ms left
                            // shows 45.
                            long sec = millisUntilFinished / 1000;
                            btVeryCode.setText(sec + "S后重新发送");
                        }

                        @Override
                        public void onFinish() {
                            btVeryCode.setEnabled(true);      //回调完成，设置为可以点击
                            btVeryCode.setText("获取验证码");
                        }
                    };
                    timer.start();
                    StringRequest stringRequest = new StringRequest(Request.Method.POST,
                            "https://api.example/sxwInterface/mobile/user/validateCode", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The reply's tips text is toasted whatever its status. A reply
                                // without a tips string throws JSONException, which is only
                                // printed.
                                JSONObject object = new JSONObject(response);
                                String tips = object.getString("tips");
                                ToastUtil.showToast(FindPassword.this,tips);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }){
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> map = new HashMap<>();
                            map.put("phoneNum",phoneNum);
                            // The constant "1" is always sent as type here, independent of the
                            // activity's own type field.
                            map.put("type","1");
                            return map;
                        }

                        // The token is read from MyApplication each time the headers are built. A
                        // request created after a token refresh therefore carries the token value
                        // current at that moment.
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> map = new HashMap<>();
                            String tokens=((MyApplication) getApplication()).token;
                            map.put("token", tokens);
                            return map;
                        }
                    };
                    requestQueue.add(stringRequest);
                }
                break;
            case R.id.bt_complete:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);        //强制隐藏键盘
                complete();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: phone, code,
     * password, length 6 to 32 plus isLetterDigit, confirmation present, then equality. Only when
     * every check passes is the reset posted. For example, "abc12" fails the length check before
     * the confirmation is looked at.
     */
    private void complete() {

        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(FindPassword.this, "请输入手机号码");
        } else if (TextUtils.isEmpty(verCode)) {
            ToastUtil.showToast(FindPassword.this, "请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(FindPassword.this, "请输入新密码");
        } else {
            //判断密码格式--请输入6-32位数字字母组合
            int length = password.length();
            if (length>=6&&length<=32&&isLetterDigit(password)){
                if (TextUtils.isEmpty(verifyPassword)){
                    ToastUtil.showToast(FindPassword.this,"请确认密码");
                } else  if (!password.equals(verifyPassword)){
                    ToastUtil.showToast(FindPassword.this,"两次输入密码不一致");
                } else {
                    StringRequest stringRequest = new StringRequest(Request.Method.POST,
                            "https://api.example/sxwInterface/mobile/user/forgetPassword", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                               JSONObject jsonObject = new JSONObject(response);
                                // getInt throws if status is missing or not a number; the catch
                                // only logs, so no toast appears in that case.
                                int status = jsonObject.getInt("status");   //1成功，成功后进行跳转，其他均失败
                                String tips = jsonObject.getString("tips");
                                if (status == 1) {
                                    ToastUtil.showToast(FindPassword.this, tips);
                                    Intent intent =new Intent();
                                    intent.putExtra("phoneNum",phoneNum);
                                    intent.putExtra("password",passwords);
                                    // The code is 1 rather than RESULT_OK, so a caller checking
                                    // the result must compare against 1. The extras hold the phone
                                    // number and the hash, not the typed password.
                                    setResult(1,intent);
                                    finish();
                                } else if (status == 403) {
                                    ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                        @Override
                                        public void postUpdateToken() {
                                            // Runs the whole validation and request again with the
                                            // fields from the last click. Each further 403 repeats
                                            // the refresh and the retry.
                                            complete();
                                        }
                                    });
                                } else {
                                    ToastUtil.showToast(FindPassword.this, tips);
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
                            String saltValue = (String) salt.get("salt");
                            // Volley calls getParams while building the body, before any response
                            // arrives. So the hash stored in passwords here is already set when
                            // the success branch returns it.
                            passwords = Net.getMD5(password);
                            map.put("phoneNum", phoneNum);
                            map.put("password", passwords);
                            map.put("verCode", verCode);
                            return map;
                        }

                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> map = new HashMap<>();
                            String tokens = ((MyApplication) getApplication()).token;
                            map.put("token", tokens);
                            return map;
                        }
                    };
                    requestQueue.add(stringRequest);
                }
            }else {
                ToastUtil.showToast(FindPassword.this,"请输入6-32位字母数字组合");
            }
        }
    }

    /*字符串内容同时包含字母和数字*/
    public static boolean isLetterDigit(String str) {
        // Returns true only when the string has at least one digit, at least one letter, and
        // nothing but ASCII letters and digits. For example, "abc123" passes, while "123456" and
        // "abcdef" fail. An empty string fails because neither flag is set.
        boolean isDigit=false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter=false;//定义一个boolean值，用来表示是否包含字母
        for (int i=0;i<str.toCharArray().length;i++) {
            if (Character.isDigit(str.charAt(i))){   //用char包装类中的判断数字的方法判断每一个字符
                isDigit= true;
            }
            if (Character.isLetter(str.charAt(i))){
                isLetter=true;
            }
        }
        // Character.isLetter also accepts non-ASCII letters, so this regex is what limits the
        // allowed set to a-z, A-Z and 0-9. For example, "密码12" sets both flags but fails here.
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }
}
