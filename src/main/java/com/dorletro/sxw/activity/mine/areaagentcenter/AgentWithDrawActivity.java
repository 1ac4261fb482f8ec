/*
 * Shows an area agent's bank details and balance, takes a withdrawal amount, and posts the request
 * once the user enters a trade password. onCreate reads the bank fields and the balance text from
 * the launching Intent and fills the views. The button click checks that an amount was typed, then
 * opens a password popup whose callback calls aliPay. aliPay parses the amount, rejects it if it
 * is above the balance, and queues a Volley POST; a 403 reply refreshes the token through
 * MyApplication and runs aliPay again with the same password.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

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

/**
 * ------------------------------------------------------------------
 * 功    能：区域代理申请结算界面
 * ------------------------------------------------------------------
 */

public class AgentWithDrawActivity extends Activity {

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
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * The bank fields and the raw balance text come from Intent extras of the same names;
     * merchantBalance is the parsed balance, used for display and for the over-balance check.
     */
    private String bankAcctName, merchantMoney, bankCardNum, bankName;
    private double merchantBalance;
    private RequestQueue requestQueue;
    /**
     * Holds the amount most recently parsed by aliPay.
     */
    private double moeny;
    /**
     * Popup that collects the trade password; each button click builds a new one.
     */
    private TradePwdPopUtils pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused amount field visible when the keyboard opens, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.withdraw_activity);
        ButterKnife.bind(this);
        // The translucent status bar flag exists only from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }
        //接受银行信息，簿记，余额等
        bankName = getIntent().getStringExtra("bankName");
        bankAcctName = getIntent().getStringExtra("bankAcctName");
        merchantMoney = getIntent().getStringExtra("merchantMoney");
        // merchantMoney must be present and numeric here; for example "1234.5" becomes 1234.5 and
        // is shown below as ￥1234.50.
        merchantBalance = Double.parseDouble(merchantMoney.trim());
        bankCardNum = getIntent().getStringExtra("bankCardNum");
        requestQueue = Volley.newRequestQueue(this);
        //显示初始的数据
        tvBankName.setText(bankName);
        tvBankCardNum.setText(Utils.bankNumber(bankCardNum));
        tvBankAcctName.setText(bankAcctName);
        tvTotalBalance.setText("￥" + String.format("%.2f", merchantBalance));
        tvTile.setText("申请结算");
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn:
                // Only emptiness is checked here; whether the text is a number within the balance
                // is checked later in aliPay, after the password has been entered.
                if (etFee == null || TextUtils.isEmpty(etFee.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入提款金额");
                    return;
                }
                pop = new TradePwdPopUtils();
                lin = (LinearLayout) findViewById(R.id.lin);
                // The password reaches aliPay only through this callback, so no request is made
                // until the popup returns one.
                pop.setCallBackTradePwd(new TradePwdPopUtils.CallBackTradePwd() {
                    @Override
                    public void callBaceTradePwd(String pwd) {
                        aliPay(pwd);
                    }
                });
                pop.showPopWindow(this, this, lin);
                break;

            default:
                break;
        }
    }

    //提交申请
    private void aliPay(final String payPwd) {
        // The ids are read on each call, so a retry after a token refresh reads them again.
        final String agentId = ((MyApplication) getApplication()).agentId;
        final int userId = Net.getUserId(this);
        try {
            // An amount that cannot be parsed, such as ".", lands in the catch and shows the same
            // prompt as an empty field.
            moeny = Double.parseDouble(etFee.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "请输入提款金额");
            return;
        }
        // An amount equal to the balance passes: with a balance of 100.00, entering 100 is sent,
        // while 100.01 stops here with the insufficient-balance toast.
        if (moeny > merchantBalance) {
            ToastUtil.showToast(this, "提现余额不足");
            return;
        }
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.appserver.example/appInterface/mobile/agent/withdraw",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("status");
                            // Status 1 means success: the server's tips are shown and the screen
                            // closes one second later, posted through the amount field.
                            if (status == 1) {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(AgentWithDrawActivity.this, tips);
                                etFee.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else if (status == 403) {
                                // On 403 the token is refreshed, and its listener reruns aliPay,
                                // which parses the field again and builds a new request that
                                // carries the new token.
                                MyApplication application = (MyApplication) getApplication();
                                application.updateToken(
                                        new OnTokenUpdatedListener() {
                                            @Override
                                            public void postUpdateToken() {
                                                aliPay(payPwd);
                                            }
                                        }
                                );
                            } else {
                                // Any other status only shows the server's tips and leaves the
                                // screen open for another attempt.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(AgentWithDrawActivity.this, tips);
                            }
                        } catch (JSONException e) {
                            // A reply that is not the expected JSON is only logged; the user sees
                            // no message.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors are reported to the user with a short message.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showToast(AgentWithDrawActivity.this, "网络异常，请稍后重试");
            }
        }) {
            // The fee is sent as the trimmed text of the field rather than the parsed number, so
            // "50.0" goes out as typed; agentType is always 0.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", userId + "");
                map.put("agentId", agentId + "");
                map.put("agentType", "0");
                map.put("payPwd", payPwd + "");
                map.put("bankName", bankName + "");
                map.put("fee", etFee.getText().toString().trim());
                return map;
            }

            // The token is read from MyApplication when Volley asks for the headers, not when the
            // request is built.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String tokenl = ((MyApplication) getApplication()).token;
                map.put("token", tokenl);
                return map;
            }
        };
        requestQueue.add(request);
    }
}
