/*
 * Shows one agent POS application order: it reads an order id from the launching intent, posts it
 * with the session token to a detail endpoint, and fills the text views from the parsed reply.
 * onCreate binds the views and builds the Volley queue and Gson before starting the request, and
 * the listener writes the views directly. A 403 status refreshes the token through the application
 * object and then repeats the same request.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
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
import com.dorletro.sxw.bean.response.agentPosDetail.AgentPosDetailResp;
import com.dorletro.sxw.bean.response.agentPosDetail.AgentPosDetailRespData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPosApplyDaetailActivity extends Activity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_oid)
    TextView tvOid;
    @BindView(R.id.tv_orderWide)
    TextView tvOrderWide;
    @BindView(R.id.tv_posName)
    TextView tvPosName;
    @BindView(R.id.tv_onePrice)
    TextView tvOnePrice;
    @BindView(R.id.tv_buyNumber)
    TextView tvBuyNumber;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;

    private RequestQueue requestQueue;
    private int oid;
    private Gson gson;
    /**
     * Holds the last parsed detail rows, replaced on each successful reply.
     */
    private AgentPosDetailRespData[] data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_daetail_activity);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, and that 0 is then sent as the oid parameter.
        oid = getIntent().getIntExtra("oid", 0);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // Runs last because the callbacks use the bound views, the queue and gson.
        downloadAgentDaetail();


    }

    private void downloadAgentDaetail() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/appInterface/mobile/agent/agentPosApplyDetail",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //注意，这里回调的是主线程
                        try {
                            // Status is read from the raw JSON before the full Gson parse; a reply
                            // without a status key throws JSONException, caught below, and the
                            // views stay unchanged.
                            int status = new JSONObject(response).getInt("status");
                            if (status == 1) {
                                AgentPosDetailResp agentPosDetailResp = gson.fromJson(response, AgentPosDetailResp.class);
                                data = agentPosDetailResp.getData();
                                // Every row rewrites the same views, so with several rows only the
                                // last row's values remain on screen; an empty array leaves the
                                // layout text as it was.
                                for (AgentPosDetailRespData detai : data) {
                                    // This is the id the server returned, shadowing the field sent
                                    // in the request.
                                    int oid = detai.getOid();
                                    int buyNumber = detai.getBuyNumber();
                                    double onePrice = detai.getOnePrice();
                                    double payMoney = detai.getPayMoney();
                                    String posName = detai.getPosName();
                                    // Numbers use plain string conversion, e.g. buyNumber 3 gives
                                    // "数量:X3" and payMoney 12.0 gives "￥12.0".
                                    tvBuyNumber.setText("数量:X" + buyNumber + "");
                                    tvOid.setText("订单编号:" + oid + "");
                                    tvOnePrice.setText("单价:" + onePrice + "");
                                    tvPayMoney.setText("￥" + payMoney + "");
                                    tvPosName.setText("型号:" + posName);
                                }
                            } else if (status == 403) {
                                // token 过期，刷新后重新请求
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Rebuilds the whole request; getHeaders then reads the
                                        // refreshed token, and a further 403 repeats the cycle.
                                        downloadAgentDaetail();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors get no handling, so the views keep their layout text.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //请求主体

                HashMap<String, String> params = new HashMap<>();
                params.put("oid", oid + "");
                Log.i("dhakdifa", oid + "oid");
                // Paging values are fixed at page 1 and 10 rows.
                params.put("page", "1");
                params.put("row", "10");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //添加请求头
                HashMap<String, String> headers = new HashMap<>();
                // Read each time headers are built, which is how a retry after a token refresh
                // sends the new token.
                String token = ((MyApplication) getApplication()).token;
                headers.put("token", token);
                return headers;
            }
        };

        requestQueue.add(stringRequest);


    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        // Closes the screen without cancelling a request still in the queue.
        finish();
    }
}
