/*
 * Shows the organic certification images for one item, chosen by the "logoId" intent extra, in a
 * vertical list. onCreate binds the views, sets up the list and sends one tagged POST with that id
 * and the shared token. A success response passes image URLs to the adapter, status 403 refreshes
 * the token and sends the request again, and other statuses show the server's "tips" text.
 * onDestroy cancels pending requests by tag, and the back button finishes the screen.
 */
package com.dorletro.sxw.activity.homepage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.adapter.home.LogoAdapater;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.home.GoodLogBean;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有机认证Activity
 */

public class GoodLogoActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.logo_rv)
    RecyclerView logo_rv;
    @BindView(R.id.tv_tile)
    TextView tv_tile;

    private Gson gson;
    private LogoAdapater adapater;
    /**
     * Read from the "logoId" extra and defaults to 0 when the extra is absent; it is sent as the
     * "id" form field.
     */
    private int goodId;
    /**
     * Holds the image list taken from the last data entry of the most recent response.
     */
    List<String> imag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_logo);
        // Called before ButterKnife.bind, which is fine because it only affects the window, not
        // the bound views.
        Utils.setStatusTextColor(true,this);
        ButterKnife.bind(this);
        tv_tile.setText("有机认证");
        gson = new Gson();
        goodId = getIntent().getIntExtra("logoId", 0);
        adapater = new LogoAdapater();
        logo_rv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        logo_rv.setAdapter(adapater);
        downloadEveyDay();
    }

    private void downloadEveyDay() {

        String url = "https://api.mall.example/sxwInterface/mobile/logo/logoContent";

        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    //状态码
                    int status = jsonObject.getInt("status");
                    //判断状态码
                    if (status == 1) {

                        GoodLogBean detailtsBean = gson.fromJson(response, GoodLogBean.class);
                        List<GoodLogBean.DataBean> dataBeanList = detailtsBean.getData();
                        // Each pass overwrites imag, so only the last entry's images reach the
                        // adapter; with an empty data array imag keeps its previous value.
                        for (GoodLogBean.DataBean dataBean : dataBeanList) {
                            imag = dataBean.getImgs();
                        }

                        adapater.addDataAll(imag);

                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadEveyDay();
                            }
                        });
                    } else {
                        // Non-success, non-403 responses carry a readable message under "tips".
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(GoodLogoActivity.this, tips);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures show Volley's localized message.
                ToastUtil.showToast(GoodLogoActivity.this, error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> map = new HashMap<>();
                map.put("id", goodId + "");

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                String token = ((MyApplication) getApplication()).token;

                Map<String, String> map = new HashMap<>();
                // The token is read from the application at send time, so retries pick up a
                // refreshed value.
                map.put("token", token);
                return map;
            }
        };
        request.setTag("GoodLogoActivity");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels by the tag set in downloadEveyDay so no response is delivered after the screen
        // is destroyed.
        MyApplication.getHttpQueue().cancelAll("GoodLogoActivity");
    }

    /**
     * ButterKnife wires this click from the annotation, so the method also satisfies
     * View.OnClickListener without a setOnClickListener call.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://点击返回
                finish();
                break;
        }
    }
}
