/*
 * Shows a merchant's withdrawable balance and bank card, reads an amount, asks for a trade
 * password in a popup, and posts a withdrawal request with Volley. onCreate fills the screen from
 * intent extras. The button path in onClick rejects a blank field and opens the popup, and the
 * popup's callback hands the password to aliPay. aliPay checks the amount against the balance
 * before queuing the POST. A 403 reply refreshes the token through the application and runs aliPay
 * again with the same password.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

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
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantWithDrawActivity extends WhiteTitleBarActivity {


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

    /**
     * Holds the available amount parsed from merchantMoney; aliPay compares the typed amount
     * against it.
     */
    private double balance;
    private String merchantMoney;
    private String bankName;
    private String bankAcctName;
    private String bankCardNum;
    private RequestQueue requestQueue;
    /**
     * Holds the amount last parsed in aliPay and is used only for the balance check; the request
     * itself resends the raw field text.
     */
    private double moeny;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    /**
     * Created anew on each button click, so every tap builds a fresh password popup.
     */
    private TradePwdPopUtils pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan keeps the focused amount field visible by shifting the window rather than
        // resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.seller_withdraw_activity);
        // Binding must follow setContentView because the fields are looked up in the layout just
        // set; before this line every @BindView field is null.
        ButterKnife.bind(this);
        tvTile.setText("申请结算");
        bankName=getIntent().getStringExtra("bankName");
        bankAcctName=getIntent().getStringExtra("bankAcctName");
        merchantMoney=getIntent().getStringExtra("merchantMoney");
        // The merchantMoney extra must be present and numeric; otherwise parsing throws here and
        // the screen does not open.
        balance=Double.parseDouble(merchantMoney.trim());//商户的可提现金额
        bankCardNum=getIntent().getStringExtra("bankCardNum");
        requestQueue = Volley.newRequestQueue(this);
        tvBankName.setText(bankName);
        // The card number is passed through Utils.bankNumber only for display; the field keeps the
        // unformatted string.
        tvBankCardNum.setText(Utils.bankNumber(bankCardNum));
        tvBankAcctName.setText(bankAcctName);

        // Formats to two decimal places, so a balance of 1234.5 shows as ￥1234.50.
        tvTotalBalance.setText("￥"+String.format("%.2f",balance));

    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.btn})
    public void onClick(View view) {
        // Both back views simply finish the activity; only the button starts the withdrawal flow.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // Blank or whitespace-only input stops here with a toast before any popup appears;
                // whether the text is a valid number is checked later in aliPay.
                if (etFee == null || TextUtils.isEmpty(etFee.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入提款金额");
                    return;
                }

                pop = new TradePwdPopUtils();
                // lin is looked up again by id and used as the anchor view for the popup.
                lin = (LinearLayout) findViewById(R.id.lin);
                // The callback receives the entered password and passes it to aliPay, which starts
                // the request.
                pop.setCallBackTradePwd(new TradePwdPopUtils.CallBackTradePwd() {
                    @Override
                    public void callBaceTradePwd(String tradePwd) {
                        aliPay(tradePwd);
                    }
                });
                pop.showPopWindow(this, this, lin);

                break;

        }
    }

    /**
     * Reads merchantId and userId on each call, so a retry after a token refresh uses the current
     * values; payPwd is final so the listener and getParams can capture it.
     */
    private void aliPay(final String payPwd) {
        final String merchantId=((MyApplication)getApplication()).merchantId;
        final int userId = Net.getUserId(this);
        // Non-numeric text is rejected with a toast.
        try {
            moeny=Double.parseDouble(etFee.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "请输入正确的提款金额");
            return;
        }
        // Only amounts above the balance are refused: with a balance of 100.00, an input of 100 is
        // sent and 100.01 is rejected.
        if(moeny>balance){
            ToastUtil.showToast(this,"提现余额不足");
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api2.merchant-platform.example/sxwInterface/mobile/merchant/withdraw", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int state = object.getInt("status");
                    // Status 1 means success: the server's tips are shown, and the activity
                    // finishes after a one-second delay posted on etFee, which leaves the tips
                    // visible briefly.
                    if (state == 1) {
                        String tips = object.getString("tips");
                        Utils.showTips(MerchantWithDrawActivity.this, MerchantWithDrawActivity.this, tips);
                        etFee.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }else if(state==403){
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            // On 403 the token is refreshed, and the request is rebuilt by calling
                            // aliPay again, which re-parses the field and re-checks the balance.
                            @Override
                            public void postUpdateToken() {
                                aliPay(payPwd);//重新请求
                            }
                        });

                    }else{
                        // Other statuses show the server's tips; a reply lacking status or tips
                        // throws JSONException, which is only printed, so the user sees nothing.
                        String tips = object.getString("tips");
                        ToastUtil.showToast(MerchantWithDrawActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            // Network errors are reported with a toast.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showToast(MerchantWithDrawActivity.this, "网络异常，请稍后重试");
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley builds the form fields when it sends the request, so fee is read from
                // etFee at that moment rather than taken from moeny; concatenating a null
                // merchantId or bankName produces the text null.
                Map<String, String> map = new HashMap<>();
                map.put("userId", "" + userId);
                map.put("merchantId", "" + merchantId);
                map.put("payPwd", "" + payPwd);
                map.put("bankName", "" + bankName);
                map.put("fee", etFee.getText().toString().trim());
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The application's current token goes into a token header; after a refresh, the
                // retried request reads the new value here.
                String token = ((MyApplication) getApplication()).token;
                params.put("token", token);
                return params;
            }

        };
        // Queuing sends the request asynchronously; Volley later delivers the response or error to
        // the listeners on the main thread.
        requestQueue.add(stringRequest);
    }


}
