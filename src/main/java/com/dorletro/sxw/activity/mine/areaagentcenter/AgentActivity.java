/*
 * Shows the area-agent hub screen. On creation it posts the agent id and type 2 to the server's
 * object-info endpoint with the application's token header, then fills in the name and balance
 * from the JSON reply. Tapping a menu icon either closes the screen or opens the matching
 * sub-screen. The withdraw icon is the exception: it first fetches the user's bank details and
 * passes them in the Intent that opens the withdraw screen. Both requests share the Volley queue
 * and Gson built in onCreate, so onCreate must run before either request is sent.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.dorletro.sxw.activity.mine.settings.SettingClearingAccountActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.agentuserbankinfo.AgentUserBankInfo;
import com.dorletro.sxw.bean.response.agentuserbankinfo.AgentUserBankInfoData;
import com.dorletro.sxw.bean.response.agentuserbankinfo.AgentUserBankInfoDataUserBankInfo;
import com.dorletro.sxw.bean.response.search.SearchResp;
import com.dorletro.sxw.bean.response.search.SearchRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区代主页
 */
public class AgentActivity extends WhiteTitleBarActivity {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_objectName)
    TextView tvObjectName;
    @BindView(R.id.tv_objectMoney)
    TextView tvObjectMoney;
    @BindView(R.id.iv_billing)
    ImageView ivBilling;
    @BindView(R.id.iv_withdraw)
    ImageView ivWithdraw;
    @BindView(R.id.iv_agent)
    ImageView ivAgent;
    @BindView(R.id.iv_agentPosApply)
    ImageView ivAgentPosApply;
    @BindView(R.id.iv_agenttrasaction)
    ImageView ivAgenttrasaction;
    @BindView(R.id.iv_agent_merchants)
    ImageView ivAgentmerchants;
    @BindView(R.id.iv_agent_goods)
    ImageView ivAgentgoods;
    @BindView(R.id.tv_daishenhe)
    ImageView tvDaishenhe;


    /**
     * Shared by both response handlers to map a full JSON reply onto the response beans.
     */
    private Gson gson;
    /**
     * Every request here is added to this queue, and Volley delivers replies on the main thread,
     * so the handlers can write to views directly.
     */
    private RequestQueue requestQueue;
    /**
     * Holds the last object-info payload and is set only when the reply status is 1.
     */
    private SearchRespData data;
    private String bankName;
    private String bankAcctName;
    private double agentMoney;
    private String bankCardNum;
    /**
     * Filled by downloadbankInfo on a status-1 reply, just before the withdraw Intent is built
     * from it.
     */
    private AgentUserBankInfoDataUserBankInfo userBankInfo;
    /**
     * Holds the status of the latest bank-info reply; the object-info handler uses its own local
     * variable instead.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_activity);
        ButterKnife.bind(this);

        tvTile.setText("区代中心");
        gson = new Gson();
        // The queue must exist before downloadinit runs below, because that method adds to it at
        // once.
        requestQueue = Volley.newRequestQueue(getApplication());

        downloadinit();

    }

    /**
     * Loads the stored avatar locally, then requests the agent's name and balance. On status 1 it
     * fills both views; on 403 it refreshes the token and calls itself again; on any other status
     * it toasts the server's tips.
     */
    private void downloadinit() {
        String headImg = Net.getUserImage(this);
        // With no stored image URL the layout's default avatar stays in place.
        if (!TextUtils.isEmpty(headImg)) {
            Utils.loadCircleImage(this, headImg, ivHeadImg);
        }

        // Read once here and captured by getParams, which runs later on Volley's side when the
        // body is built.
        final String agentId = ((MyApplication) getApplication()).agentId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/sxwInterface/mobile/search/getObjectInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing or non-numeric status makes getInt throw, so control jumps to the
                    // catch and nothing is shown.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // The reply is parsed twice: first as a JSONObject just to read status,
                        // then by Gson into the typed bean.
                        SearchResp searchResp = gson.fromJson(response, SearchResp.class);
                        data = searchResp.getData();
                        double objectMoney = data.getObjectMoney();//余额
                        String objectName = data.getObjectName();//姓名

                        tvObjectName.setText(objectName);
                        // Formats with two decimals in the default locale, e.g. 1234.5 becomes
                        // "账户余额：￥1234.50".
                        tvObjectMoney.setText("账户余额：￥" + String.format("%.2f", objectMoney));
                    } else if (status == 403){
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Once the application reports the new token, the request is sent
                                // again; getHeaders reads the token at send time, so the retry
                                // carries the refreshed value.
                                downloadinit();
                            }
                        });
                    } else {
                        // getString throws if tips is absent, which skips the toast and only logs
                        // the exception.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(AgentActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // On a network or HTTP failure the screen keeps its layout defaults and no message is
            // shown.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                // String concatenation turns a null agentId into the text "null" rather than
                // failing.
                map.put("objectId", agentId + "");//区代id
                map.put("type", "2");//类型 1商家 2区代
                return map;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read each time headers are built, not captured when the request is
                // created.
                String token = ((MyApplication) getApplication()).token;
                headers.put("token", token);
                return headers;
            }

        };
        requestQueue.add(request);
    }

    /**
     * Only the ids listed here are routed to this method; each one needs a matching case below to
     * do anything.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.iv_billing, R.id.iv_withdraw, R.id.iv_agent, R.id.iv_agentPosApply,R.id.iv_agenttrasaction,R.id.iv_agent_merchants,R.id.tv_daishenhe,R.id.iv_agent_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_billing://提现记录
                Intent billingIntent = new Intent(this, AgentBillingActivity.class);
                startActivity(billingIntent);
                break;
            case R.id.iv_withdraw://余额提现
                // The withdraw screen is not opened directly; it opens only after the bank-info
                // request succeeds.
                downloadbankInfo();
                break;
            case R.id.iv_agent://区代信息
                Intent gainIntent = new Intent(this, AgentBaseInfoActivity.class);
                startActivity(gainIntent);
                break;
            case R.id.iv_agentPosApply://pos机具界面
                Intent agentposapplyIntent = new Intent(this, AgentPosApplyActivity.class);
                startActivity(agentposapplyIntent);
                break;
            case R.id.iv_agenttrasaction://交易数据界面
                Intent agenttrasactionIntent = new Intent(this, AgentTransactionActivity.class);
                startActivity(agenttrasactionIntent);
                break;
            case R.id.iv_agent_merchants://商家管理界面
                Intent agentmerchantns = new Intent(this, AgentMerchantsActivity.class);
                startActivity(agentmerchantns);
                break;
            case R.id.tv_daishenhe://待审核界面
                Intent daishenhemerchants = new Intent(this, AgentDshMerchantsActivity.class);
                startActivity(daishenhemerchants);
                break;
            case R.id.iv_agent_goods://商品管理界面
                Intent agentgoodsactivity = new Intent(this, AgentGoodsActivity.class);
                startActivity(agentgoodsactivity);
                break;
        }
    }

    /**
     * Fetches the user's bank card and the agent wallet balance. On status 1 it opens the withdraw
     * screen with them; on 403 it refreshes the token and calls itself again; otherwise it shows
     * tips and then opens the clearing-account settings.
     */
    private void downloadbankInfo() {
        // The bank lookup is keyed by the logged-in user id, not by the agent id used for the
        // object-info request.
        int userId = Net.getUserId(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/sxwInterface/mobile/user/getUserBankInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    status = jsonObject.getInt("status");
                    if (status == 1) {
                        AgentUserBankInfo agentUserBankInfo = gson.fromJson(response, AgentUserBankInfo.class);
                        AgentUserBankInfoData data = agentUserBankInfo.getData();
                        agentMoney = data.getAgentMoney();//区代钱包的钱数
                        userBankInfo = data.getUserBankInfo();
                        bankName = userBankInfo.getBankName();//银行名称
                        bankAcctName = userBankInfo.getBankAcctName();//银行姓名
                        bankCardNum = userBankInfo.getBankCardNum();//银行卡号

                        // Every extra is passed as a String, so the withdraw screen has to parse
                        // the amount back.
                        Intent intent = new Intent(AgentActivity.this, AgentWithDrawActivity.class);
                        // bankName is passed as is and may be null, while the following values use
                        // + "" and become the text "null" when null.
                        intent.putExtra("bankName", bankName);
                        intent.putExtra("bankAcctName", bankAcctName + "");
                        // The wallet balance goes under the key merchantMoney as Double text,
                        // unformatted, e.g. 150.0 becomes "150.0".
                        intent.putExtra("merchantMoney", agentMoney + "");
                        intent.putExtra("bankCardNum", bankCardNum + "");
                        startActivity(intent);
                    } else if (status == 403){
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadbankInfo();
                            }
                        });
                    } else {
                        // optString returns an empty string when tips is missing, so this branch
                        // still runs instead of throwing as getString does above.
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(AgentActivity.this, AgentActivity.this, tips);
                        // tvObjectName only serves to post onto the main thread; one second after
                        // the tips appear, the clearing-account settings screen opens.
                        tvObjectName.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(AgentActivity.this, SettingClearingAccountActivity.class));
                            }
                        }, 1000);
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

                // userId is an int, so concatenation always yields digits.
                map.put("userId", userId + "");//用户id
                map.put("type", "2");//类型 1商家 2区代
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                headers.put("token", token);
                return headers;
            }
        };
        requestQueue.add(request);
    }
}
