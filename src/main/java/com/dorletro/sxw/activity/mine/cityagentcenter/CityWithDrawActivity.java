/*
 * Shows a withdrawal form for an agent's bank account and submits the withdrawal. onCreate reads
 * the bank details and balance from the launching Intent, shows them, and keeps the parsed balance
 * in availableBalance. Tapping the submit button checks that an amount was typed, then opens a
 * trade-password popup whose callback hands the password to aliPay. aliPay checks the amount
 * against availableBalance and posts a form request through requestQueue with the stored token as
 * a header. On status 1 the screen closes after a second; on 403 the token is refreshed and aliPay
 * runs again with the same password.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.key.TradePwdPopUtils;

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

public class CityWithDrawActivity extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_totalBalance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_bankAcctName)
    TextView tvBankAcctName;
    @BindView(R.id.tv_bankCardNum)
    TextView tvBankCardNum;
    @BindView(R.id.et_fee)
    EditText etFee;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.lin)
    LinearLayout lin;
    private String bankName;
    private String bankAcctName;
    private String merchantMoney;
    private String bankCardNum;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    /**
     * 支付密码输入框
     */
    private TradePwdPopUtils pop;
    private RequestQueue requestQueue;
    private double moeny;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window so the focused amount field stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.withdraw_activity);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bars exist only from API 19, so older devices skip the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        bankName = getIntent().getStringExtra("bankName");
        bankAcctName = getIntent().getStringExtra("bankAcctName");
        merchantMoney = getIntent().getStringExtra("merchantMoney");
        // The merchantMoney extra must be present and numeric, or parsing throws and onCreate
        // fails; the balance is read once here and not refreshed while the screen is open.
        availableBalance = Double.parseDouble(merchantMoney.trim());
        bankCardNum = getIntent().getStringExtra("bankCardNum");
        requestQueue = Volley.newRequestQueue(this);
        tvBankName.setText(bankName);
        tvBankCardNum.setText(Utils.bankNumber(bankCardNum));
        tvBankAcctName.setText(bankAcctName);
        // %.2f rounds to two decimals, so a balance of "1234.5" shows as "￥1234.50".
        tvTotalBalance.setText("￥" +String.format("%.2f",availableBalance));
        tvTile.setText("申请结算");

    }


    @OnClick({R.id.tv_back, R.id.iv_back, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // Only emptiness is checked here; whether the text is a number is checked later in
                // aliPay, after the password has been entered.
                if (etFee == null || TextUtils.isEmpty(etFee.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入提款金额");
                } else {
                    // A new popup is created on each tap, replacing the previous reference.
                    pop = new TradePwdPopUtils();
                    // lin is the anchor view that the popup is shown against.
                    lin = (LinearLayout) findViewById(R.id.lin);
                    pop.setCallBackTradePwd(new TradePwdPopUtils.CallBackTradePwd() {
                        @Override
                        public void callBaceTradePwd(String payPwd) {
                            // The entered password is passed on unchanged; all amount checks
                            // happen inside aliPay.
                            aliPay(payPwd);
                        }
                    });
                    pop.showPopWindow(this, this, lin);
                }
                break;
        }
    }

    /**
     * Upper limit for a withdrawal, set once in onCreate from the merchantMoney extra.
     */
    private double availableBalance;

    /**
     * Sends the withdrawal request with the entered trade password. Amount text that is not a
     * number is refused with a prompt.
     */
    private void aliPay(final String payPwd) {
        // The city id is read from the application on each call and sent as agentId.
        String cityId = ((MyApplication) getApplication()).cityId;
        final int userId = Net.getUserId(this);
        try {
            // For example "abc" throws NumberFormatException and returns with a prompt before any
            // request; "12.5" parses to 12.5.
            moeny = Double.parseDouble(etFee.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "请输入提款金额");
            return;
        }
        // An amount equal to the balance is allowed: with a balance of 100, 100 proceeds and
        // 100.01 is refused. Zero and negative amounts are not refused here.
        if (moeny > availableBalance) {
            ToastUtil.showToast(this, "提现余额不足");
        } else {
            Request<String> request = new StringRequest(Request.Method.POST, "https://api2.agentpay.example/appInterface/mobile/agent/withdraw", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // getInt throws JSONException when status is missing or not a number; that
                        // ends in the catch below with no message to the user.
                        if (status == 1) {
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(CityWithDrawActivity.this, tips);
                            // The 1000 ms delay lets the toast appear before the activity closes;
                            // the Runnable is posted through the amount field's view.
                            etFee.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        } else if (status == 403) {
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // After the token is refreshed the whole aliPay runs again, so
                                    // the amount is re-parsed and re-checked against the balance.
                                    aliPay(payPwd);
                                }
                            });
                        } else {
                            // Any other status shows the server's tips text; a missing tips field
                            // throws JSONException.
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(CityWithDrawActivity.this, tips);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the user sees no message.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every network or HTTP error gets the same generic retry prompt.
                    ToastUtil.showToast(CityWithDrawActivity.this, "网络错误，请稍后重试");
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley calls getParams when it builds the body, so fee is the field's text
                    // at that moment rather than the parsed moeny. The "" + prefix turns a null
                    // value into the text "null", and agentType is always "1".
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", "" + userId);
                    map.put("agentId", "" + cityId);
                    map.put("agentType", "1");
                    map.put("payPwd", "" + payPwd);
                    map.put("bankName", "" + bankName);
                    map.put("fee", etFee.getText().toString().trim());
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    // The token is read at send time, so the retry after updateToken carries the
                    // new token.
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }

}
