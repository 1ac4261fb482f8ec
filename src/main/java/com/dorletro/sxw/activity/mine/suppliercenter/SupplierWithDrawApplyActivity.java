/*
 * Lets a supplier request a settlement payout of part of a balance passed in by the caller, to the
 * bank account fetched from the server. onCreate shows the balance and starts the bank-account
 * request, whose response fills the bank views and the bankName field. On submit, the entered
 * amount is checked against the balance, a trade-password popup is shown, and its callback posts
 * the withdrawal with that password, the amount and bankName. Both requests share one Volley
 * queue, send the application's current token as a header, and on status 403 refresh the token and
 * resend themselves with the same arguments.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.userbankinfo.UserBankInfoResp;
import com.dorletro.sxw.bean.response.userbankinfo.UserBankInfoRespDataUserBankInfo;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierWithDrawApplyActivity extends WhiteTitleBarActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_acct_name)
    TextView tvBankAcctName;
    @BindView(R.id.tv_bank_card_num)
    TextView tvBankCardNum;
    @BindView(R.id.et_fee)
    EditText etFee;
    @BindView(R.id.activity_supplier_with_draw_apply)
    LinearLayout activitySupplierWithDrawApply;
    /**
     * Balance received from the intent extra "supMoney", used both for display and as the upper
     * limit for the entered amount.
     */
    private double supMoney;
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Filled only by a successful bank-account response; stays null if that request fails or has
     * not returned before the password callback reads it.
     */
    private String bankName;
    private TradePwdPopUtils pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //输入法被弹出时，输入法不会遮挡输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_supplier_with_draw_apply);
        // Binding must happen before any annotated view is touched, otherwise the setText calls
        // below hit null fields.
        ButterKnife.bind(this);
        tvTile.setText("申请结算");
        Intent intent = getIntent();
        // A missing extra yields 0, so any positive amount then fails the balance check.
        supMoney = intent.getDoubleExtra("supMoney", 0);
        // Always two decimals, for example 1234.5 is shown as ￥1234.50.
        tvTotalBalance.setText("￥"+String.format("%.2f",supMoney));
        // The queue has to exist before getWithdrawAccount runs, since that method adds its
        // request to it straight away.
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        getWithdrawAccount();

    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.iv_message, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_message:
                break;
            case R.id.btn_submit:
                int day = Calendar.getInstance().get(Calendar.DATE);
                // Input is trimmed first, so whitespace-only input is treated as empty.
                String s = etFee.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    Utils.showTips(this,SupplierWithDrawApplyActivity.this,"请输入金额");
                    return;
                }
                final double fee;
                try {
                    // parseDouble also accepts forms like "1e2" (100.0); text it cannot parse
                    // shows the invalid-amount tip and stops.
                    fee = Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    Utils.showTips(this,SupplierWithDrawApplyActivity.this,"请输入正确的金额");
                    return;
                }
                // An amount equal to the balance is allowed; for example 50.5 against a balance of
                // 40 shows the insufficient-balance tip and returns without opening the popup.
                if (fee > supMoney) {
                    Utils.showTips(this,SupplierWithDrawApplyActivity.this,"账户余额不足");
                    return;
                }

                // A new popup object replaces the previous one on each submit.
                pop = new TradePwdPopUtils();
                pop.setCallBackTradePwd(new TradePwdPopUtils.CallBackTradePwd() {
                    @Override
                    public void callBaceTradePwd(String tradePwd) {
                        // bankName is the field, read when the password is entered, not when the
                        // button was pressed.
                        applyWithdraw(tradePwd,fee,bankName);
                    }
                });
                pop.showPopWindow(this,SupplierWithDrawApplyActivity.this,activitySupplierWithDrawApply);
                break;
        }
    }


    /**
     * 申请提现
     */
    private void applyWithdraw(final String tradePwd, final double fee, final String bankName) {
        // Posts the withdrawal; status 1 shows the server tips and closes the screen, 403
        // refreshes the token and retries, anything else shows the tips and leaves the screen open
        // for another try.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/sxwInterface/mobile/supplier/withdraw", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierWithDrawApplyActivity.this,SupplierWithDrawApplyActivity.this,tips);
                        // Closing is delayed by 1000 ms through the view's handler so the tips are
                        // visible before the activity finishes on the UI thread.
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
                                // The retry reuses the captured password, amount and bank name, so
                                // the user is not asked again; it repeats for as long as the
                                // server keeps answering 403.
                                applyWithdraw(tradePwd,fee,bankName);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierWithDrawApplyActivity.this,SupplierWithDrawApplyActivity.this,tips);
                    }
                } catch (JSONException e) {
                    // Unparsable replies are only logged; the user gets no message.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Transport failures leave the screen open with a network error tip and do not
                // retry.
                Utils.showTips(SupplierWithDrawApplyActivity.this,SupplierWithDrawApplyActivity.this,"网络异常，提现申请失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                int id = Net.getUserId(SupplierWithDrawApplyActivity.this);
                String supId = ((MyApplication) getApplication()).supplierId;
                map.put("userId", id + "");
                map.put("supId", supId);
                map.put("payPwd", tradePwd);
                // Concatenation uses Double's string form, so an entry of 100 is sent as "100.0".
                map.put("fee", fee + "");
                map.put("bankName", bankName);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // The token is read when Volley builds the headers, so a retry after updateToken
                // sends the refreshed value.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * 获取结算银行账户信息
     */
    private void getWithdrawAccount() {
        // Fetches the settlement bank account for this user; only status 1 updates the views, and
        // 403 refreshes the token and refetches.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/sxwInterface/mobile/user/getUserBankInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        // The body is parsed twice: once as JSONObject for the status, then by
                        // Gson into the typed response for the fields.
                        UserBankInfoResp userBankInfoResp = gson.fromJson(s, UserBankInfoResp.class);
                        UserBankInfoRespDataUserBankInfo userBankInfo = userBankInfoResp.getData().getUserBankInfo();
                        String bankAcctName = userBankInfo.getBankAcctName();
                        String bankCardNum = userBankInfo.getBankCardNum();
                        bankName = userBankInfo.getBankName();
                        tvBankName.setText(bankName);
                        tvBankAcctName.setText(bankAcctName);
                        // Numbers shorter than 10 characters are not shown; the user gets a toast
                        // instead.
                        if(bankCardNum.length()<10){
                            ToastUtil.showToast(SupplierWithDrawApplyActivity.this,"结算银行卡账号操作，请联系客户更改");
                        }else {
                            // Keeps the first six and last four characters; for example
                            // "6222021234567890123" has "123456789" cut out and becomes
                            // "622202**********0123", always ten stars whatever the hidden length.
                            String substringToReplace = bankCardNum.substring(6, bankCardNum.length() - 4);
                            tvBankCardNum.setText(bankCardNum.replace(substringToReplace, "**********"));
                        }
                    }else if (status==403){
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                getWithdrawAccount();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map = new HashMap<>();
                int id = Net.getUserId(SupplierWithDrawApplyActivity.this);
                map.put("userId",id+"");
                // Sent as the string "1".
                map.put("type",""+1);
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

        requestQueue.add(stringRequest);
    }
}
