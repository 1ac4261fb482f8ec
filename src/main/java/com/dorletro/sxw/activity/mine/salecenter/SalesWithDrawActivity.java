/*
 * Shows the bank account and balance handed over in the Intent, takes a withdrawal amount, asks
 * for the trade password on a popup keypad, then POSTs the withdrawal with Volley. The flow runs
 * from onClick to the popup callback, then aliPay, then the response listener. The response either
 * closes the screen, refreshes the token and calls aliPay again, or shows the server's tips.
 * merchantBalance, parsed once in onCreate, bounds every amount sent. The amount field is read
 * twice: once for the balance check and again when the request body is built.
 */
package com.dorletro.sxw.activity.mine.salecenter;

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

public class SalesWithDrawActivity extends Activity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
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
    /**
     * Filled from Intent extras in onCreate; bankName is also sent as a request parameter.
     */
    private String bankName;
    private String bankAcctName;
    private String merchantMoney;

    private RequestQueue requestQueue;
    private String bankCardNum;
    /**
     * Holds the amount parsed on the latest aliPay call; it is used only for the balance
     * comparison.
     */
    private double moeny;
    private double merchantBalance;
    /**
     * A new popup is created on each button press, so each press gets its own password callback.
     */
    private TradePwdPopUtils pop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);  //软键盘不挤压布局
        setContentView(R.layout.withdraw_activity);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvTile.setText("申请结算");
        bankName=getIntent().getStringExtra("bankName");
        bankAcctName=getIntent().getStringExtra("bankAcctName");
        merchantMoney=getIntent().getStringExtra("merchantMoney");
        // The merchantMoney extra is required and must parse as a number; trim drops surrounding
        // spaces, so " 120.5 " gives 120.5.
        merchantBalance = Double.parseDouble(merchantMoney.trim());
        bankCardNum=getIntent().getStringExtra("bankCardNum");
        requestQueue = Volley.newRequestQueue(this);
        tvBankName.setText(bankName);
        tvBankCardNum.setText(Utils.bankNumber(bankCardNum));
        tvBankAcctName.setText(bankAcctName);
        // Rounds to two decimals for display, e.g. 120.5 shows as ￥120.50.
        tvTotalBalance.setText("￥" + String.format("%.2f", merchantBalance));

    }


    @OnClick({R.id.tv_back, R.id.iv_back,R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and the back text both fall through to finish.
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // Whitespace-only input is also rejected because of trim; non-numeric text passes
                // this check and is caught later in aliPay.
                if (etFee == null||TextUtils.isEmpty(etFee.getText().toString().trim())) {  //判断金额是否为空

                    ToastUtil.showToast(this, "请输入提款金额");
                    return;
                } else {
                    pop = new TradePwdPopUtils();
                    // The popup is anchored to this layout.
                    lin = (LinearLayout) findViewById(R.id.lin);
                    pop.setCallBackTradePwd(new TradePwdPopUtils.CallBackTradePwd() {
                        @Override
                        public void callBaceTradePwd(String payPwd) {
                            // The password the user types goes straight into the request flow;
                            // nothing is sent until the keypad reports it.
                            aliPay(payPwd);
                        }
                    });
                    pop.showPopWindow(this, this, lin);  //展示支付密码键盘
                }
                break;


        }
    }

    /**
     * Also re-entered after a token refresh with the same password, so the amount is re-parsed and
     * re-checked on every attempt.
     */
    private void aliPay(final String payPwd) {             //支付密码回调
        final String saleId = ((MyApplication) getApplication()).saleId;
        final int userId = Net.getUserId(this);
        try {
            // Input such as "12.3.4" lands in the catch and shows the same prompt as empty input.
            moeny = Double.parseDouble(etFee.getText().toString().trim()); //提款金额
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "请输入提款金额");
            return;
        }

        // Only a strictly larger amount is refused: with a balance of 100, 100 is sent and 100.01
        // is rejected.
        if (moeny > merchantBalance) {
            ToastUtil.showToast(this, "提现余额不足");
        } else {
            StringRequest request = new StringRequest
                    (Request.Method.POST, "https://api2.shop.example/shopInterface/mobile/sale/withdraw", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.getInt("status");
                                // Status 1 means success; the screen closes 1000 ms after the tips
                                // toast is shown, posted through the amount field's view.
                                if (status == 1) {
                                    String tips = jsonObject.optString("tips");
                                    ToastUtil.showToast(SalesWithDrawActivity.this, tips);
                                    etFee.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 1000);

                                } else if (status == 403) {
                                    ((MyApplication) getApplication()).updateToken
                                            (new OnTokenUpdatedListener
                                                    () {
                                                @Override
                                                public void postUpdateToken() {
                                                    // Rebuilds and resends the whole request once the
                                                    // token update reports back.
                                                    aliPay(payPwd);
                                                }
                                            });

                                } else {
                                    // Unlike optString above, getString throws when tips is
                                    // absent, which ends in the catch below.
                                    String tips = jsonObject.getString("tips");
                                    ToastUtil.showToast(SalesWithDrawActivity.this, tips);
                                }
                            } catch (JSONException e) {
                                // A malformed response is only logged; the user sees no message.
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        // Network and HTTP errors are ignored, so the screen stays open without
                        // feedback.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                // The fee is taken from the field text, not from the parsed moeny value.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", "" + userId);
                    map.put("saleId", "" + saleId);
                    map.put("payPwd", "" + payPwd);
                    map.put("bankName", "" + bankName);
                    map.put("fee", etFee.getText().toString().trim());
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // The token is read when the headers are built, so a retry after updateToken
                    // carries the refreshed value.
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            // The queue was created in onCreate; Volley delivers the listener callbacks on the
            // main thread, which is why they can touch views directly.
            requestQueue.add(request);
        }

    }

}
