/*
 * Shows the sales accounts recommended under the current sale id as a paged list with
 * pull-to-refresh and load-more. onCreate binds the views, queues the request for page 1, then
 * sets up the adapter and the refresh and load-more handlers. Each successful reply is parsed with
 * Gson and its records are appended to dList, the list the adapter reads. Refresh resets page to 1
 * and replaces dList, while load-more increments page. A 403 status refreshes the token and
 * resends the same request.
 */
package com.dorletro.sxw.activity.mine.salecenter;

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
import com.dorletro.sxw.bean.response.sale.SaleRecommendResp;
import com.dorletro.sxw.bean.response.sale.SaleRecommendRespData;
import com.dorletro.sxw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 推荐人
* */
public class SalesRecommendActivity extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rv)
    XRecyclerView rv;

    private RequestQueue requestQueue;
    private RecommendAdapter recommendadapter;
    private SaleRecommendRespData[] recommendRespDatas;
    private Gson gson;
    /**
     * The adapter's only data source. Replies append to it, so rows from successive pages build up
     * in the order the replies arrive.
     */
    private List<SaleRecommendRespData> dList = new ArrayList<>();
    /**
     * page counts from 1, and row is the page size sent with each request, so page=1 and row=10
     * ask for the first ten records.
     */
    int page = 1;
    int row = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_recommend_activity);
        requestQueue = Volley.newRequestQueue(this);
        ButterKnife.bind(this);
        tvTile.setText("我的推荐");
        // The request is only queued here. Volley delivers its reply later on the main thread,
        // after onCreate has created gson and recommendadapter, which the reply handler uses.
        downloadrecommend(page, row);


        recommendadapter = new RecommendAdapter();
        rv.setAdapter(recommendadapter);
        // A span count of 1 lays the rows out in a single column.
        rv.setLayoutManager(new GridLayoutManager(SalesRecommendActivity.this, 1));
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        gson = new Gson();
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both handlers wait 2000 ms before acting. The download they start still runs
                // asynchronously, so the notifyDataSetChanged and refreshComplete calls that
                // follow run before the new rows arrive. The reply handler notifies the adapter
                // again when the rows do arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Replacing the list drops the rows already shown, so the page 1 reply
                        // refills it from scratch.
                        dList = new ArrayList<SaleRecommendRespData>();
                        dList.clear();
                        downloadrecommend(page, row);
                        recommendadapter.notifyDataSetChanged();
                        rv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is advanced before the request is sent, so the first load-more
                        // after start asks for page 2.
                        page++;
                        downloadrecommend(page, row);
                        recommendadapter.notifyDataSetChanged();
                        rv.loadMoreComplete();
                    }
                }, 2000);
            }
        });

    }

    /**
     * The page and row parameters shadow the fields and are final so the token-retry callback can
     * resend exactly the same page.
     */
    private void downloadrecommend(final int page, final int row) {
        final String saleId = ((MyApplication) getApplication()).saleId;
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/sale/saleRecommend", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws JSONException when status is missing or not numeric. The catch
                    // below only logs it, so no rows are added in that case.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        SaleRecommendResp saleRecommendResp = gson.fromJson(s, SaleRecommendResp.class);
                        recommendRespDatas = saleRecommendResp.getData();
                        // A success reply whose data is null adds no rows.
                        if (recommendRespDatas != null) {
                            // Arrays.asList wraps the reply array, and addAll copies its elements
                            // into dList. For example, a 10-record page on top of 10 existing rows
                            // gives an item count of 20.
                            List<SaleRecommendRespData> saleRecommendRespDatas = Arrays.asList(recommendRespDatas);
                            dList.addAll(saleRecommendRespDatas);
                        }
                        recommendadapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadrecommend(page, row);
                            }
                        });
                    } else {
                        // Any other status shows the reply's tips text. If tips is missing,
                        // getString throws and the catch handles it.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SalesRecommendActivity.this,tips);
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
                // Volley sends these entries as form fields of the POST body, and each value is
                // turned into text by string concatenation.
                Map<String, String> map = new HashMap<String, String>();

                map.put("parentId", "" + saleId);
                map.put("page", "" + page);
                map.put("row", "" + row);

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Volley asks for headers when it sends the request, so a retry after updateToken
                // carries the renewed token.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);

                return map;
            }
        };
        requestQueue.add(request);
    }



    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onClick(View view) {
        // Both back views finish the activity.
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
     * One list row. The constructor's ButterKnife.bind call fills these fields through the
     * generated row binding.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_headImg)
        ImageView ivHeadImg;
        @BindView(R.id.tv_salesName)
        TextView tvSalesName;
        @BindView(R.id.tv_salesNum)
        TextView tvSalesNum;
        @BindView(R.id.tv_realName)
        TextView tvRealName;
        @BindView(R.id.tv_isEnable)
        TextView tvIsEnable;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_salesMobile)
        TextView tvSalesMobile;
        @BindView(R.id.tv_bindTime)
        TextView tvBindTime;
        @BindView(R.id.tv_salesDesc)
        TextView tvSalesDesc;
        @BindView(R.id.tv_isCheck)
        TextView tvIsCheck;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RecommendAdapter extends RecyclerView.Adapter<RecommendViewHolder> {

        @Override
        public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(SalesRecommendActivity.this, R.layout.recommend_item, null);
            RecommendViewHolder holder = new RecommendViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecommendViewHolder holder, final int position) {
            // The guard matches getItemCount, which reports 0 for an empty list, so position is
            // inside dList whenever this body runs.
            if (dList != null && dList.size() != 0) {
                SaleRecommendRespData datenData = dList.get(position);
                int bindTime = datenData.getBindTime();
                int isCheck = datenData.getIsCheck();
                int isEnable = datenData.getIsEnable();
                double money = datenData.getMoney();
                String realName = datenData.getRealName();
                String salesName = datenData.getSalesName();
                String salesNum = datenData.getSalesNum();
                String salesDesc = datenData.getSalesDesc();
                String salesMobile = datenData.getSalesMobile();

                // Values are shown in raw form. bindTime, isCheck and isEnable appear as integer
                // text, and money uses Double's string form, so 12.5 shows as "12.5". A null
                // string field shows as "null".
                holder.tvBindTime.setText("" + bindTime);
                holder.tvIsCheck.setText("" + isCheck);
                holder.tvIsEnable.setText("" + isEnable);
                holder.tvMoney.setText("" + money);
                holder.tvRealName.setText("" + realName);
                holder.tvSalesDesc.setText("" + salesDesc);
                holder.tvSalesName.setText("" + salesName);
                holder.tvSalesNum.setText("" + salesNum);
                holder.tvSalesMobile.setText(""+salesMobile);
            }
        }

        @Override
        public int getItemCount() {
            // Gives dList's size, or 0 when the list is empty.
            return dList != null && dList.size() != 0 ? dList.size() : 0;
        }
    }

}
