/*
 * Shows a paged two-column grid of merchant goods for one category, with a header above it holding
 * a banner and three sort buttons. Every network load goes through downloadGoodKindHttp, which
 * posts the category, page and sort flags through the shared Volley queue and appends the returned
 * goods to goodsBeanList before handing that list to the adapter. Scrolling near the end,
 * pull-to-refresh and the sort buttons all call that method; refresh and sort clicks first clear
 * the list and restart at page 0. The loading flag gates scroll-triggered paging, and a successful
 * first page is cached so a failed request can fall back to it.
 */
package com.dorletro.sxw.fragment.merhcant;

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
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.adapter.merchant.AdapterMerchantAdd2;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.merchant.MerchantFoodsBean;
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
 * Acts as its own listener for the header's sort clicks and for pull-to-refresh.
 */
public class Merchant_Add2_Fragment extends Fragment implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {
    //banner
    private Banner merchant_food_banner;
    /**
     *排序
     * */

    //综合
    private LinearLayout sp_default_layout;
    private TextView sp_default_tex;

    //价格
    private LinearLayout sp_price_layout;
    private Button sp_price_tex;
    private ImageView sp_price_img;
    //销量
    private LinearLayout sp_salesVolume_layout;
    private Button sp_salesVolume_tex;
    private ImageView sp_salesVolume_img;

    /**
     * 展示商品
     * */
    private PullRefreshLayout swip_refresh;
    private RecyclerView recyclerView;
    private AdapterMerchantAdd2 adapter;
    //缓存
    private ACache aCache;
    //外部传递数据
    private int goodCatId = 0;
    private String searchKeyName = "";
    //排序与上拉加载更多
    private int isSalesNumAsc = -1;
    /**
     * Price sort flag sent as isSalesMoney, with the same -1, 1 and 0 meanings as isSalesNumAsc
     * but driven by the price button.
     */
    private int isSalesMoney = -1;
    /**
     * Zero-based page index; the scroll listener increments it, while refresh and sort clicks
     * reset it to 0.
     */
    private int page = 0;
    private int rows = 10;
    /**
     * True while a request is outstanding; the scroll listener only asks for another page when it
     * is false. Only a status-1 response or a network error sets it back to false.
     */
    private boolean loading = false;
    /**
     * How many positions before the end the next page is requested.
     */
    private int VISIBLE_THRESHOLD = 3;
    /**
     * Goods accumulated across all loaded pages; refresh, sort clicks and view or fragment
     * destruction empty it.
     */
    private List<MerchantFoodsBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<>();
    //数据解析
    private Gson gson;
    //banner
    private List<MerchantFoodsBean.DataBean.AdbannerBean> beanList;

    /**
     * Chooses the next price click's direction: true gives isSalesMoney 1, false gives 0. The
     * other sort buttons never reset it, so after price 1, then sales, the next price click sends
     * 0.
     */
    private boolean isPrice = true;
    /**
     * Same alternation as isPrice, but for isSalesNumAsc on the sales button.
     */
    private boolean isSalesVolume = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View item = inflater.inflate(R.layout.fragment_merchant_beauty, container, false);

        /**
         * 数据解析
         * */
        gson = new Gson();

        /**
         * 缓存
         * */
        aCache = ACache.get(getContext());

        recyclerView = (RecyclerView) item.findViewById(R.id.merchant_bu_rv);
        swip_refresh = (PullRefreshLayout) item.findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        swip_refresh.setRefreshStyle(2);

        // The fragment needs arguments carrying an int catId and a catName string; both are read
        // with no fallback.
        goodCatId = getArguments().getInt("catId");
        searchKeyName = getArguments().getString("catName");

        initView();

        //加载数据
        page = 0;
        // The first request uses the field defaults, so neither sort parameter is sent.
        downloadGoodKindHttp(0, rows, isSalesMoney,isSalesNumAsc);


