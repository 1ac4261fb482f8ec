/*
 * Shows a paged, sortable two-column grid of goods for one category and search name, with a banner
 * header, and loads each page by a tokened POST through the shared Volley queue. onCreateView
 * reads the arguments, builds the grid and header, then asks for page 0; scrolling near the end
 * asks for the next page, while pull-to-refresh and the sort header clear the list and start again
 * at page 0. Every response appends to goodsBeanList and refreshes the banner, and a first page
 * that succeeds is cached so a later network failure on page 0 can show it instead. The loading
 * flag and page counter are shared by all these paths and keep one page request in flight at a
 * time.
 */
package com.dorletro.sxw.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.dorletro.sxw.adapter.home.AdapterAddHome;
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
 * Is its own refresh listener and its own click listener for the three sort controls in the
 * header.
 */
public class HomeAddFragment extends Fragment implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {


    private AdapterAddHome adapter;
    private Gson gson;
    private ACache aCache;
    /**
     * Banner entries from the latest response; initBanner turns them into image URLs.
     */
    private List<DetailtsBean.DataBean.AdbannerBean> beanList;
    private RecyclerView recyclerView;
    private PullRefreshLayout swip_refresh;
    /**
     * Category id and search name come from the fragment arguments and go into every request body.
     */
    private int goodCatId = 0;
    private String searchKeyName = "";
    /**
     * Sort flags: -1 leaves the field out of the request, while 1 or 0 is sent as set by the sort
     * header clicks.
     */
    private int isSalesNumAsc = -1;
    private int isSalesMoney = -1;
    /**
     * Zero-based page number, moved forward by scrolling and moved back when a later page fails.
     */
    private int page = 0;
    private int rows = 10;
    /**
     * True while a page request is pending, so the scroll listener does not start a second one.
     */
    private boolean loading = false;
    /**
     * How many rows from the end the last visible item may be before the next page is requested.
     */
    private int VISIBLE_THRESHOLD = 3;
    private Banner merchant_food_banner;
    /**
     * Goods from all pages loaded so far in the current sort; cleared whenever the list restarts
     * at page 0.
     */
    private List<DetailtsBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<DetailtsBean.DataBean.GoodsBean>();
    /**
     * Which direction the next click on price or sales volume picks; each flips on its own
     * button's click and is not reset by the other buttons.
     */
    private boolean isPrice=true;
    private boolean isSalesVolume=true;


