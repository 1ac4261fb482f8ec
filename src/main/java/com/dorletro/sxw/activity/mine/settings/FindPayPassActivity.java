/*
 * Resets the payment password by phone. The verify-code button locks itself for a 60-second
 * countdown while it posts the phone number to request a code. The complete button checks the form
 * and posts the phone, the code and two salted MD5 hashes. complete() reads the input views
 * itself, so a retry after a 403 token refresh uses whatever is typed by then. On success it sets
 * RESULT_OK and finishes 1.5 seconds later through a Handler whose pending callbacks onDestroy
 * clears.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

public class FindPayPassActivity extends AppCompatActivity {


    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.bt_very_code)
    Button btVeryCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verify_password)
    EditText etVerifyPassword;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Created with the activity on the thread that builds it, so the delayed finish in lateTime
     * runs on that same thread's looper.
     */
    private Handler handler = new Handler();
    private RequestQueue requestQueue;
    /**
     * Loaded once in onCreate; its "salt" entry is appended to both passwords before hashing.
     */
    private Map<String, ?> salt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pay_pass);
        ButterKnife.bind(this);
        tvTile.setText("找回支付密码");
        // setStatusBarColor exists only from API level 21, so older devices skip the call and keep
        // their default bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }
        requestQueue= Volley.newRequestQueue(this);
        salt = Utils.read(Net.USER_SALT_INFO, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.bt_very_code,R.id.bt_complete})
    public void onClick(View v) {
        // These locals serve only the verify-code branch; complete() reads the views again for its
        // own copies.
        String phoneNum = etPhoneNum.getText().toString().trim();
        String verCodes = etVerifyCode.getText().toString().trim();
        String pass = etPassword.getText().toString().trim();
        String passConfirm = etVerifyPassword.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_very_code:
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.showToast(FindPayPassActivity.this, "请输入手机号码");
                } else {
                    // An empty phone number only shows a prompt. Otherwise the button stays
                    // disabled until the timer's onFinish, whatever the code request returns.
                    btVeryCode.setEnabled(false);
                    CountDownTimer timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates the remaining time, so 30800 ms left
                            // shows 30.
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
                                // The tips text is toasted whatever the status. A missing tips
                                // string throws JSONException, which is only printed.
                                JSONObject object = new JSONObject(response);
                                String tips = object.getString("tips");
                                ToastUtil.showToast(FindPayPassActivity.this,tips);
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
                            // The constant "1" is always sent as type for the code request.
                            map.put("type","1");
                            return map;
                        }

                        // The token is read from MyApplication each time the headers are built, so
                        // a request built after a refresh uses the token value current at that
                        // moment.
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
     * Checks run in order and stop at the first empty or mismatched field. There is no length or
     * character-set rule here, so any non-empty matching pair is posted. For example, "1" and "1"
     * pass.
     */
    private void complete() {
        String phoneNum = etPhoneNum.getText().toString().trim();
        String verCodes = etVerifyCode.getText().toString().trim();
        String pass = etPassword.getText().toString().trim();
        String passConfirm = etVerifyPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(FindPayPassActivity.this, "请输入手机号码");
        }else if (TextUtils.isEmpty(verCodes)){
            ToastUtil.showToast(FindPayPassActivity.this,"请输入验证码");
        }else if (TextUtils.isEmpty(pass)){
            ToastUtil.showToast(FindPayPassActivity.this,"请输入新的支付密码");
        }else if (TextUtils.isEmpty(passConfirm)){
            ToastUtil.showToast(FindPayPassActivity.this,"请输入确认支付密码");
        }else if (!pass.equals(passConfirm)){
            ToastUtil.showToast(FindPayPassActivity.this,"两次输入密码不一致");
        }else {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://api.example/sxwInterface/mobile/user/forgetPayPasswd", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optInt returns 0 when status is missing, which falls to the last branch.
                        // There a missing tips throws and is only logged.
                        int status = jsonObject.optInt("status");   //1成功，成功后进行跳转，其他均失败

                        if (status==1){
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(FindPayPassActivity.this,tips);
                            Intent intent = new Intent();
                            // RESULT_OK with an empty intent tells the caller only that the reset
                            // succeeded; no phone or password comes back.
                            setResult(RESULT_OK,intent);
                            lateTime();
                        }else  if (status == 403) {
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // Retries with fresh reads of all four inputs after the token
                                    // refresh. Each further 403 repeats the refresh and the retry.
                                    complete();
                                }
                            });
                        } else {
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(FindPayPassActivity.this,tips);
                        }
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
                    Map<String,String> map = new HashMap<>();
                    String saltValue = (String) salt.get("salt");
                    map.put("phoneNum",phoneNum);
                    map.put("verCode",verCodes);
                    // Each password is hashed as the typed text followed by the salt read in
                    // onCreate. For example, "123456" with salt "ab" hashes the string "123456ab".
                    map.put("password",Net.getMD5(pass+saltValue));
                    // The confirmation is hashed the same way, so when the local equality check
                    // passed, both sent hashes are identical.
                    map.put("confirmPwd",Net.getMD5(passConfirm+saltValue));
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
    }
    /**
     * Finishes the screen 1500 ms after success instead of at once, by posting a Runnable to
     * handler.
     */
    private void lateTime() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FindPayPassActivity.this.finish();
            }
        }, 1500);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a finish queued by lateTime
        // never runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
