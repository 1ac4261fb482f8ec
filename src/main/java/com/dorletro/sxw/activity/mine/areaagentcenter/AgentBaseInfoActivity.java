/*
 * Shows the area agent's profile. onCreate sets the title and, on KitKat or later, a translucent
 * status bar, then posts the agent id to the base-info endpoint with the token header. A status-1
 * reply is parsed by Gson, and each field is written into its TextView, with a placeholder text
 * where the value is empty; timestamps given in seconds are shown as yyyy-MM-dd dates. A 403 reply
 * refreshes the token and sends the request again, while other statuses and network errors leave
 * the layout unchanged. Both back controls close the screen.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.agentBaseinfo.AgentBaseInfoResp;
import com.dorletro.sxw.bean.response.agentBaseinfo.AgentBaseInfoRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区代基本信息
 */
public class AgentBaseInfoActivity extends Activity {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_balanceMoney)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_agentaddress)
    TextView tvAgentaddress;
    @BindView(R.id.tv_bindTime)
    TextView tvBindTime;
    @BindView(R.id.tv_contactName)
    TextView tvContactName;
    @BindView(R.id.tv_lastUpdateTime)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_agentName)
    TextView tvAgentName;

    /**
     * Created in onCreate, and must exist before downloadgain adds its request.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Holds the last successful base-info payload and is set only on status 1.
     */
    private AgentBaseInfoRespData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_base_info);
        ButterKnife.bind(this);

        tvTile.setText("区代信息");

        // FLAG_TRANSLUCENT_STATUS was added in API 19, so older devices keep their normal status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        downloadgain();
    }

    /**
     * Sends one base-info request. The avatar is loaded only after a successful reply, together
     * with the text fields, and a 403 reply re-runs this method after a token refresh.
     */
    private void downloadgain() {
        // Read before the request is sent and captured for the response handler.
        final String headImg = Net.getUserImage(this);
        final String agentId = ((MyApplication) getApplication()).agentId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/sxwInterface/mobile/agent/baseInfor", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-numeric status throws here, and the catch only logs it,
                    // leaving the screen untouched.
                    int status = jsonObject.getInt("status");
                    if (status == 1){
                        AgentBaseInfoResp baseInfoResp = gson.fromJson(response, AgentBaseInfoResp.class);
                        data = baseInfoResp.getData();
                        String address = data.getAddress();
                        String agentAddress = data.getAgentAddress();//代理地址
                        String aName = data.getAName();//区县
                        double balanceMoney = data.getBalanceMoney();//金额
                        String cName = data.getCName();//市
                        String contactName = data.getContactName();//联系人
                        long bindTime = data.getBindTime();//绑定时间
                        long lastUpdateTime = data.getLastUpdateTime();//修改时间
                        String phoneNum = data.getPhoneNum();//电话
                        String pName = data.getPName();//省
                        String agentName = data.getAgentName();

                        // The server sends seconds, so they are multiplied by 1000 to get
                        // milliseconds, e.g. 86400 becomes 86400000; the multiplication is done in
                        // long, so it does not overflow int.
                        Date dat=new Date(bindTime * 1000);//秒转毫秒
                        // The round trip through the calendar keeps the same instant, and the
                        // formatter renders it in the device's default time zone.
                        GregorianCalendar gc=new GregorianCalendar();
                        gc.setTime(dat);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String bindDate = sdf.format(gc.getTime());

                        // Same seconds-to-milliseconds conversion as above, this time for the
                        // last-update time.
                        Date dat1=new Date(lastUpdateTime * 1000);//秒转毫秒
                        GregorianCalendar gcd=new GregorianCalendar();
                        gcd.setTime(dat1);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                        String lastUpdateDate = sdf1.format(gcd.getTime());

                        // A null or empty phone number gets the placeholder text instead of an
                        // empty field.
                        if (TextUtils.isEmpty(phoneNum)){
                            tvPhoneNum.setText("联系电话：暂无信息");
                        } else {
                            tvPhoneNum.setText("联系电话：" + phoneNum);
                        }
                        // The parts are joined without separators, and any null part appears as
                        // the text "null".
                        tvAddress.setText("区代地址：" + pName + cName + aName + address);
                        if (TextUtils.isEmpty(balanceMoney + "")){
                            tvBalanceMoney.setText("账户余额：" + "暂无信息");
                        } else {
                            // Two decimals in the default locale, e.g. 80.0 becomes "账户余额：￥80.00".
                            tvBalanceMoney.setText("账户余额：￥" + String.format("%.2f", balanceMoney));
                        }
                        if (TextUtils.isEmpty(agentAddress)){
                            tvAgentaddress.setText("代理地址：暂无信息");
                        } else {
                            tvAgentaddress.setText("代理地址：" + agentAddress);
                        }
                        if (TextUtils.isEmpty(contactName)){
                            tvContactName.setText("区代名称：暂无信息");
                        } else {
                            tvContactName.setText("区代名称：" +contactName);
                        }
                        if (TextUtils.isEmpty(agentName)){
                            tvAgentName.setText("真实姓名：暂无信息");
                        } else {
                            tvAgentName.setText("真实姓名：" +agentName);
                        }
                        if (TextUtils.isEmpty(bindDate)){
                            tvBindTime.setText("绑定时间：暂无信息");
                        } else {
                            tvBindTime.setText("绑定时间：" + bindDate);
                        }
                        if (TextUtils.isEmpty(lastUpdateDate)){
                            tvLastUpdateTime.setText("修改时间：暂无信息");
                        } else {
                            tvLastUpdateTime.setText("修改时间：" + lastUpdateDate);
                        }
                        // Without a stored image URL, the layout's default image stays in place.
                        if (!TextUtils.isEmpty(headImg)){
                            Utils.loadCircleImage(AgentBaseInfoActivity.this, headImg, ivImg);
                        }
                    }else if (status == 403){
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // After the token is refreshed, the same request is sent again,
                                // and getHeaders reads the new token at send time.
                                downloadgain();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the views keep their layout text.
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            // A network or HTTP failure shows nothing and leaves the layout unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // A null agentId is sent as the text "null".
                map.put("agentId", agentId + "");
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

    /**
     * Both back controls simply close this screen.
     */
    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
