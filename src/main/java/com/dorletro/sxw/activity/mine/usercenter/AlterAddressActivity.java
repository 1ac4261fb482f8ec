/*
 * Lets the user edit an existing delivery address and save it to the server. onCreate fills the
 * form from intent extras and stores numeric province, city and area ids plus the address id.
 * Picking a new region resolves the chosen names into those ids through a chain of three getArea
 * POSTs (requestProvinces, then requestCities, then requestCounties), each using the id found by
 * the step before as its parentId. downloadbtn posts the form and the current ids to alterAddress
 * and closes the screen on status 1. Every request sends the application token as a header, and a
 * 403 status refreshes the token and then repeats the same call.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.editaddress.EditAddressRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.AssetsUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlterAddressActivity extends BaseActivity {

    /**
     * Numeric region ids that are sent with the save request. They start from the intent extras
     * and are set to 0 when a new region is picked. The getArea chain then fills them in as its
     * responses arrive.
     */
    private int province, area, city;
    private Gson gson;
    /**
     * Id of the address being edited, sent as addressId. It comes from the "ID" extra, which
     * defaults to 1.
     */
    private int id;
    private EditAddressRespData[] data;
    /**
     * One queue, created in onCreate, shared by the save request and all three region lookups.
     */
    private RequestQueue requestQueue;
    @BindView(R.id.ch_default_button)
    CheckBox chDefaultButton;
    @BindView(R.id.add_address_btn)
    Button addAddressBtn;
    @BindView(R.id.tv_bank_area)
    TextView tvBankArea;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.add_address_recusername_et)
    EditText addAddressRecusernameEt;
    @BindView(R.id.add_address_recphonenum_et)
    EditText addAddressRecphonenumEt;
    @BindView(R.id.add_address_pcaaddress)
    TextView addAddressPcaaddress;
    @BindView(R.id.add_address_address)
    EditText addAddressAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_address);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true, this);
        // String extras are copied straight into the form, so the screen opens showing the stored
        // address.
        String address = getIntent().getStringExtra("address");
        String pcaAddress = getIntent().getStringExtra("pcaAddress");
        String recPhoneNum = getIntent().getStringExtra("phoneNum");
        String recUserName = getIntent().getStringExtra("recUserName");
        // Missing int extras default to 1. An intent without region ids therefore posts 1 for each
        // id unless the user picks the region again.
        province = getIntent().getIntExtra("province", 1);
        area = getIntent().getIntExtra("area", 1);
        city = getIntent().getIntExtra("city", 1);

        addAddressRecusernameEt.setText(recUserName);
        tvBankArea.setText(pcaAddress);
        addAddressRecphonenumEt.setText(recPhoneNum);
        addAddressAddress.setText(address);
        tvTile.setText("修改收货地址");

        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so the check keeps older devices from
        // using it.
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        id = getIntent().getIntExtra("ID", 1);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        //返回键
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.add_address_btn, R.id.add_address_pcaaddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_address_btn:
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addAddressRecphonenumEt.getWindowToken(), 0);
                downloadbtn();
                break;
            case R.id.add_address_pcaaddress:
                // This local list shadows the field of the same name and lives only while the
                // picker is open.
                ArrayList<Province> data = new ArrayList<Province>();
                // Region tree for the picker comes from the city.json asset, parsed with fastjson
                // into Province objects. The picker opens on a fixed preset selection.
                String json = AssetsUtils.readText(this, "city.json");
                data.addAll(JSON.parseArray(json, Province.class));
                AddressPicker picker = new AddressPicker(this, data);
                picker.setSelectedItem("北京", "北京", "东城");
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        String provinceName = province.getAreaName();
                        String cityName = city.getAreaName();
                        String areaName = county.getAreaName();
                        StringBuffer sb = new StringBuffer();
                        // Display text joins the three names with no separator, so picked names
                        // "A", "B", "C" show as "ABC".
                        sb.append(provinceName).append(cityName).append(areaName);
                        String pcaAddress = sb.toString();
                        tvBankArea.setText(pcaAddress);
                        // Ids are zeroed first so that the old region's ids are not posted when no
                        // getArea entry matches. The lookups started next overwrite them one level
                        // at a time.
                        AlterAddressActivity.this.province = 0;
                        AlterAddressActivity.this.city = 0;
                        AlterAddressActivity.this.area = 0;
                        requestProvinces(provinceName, cityName, areaName);
                    }
                });
                picker.show();
                break;
        }
    }


    /*
    修改收货地址
     */
    private void downloadbtn() {
        // All four inputs are trimmed and posted without checks, so empty fields go out as empty
        // strings.
        final String pcaAddress = tvBankArea.getText().toString().trim();
        final String recUserName = addAddressRecusernameEt.getText().toString().trim();
        final String recPhoneNum = addAddressRecphonenumEt.getText().toString().trim();
        final String address = addAddressAddress.getText().toString().trim();
        final int userId = Net.getUserId(this);
        // Copies the id into a final local so the anonymous request class below can read it.
        final int addressId = id;
        //使用volley post方式进行联网
        //收货地址接口
        String url = "https://api.shop.example/shopInterface/mobile/user/alterAddress";
        //volley的post请求
        Request<String> request = new StringRequest(Method.POST, url,
                new Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            int status = jo.getInt("status");
                            // Only status 1 closes the screen. Any status other than 1 or 403 is
                            // ignored without a message.
                            if (status == 1) {
                                ToastUtil.showToast(AlterAddressActivity.this, "地址修改成功");
                                AlterAddressActivity.this.finish();
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        downloadbtn();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks "status", is only logged.
                            e.printStackTrace();
                        }
                    }
                }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", userId + "");
                map.put("recUserName", recUserName);
                map.put("address", address);
                map.put("recPhoneNum", recPhoneNum);
                map.put("pcaAddress", pcaAddress);
                map.put("province", String.valueOf(province));
                map.put("city", String.valueOf(city));
                map.put("area", String.valueOf(area));
                map.put("addressId", addressId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> head = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                head.put("token", token);
                return head;
            }
        };

        //真正联网的代码
        requestQueue.add(request);

    }

    /**
     * 获取地址信息
     */
    private void requestProvinces(final String province,final String city,final String county) {
        // First lookup, listing the top level of the area tree. With status 1, data.area is an
        // object whose keys are numeric ids and whose values are region names.
        Request<String> provinceRequest = new StringRequest(Method.POST, "https://api.shop.example/shopInterface/mobile/user/getArea", new Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONObject area = data.optJSONObject("area");
                        Iterator<String> iterator = area.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String provinceName = area.getString(key);
                            // A match means the picker's name contains the server's name, for
                            // example picker name "XY" matches server name "X". Each matching key
                            // sets the province id and starts its own city lookup, so several
                            // matches lead to several lookups.
                            if (province.contains(provinceName)) {
                                AlterAddressActivity.this.province = Integer.parseInt(key);
                                // requestCities reads the province field in getParams, so the
                                // field has to be set before this call.
                                requestCities(city, county);
                            }
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Repeats the lookup with the same three names after the token
                                // refresh.
                                requestProvinces(province,city,county);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // parentId is always "1" at this level.
                String parentId = "1";
                map.put("parentId", parentId);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> head = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                head.put("token", token);
                return head;
            }
        };
        requestQueue.add(provinceRequest);
    }

    /**
     * 获取地址信息
     */
    private void requestCities(final String city,final String county) {
        // Second lookup, with the same response shape and matching rule as requestProvinces. It
        // uses the province id as its parent.
        Request<String> provinceRequest = new StringRequest(Method.POST, "https://api.shop.example/shopInterface/mobile/user/getArea", new Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONObject area = data.optJSONObject("area");
                        Iterator<String> iterator = area.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String cityName = area.getString(key);
                            // A city name that contains the server name sets the city id and
                            // starts the county lookup.
                            if (city.contains(cityName)) {
                                AlterAddressActivity.this.city = Integer.parseInt(key);
                                requestCounties(county);
                            }
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries with the same names once the token is refreshed.
                                requestCities(city,county);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // This reads the province id stored by the province lookup at send time.
                String parentId = String.valueOf(province);
                map.put("parentId", parentId);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> head = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                head.put("token", token);
                return head;
            }
        };
        requestQueue.add(provinceRequest);
    }

    /**
     * 获取地址信息
     */
    private void requestCounties(final String county) {
        // Last lookup in the chain. It only sets the area id and starts no further request.
        Request<String> provinceRequest = new StringRequest(Method.POST, "https://api.shop.example/shopInterface/mobile/user/getArea", new Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONObject area = data.optJSONObject("area");
                        Iterator<String> iterator = area.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String areaName = area.getString(key);
                            // Same containment match as above. If no key matches, area keeps the 0
                            // set by the picker handler.
                            if (county.contains(areaName)) {
                                AlterAddressActivity.this.area = Integer.parseInt(key);
                            }
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // After a token refresh, retries the county lookup alone. It
                                // reuses the city id already stored.
                                requestCounties(county);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // This reads the city id stored by the city lookup at send time.
                String parentId = String.valueOf(city);
                map.put("parentId", parentId);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> head = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                head.put("token", token);
                return head;
            }
        };
        requestQueue.add(provinceRequest);
    }
}