        return item;
    }

    /**
     * 初始化界面
     * */
    private void initView() {

        adapter = new AdapterMerchantAdd2();
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager( MyApplication.getContext(), 2));
        //设置item 之间间距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created, since setHeader hands the header view to it.
        setHeader(recyclerView);

        //item 点击
        adapter.setOnItemClickListen(new AdapterMerchantAdd2.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
                Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                // The clicked item's id is passed to the detail screen as the extra bestId.
                intent.putExtra("bestId", id);
                startActivity(intent);
            }
        });


        //刷新：上拉加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because GridLayoutManager is a subclass of LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 12 items and the last visible at position 10, 12 < 10 + 3 is true,
                // so the next page is fetched; at position 9, 12 < 12 is false and nothing
                // happens.
                if (!loading && totalItemCount < (lastVisibleItem + VISIBLE_THRESHOLD)) {
                    page += 1;
                    downloadGoodKindHttp(page, rows, isSalesMoney,isSalesNumAsc);
                    loading = true;
                }
            }
        });
    }





    /**
     * page, rows and the two sort flags in getParams come from these final parameters, not the
     * same-named fields, while goodCatId and searchKeyName are read from the fields when Volley
     * builds the body. loading is set before queuing so the scroll listener cannot start a second
     * request meanwhile.
     */
    private void downloadGoodKindHttp(final int page, final int rows, final int isSalesMoney,final  int isSalesNumAsc) {
        loading = true;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.store.example/sxwInterface/mobile/search/newSearchGoodLists", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // Only page 0 is cached, under one fixed key, so each successful first
                        // page replaces the previous one whatever the category or sort.
                        if (page == 0) {
                            aCache.put("Merchant_Add2_Fragment", response);
                        }
                        MerchantFoodsBean detailtsBean = gson.fromJson(response, MerchantFoodsBean.class);
                        MerchantFoodsBean.DataBean dataBean = detailtsBean.getData();
                        // New goods are appended, so the field list grows page by page until
                        // something clears it.
                        goodsBeanList.addAll(dataBean.getGoods());
                        beanList = dataBean.getAdbanner();

                        adapter.addDatas(goodsBeanList);
                        // The banner is rebuilt and restarted with the latest adbanner list on
                        // every successful page.
                        initBanner();
                        swip_refresh.setRefreshing(false);
                        //刷新完成
                        loading = false;
                    } else if (status == 403) {
                        //token过期重新请求网络
                        ((MyApplication)getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            // After the token is renewed, the same page and sort flags are
                            // requested again; loading stays true until that retry finishes.
                            @Override
                            public void postUpdateToken() {
                                //更新刷新页面
                                downloadGoodKindHttp(page, rows, isSalesMoney,isSalesNumAsc);
                            }
                        });

                    } else {
                        // For any other status the spinner stops but loading is not cleared.
                        swip_refresh.setRefreshing(false);
                        jsonObject.optString("tips");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(getActivity(), "网络状况不佳，请稍后再试");
                // On a network failure the last cached first page, if any, is shown instead.
                String specialty = aCache.getAsString("Merchant_Add2_Fragment");
                if (!TextUtils.isEmpty(specialty)) {
                    MerchantFoodsBean detailtsBean = gson.fromJson(specialty, MerchantFoodsBean.class);
                    MerchantFoodsBean.DataBean dataBean = detailtsBean.getData();
                    // This local list shadows the field, so cached goods go straight to the
                    // adapter and are not added to goodsBeanList.
                    List<MerchantFoodsBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();
                    beanList = dataBean.getAdbanner();
                    adapter.addDatas(goodsBeanList);
                    initBanner();
                }
                swip_refresh.setRefreshing(false);
                loading = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("goodCatId", "" + goodCatId);
                // Category name and id are joined, e.g. "Cake" and 5 give "Cake5".
                map.put("typeName", searchKeyName + goodCatId);
                map.put("isMerchant", "2");
                map.put("page", "" + page);
                map.put("rows", "" + rows);

                // Sent whenever the flag is not -1, e.g. 1 becomes "1"; with -1 the key is omitted
                // entirely.
                if (isSalesNumAsc != -1) {
                    map.put("isSalesNumAsc", ""+isSalesNumAsc);
                }else if (isSalesNumAsc == 0){
                    map.put("isSalesNumAsc", ""+isSalesNumAsc);
                }else if (isSalesNumAsc == 1){
                    map.put("isSalesNumAsc", ""+isSalesNumAsc);
                }

                // Same rule as isSalesNumAsc: any value but -1 is sent, -1 omits the key.
                if (isSalesMoney != -1) {
                    map.put("isSalesMoney", ""+isSalesMoney);
                }else if (isSalesMoney == 1){
                    map.put("isSalesMoney", ""+isSalesMoney);
                }else if (isSalesMoney == 0){
                    map.put("isSalesMoney", ""+isSalesMoney);
                }

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //自定义请求头
                Map<String, String> map = new HashMap<>();
                // Read each time headers are built, so a retry after updateToken carries the
                // renewed token.
                String token = ((MyApplication)getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        // The tag lets onDestroy cancel every request this fragment queued.
        request.setTag("Merchant_Add2_Fragment");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the list here means a recreated view starts from whatever the next load returns
        // rather than old pages.
        if (goodsBeanList != null) {
            goodsBeanList.clear();
        }
    }

    /**
     * 界面关闭时调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops Volley from delivering pending responses to this destroyed
        // fragment.
        MyApplication.getHttpQueue().cancelAll("Merchant_Add2_Fragment");
        if (goodsBeanList != null) {
            goodsBeanList.clear();
        }
    }

    /**
     * 头部设置
     */
    private void setHeader(RecyclerView view) {

        //设置头并设置每个控件的操作
        View header = LayoutInflater.from(getContext()).inflate(R.layout.navigation_num_layout, view, false);


        //banner
        merchant_food_banner = (Banner) header.findViewById(R.id.merchant_food_banner);
        //所有控件
        sp_default_layout = (LinearLayout) header.findViewById(R.id.sp_default_layout);
        sp_price_layout = (LinearLayout) header.findViewById(R.id.sp_price_layout);
        sp_salesVolume_layout = (LinearLayout) header.findViewById(R.id.sp_salesVolume_layout);

        sp_default_tex = (TextView) header.findViewById(R.id.sp_default_tex);
        sp_price_tex = (Button) header.findViewById(R.id.sp_price_tex);
        sp_price_img = (ImageView) header.findViewById(R.id.sp_price_img);

        sp_salesVolume_tex = (Button) header.findViewById(R.id.sp_salesVolume_tex);
        sp_salesVolume_img = (ImageView) header.findViewById(R.id.sp_salesVolume_img);

        //点击事件
        sp_default_layout.setOnClickListener(this);
        // The price and sales listeners sit on the buttons themselves, while the default one sits
        // on its whole layout.
        sp_price_tex.setOnClickListener(this);
        sp_salesVolume_tex.setOnClickListener(this);

        //设置banner高度
        ViewGroup.LayoutParams layoutParams = merchant_food_banner.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        layoutParams.width = width;
        // Keeps a 1080:720 ratio at full screen width, e.g. 1080 px wide gives 720 px tall, 720 px
        // gives 480.
        layoutParams.height = layoutParams.width * 720 / 1080;

        merchant_food_banner.setLayoutParams(layoutParams);

        adapter.setHeaderView(header);
    }

    //Banner
    private void initBanner() {
        if (beanList != null) {
            //banner
            List<String> image = new ArrayList<>();
            for (MerchantFoodsBean.DataBean.AdbannerBean adbannerBean : beanList) {
                // Each banner URL is the fixed image host prefix followed by the item's imgUrl as
                // returned.
                String pas = "http://img.store.example//" + adbannerBean.getImgUrl();
                image.add(pas);
            }
            //设置banner
            merchant_food_banner.setIndicatorGravity(6);
            merchant_food_banner.setDelayTime(3000);//3s换一次图
            merchant_food_banner.setBannerStyle(1);
            merchant_food_banner.setImages(image)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The same drawable serves as placeholder and error image; RGB_565
                            // uses two bytes per pixel instead of four.
                            Picasso.with(context).load((String) path)
                                    .fit().placeholder(R.drawable.beijing)
                                    .config(Bitmap.Config.RGB_565)
                                    .error(R.drawable.beijing).into(imageView);
                        }
                    })
                    .start();
        }

    }

    @Override
    public void onClick(View v) {
        // Resetting the field matters for all three buttons, so later scrolling continues from
        // page 1.
        page = 0;
        switch (v.getId()) {
            //综合
            case R.id.sp_default_layout:

                //清空数据
                goodsBeanList.clear();
                // Notifying after clearing empties the grid before the re-sorted results arrive.
                adapter.notifyDataSetChanged();

                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.black));

                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));

                //重新请求网络
                isSalesMoney = isSalesNumAsc = -1;
                // Passes -1 for both flags, matching the fields just reset, so no sort parameter
                // is sent.
                downloadGoodKindHttp(0,rows,-1,-1);


                break;
            //价格
            case R.id.sp_price_tex:

                //清空数据
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();

                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.black));

                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                isSalesNumAsc = -1;

                // Example: the first price click sends isSalesMoney 1 with the up icon; the next
                // sends 0 with the down icon, and so on.
                if (isPrice) {
                    //取反
                    isPrice = false;
                    isSalesMoney = 1;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up));
                    //重新请求网络
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }else  if (!isPrice){
                    //取反
                    isPrice = true;
                    isSalesMoney = 0;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down));
                    //重新请求网络
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }

                break;
            //销量
            case R.id.sp_salesVolume_tex:

                //清空数据
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();

                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.black));

                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Clearing the price flag keeps only one sort parameter in the request.
                isSalesMoney = -1;
                if (isSalesVolume) {
                    //取反
                    isSalesVolume = false;
                    isSalesNumAsc = 1;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up));
                    //重新请求网络
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }else  if (!isSalesVolume){
                    //取反
                    isSalesVolume = true;
                    isSalesNumAsc = 0;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down));
                    //重新请求网络
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }

                break;
        }
    }

    @Override
    public void onRefresh() {
        //清空数据
        goodsBeanList.clear();
        adapter.notifyDataSetChanged();
        // Refresh keeps the current sort flags and reloads from page 0.
        page = 0;
        downloadGoodKindHttp(page, rows,isSalesMoney,isSalesNumAsc);
    }
}
