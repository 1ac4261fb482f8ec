/*
 * Shows a paged two-column grid of recommended goods under a banner header, loads further pages as
 * the user scrolls, and restarts from the first page on pull-to-refresh. onCreate sets up the list
 * and header, then asks for page 0. The scroll listener and onRefresh call downloadHotRecommend
 * for later pages or for the first page again. That method posts page and rows with a token
 * header, and on success it appends the results to recommendBeanList and passes the list to the
 * adapter. The fields pag and loading are shared by all three paths: loading blocks a second
 * scroll-triggered request while one is pending, and pag tracks the last page asked for.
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
import com.dorletro.sxw.adapter.home.AdapterHotRecommendHome;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.home.HotRecommendBean;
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

public class Hot_Recommend_Activity extends AppCompatActivity implements PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tile)
    TextView tv_tile;
    @BindView(R.id.hot_recommend_re)
    RecyclerView hot_recommend_re;
    private AdapterHotRecommendHome adapter;
    private Gson gson;
    private List<HotRecommendBean.DataBean.AllRecommendBean> recommendBeanList = new ArrayList<>();
    private PullRefreshLayout swip_refresh;
    /**
     * Index of the last page requested, starting at 0. It goes up on each scroll-triggered load
     * and is stepped back when that load hits a network error.
     */
    private int pag = 0;
    /**
     * Page size, sent as rows with every request.
     */
    private int row = 10;
    /**
     * Set to true whenever a request is issued and cleared on success or on a network error. The
     * scroll listener checks it so scrolling does not queue duplicate pages.
     */
    private boolean loading = false;
    private int VISIBLE_THRESHOLD = 3;
    /**
     * Assigned in setHeader. The success handler loads the banner image into it.
     */
    ImageView banner_imge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot__recommend);
        ButterKnife.bind(this);
        gson = new Gson();
        Utils.setStatusTextColor(true, this);
        swip_refresh = (PullRefreshLayout) findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        swip_refresh.setRefreshStyle(2);
        tv_tile.setText("热门推荐");
        adapter = new AdapterHotRecommendHome();
        hot_recommend_re.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));
        hot_recommend_re.addItemDecoration(new GridSpacingItemDecoration(this, 1));
        hot_recommend_re.setAdapter(adapter);
        // Must run before the first download, because the response handler loads the banner into
        // banner_imge, which is assigned here.
        setHeader(hot_recommend_re);
        // Set before the first request so that a scroll during the initial load does not also
        // request page 1.
        loading = true;
        downloadHotRecommend(pag, row);
        initListenner();
    }

    private void initListenner() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hot_recommend_re.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Loads the next page once fewer than three items lie beyond the last visible one.
                // With 11 items and the last visible position at 8, the test is 11 < 11, which is
                // false. At position 9 it is 11 < 12, which is true, so the load fires.
                if (!loading && totalItemCount < (lastVisibleItem + VISIBLE_THRESHOLD)) {
                    pag++;
                    downloadHotRecommend(pag, row);

                    // Set right after queuing the request. Volley delivers the response later on
                    // the main thread, so the flag is in place before any callback reads it.
                    loading = true;
                }
            }
        });
        adapter.setOnItemClickListen(new AdapterHotRecommendHome.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
                Intent intent = new Intent(Hot_Recommend_Activity.this, GoodsDetailActivity.class);
                // GoodsDetailActivity receives the item id under the extra key "goodId".
                intent.putExtra("goodId", id);
                startActivity(intent);
            }
        });
    }

    /**
     * pag and row are final copies of this request's page, so the callbacks and getParams see this
     * page even if the field pag changes in the meantime.
     */
    private void downloadHotRecommend(final int pag, final int row) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.shop.example/sxwInterface/mobile/brand/findMore",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                // The text is parsed twice: once with JSONObject to read status,
                                // and again with Gson only on success.
                                HotRecommendBean detailtsBean = gson.fromJson(response, HotRecommendBean.class);

                                HotRecommendBean.DataBean dataBean = detailtsBean.getData();
                                String imagePath = "http://img.shop.example//" + dataBean.getBanner();
                                Picasso.with(MyApplication.getContext()).load(imagePath).placeholder(R.drawable.beijing).error(R.drawable.beijing).into(banner_imge);
                                // Appends the new page to the shared list, then hands the whole
                                // accumulated list to the adapter.
                                recommendBeanList.addAll(dataBean.getAllRecommend());
                                adapter.addDatas(recommendBeanList);
                                swip_refresh.setRefreshing(false);
                                loading = false;
                            } else if (status == 403) {
                                // token expired: refresh it, then retry the same page
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        downloadHotRecommend(pag, row);
                                    }
                                });
                            } else {
                                swip_refresh.setRefreshing(false);
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(Hot_Recommend_Activity.this, tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swip_refresh.setRefreshing(false);
                // Rolls back only if no other load has moved pag since. For example, field 3 and a
                // failed page 3 gives 2, so the next scroll asks for page 3 again. If a refresh
                // has already reset the field to 0, it stays 0.
                if (Hot_Recommend_Activity.this.pag == pag) {
                    Hot_Recommend_Activity.this.pag = pag - 1;
                }
                loading = false;
                ToastUtil.showToast(Hot_Recommend_Activity.this, error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("type", "allRecommend");
                // Page and rows go as decimal strings, so page 2 with 10 rows sends "2" and "10".
                map.put("page", pag + "");
                map.put("rows", row + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token is read from the application when Volley builds the headers, not when
                // the request object is constructed.
                String token = ((MyApplication) getApplication()).token;
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", token);
                return map;
            }
        };
        // This tag must match the one passed to cancelAll in onDestroy.
        request.setTag("Hot_Recommend_Activity");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request with this activity's tag, so Volley delivers none of their
        // callbacks after destroy.
        MyApplication.getHttpQueue().cancelAll("Hot_Recommend_Activity");
        if (recommendBeanList != null) {
            recommendBeanList.clear();
        }
    }

    private void setHeader(RecyclerView view) {
        // Inflated with the RecyclerView as parent so layout params resolve, but not attached,
        // because the adapter adds the header itself.
        View header = LayoutInflater.from(this).inflate(R.layout.hot_recommend_header, view, false);
        banner_imge = (ImageView) header.findViewById(R.id.banner_imge);
        adapter.setHeaderView(header);
    }

    @Override
    public void onRefresh() {
        // Resets to page 0 and marks loading, but leaves the adapter's items alone. What the
        // adapter shows after the refresh depends on how addDatas handles the new list.
        recommendBeanList.clear();
        // Restarting at page 0 also means a network error from an older page no longer rolls pag
        // back, since the field no longer matches that page.
        pag = 0;
        loading = true;
        downloadHotRecommend(pag, row);
    }
}
