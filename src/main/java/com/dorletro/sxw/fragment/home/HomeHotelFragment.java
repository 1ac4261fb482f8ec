/*
 * Shows a category's goods, whose id and keyword come from the fragment arguments, in a two-column
 * grid under a header holding an ad banner and default, price and sales sort controls.
 * downloadGoodKindHttp posts a paged search form through the shared Volley queue. Its success
 * callback appends goods, rebuilds the banner and clears the loading flag, while a failed first
 * page falls back to the copy saved in ACache. Scrolling near the end, pull-to-refresh and the
 * sort buttons all call that same method and share the page, loading and sort fields, so those
 * fields are set before each call. The token header comes from the application, and a 403 status
 * renews it and then repeats the same request.
 */
package com.dorletro.sxw.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baoyz.widget.PullRefreshLayout;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.adapter.home.AdapterHotelHome;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.home.DetailtsBean;
import com.dorletro.sxw.utils.ACache;
import com.dorletro.sxw.utils.GridSpacingItemDecoration;
import com.dorletro.sxw.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the sort header and as the refresh listener for the pull
 * layout.
 */
public class HomeHotelFragment extends Fragment implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private AdapterHotelHome adapter;
    /**
     * Sent as goodCatId in every request; read from the "hotel_fragment" argument in onCreateView.
     */
    private int goodCatId = 0;
    /**
     * Sent as typeName in every request; read from the "hot_name" argument.
     */
    private String searchKeyName = "";
    /**
     * Sales sort value: -1 leaves the isSalesNumAsc key out of the form, 1 goes with the up arrow
     * and 0 with the down arrow.
     */
    private int isSalesNumAsc = -1;
    /**
     * Price sort value with the same encoding as isSalesNumAsc, sent as isSalesMoney.
     */
    private int isSalesMoney = -1;
    /**
     * Banner entries from the latest successful or cached response; initBanner reads this field.
     */
    private List<DetailtsBean.DataBean.AdbannerBean> beanList;//轮播图
    /*上拉刷新*/
    private int page = 0;
    /**
     * Page size sent as rows; page counts from 0 and only the scroll listener advances it.
     */
    private int rows = 10;
    /**
     * True while a page request is in flight.
     */
    private boolean loading = false;
    /**
     * Margin between the last visible position and the item count at which the next page is
     * requested.
     */
    private int VISIBLE_THRESHOLD = 3;
    private PullRefreshLayout swip_refresh;
    private Banner merchant_food_banner;
    /*缓存*/
    private ACache aCache;
    private Gson gson;
    /**
     * 数据
     */
    private List<DetailtsBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<>();
    private LinearLayout sp_default_layout, sp_price_layout, sp_salesVolume_layout;
    private TextView sp_default_tex;
    private Button sp_price_tex, sp_salesVolume_tex;
    private ImageView sp_price_img, sp_salesVolume_img;
    /**
     * Price toggle: when true the next price click sends isSalesMoney 1 with the up icon, and when
     * false it sends 0 with the down icon.
     */
    private boolean isPrice = true;
    /**
     * Sales toggle with the same pattern for isSalesNumAsc; neither toggle is reset by the default
     * button.
     */
    private boolean isSalesVolume = true;


    /**
     * Order matters here: Gson, the cache, the views and the arguments must all be set before
     * initView and the first request, because the callbacks use them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_beauty, container, false);
        //初始化缓存
        gson = new Gson();
        aCache = ACache.get(getContext());
        recyclerView = (RecyclerView) view.findViewById(R.id.merchant_bu_rv);
        swip_refresh = (PullRefreshLayout) view.findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        swip_refresh.setRefreshStyle(2);
        // Both argument values are captured once and reused by every later request, including
        // refreshes and sort changes.
        goodCatId = getArguments().getInt("hotel_fragment");
        searchKeyName = getArguments().getString("hot_name");
        page = 0;
        initView();
        //初始化数据
        downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
        return view;
    }

    /**
     * Creates the adapter before setHeader, which attaches the header to it. Then routes item taps
     * to the detail screen and installs the infinite-scroll listener.
     */
    private void initView() {
        adapter = new AdapterHotelHome();
        //设置为网格布局,
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(), 1));
        recyclerView.setAdapter(adapter);
        setHeader(recyclerView);
        // The adapter hands back the tapped good's id, which is passed to GoodsDetailActivity as
        // the goodId extra.
        adapter.setOnItemClickListen(new AdapterHotelHome.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("goodId", id);
                startActivity(intent);
            }
        });
        /**
         * Item的滑动监听
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // Example: with 20 items and last visible position 18, 20 < 21, so the next page
                // is requested. The loading check stops later scroll events from starting
                // duplicates while that request is pending.
                if (!loading && totalItemCount < (lastVisibleItem + VISIBLE_THRESHOLD)) {
                    // page is advanced before the call; the error handler steps it back so the
                    // same page is asked for again on a later scroll.
                    page++;
                    downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
                    loading = true;
                }
            }
        });
    }

    /**
     * Posts one page request. The callbacks capture these parameters, so a response always applies
     * to the page and sort it was sent with, even if the fields have changed since.
     */
    private void downloadGoodKindHttp(final int page, final int rows, final int isSalesMoney, final int isSalesNumAsc) {
        // Set here so that every caller, not only the scroll listener, blocks pagination until a
        // callback clears the flag.
        loading = true;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.mall.example/mallInterface/mobile/search/newSearchGoodLists", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("status");
                    if (code == 1) {
                        if (page == 0) {
                            // 第一次成功的话，就把json缓存
                            aCache.put("HomeHotelFragment", response);
                        }
                        // Goods are appended to the shared list, so page 1 follows page 0. The
                        // list is emptied only by refresh, sort clicks and onDestroyView.
                        DetailtsBean detailtsBean = gson.fromJson(response, DetailtsBean.class);
                        DetailtsBean.DataBean dataBean = detailtsBean.getData();
                        goodsBeanList.addAll(dataBean.getGoods());
                        // Each successful page replaces the banner entries, and initBanner runs
                        // again on every success.
                        beanList = dataBean.getAdbanner();
                        adapter.addDatas(goodsBeanList);
                        initBanner();
                        swip_refresh.setRefreshing(false);
                        loading = false;
                    } else if (code == 403) {
                        ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // After a 403, the application renews the token and this repeats
                                // the identical request. loading stays true meanwhile, so no other
                                // page starts.
                                downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
                            }
                        });
                    } else {
                        swip_refresh.setRefreshing(false);
                        loading = false;
                        // Any other status shows the server's tips text; optString yields an empty
                        // string when the key is absent.
                        String tips = jsonObject.optString("tips");
                        ToastUtil.showToast(getContext(), tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body only resets loading; the refresh spinner is left as it was
                    // and page is not stepped back.
                    loading = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley network and HTTP errors arrive here.
                ToastUtil.showToast(getActivity(), "网络状况不佳，请稍后再试");
                // Fallback to the cached first page.
                String specialty = aCache.getAsString("HomeHotelFragment");
                // The cache is used only for a first-page failure, and only after some earlier
                // first page has succeeded. The cached JSON is parsed the same way as a live
                // response.
                if (page == 0 && !TextUtils.isEmpty(specialty)) {
                    DetailtsBean detailtsBean = gson.fromJson(specialty, DetailtsBean.class);
                    DetailtsBean.DataBean dataBean = detailtsBean.getData();
                    // This local list shadows the field, so cached goods go to the adapter without
                    // entering goodsBeanList.
                    List<DetailtsBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();
                    beanList = dataBean.getAdbanner();
                    adapter.addDatas(goodsBeanList);
                    initBanner();
                } else if (page > 0) {
                    // Writes the field rather than the captured parameter. For example, a failed
                    // request for page 3 sets the field back to 2.
                    HomeHotelFragment.this.page = page - 1;
                }
                swip_refresh.setRefreshing(false);
                loading = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form body sent with the POST; all values are sent as strings.
                Map<String, String> map = new HashMap<>();
                map.put("goodCatId", goodCatId + "");
                map.put("typeName", searchKeyName);
                map.put("page", page + "");//页码
                map.put("rows", rows + "");//代表页容量
                // Each sort key is sent only when its value is not -1. With -1, every branch is
                // skipped and the key is left out of the form.
                if (isSalesNumAsc != -1) {
                    map.put("isSalesNumAsc", isSalesNumAsc + "");//升序或者降序（升降序）
                } else if (isSalesNumAsc == 0) {
                    map.put("isSalesNumAsc", isSalesNumAsc + "");
                } else if (isSalesNumAsc == 1) {
                    map.put("isSalesNumAsc", isSalesNumAsc + "");
                }
                if (isSalesMoney != -1) {
                    map.put("isSalesMoney", isSalesMoney + "");//升降序（价格）
                } else if (isSalesMoney == 1) {
                    map.put("isSalesMoney", isSalesMoney + "");
                } else if (isSalesMoney == 0) {
                    map.put("isSalesMoney", isSalesMoney + "");
                }
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when the request is sent, so a retry after renewal picks up
                // the new value.
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // 将volley请求对象添加到volley请求队列中
        request.setTag("HomeHotelFragment");
        // The tag lets onDestroy cancel whatever is still pending.
        MyApplication.getHttpQueue().add(request);
    }

    //    销毁视图
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view therefore starts from an empty list before onCreateView requests page 0
        // again.
        if (goodsBeanList != null) {
            goodsBeanList.clear();
        }
    }

    //    销毁碎片
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Volley delivers no callback for cancelled requests, so no response reaches this fragment
        // after this point.
        MyApplication.getHttpQueue().cancelAll("HomeHotelFragment");
    }

    /**
     * 设置头部布局
     */
    private void setHeader(RecyclerView view) {
        // Inflated against the RecyclerView without attaching it, so the adapter can place the
        // header itself through setHeaderView.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.navigation_num_layout, view, false);
        merchant_food_banner = (Banner) header.findViewById(R.id.merchant_food_banner);
        sp_default_layout = (LinearLayout) header.findViewById(R.id.sp_default_layout);
        sp_price_layout = (LinearLayout) header.findViewById(R.id.sp_price_layout);
        sp_salesVolume_layout = (LinearLayout) header.findViewById(R.id.sp_salesVolume_layout);
        sp_default_tex = (TextView) header.findViewById(R.id.sp_default_tex);
        sp_price_tex = (Button) header.findViewById(R.id.sp_price_tex);
        sp_price_img = (ImageView) header.findViewById(R.id.sp_price_img);
        sp_salesVolume_tex = (Button) header.findViewById(R.id.sp_salesVolume_tex);
        sp_salesVolume_img = (ImageView) header.findViewById(R.id.sp_salesVolume_img);
        // The price and sales buttons take the clicks, not their surrounding layouts; onClick
        // switches on these same ids.
        sp_default_layout.setOnClickListener(this);
        sp_price_tex.setOnClickListener(this);
        sp_salesVolume_tex.setOnClickListener(this);
        /*轮播图宽度取屏幕宽度，高度按1080:720比例计算*/
        ViewGroup.LayoutParams layoutParams = merchant_food_banner.getLayoutParams();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        layoutParams.width = widthPixels;
        // Integer math: a 1080-pixel-wide screen gives 720, and a 720-wide screen gives 480.
        layoutParams.height = layoutParams.width * 720 / 1080;
        merchant_food_banner.setLayoutParams(layoutParams);
        adapter.setHeaderView(header);
    }

    /**
     * 初始化轮播
     */
    private void initBanner() {
        // Skipped when the response carried no adbanner list, which leaves the previous banner in
        // place.
        if (beanList != null) {
            List<String> image = new ArrayList<>();
            for (DetailtsBean.DataBean.AdbannerBean adbannerBean : beanList) {
                // Each imgUrl is prefixed with a fixed image host to form the URL that Picasso
                // loads.
                image.add("http://img.mall.example//" + adbannerBean.getImgUrl());
            }
            merchant_food_banner.setIndicatorGravity(6);
            merchant_food_banner.setDelayTime(3000);
            merchant_food_banner.setBannerStyle(1);
            merchant_food_banner.setImages(image).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // fit() scales the image to the ImageView's size and one drawable serves as
                    // both placeholder and error image. RGB_565 drops the alpha channel to use two
                    // bytes per pixel.
                    Picasso.with(context).load((String) path)
                            .fit().placeholder(R.drawable.beijing).config(Bitmap.Config.RGB_565).error(R.drawable.beijing)
                            .into(imageView);
                }
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        // Every sort click restarts at page 0 with both sort keys cleared, so only the clicked
        // criterion is sent.
        page = 0;
        isSalesMoney = isSalesNumAsc = -1;
        switch (v.getId()) {
            case R.id.sp_default_layout:
                // 默认
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Both sort values are already -1, so this request sends neither sort key.
                downloadGoodKindHttp(0, rows, isSalesMoney = -1, isSalesNumAsc = -1);
                break;
            case R.id.sp_price_tex:
                // 价格
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // The toggle carries over between buttons. A price click after a sales click
                // continues from whichever price direction was used last.
                if (isPrice) {
                    isPrice = false;
                    isSalesMoney = 1;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up));
                    downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
                } else if (!isPrice) {
                    isPrice = true;
                    isSalesMoney = 0;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down));
                    downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
                }
                break;
            case R.id.sp_salesVolume_tex:
                // 销量
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Same alternation as price: the up icon with 1, then the down icon with 0 on the
                // next sales click.
                if (isSalesVolume) {
                    isSalesVolume = false;
                    isSalesNumAsc = 1;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up));
                    downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
                } else if (!isSalesVolume) {
                    isSalesVolume = true;
                    isSalesNumAsc = 0;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down));
                    downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
                }
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // 下拉刷新重新把页码归零
        page = 0;
        // The current sort fields are kept, so a refresh reloads the same ordering from page 0.
        goodsBeanList.clear();
        adapter.notifyDataSetChanged();
        downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
    }
}
