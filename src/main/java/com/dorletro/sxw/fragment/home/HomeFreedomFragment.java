/*
 * Shows a two-column grid of goods for one category and keyword. Pages are fetched with Volley
 * POST requests and parsed with Gson, below a header that holds an ad banner and three sort
 * controls. onCreateView reads the category id and keyword from the arguments, builds the list and
 * header, then loads page 0. Scrolling near the end, pull-to-refresh and the sort controls all
 * call downloadGoodKindHttp with the current sort fields. The shared loading flag, page counter
 * and goodsBeanList tie those callbacks together, and a successful first page is cached in ACache
 * so a failed first-page request can still show the last good result.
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
import com.dorletro.sxw.adapter.home.AdapterFreedomHome;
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

public class HomeFreedomFragment extends Fragment implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {
    /**
     * Disk cache that holds the raw JSON of the last successful page 0 under the key
     * "HomeFreedomFragment".
     */
    private ACache aCache;
    private Gson gson;
    private AdapterFreedomHome adapter;
    private RecyclerView recyclerView;
    private LinearLayout sp_default_layout, sp_price_layout, sp_salesVolume_layout;
    private TextView sp_default_tex;
    private Button sp_price_tex, sp_salesVolume_tex;
    private ImageView sp_price_img, sp_salesVolume_img;
    private Banner merchant_food_banner;
    private PullRefreshLayout swip_refresh;
    /**
     * Banner entries from the latest parsed response; replaced rather than appended, and null
     * until a response sets it.
     */
    private List<DetailtsBean.DataBean.AdbannerBean> beanList;
    /**
     * Sent with every request as goodCatId and typeName; filled from the "freedom_fragment" and
     * "freedom_name" arguments.
     */
    private int goodCatId = 0;
    private String searchKeyName = "";
    /**
     * -1 means the sort key is left out of the request; the sort buttons set 1 or 0. onClick
     * resets both to -1 first, so at most one of them differs from -1 on any request.
     */
    private int isSalesNumAsc = -1;
    private int isSalesMoney = -1;
    /**
     * Zero-based index of the last requested page; the scroll listener increments it and a failed
     * later page rolls it back.
     */
    private int page = 0;
    private int rows = 10;
    /**
     * True while a request is in flight; the scroll listener checks it so only one page request
     * runs at a time.
     */
    private boolean loading = false;
    private int VISIBLE_THRESHOLD = 3;//预设值：表示当剩余3个条目的时候就开始加载下一个页面

    /**
     * Goods accumulated across pages; cleared on refresh, on each sort click and when the view or
     * fragment is destroyed.
     */
    private List<DetailtsBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<>();
    /**
     * Direction toggles for the next click: true means the next click sends 1 and shows the up
     * icon. They are not reset when another sort is chosen.
     */
    private boolean isPrice = true;
    private boolean isSalesVolume = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_beauty, container, false);
        gson =new Gson();
        aCache = ACache.get(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.merchant_bu_rv);
        swip_refresh = (PullRefreshLayout) view.findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        swip_refresh.setRefreshStyle(2);
        // getArguments() must be non-null here; getInt gives 0 when the key is absent.
        goodCatId = getArguments().getInt("freedom_fragment");
        searchKeyName = getArguments().getString("freedom_name");
        page = 0;
        // Must run before the first request, because the response callback uses the adapter and
        // banner created there.
        initView();
        downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
        return view;
    }

    /**
     * Creates the adapter before setHeader, which hands the header to it, then wires the item
     * click and the paging scroll listener.
     */
    private void initView() {
        adapter = new AdapterFreedomHome();
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));//第二个参数表示列数
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(), 1));//设置分割线
        recyclerView.setAdapter(adapter);
        setHeader(recyclerView);
        adapter.setOnItemClickListen(new AdapterFreedomHome.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
                // Opens the detail screen with the clicked goods id under "goodId".
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("goodId", id);
                startActivity(intent);
            }
        });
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
                // Example: with 20 items and the last visible position at 17, 17 + 3 = 20 is not
                // above 20, so nothing loads; at position 18, 21 > 20 requests the next page.
                int totalItemCount = layoutManager.getItemCount();
                //最后一个可见的条目的位置
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //根据最后可见条目的位置，判断是否需要加载下一页
                if (!loading && totalItemCount < (lastVisibleItem + VISIBLE_THRESHOLD)) {
                    //联网请求更多资源
                    page++;
                    downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
                    // loading is already set inside downloadGoodKindHttp; this sets it again after
                    // the call returns.
                    loading = true;
                }

            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so every callback below works with the
     * values captured at call time, not later field changes. Status 1 appends goods and refreshes
     * the banner; 403 renews the token and reissues the same request; any other status shows the
     * server's tips.
     */
    private void downloadGoodKindHttp(final int page, final int rows, final int isSalesMoney, final int isSalesNumAsc) {
        loading = true;
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/sxwInterface/mobile/search/newSearchGoodLists", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // Only page 0 is cached, overwriting the previous entry under the key the
                        // error listener reads.
                        if (page ==0){
                            aCache.put("HomeFreedomFragment",s);
                        }

                        final DetailtsBean detailtsBean = gson.fromJson(s, DetailtsBean.class);
                        DetailtsBean.DataBean dataBean = detailtsBean.getData();
                        // New goods are appended to the shared list, and the whole accumulated
                        // list is then passed to the adapter.
                        goodsBeanList.addAll(dataBean.getGoods());
                        beanList = dataBean.getAdbanner();
                        adapter.addDatas(goodsBeanList);
                        // The banner is rebuilt on every successful page, not only the first.
                        initBanner();

                        swip_refresh.setRefreshing(false);
                        loading = false;
                    } else if (status == 403) {
                        ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries with the same captured page, rows and sort values;
                                // loading stays true and the refresh indicator stays as it is
                                // until the retry answers.
                                downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
                            }
                        });
                    } else {
                        swip_refresh.setRefreshing(false);
                        loading = false;
                        // optString returns an empty string when "tips" is missing.
                        String tips = jsonObject.optString("tips");
                        ToastUtil.showToast(getContext(), tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only loading is reset here, so later scrolls can still request pages.
                    loading = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showToast(getActivity(),"网络状况不佳，请稍后再试");
                // The cache key matches the one written on a successful first page.
                String specialty = aCache.getAsString("HomeFreedomFragment");
                // The cached body is used only when the failed request was for page 0 and
                // something was cached; later pages never fall back to it.
                if (page == 0 && !TextUtils.isEmpty(specialty)) {
                        DetailtsBean detailtsBean = gson.fromJson(specialty, DetailtsBean.class);
                        DetailtsBean.DataBean dataBean = detailtsBean.getData();
                        // This local list shadows the field, so cached goods go to the adapter
                        // without being added to goodsBeanList.
                        List<DetailtsBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();
                        beanList = dataBean.getAdbanner();
                        adapter.addDatas(goodsBeanList);
                        initBanner();
                } else if (page > 0) {
                    // Rolls the counter back using the captured page: if page 3 fails, the field
                    // returns to 2 and the next scroll asks for page 3 again.
                    HomeFreedomFragment.this.page = page - 1;
                }
                swip_refresh.setRefreshing(false);
                loading = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("goodCatId", goodCatId + "");
                map.put("typeName", searchKeyName);
                map.put("page", page + "");
                map.put("rows", rows + "");
                if (isSalesNumAsc != -1) {
                    map.put("isSalesNumAsc", isSalesNumAsc + "");
                } else if (isSalesNumAsc == 0) {
                    map.put("isSalesNumAsc", isSalesNumAsc + "");
                } else if (isSalesNumAsc == 1) {
                    map.put("isSalesNumAsc", isSalesNumAsc + "");
                }
                if (isSalesMoney != -1) {
                    map.put("isSalesMoney", isSalesMoney + "");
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
                // The token is read from the application when Volley builds the headers, so a
                // retry after updateToken sends the renewed token.
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        //给请求添加标记
        request.setTag("HomeFreedomFragment");
        //将请求加入请求队列
        MyApplication.getHttpQueue().add(request);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the accumulated goods; a recreated view runs onCreateView again, which starts
        // over from page 0.
        if(goodsBeanList != null){
            goodsBeanList.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消请求队列中带本页面标记的请求
        MyApplication.getHttpQueue().cancelAll("HomeFreedomFragment");
        // The tag matches the one set on each request, so cancelAll drops every pending page
        // request from this screen.
        if(goodsBeanList != null){
            goodsBeanList.clear();
        }

    }

    /**
     * The header is inflated against the RecyclerView for its layout params without being
     * attached; the adapter shows it through setHeaderView.
     */
    private void setHeader(RecyclerView view) {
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
        //设置点击事件
        sp_default_layout.setOnClickListener(this);
        sp_price_tex.setOnClickListener(this);
        sp_salesVolume_tex.setOnClickListener(this);
        //设置轮播图大小
        ViewGroup.LayoutParams layoutParams = merchant_food_banner.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        layoutParams.width = widthPixels;
        // Keeps a 1080:720 aspect at full screen width: a width of 1080 gives a height of 720, and
        // a width of 720 gives 480.
        layoutParams.height = layoutParams.width * 720 / 1080;
        merchant_food_banner.setLayoutParams(layoutParams);

        adapter.setHeaderView(header);
    }

    /**
     * Does nothing while beanList is null; otherwise prefixes the image host to each imgUrl and
     * restarts the banner with a 3000 ms delay between slides.
     */
    private void initBanner() {
        if (beanList != null) {
            List<String> image = new ArrayList<>();
            for (DetailtsBean.DataBean.AdbannerBean adbannerBean : beanList) {
                image.add("http://img.shop.example//" + adbannerBean.getImgUrl());
            }
            merchant_food_banner.setIndicatorGravity(6);
            merchant_food_banner.setDelayTime(3000);
            merchant_food_banner.setBannerStyle(1);
            merchant_food_banner.setImages(image).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    String url = (String) path;
                    // fit() sizes the image to the ImageView, and RGB_565 decodes at two bytes per
                    // pixel; the same drawable serves as placeholder and error image.
                    Picasso.with(context).load(url).fit().placeholder(R.drawable.beijing).config(Bitmap.Config.RGB_565).error(R.drawable.beijing).into(imageView);
                }
            }).start();
        }
    }

    /**
     * Every branch clears the list, notifies the adapter, recolors the labels, sets the sort icons
     * and requests page 0 with the fields reset above.
     */
    @Override
    public void onClick(View v) {
        page = 0;
        isSalesMoney = isSalesNumAsc = -1;
        switch (v.getId()) {
            case R.id.sp_default_layout:
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // The assignments inside the call set both fields to -1 again, matching the reset
                // at the top of onClick.
                downloadGoodKindHttp(0, rows, isSalesMoney = -1, isSalesNumAsc = -1);
                break;
            case R.id.sp_price_tex:
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Trace: the first price click sees isPrice true, sends isSalesMoney 1 and shows
                // the up icon; the next click sends 0 and shows the down icon.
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
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Alternates like the price control, sending isSalesNumAsc 1 on the first click
                // and 0 on the next.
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

    @Override
    public void onRefresh() {
        // Reloads from page 0 with the current sort fields, so a refresh keeps the chosen sort.
        page = 0;
        goodsBeanList.clear();
        adapter.notifyDataSetChanged();
        downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
    }
}
