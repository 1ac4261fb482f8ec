/*
 * Shows a paged, pull-to-refresh list of merchants awaiting review for the current agent, fetched
 * from a server with Volley POST requests. onCreate requests page 1 and wires the XRecyclerView
 * listeners. Refresh resets the page to 1 and load-more advances it, and both go through
 * downloaddaishenhe. Each successful response is appended to dList, which the inner adapter reads
 * to fill rows. A 403 status triggers a token update on the application object and then retries
 * the same page.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.dshmerchant.DshMerchantsResp;
import com.dorletro.sxw.bean.response.dshmerchant.DshMerchantsRespData;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.view.RoundAngleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentDshMerchantsActivity extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rv)
    XRecyclerView rv;
    private Gson gson;
    private RequestQueue requestQueue;
    /**
     * One-based page number of the most recent request; load-more raises it and a failed request
     * may lower it again.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int row = 10;
    private DshMerchantsRespData[] data;
    /**
     * Holds every page received so far, in arrival order; the adapter reads only this list.
     */
    private List<DshMerchantsRespData> dList = new ArrayList<>();
    private DshAdapter dshAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dsh_merchant_activity);
        ButterKnife.bind(this);
        tvTile.setText("待审核商家");
        gson = new Gson();
        requestQueue = Volley.newRequestQueue(getApplication());
        // Volley delivers responses on the main thread, which is busy running onCreate, so the
        // callback cannot run before dshAdapter is assigned below.
        downloaddaishenhe(page,row);
        dshAdapter = new DshAdapter();
        rv.setAdapter(dshAdapter);
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        //设置刷新样式
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // After a 2000 ms delay, the list is emptied and page 1 is requested; its rows
                // arrive later through onResponse, which notifies the adapter again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        dList.clear();
                        dList = new ArrayList<DshMerchantsRespData>();
                        page = 1;
                        downloaddaishenhe(page,row);
                        dshAdapter.notifyDataSetChanged();
                        rv.refreshComplete();
                    }

                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The page is raised before the request so the server returns the next
                        // slice; onErrorResponse undoes this if the request fails.
                        page++;
                        downloaddaishenhe(page, row);
                        dshAdapter.notifyDataSetChanged();
                        rv.loadMoreComplete();
                    }
                }, 2000);
            }
        });

    }

    /**
     * The final page and row parameters shadow the fields, so the callbacks and getParams below
     * see the values of this call, not later changes.
     */
    private void downloaddaishenhe(final int page, final int row) {
        final String agentId = ((MyApplication)getApplication()).agentId;
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.agentshop.example/sxwInterface/mobile/agent/getNotCheckMerchants", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Status 1 means rows are present, 403 means the token must be renewed, and
                    // any other value carries a message under tips.
                    int status = jsonObject.getInt("status");
                    if (status==1){
                        DshMerchantsResp addressDetailResp = gson.fromJson(response, DshMerchantsResp.class);
                        data = addressDetailResp.getData();
                        // The parsed array is appended, not substituted, so pages accumulate:
                        // after pages 1 and 2 with 10 rows each, dList holds 20 items.
                        List<DshMerchantsRespData> dshRespDatas = Arrays.asList(data);
                        dList.addAll(dshRespDatas);
                        dshAdapter.notifyDataSetChanged();
                    }else if(status==403){
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries the same page and row after the token update; getHeaders
                                // reads the token again when the new request is built.
                                downloaddaishenhe(page,row);
                            }
                        });
                    }else {
                       String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(AgentDshMerchantsActivity.this,tips);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, so the list and page stay as they were.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Rolls back only when this request was for a page above 1 and the field still
                // equals it. If page 3 fails while the field is 3, the field returns to 2 and the
                // next load-more asks for 3 again; if a refresh has already reset it to 1, nothing
                // changes.
                if (page > 1 && AgentDshMerchantsActivity.this.page == page) {
                    AgentDshMerchantsActivity.this.page--;
                }
                ToastUtil.showToast(AgentDshMerchantsActivity.this, "加载失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // String concatenation turns each value into text, so a null agentId is sent as
                // the text null.
                map.put("agentId",""+agentId);
                map.put("page",""+page);
                map.put("row",""+row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication)getApplication()).token;
                // The server reads the session token from this header, not from the form
                // parameters.
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);

    }


    /**
     * Both back controls simply close the screen.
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
    /**
     * Renders one row per entry in dList, reading the list at bind time.
     */
    class DshAdapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent view, so the row layout's own layout parameters are not
            // applied.
            View view = View.inflate(AgentDshMerchantsActivity.this, R.layout.dsh_merchants_item, null);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Guards against binding when no rows are loaded, matching getItemCount returning
            // zero.
            if (dList==null ||dList.size()==0){
                return;
            }
            DshMerchantsRespData dshRespData = dList.get(position);
            String address = dshRespData.getAddress();
            String contactName = dshRespData.getContactName();
            String memPhone = dshRespData.getMemPhone();
            String merchantName = dshRespData.getMerchantName();
            String shopImg = dshRespData.getShopImg();
            String contactPhone = dshRespData.getContactPhone();
            holder.tvAddress.setText(address);
            holder.tvContactName.setText(contactName);
            holder.tvContactPhone.setText(contactPhone);
            holder.tvMemphoneNum.setText(memPhone);
            holder.tvMerchantName.setText(merchantName);
            // The image path from the response is appended to a fixed image host prefix, and
            // Picasso loads it into the rounded image view.
            Picasso.with(getApplication()).load("http://img.agentshop.example//"+shopImg).into(holder.ivImage);
        }

        @Override
        public int getItemCount() {
            // Reports zero for a null or empty list, otherwise the number of accumulated rows.
            return (dList==null||dList.size()==0)?0:dList.size();
        }
    }
    /**
     * Holds the views of one row, looked up once through ButterKnife when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_image)
        RoundAngleImageView ivImage;
        @BindView(R.id.tv_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_memphone_num)
        TextView tvMemphoneNum;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_contact_phone)
        TextView tvContactPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
