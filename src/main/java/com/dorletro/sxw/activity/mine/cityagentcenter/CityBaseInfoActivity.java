/*
 * Shows the city agent's base details. It posts the application's cityId as agentId, and on status
 * 1 parses the body with Gson and fills each labelled text view. Empty text fields get a
 * placeholder instead of a value, and the bind and update times are converted from seconds to
 * yyyy-MM-dd dates. A 403 reply triggers a token refresh through the application and then reruns
 * the request. Only the back controls are wired for clicks.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class CityBaseInfoActivity extends Activity {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.tv_tile)
	TextView tvTile;
	@BindView(R.id.tv_agentName)
	TextView tvAgentName;
	@BindView(R.id.tv_contactName)
	TextView tvContactName;
	@BindView(R.id.tv_phoneNum)
	TextView tvPhoneNum;
	@BindView(R.id.tv_balanceMoney)
	TextView tvBalanceMoney;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_bindTime)
	TextView tvBindTime;
	@BindView(R.id.tv_lastUpdateTime)
	TextView tvLastUpdateTime;
	@BindView(R.id.iv_img)
	ImageView ivImg;
	@BindView(R.id.tv_agentaddress)
	TextView tvAgentaddress;
	private Gson gson;
	private RequestQueue requestQueue;
	/**
	 * Keeps the last parsed payload; only a status-1 response assigns it.
	 */
	private AgentBaseInfoRespData data;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citv_gain_activity);
		ButterKnife.bind(this);
		tvTile.setText("市代信息");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// Created before downloadcitygain runs because that call enqueues at once.
		requestQueue = Volley.newRequestQueue(CityBaseInfoActivity.this);
		gson = new Gson();
		downloadcitygain();
	}

	private void downloadcitygain() {
		// Captured before the request and applied to ivImg only inside the success branch.
		final String userImage = Net.getUserImage(CityBaseInfoActivity.this);
		final String cityId = ((MyApplication) getApplication()).cityId;
		Request<String> request = new StringRequest(Request.Method.POST,
				"https://api.shop.example/appInterface/mobile/agent/baseInfor", new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				try {
					JSONObject jsonObject = new JSONObject(s);
					int status = jsonObject.getInt("status");
					if (status == 1) {
						AgentBaseInfoResp agentBaseInfoResp = gson.fromJson(s, AgentBaseInfoResp.class);
						data = agentBaseInfoResp.getData();
						String address = data.getAddress();
						String agentAddress = data.getAgentAddress();
						String aName = data.getAName();
						double balanceMoney = data.getBalanceMoney();
						String cName = data.getCName();
						String contactName = data.getContactName();
						long bindTime = data.getBindTime();
						long lastUpdateTime = data.getLastUpdateTime();
						String phoneNum = data.getPhoneNum();
						String pName = data.getPName();
						String agentName = data.getAgentName();

						// The server times are multiplied by 1000 to turn seconds into the
						// milliseconds Date expects; for example, 1600000000 becomes
						// 1600000000000.
						Date dat = new Date(bindTime*1000);
						GregorianCalendar gc=new GregorianCalendar();
						gc.setTime(dat);
						// Uses the device's default time zone and locale, so the same timestamp
						// can print as a different day on devices in other zones.
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						String bindDate = format.format(gc.getTime());
						Date dat1 = new Date(lastUpdateTime*1000);
						GregorianCalendar gc1=new GregorianCalendar();
						gc1.setTime(dat1);
						SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
						String lastUpdateDate = format1.format(gc1.getTime());

						// TextUtils.isEmpty is true for both null and "", so either one shows the
						// placeholder instead of the value.
						if(TextUtils.isEmpty(contactName)){
							tvContactName.setText("联  系  人：暂无信息");
						}else{
							tvContactName.setText("联  系  人："+contactName);
						}
						if(TextUtils.isEmpty(phoneNum)){
							tvPhoneNum.setText("联系电话：暂无信息");
						}else{
							tvPhoneNum.setText("联系电话："+phoneNum);
						}
						if(TextUtils.isEmpty(balanceMoney+"")){
							tvBalanceMoney.setText("市代余额：暂无信息");
						}else{
							// Rounds to two decimals, so a balance of 8 shows as 8.00.
							tvBalanceMoney.setText("市代余额："+"￥" + String.format("%.2f",balanceMoney));
						}
						if(TextUtils.isEmpty(agentAddress)){
							tvAgentaddress.setText("代理地址：暂无信息");
						}else{
							tvAgentaddress.setText("代理地址："+agentAddress);
						}
						if(TextUtils.isEmpty(agentName)){
							tvAgentName.setText("市代名称：暂无信息");
						}else{
							tvAgentName.setText("市代名称："+agentName);
						}
						// The four address parts are joined without emptiness checks, so a null
						// part appears as the text null.
						tvAddress.setText("市代地址："+pName+"--"+cName+aName+address);
						if(TextUtils.isEmpty(bindDate)){
							tvBindTime.setText("绑定时间："+"暂无信息");
						}else{
							tvBindTime.setText("绑定时间："+bindDate);
						}
						if(TextUtils.isEmpty(lastUpdateDate)){
							tvLastUpdateTime.setText("修改时间："+"暂无信息");
						}else{
							tvLastUpdateTime.setText("修改时间："+lastUpdateDate);
						}
						// An empty or absent avatar URL leaves the layout's default image in
						// place.
						if(!TextUtils.isEmpty(userImage)){
							Utils.loadCircleImage(CityBaseInfoActivity.this,userImage,ivImg);
						}
					}else if(status==403){
						((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
							@Override
							public void postUpdateToken() {
								downloadcitygain();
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
				Map<String, String> map = new HashMap<>();
				// The server field is agentId, but it carries the application's cityId; a null
				// cityId is sent as "null".
				map.put("agentId", cityId + "");
				return map;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				// The token is read at send time, so a retry after a refresh uses the updated
				// token.
				String token = ((MyApplication) getApplication()).token;
				map.put("token", token);
				return map;
			}
		};
		requestQueue.add(request);
	}

	@OnClick({R.id.iv_back, R.id.tv_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
			case R.id.tv_back:
				finish();
				break;
		}
	}
}
