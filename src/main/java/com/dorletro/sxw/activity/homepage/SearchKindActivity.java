/*
 * Shows a paged list of search results for an id passed in the launching intent, with
 * pull-to-refresh. search posts the id as the keyword and parses a status-1 reply with Gson. It
 * appends the items to data and hands the whole list to the adapter. Stopping a scroll at the
 * matching position advances page and calls search again. A refresh clears data and repeats the
 * request. A 403 status makes the application update its token and then resend the same request.
 * Every request carries one tag, so onDestroy can cancel any that are still pending.
 */
package com.dorletro.sxw.activity.homepage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.adapter.search.SearchKindsAdapter;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.search.SearchKindBean;
import com.dorletro.sxw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchKindActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    RecyclerView rvSearch;
    private LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    private SearchKindsAdapter adapter;
    private int page = 1;
    private int lastVisibleItem;
private Gson gson;
    private String catName;
    private List<SearchKindBean.DataBean> data;
    private String choosenCatId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_kind);
        // The bind call is still needed for the @OnClick handler on tv_back, even though the list
        // and refresh views are looked up by hand below.
        ButterKnife.bind(this);

        rvSearch = (RecyclerView) findViewById(R.id.recycler_view_search);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        //获取上一个Activity传递过来的数据
        catName = getIntent().getStringExtra("catName");
        //传递一个商品的Id
        choosenCatId = getIntent().getStringExtra("goodId");

        // Both objects must exist before the first search, because the response callback parses
        // with gson and appends to data.
        gson = new Gson();
        data = new ArrayList<>();

        //调用请求接口，最初为1，当滚动到底部的时候会在OnScrollListener里面增加
        search(choosenCatId,page);

        linearLayoutManager = new LinearLayoutManager(this);
        //设置布局的竖直方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(linearLayoutManager);
        // The first search was queued before this line, but Volley delivers its response on the
        // main thread after onCreate returns, so the adapter exists by then.
        adapter = new SearchKindsAdapter(this);
        rvSearch.setAdapter(adapter);
        //给swipeRefreshLayout添加一个刷新事件
        swipeRefreshLayout.setOnRefreshListener(this);

        //监听rv滚动
        rvSearch.setOnScrollListener(new RecyclerView.OnScrollListener() {
            //当对列表里面的内容进行滚动的时候会回调此方法，传入的参数代表滚动的状态
            //RecyclerView.SCROLL_STATE_DRAGGING        此时正在拖拽
            //RecyclerView.SCROLL_STATE_IDLE            此时正常
            //RecyclerView.SCROLL_STATE_SETTLING        此时手离开屏幕，正在滚动
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前状态为停止滑动状态idle的时候
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 2 == adapter.getItemCount()){
                    // page is advanced before the call, so the request carries the new page
                    // number, for example 2 after the first load of page 1.
                    page += 1;
                    search(choosenCatId,page);
                }
            }
            //当列表View滚动的时候会调用此方法
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Does nothing when goodId is null or empty. The parameters are final so the listeners and
     * overrides below can capture them.
     */
    private void search(final String goodId,final  int page) {
        if (!TextUtils.isEmpty(goodId)) {


            Request<String> request = new StringRequest(Request.Method.POST,
                    "https://api2.shopapp.example/sxwInterface/mobile/search/searchGoodLists"
                    , new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            SearchKindBean searchKindBean = gson.fromJson(s, SearchKindBean.class);
                            try {
                                // Appends this page to the accumulated list and passes the full
                                // list to the adapter. A NullPointerException from addAll on a
                                // missing data array is caught and logged, and the refresh spinner
                                // is then left as it was.
                                data.addAll(searchKindBean.getData());
                                adapter.addData(data);
                                swipeRefreshLayout.setRefreshing(false);
                            } catch (Exception e) {
                                Log.d("SearchActivity", e + "search");
                            }
                        } else if (status == 403) {
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // Retries with the captured goodId and page, so the retry asks
                                    // for the same page as the request that got 403.
                                    SearchKindActivity.this.search(goodId,page);
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });

                        } else {
                            data = null;
                            // For any other status, the server's tips text is shown as a toast.
                            String tips = jsonObject.getString("tips");
                            swipeRefreshLayout.setRefreshing(false);
                            ToastUtil.showToast(SearchKindActivity.this, tips);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d("SearchActivity", volleyError + "search");
                    swipeRefreshLayout.setRefreshing(false);

                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("isMerchant", "1");  // 搜索商家，传值为0，搜索商品传值为1
                    //searchType: 搜索分类 ， 1：为商品属性搜索， 2：为商家分类搜索
                    params.put("searchType", "1");
                    params.put("page", page + "");  // 搜索到第几页
                    params.put("searchKeyName", goodId + "");  // 搜索的关键字
                    // Sends 2147483647 as the page size.
                    params.put("row", Integer.MAX_VALUE + "");  // 每页条数
                    params.put("goodCatId", "");



                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // The token is read when Volley builds the headers, so a retry queued after
                    // updateToken sends the new token.
                    String token = ((MyApplication) getApplication()).token;
                    params.put("token", token);
                    return params;
                }
            };
            // The tag must match the string passed to cancelAll in onDestroy.
            request.setTag("SearchKindActivity");
            MyApplication.getHttpQueue().add(request);
        }

    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Clears the list before requesting. It reuses the current page value, so after paging to
        // page 3 a refresh asks for page 3.
        data.clear();
        search(choosenCatId, page);
    }
        @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getHttpQueue().cancelAll("SearchKindActivity");
    }

}
