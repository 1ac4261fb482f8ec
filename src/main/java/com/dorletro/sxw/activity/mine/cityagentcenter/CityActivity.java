/*
 * Shows the signed-in city agent's summary screen and routes to its sub-screens. On create it
 * loads the avatar and posts the application's cityId to fetch the agent's name and balance.
 * Tapping the withdraw icon first posts for the user's bank info. On success it passes the bank
 * details and agent money as string extras to CityWithDrawActivity; on other failure statuses it
 * shows the server tips and then opens the clearing-account settings screen. Both requests send
 * the application's token as a header and, on status 403, ask the application to refresh it and
 * then rerun the same method.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.app.Activity;
import android.content.Intent;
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
import com.dorletro.sxw.activity.mine.settings.SettingClearingAccountActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.agentuserbankinfo.AgentUserBankInfo;
import com.dorletro.sxw.bean.response.agentuserbankinfo.AgentUserBankInfoData;
import com.dorletro.sxw.bean.response.agentuserbankinfo.AgentUserBankInfoDataUserBankInfo;
import com.dorletro.sxw.bean.response.search.SearchResp;
import com.dorletro.sxw.bean.response.search.SearchRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CityActivity extends Activity {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.tv_tile)
	TextView tvTile;
	@BindView(R.id.iv_message)
	ImageView ivMessage;
	@BindView(R.id.iv_headImg)
	ImageView ivHeadImg;
	@BindView(R.id.tv_objectName)
	TextView tvObjectName;
	@BindView(R.id.tv_objectMoney)
	TextView tvObjectMoney;
	@BindView(R.id.iv_city)
	ImageView ivCity;
	@BindView(R.id.iv_cityProfit)
	ImageView ivCityProfit;
	@BindView(R.id.iv_withdraw)
	ImageView ivWithdraw;
	@BindView(R.id.iv_billing)
	ImageView ivBilling;
	/**
	 * Shared by both response handlers, so it must be assigned in onCreate before any request is
	 * queued.
	 */
	private Gson gson;
	private RequestQueue requestQueue;
	/**
	 * Holds the last parsed object-info payload; only the success branch of downloadcity writes
	 * it.
	 */
	private SearchRespData data;
	private AgentUserBankInfoData bankInfoData;
	private double agentMoney;
	/**
	 * This and the bank and money fields are written only by a successful bank-info response, just
	 * before the withdraw screen is started.
	 */
	private AgentUserBankInfoDataUserBankInfo userBankInfo;
	private String bankName;
	private String bankAcctName;
	private String bankCardNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_activity);
		ButterKnife.bind(this);
		// Translucent status bar flags exist from API 19 (KITKAT) up, so older devices skip this.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tvTile.setText("市代中心");
		gson = new Gson();
		// The queue must exist before downloadcity enqueues on the next line; it is built from the
		// application context.
		requestQueue = Volley.newRequestQueue(getApplication());
		downloadcity();
	}

	/**
	 * Fetches bank info on each withdraw tap; the response decides where the user goes next rather
	 * than filling this screen's views.
	 */
	private void downloadbankInfo() {
		final int userId = Net.getUserId(CityActivity.this);
		Request<String> request = new StringRequest(Request.Method.POST,
				"https://api.shop.example/appInterface/mobile/user/getUserBankInfo", new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				try {
					JSONObject jsonObject = new JSONObject(s);
					// A missing or non-numeric status throws JSONException, which is only logged,
					// so nothing happens for that tap.
					int status = jsonObject.getInt("status");
					if (status == 1) {
						AgentUserBankInfo bankInfo = gson.fromJson(s, AgentUserBankInfo.class);
						bankInfoData = bankInfo.getData();
						agentMoney = bankInfoData.getAgentMoney();
						userBankInfo = bankInfoData.getUserBankInfo();
						bankName = userBankInfo.getBankName();
						bankAcctName = userBankInfo.getBankAcctName();
						bankCardNum = userBankInfo.getBankCardNum();
						Intent intent = new Intent(CityActivity.this,CityWithDrawActivity.class);
						intent.putExtra("bankName", bankName);
						// Appending "" turns a null into the text "null", while bankName on the
						// line above is passed as is. A double such as 12.5 becomes "12.5", with
						// no two-decimal formatting.
						intent.putExtra("bankAcctName", bankAcctName + "");
						intent.putExtra("merchantMoney", agentMoney + "");
						intent.putExtra("bankCardNum", bankCardNum + "");
						startActivity(intent);
					}else if(status==403){
						((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
							@Override
							public void postUpdateToken() {
								downloadbankInfo();
							}
						});
					}else{
						String tips = jsonObject.optString("tips");
						Utils.showTips(CityActivity.this,CityActivity.this,tips);
						// Posting through a view runs the navigation on the UI thread 1000 ms
						// later, after the tips have appeared.
						tvObjectName.postDelayed(new Runnable() {
							@Override
							public void run() {
								startActivity(new Intent(CityActivity.this,SettingClearingAccountActivity.class));
							}
						},1000);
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
				map.put("userId", userId + "");
				// Both requests send type "4" alongside the id.
				map.put("type", "4");
				return map;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				// Volley calls this when it sends the request, so a retry after a token refresh
				// reads the new value.
				String token = ((MyApplication) getApplication()).token;
				map.put("token", token);
				return map;
			}
		};
		requestQueue.add(request);
	}
	/**
	 * Fills the header area: the avatar is loaded locally, and the name and balance come from the
	 * server.
	 */
	private void downloadcity() {
		String userImage = Net.getUserImage(CityActivity.this);
		if(!TextUtils.isEmpty(userImage)){
			Utils.loadCircleImage(CityActivity.this,userImage,ivHeadImg);
		}
		// Read once per call; cityId + "" sends the text "null" if the application has no cityId.
		final String cityId = ((MyApplication) getApplication()).cityId;
		Request<String> request = new StringRequest(Request.Method.POST,
				"https://api.shop.example/appInterface/mobile/search/getObjectInfo", new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				try {
					JSONObject jsonObject = new JSONObject(s);
					int status = jsonObject.getInt("status");
					if (status == 1) {
						SearchResp searchResp = gson.fromJson(s, SearchResp.class);
						data = searchResp.getData();
						double objectMoney = data.getObjectMoney();
						String objectName = data.getObjectName();
						tvObjectName.setText(objectName);
						// "%.2f" rounds to two decimals in the device's default locale, so a
						// balance of 1234.5 shows as 1234.50 after the yuan sign.
						tvObjectMoney.setText("账户余额："+"￥" + String.format("%.2f",objectMoney));
					}else if(status==403){
						((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
							@Override
							public void postUpdateToken() {
								downloadcity();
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
				map.put("objectId", cityId + "");
				map.put("type", "4");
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
		requestQueue.add(request);
	}

	/**
	 * The back icon and back text both close the screen. Withdraw goes through downloadbankInfo
	 * instead of starting a screen directly.
	 */
	@OnClick({R.id.iv_back, R.id.tv_back, R.id.iv_city, R.id.iv_cityProfit, R.id.iv_withdraw, R.id.iv_billing})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
			case R.id.tv_back:
				finish();
				break;
				case R.id.iv_city:
				Intent intent=new Intent(CityActivity.this,CityBaseInfoActivity.class);
					startActivity(intent);
				break;
			case R.id.iv_cityProfit:
				Intent intent2=new Intent(CityActivity.this,CityProfitActivity.class);
				startActivity(intent2);
				break;
			case R.id.iv_withdraw:
				downloadbankInfo();
				break;
				case R.id.iv_billing:
					Intent intent1=new Intent(CityActivity.this,CityBillingActivity.class);
				startActivity(intent1);
				break;
		}
	}
}
