/*
 * Shows the daily new-arrivals page: a pull-to-refresh grid of products with three header views,
 * namely a banner image, a nested vertical product list and a title row. onCreate builds the grid
 * and headers first, because the banner ImageView and the nested list's adapter only exist after
 * the header methods run, and the response handler writes into both. downloadEveyDay posts a paged
 * request with the shared token as a header. On success it fills the banner and feeds the two
 * product lists to their adapters. A 403 status refreshes the token and repeats the same request,
 * and onRefresh clears the grid's list and reloads from page 0.
 */
package com.dorletro.sxw.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baoyz.widget.PullRefreshLayout;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.adapter.home.AdapterEveryDay;
import com.dorletro.sxw.adapter.home.New_EveryDay_Adapter;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.home.EveryDayBean;
import com.dorletro.sxw.utils.GridSpacingItemDecoration;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日上新Activity
 */

public class EveryDayActivity extends AppCompatActivity implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.everyday_recommend_re)
    RecyclerView everyday_recommend_re;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tile)
    TextView tv_tile;

    /**
     * Looked up with findViewById rather than bound; its spinner is stopped on success, on a
     * non-403 error status and on network failure.
     */
    private PullRefreshLayout swip_refresh;

    private Gson gson;
    private AdapterEveryDay new_recommend_adapter;
    private New_EveryDay_Adapter everyDay_adapter;
    /**
     * Replaced on each successful response and handed to the nested list adapter.
     */
    private List<EveryDayBean.DataBean.Product1Bean> recommendBeanList1;
    /**
     * Accumulates the grid's products across responses with addAll; onRefresh and onDestroy clear
     * it so a reload starts from an empty list.
     */
    private List<EveryDayBean.DataBean.Product2Bean> recommendBeanList2 = new ArrayList<>();
    /**
     * Assigned in setHeader from the inflated banner header, not by ButterKnife.
     */
    ImageView every_day_image;
    RecyclerView everyday_new_rv;

    /**
     * Page index and page size sent as the "page" and "rows" form fields; the first load uses 0
     * and 100.
     */
    private int pag = 0;
    private int row = 100;

    /**
     * Cleared after a successful load or a network error.
     */
    private boolean loading = false;//正在加载
    /**
     * Used by the scroll listener: the check passes when fewer than this many items remain beyond
     * the last visible position.
     */
    private int VISIBLE_THRESHOLD = 3;//预设值：可见的底部最少Item数目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_every_day);
        ButterKnife.bind(this);
        gson = new Gson();
        tv_tile.setText("每日上新");

        swip_refresh = (PullRefreshLayout) findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        // Style constant passed straight to the refresh library.
        swip_refresh.setRefreshStyle(2);
        Utils.setStatusTextColor(true, this);

        new_recommend_adapter = new AdapterEveryDay();
        // Two-column grid; the scroll listener later casts this to LinearLayoutManager, which
        // GridLayoutManager extends.
        everyday_recommend_re.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));
        everyday_recommend_re.addItemDecoration(new GridSpacingItemDecoration(this, 2));
        everyday_recommend_re.setAdapter(new_recommend_adapter);

        // The three header views are added in this order, and these calls must come before
        // downloadEveyDay because the response handler uses every_day_image and everyDay_adapter,
        // which they create.
        setHeader(everyday_recommend_re);
        setAddHeader(everyday_recommend_re);
        setAddheader(everyday_recommend_re);

        // Grid item taps open the goods detail page with the clicked product's id under "goodId".
        new_recommend_adapter.setOnItemClickListen(new AdapterEveryDay.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {

                Intent intent = new Intent(EveryDayActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", id);
                startActivity(intent);
            }
        });

        downloadEveyDay(pag, row);

        initListenner();

    }

    private void initListenner() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        everyday_recommend_re.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //总数
                int totalItemCount = layoutManager.getItemCount();
                //最后一个可见的Item(注意：这个值从0开始)
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //判断是否正在加载
                if (!loading && (totalItemCount < (lastVisibleItem + VISIBLE_THRESHOLD))) {

                }
            }
        });

    }

    /**
     * The parameters are final so the anonymous callbacks and getParams can read them, and they
     * shadow the fields, so onRefresh can request page 0 without changing the pag field.
     */
    private void downloadEveyDay(final int pag, final int row) {

        String url = "https://api.mall.example/sxwInterface/mobile/brand/findMore";

        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    //状态码
                    int status = jsonObject.getInt("status");
                    //判断状态码
                    if (status == 1) {

                        EveryDayBean detailtsBean = gson.fromJson(response, EveryDayBean.class);

                        EveryDayBean.DataBean dataBean = detailtsBean.getData();


                        // The banner path from the response is appended to the image host; the
                        // placeholder drawable shows while loading and if loading fails.
                        String imagePath = "http://img.mall.example//" + dataBean.getBanner();
                        Picasso.with(MyApplication.getContext())
                                .load(imagePath)
                                .placeholder(R.drawable.beijing)
                                .error(R.drawable.beijing)
                                .into(every_day_image);

                        recommendBeanList1 = dataBean.getProduct1();
                        // A missing product2 array leaves the accumulated list unchanged instead
                        // of adding null.
                        if (dataBean.getProduct2() != null) {
                            recommendBeanList2.addAll(dataBean.getProduct2());
                        }

                        new_recommend_adapter.addDataEveryNew(recommendBeanList2);
                        everyDay_adapter.addData(recommendBeanList1);

                        swip_refresh.setRefreshing(false);
                        loading = false;

                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadEveyDay(pag,row);
                            }
                        });
                    } else {
                        swip_refresh.setRefreshing(false);
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(EveryDayActivity.this, tips);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swip_refresh.setRefreshing(false);
                loading = false;
                ToastUtil.showToast(EveryDayActivity.this, error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> map = new HashMap<>();
                // Sent as form fields of the POST; the numbers are turned into strings, so page 0
                // and rows 100 become "0" and "100".
                map.put("type", "allNewProduct");
                map.put("page", pag + "");
                map.put("rows", row + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Read each time the headers are built, so a retry after a token update sends the
                // new token.
                String token = ((MyApplication) getApplication()).token;

                Map<String, String> map = new HashMap<>();
                map.put("token", token);
                return map;
            }
        };
        // The tag lets onDestroy cancel every pending request of this screen in one call.
        request.setTag("EveryDayActivity");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Volley does not deliver responses for cancelled requests, so callbacks cannot touch
        // views after the activity is gone.
        MyApplication.getHttpQueue().cancelAll("EveryDayActivity");
        if (recommendBeanList2 != null) {
            recommendBeanList2.clear();
        }
    }

    private void setHeader(RecyclerView mRecyclerView) {

        // Inflated against the RecyclerView for layout params but not attached (false), because
        // the adapter owns header placement.
        View header = LayoutInflater.from(this).inflate(R.layout.everyday_header, mRecyclerView, false);
        every_day_image = (ImageView) header.findViewById(R.id.every_day_image);
        new_recommend_adapter.addHeaderView(header);
    }

    private void setAddHeader(RecyclerView mRecyclerView) {
        View header = LayoutInflater.from(this).inflate(R.layout.everyday_header_rv, mRecyclerView, false);
        everyday_new_rv = (RecyclerView) header.findViewById(R.id.everyday_new_rv);
        everyDay_adapter = new New_EveryDay_Adapter();
        // Nested scrolling is turned off on the next line so this inner list scrolls with the
        // outer grid instead of on its own.
        everyday_new_rv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));

        everyday_new_rv.setNestedScrollingEnabled(false);
        everyday_new_rv.setAdapter(everyDay_adapter);
        everyDay_adapter.setOnItemClickListen(new New_EveryDay_Adapter.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
                Intent intent = new Intent(EveryDayActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", id);
                startActivity(intent);
            }

            @Override
            public void setOnBuyClick() {

            }
        });
        // The inner list lives inside a header of the outer grid.
        new_recommend_adapter.addHeaderView(header);
    }

    private void setAddheader(RecyclerView mRecyclerView) {
        View header = LayoutInflater.from(this).inflate(R.layout.everyday_header_title, mRecyclerView, false);
        new_recommend_adapter.addHeaderView(header);
    }

    @Override
    public void onRefresh() {

        // Cleared first because downloadEveyDay appends to this list, so without it a refresh
        // would show every product twice.
        recommendBeanList2.clear();
        downloadEveyDay(0, row);
    }
}