    private LinearLayout sp_default_layout;
    private LinearLayout sp_price_layout;
    private LinearLayout sp_salesVolume_layout;
    private TextView sp_default_tex;
    private Button sp_price_tex;
    private ImageView sp_price_img;
    private Button sp_salesVolume_tex;
    private ImageView sp_salesVolume_img;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views and cache must be ready before initView and the first download, which use both.
        View view = inflater.inflate(R.layout.fragment_merchant_beauty, container, false);
        gson = new Gson();
        aCache = ACache.get(getContext());
        recyclerView = (RecyclerView) view.findViewById(R.id.merchant_bu_rv);
        swip_refresh = (PullRefreshLayout) view.findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        swip_refresh.setRefreshStyle(2);
        // Arguments must be set, or getArguments() returns null here.
        goodCatId = getArguments().getInt("add_fragment");
        searchKeyName = getArguments().getString("add_name");
        page = 0;
        initView();
        // The first load uses page 0 with both sort flags at -1, so no sort field is sent.
        downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
        return view;

    }


    /**
     * Builds a two-column grid, fits the header, opens goods detail on item click, and starts
     * endless paging from the scroll listener.
     */
    private void initView() {
        adapter = new AdapterAddHome();
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(), 1));
        recyclerView.setAdapter(adapter);
        setHeader(recyclerView);
        //事件监听
        adapter.setOnItemClickListen(new AdapterAddHome.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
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
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 12 items and the last visible at position 9, 12 < 12 is false and
                // nothing loads; at position 10, 12 < 13 is true and the next page is requested.
                if (!loading && totalItemCount < lastVisibleItem + VISIBLE_THRESHOLD) {
                    // The field moves first so the request and any rollback on failure both use
                    // the new number.
                    page = page + 1;
                    downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
                    loading = true;

                }

            }
        });
    }

    /**
     * Posts one page query; parameters are final so the callbacks and getParams see the values
     * this call was given, not later changes to the fields of the same name.
     */
    private void downloadGoodKindHttp(final int page, final int rows, final int isSalesMoney, final int isSalesNumAsc) {
        // Set before sending so scroll events during the request do not queue another page.
        loading = true;
        String url = "https://api2.shopapp.example/shopInterface/mobile/search/newSearchGoodLists";
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 is success, 403 asks for a new token, any other status shows the
                    // server's tips text.
                    if (status == 1) {
                        if (page == 0) {
                            // Only a first page is cached, as the fallback the error listener
                            // reads for page 0.
                            aCache.put("HomeAddFragment", response);
                        }
                        DetailtsBean detailtsBean = gson.fromJson(response, DetailtsBean.class);
                        DetailtsBean.DataBean dataBean = detailtsBean.getData();
                        // Pages are appended in arrival order; the whole list is then handed to
                        // the adapter.
                        goodsBeanList.addAll(dataBean.getGoods());
                        beanList = dataBean.getAdbanner();
                        adapter.addDatas(goodsBeanList);
                        //轮播图的数据
                        initBanner();
                        swip_refresh.setRefreshing(false);
                        loading = false;
                    } else if (status == 403) {
                        // A 403 gets a new token and sends the same request again; loading stays
                        // true and the spinner keeps running until that retry ends.
                        MyApplication app = (MyApplication) getActivity().getApplication();
                        app.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
                            }
                        });
                    } else {
                        swip_refresh.setRefreshing(false);
                        loading = false;
                        String tips = jsonObject.optString("tips");
                        ToastUtil.showToast(getContext(), tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON clears the flag but leaves the refresh spinner
                    // as it is.
                    loading = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(getActivity(), "网络状况不佳，请稍后再试");
                // Falls back to the cached first page only when page 0 itself failed and a cache
                // entry exists.
                String specialty = aCache.getAsString("HomeAddFragment");
                if (page == 0 && !TextUtils.isEmpty(specialty)) {
                    DetailtsBean detailtsBean = gson.fromJson(specialty, DetailtsBean.class);
                    DetailtsBean.DataBean dataBean = detailtsBean.getData();
                    // The cached goods go straight to the adapter and are not added to the field
                    // list, so the next loaded page starts from an empty list.
                    List<DetailtsBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();
                    beanList = dataBean.getAdbanner();
                    adapter.addDatas(goodsBeanList);
                    //轮播图的数据
                    initBanner();
                    swip_refresh.setRefreshing(false);
                    loading = false;
                } else if (page > 0) {
                    // The parameter page shadows the field here; the field is set back one so the
                    // next scroll asks for the failed page again.
                    HomeAddFragment.this.page = page - 1;
                }
                // Runs on every error path, whether the cache was used or not.
                swip_refresh.setRefreshing(false);
                loading = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("goodCatId", goodCatId + "");
                map.put("typeName", searchKeyName);
                map.put("page", page + "");
                map.put("rows", rows + "");
                // A sort flag of -1 leaves that key out; a flag of 0 or 1 is sent.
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
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // The tag lets onDestroy cancel every request this fragment queued.
        request.setTag("HomeAddFragment");
        MyApplication.getHttpQueue().add(request);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (goodsBeanList != null)
            goodsBeanList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops Volley from delivering pending responses to a destroyed
        // fragment.
        MyApplication.getHttpQueue().cancelAll("HomeAddFragment");
        if (goodsBeanList != null)
            goodsBeanList.clear();
    }

    /**
     * Inflates the banner and sort header, wires its three click targets to onClick, and gives it
     * to the adapter as the grid's header.
     */
    private void setHeader(RecyclerView view) {
        //头部视图
        View header = LayoutInflater.from(getContext()).inflate(R.layout.navigation_num_layout, view, false);
        merchant_food_banner = (Banner) header.findViewById(R.id.merchant_food_banner);

        sp_default_layout = ((LinearLayout) header.findViewById(R.id.sp_default_layout));
        sp_price_layout = ((LinearLayout) header.findViewById(R.id.sp_price_layout));
        sp_salesVolume_layout = ((LinearLayout) header.findViewById(R.id.sp_salesVolume_layout));

        sp_default_tex = (TextView) header.findViewById(R.id.sp_default_tex);
        sp_price_tex= (Button) header.findViewById(R.id.sp_price_tex);
        sp_price_img= (ImageView) header.findViewById(R.id.sp_price_img);
        sp_salesVolume_tex= (Button) header.findViewById(R.id.sp_salesVolume_tex);
        sp_salesVolume_img= (ImageView) header.findViewById(R.id.sp_salesVolume_img);

        //设置监听器
        sp_default_layout.setOnClickListener(this);
        sp_price_tex.setOnClickListener(this);
        sp_salesVolume_tex.setOnClickListener(this);


        ViewGroup.LayoutParams layoutParams = merchant_food_banner.getLayoutParams();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        layoutParams.width = widthPixels;
        // Keeps a 1080:720 shape at full screen width; for example a width of 1080 px gives 720
        // px, and 720 px gives 480 px.
        layoutParams.height = layoutParams.width * 720 / 1080;
        merchant_food_banner.setLayoutParams(layoutParams);

        adapter.setHeaderView(header);
    }

    /**
     * Does nothing when the response had no banner list, leaving the previous banner in place.
     */
    private void initBanner() {
        if (beanList != null) {
            List<String> image = new ArrayList<String>();
            for (DetailtsBean.DataBean.AdbannerBean adbannerBean : beanList) {
                // Each image path is appended to a fixed image host.
                image.add("http://img.shopapp.example//" + adbannerBean.getImgUrl());
            }
            merchant_food_banner.setIndicatorGravity(6);
            merchant_food_banner.setDelayTime(3000);
            merchant_food_banner.setBannerStyle(1);
            merchant_food_banner.setImages(image).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Loads with RGB_565 to halve bitmap memory compared with ARGB_8888, and shows
                    // the same drawable while loading and on failure.
                    Picasso.with(context).load((String) path).fit().placeholder(R.drawable.beijing).config(Bitmap.Config.RGB_565).error(R.drawable.beijing).into(imageView);
                }
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        page = 0;
        // The flags are cleared before the switch so a price sort never carries the previous sales
        // sort, and the other way round.
        isSalesMoney = isSalesNumAsc = -1;
        switch (v.getId()) {
            case R.id.sp_default_layout:
                //默认排序
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // The assignments inside the arguments set both flags to -1 again, as they already
                // are.
                downloadGoodKindHttp(0, rows, isSalesMoney = -1, isSalesNumAsc = -1);
                break;
            case R.id.sp_price_tex:
                //价格排序
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // First click sorts by price with flag 1 and the up icon, the next with flag 0 and
                // the down icon, then it alternates.
                if (isPrice) {
                    isPrice = false;
                    isSalesMoney=1;
                    Drawable down = getActivity().getResources().getDrawable(R.mipmap.up);
                    sp_price_img.setBackground(down);
                    downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
                } else if (!isPrice) {
                    isPrice = true;
                    isSalesMoney=0;
                    Drawable down = getActivity().getResources().getDrawable(R.mipmap.down);
                    sp_price_img.setBackground(down);
                    downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
                }
                break;
            case R.id.sp_salesVolume_tex:
                //销量排序
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Alternates like price: flag 1 with the up icon, then flag 0 with the down icon.
                if (isSalesVolume) {
                    isSalesVolume = false;
                    isSalesNumAsc=1;
                    Drawable down = getActivity().getResources().getDrawable(R.mipmap.up);
                    sp_salesVolume_img.setBackground(down);
                    downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
                } else if (!isSalesVolume) {
                    isSalesVolume = true;
                    isSalesNumAsc=0;
                    Drawable down = getActivity().getResources().getDrawable(R.mipmap.down);
                    sp_salesVolume_img.setBackground(down);
                    downloadGoodKindHttp(0, rows, isSalesMoney, isSalesNumAsc);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Keeps the current sort flags and reloads from the first page after clearing what was
        // shown.
        page = 0;
        goodsBeanList.clear();
        adapter.notifyDataSetChanged();
        downloadGoodKindHttp(page, rows, isSalesMoney, isSalesNumAsc);
    }
}
