/*
 * Lets the user change a payment password by collecting a phone number, the current password and a
 * new password typed twice, checking them on the device, then posting them to the server. onCreate
 * loads the salt map. getParams appends its "salt" entry to each password and hashes the result
 * with Net.getMD5, and getHeaders adds the application token. A status-1 reply sets RESULT_OK and
 * closes the screen after a delay through the shared handler. A 403 reply asks the application for
 * a new token and then runs save again.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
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

public class EditPayPassActivity extends AppCompatActivity {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_old_pay_pass)
    EditText etOldPayPass;
    @BindView(R.id.et_new_pay_pass)
    EditText etNewPayPass;
    @BindView(R.id.et_confirm_new_pay_pass)
    EditText etConfirmNewPayPass;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    private RequestQueue requestQueue;
    /**
     * Salt info read once in onCreate under Net.USER_SALT_INFO; getParams reads its "salt" entry
     * when the request is sent.
     */
    private Map<String, ?> salt;

    /**
     * Built while the activity is constructed on the main thread, so its delayed task runs on the
     * UI thread; it only carries the delayed finish, which onDestroy clears.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_paypass);
        ButterKnife.bind(this);
        tvTile.setText("修改支付密码");
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if(Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        //设置状态栏显示黑色文字
        Utils.setStatusTextColor(true, this);
        // Queue created per activity instance; save adds its requests here.
        requestQueue = Volley.newRequestQueue(this);
        salt = Utils.read(Net.USER_SALT_INFO, this);
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://退出
                finish();
                break;
            case R.id.iv_back://退出
                finish();
                break;
                case R.id.bt_save://保存支付密码
                    // The phone field's window token belongs to the window that holds every field,
                    // so the soft keyboard is hidden whichever field has focus.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);

                    save();
                break;
        }
    }

    private void save() {
        // Trimmed text is used, so a field holding only spaces counts as empty; the values are
        // final because the anonymous request reads them later in getParams.
        final String phoneNum = etPhoneNum.getText().toString().trim();
        final String password = etOldPayPass.getText().toString().trim();
        final String newPwd = etNewPayPass.getText().toString().trim();
        final String confirmPwd = etConfirmNewPayPass.getText().toString().trim();
        // Checks run in order and only the first failure shows a toast, e.g. an empty phone number
        // plus mismatched passwords reports only the phone; nothing is sent unless all five pass.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(this, "请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, "请输入当前支付密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToast(this, "请输入新的支付密码");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.showToast(this, "请输入确认支付密码");
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtil.showToast(this, "两次输入支付密码不一致");
        } else {
            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/user/changPayPasswd", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optInt yields 0 when status is missing or not numeric, which lands in
                        // the last branch and shows the tips text.
                        int status = jsonObject.optInt("status");
                        if (status == 1) {
                            String tips = jsonObject.optString("tips");
                            ToastUtil.showToast(EditPayPassActivity.this, tips);
                            Intent intent = new Intent();
                            // The result is set before the delayed finish, so the caller receives
                            // RESULT_OK when the screen closes.
                            setResult(RESULT_OK, intent);
                            lateTime();
                        } else if (status == 403) {
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    save();
                                }
                            });
                        } else {
                            String tips = jsonObject.optString("tips");
                            ToastUtil.showToast(EditPayPassActivity.this, tips);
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
                        // Each password is hashed with the same salt appended, e.g. "1234" becomes
                        // MD5 of "1234" followed by the salt.
                        String saltValue = (String) salt.get("salt");

                    map.put("phoneNum", phoneNum);
                    map.put("password", Net.getMD5(password + saltValue));
                    map.put("newPwd", Net.getMD5(newPwd + saltValue));
                    map.put("confirmPwd", Net.getMD5(confirmPwd + saltValue));
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    // The token is read from the application when the request is sent, so the
                    // request built after a refresh carries the new value.
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }

    /**
     * 延时退出
     */
    private void lateTime() {
        // Closes 1500 ms after success, so the success toast appears while the screen is still
        // open.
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
        // A null token removes every pending callback, so the delayed finish never runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
