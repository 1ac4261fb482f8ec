/*
 * Pay screen for a scanned merchant. It receives the amount, remark, user and merchant ids through
 * the intent and asks the server for an order number as soon as it opens, then lets the user pick
 * a payment mode and pay. The pay button works only after that order number has arrived. getPay
 * returns pay data that the Alipay PayTask processes on a worker thread, and the result string
 * comes back to the main thread through the handler. The handler opens PaySuccessActivity for
 * status 9000 and PayFuailAcativity otherwise, passing the amount as "price".
 */
package com.dorletro.sxw.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.ordermanagement.PaySuccessActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.scan.ScanOrderBean;
import com.dorletro.sxw.bean.response.scan.ScanPaysBean;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.view.PayRadioGroup;
import com.dorletro.sxw.view.PayRadioPurified;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款页面（选择支付方式）
 */
public class PayChooseActivity extends AppCompatActivity implements View.OnClickListener, PayRadioGroup.OnCheckedChangeListener {
    private static final int SDK_PAY_FLAG = 0;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_tile)
    TextView tv_title;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.genderGroup)
    PayRadioGroup group;
    @BindView(R.id.ture_pay_ok)
    Button ture_pay_ok;
    /**
     * Amount string from the intent; it is shown on screen, sent as payMoney and price, and
     * forwarded to the result screens.
     */
    private String number;
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Payment mode sent as payMode. It starts as "ali" and is replaced by the tag of the selected
     * option in onCheckedChanged.
     */
    private String choose="ali";
    private int ids;
    private String orderDesc;
    private String supplyName;
    private int userId;
    /**
     * Order number from the chackPay response. It stays null until that request succeeds, and
     * onClick refuses to pay while it is null or empty.
     */
    private String orderSn;
    /**
     * Created while the activity is constructed on the main thread, so it delivers the pay result
     * posted from the worker thread back onto the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 从支付结果中取出 resultStatus 的值（去掉两侧的括号）
            String[] fields = ((String) msg.obj).split(";");

            // Expects the first ";" field to be key=value, with the value wrapped in one character
            // on each side. For example, "resultStatus={9000};memo={}" gives "{9000}", and
            // substring(1, 5) yields "9000".
            String[] statusPair = fields[0].split("=");
            String bracedStatus = statusPair[1];
            int length = bracedStatus.length();

            String resultStatus = bracedStatus.substring(1, length - 1);

            if (resultStatus.equals("9000")) {
                Intent intent=new Intent(PayChooseActivity.this,PaySuccessActivity.class);
                intent.putExtra("price",number);
                startActivity(intent);
                finish();
                // 判断resultStatus 为9000则代表支付成功
            }else if (resultStatus.equals("6001")){
                ToastUtil.showToast(PayChooseActivity.this,"操作取消");
                Intent intent=new Intent(PayChooseActivity.this,PayFuailAcativity.class);
                intent.putExtra("price",number);
                // Only this branch passes "NO", which PayFuailAcativity compares with 6001 to
                // choose its cancel title over its failure title.
                intent.putExtra("NO",resultStatus);
                startActivity(intent);

            } else {
                Intent intent=new Intent(PayChooseActivity.this,PayFuailAcativity.class);
                intent.putExtra("price",number);
                startActivity(intent);
                finish();
                // 判断resultStatus 为非9000则代表可能支付失败

            }
                // Every branch reaches this call, so the pay screen closes whatever the result.
                finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_choose);
        ButterKnife.bind(this);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        orderDesc = getIntent().getStringExtra("orderDesc");
        number = getIntent().getStringExtra("number");
       // Missing int extras default to 0 and are then sent to the server as "0".
       userId = getIntent().getIntExtra("userId",0);
        ids = getIntent().getIntExtra("ids",0);
        supplyName = getIntent().getStringExtra("supplyName");
        initView();
        // Starts order creation right away; its response fills orderSn asynchronously, so the pay
        // button can be pressed before it arrives.
        getchackPay();
    }

    private void initView() {
        pay_money.setText("￥ "+number);
        iv_message.setVisibility(View.GONE);
        tv_title.setText("付款");
        tv_back.setOnClickListener(this);
        ture_pay_ok.setOnClickListener(this);
        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.ture_pay_ok:
                // Guards the call order: getPay needs the orderSn from getchackPay, so a tap
                // before it arrives, or after a failed response, only shows a toast.
                if(orderSn == null || orderSn.isEmpty()){
                    ToastUtil.showToast(this,"生成订单失败");
                }else {
                    getPay();
                }

                break;
        }
    }

    @Override
    public void onCheckedChanged(PayRadioGroup group, int checkedId) {
        int radioButtonId = group.getCheckedRadioButtonId();
        PayRadioPurified rl = (PayRadioPurified)findViewById(radioButtonId);
        // Every child of the group must be a PayRadioPurified, since each one is cast to refresh
        // its check image against the new id.
        for (int i = 0 ;i < group.getChildCount();i++){
            ((PayRadioPurified)group.getChildAt(i)).setChangeImg(checkedId);
        }
        // The tag is concatenated with an empty string, so a view without a tag would set the mode
        // to the text "null".
        choose = rl.getTag()+"";
    }
    /**
     * POSTs the payment details to create an order. Volley runs the listener on the main thread,
     * where a status of 1 stores the order number read through ScanOrderBean and shows the
     * server's tips.
     */
    private void getchackPay() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.shop.example/sxwInterface/mobile/qrcode/chackPay", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");
                        ScanOrderBean scanOrderBean = gson.fromJson(response, ScanOrderBean.class);
                        orderSn = scanOrderBean.getData().getOrderSn();
                        ToastUtil.showToast(PayChooseActivity.this,tips);
                    }else if (status == 403) {
                        // token 过期，重新获取
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {

                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        ToastUtil.showToast(PayChooseActivity.this,tips);

                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, which leaves orderSn unset so paying stays
                    // blocked.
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
                map.put("userId",userId+"");//用户卡号
                map.put("payMoney", number); //支付金额
                map.put("payJifen", "0"); //支付积分
                map.put("payUb", "0");
                map.put("lineOroffline", "s");
                map.put("cId",ids+"");//商家Id
                map.put("orderDesc",orderDesc);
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
        requestQueue.add(stringRequest);
    }
    /**
     * Sends the amount, the order number and the chosen mode. A status of 1 returns the pay data
     * string read through ScanPaysBean, which is then handed to PayTask.
     */
    private void getPay() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.shop.example/sxwInterface/mobile/qrcode/getPay", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        jsonObject.optString("tips");
                        ScanPaysBean paysBean = gson.fromJson(response, ScanPaysBean.class);
                       String payData = paysBean.getData();

                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.pay blocks until the payment flow returns, so it
                                    // runs on a new thread; the second argument asks the SDK to
                                    // show its loading indicator.
                                    PayTask alipay = new PayTask(PayChooseActivity.this);
                                    String result = alipay.pay(payData, true);

                                    // The raw result string goes to the handler, which parses its
                                    // resultStatus.
                                    Message msg = new Message();
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                    }else if (status == 403) {
                        // token 过期，重新获取
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {

                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        ToastUtil.showToast(PayChooseActivity.this,tips);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure leaves the screen open, so the user can press pay again.
                ToastUtil.showToast(PayChooseActivity.this,"网络请求失败，请重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("price", number);
                map.put("out_trade_no", orderSn);
                map.put("payMode", choose);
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
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler !=null){
            // Clears result messages still queued when the screen is destroyed, so they cannot
            // open another screen from a finished activity.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
