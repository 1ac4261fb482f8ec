/*
 * Shows a two-column grid of goods loaded page by page from a search endpoint, under a header that
 * holds an image carousel and three sort buttons (default, price, sales). onCreateView reads the
 * category id and name from the arguments, builds the grid and header, then asks for page 0.
 * Scrolling near the bottom, pull-to-refresh and the sort buttons all go through
 * downloadGoodKindHttp, sharing the fields page, isSalesMoney, isSalesNumAsc and loading. A
 * successful first page is cached under the key "HomeCrossFragment" and shown again if a later
 * first-page request fails on the network.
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
import com.dorletro.sxw.adapter.home.AdapterCrossHome;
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
 * 跨境商品
 */

public class HomeCrossFragment extends Fragment implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {

    /**
     * Overwritten in onCreateView from the "cross_border_fragment" argument, so 0 holds only
     * before that.
     */
    private int goodCatId=0;                //根据分类id 请求数据（默认0）
    private String searchKeyName="";          //根据标签或分类名称模糊搜索数据（默认为空）
    /**
     * -1 keeps the parameter out of the request body entirely (see getParams); onClick resets both
     * sort fields to -1 before applying a new choice.
     */
    private int isSalesNumAsc=-1;              //不传是价格和销量排序，1按销量升序，0按销量降序
    private int isSalesMoney=-1;               //不传是价格和销量排序 1按价格升序，0按价格降序
    /**
     * Zero-based page index sent to the server: the scroll listener increments it, refresh and
     * sort clicks reset it to 0, and a failed later page rolls it back by one.
     */
    private int page=0;                      //当前页数（默认0）
    private int rows=10;                    //默认每页展示10条数据

    private PullRefreshLayout swip_refresh;
    private RecyclerView recyclerView;
    private Gson gson;
    private ACache aCache;
    /**
     * Blocks overlapping page loads: set at the start of downloadGoodKindHttp and cleared on
     * success, on a non-403 status, on a JSON error or on a network error; a 403 leaves it set
     * until the retried request finishes.
     */
    private boolean loading=false;
    /**
     * How many positions from the end of the list trigger the next page request.
     */
    private int VISIBLE_THRESHOLD=3;
    /**
     * Goods from every loaded page; cleared on refresh, on each sort click and when the view or
     * fragment is destroyed.
     */
    private List<DetailtsBean.DataBean.GoodsBean> goodsBeanList=new ArrayList<>();
    /**
     * Carousel entries from the latest successful response or from the cache; initBanner reads it.
     */
    private List<DetailtsBean.DataBean.AdbannerBean> beanList;
    private AdapterCrossHome adapter;
    private Banner merchant_food_banner;
    private LinearLayout sp_default_layout;
    private LinearLayout sp_price_layout;
    private LinearLayout sp_salesVolume_layout;
    private TextView sp_default_tex;
    private Button sp_price_tex;
    private ImageView sp_price_img;
    private Button sp_salesVolume_tex;
    private ImageView sp_salesVolume_img;
    /**
     * Toggled on every price click: while true, the next click asks for ascending order
     * (isSalesMoney=1) and sets it false.
     */
    private boolean isPrice=true;               //true是价格降序
    private boolean isSalesVolume=true;         //true是销量降序


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_beauty, container, false);
        gson=new Gson();
        aCache=ACache.get(getContext());
        recyclerView=(RecyclerView) view.findViewById(R.id.merchant_bu_rv);
        swip_refresh=(PullRefreshLayout)view.findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        swip_refresh.setRefreshStyle(2);
        // The fragment must be created with an arguments Bundle; getArguments() returns null
        // otherwise and this line throws.
        goodCatId=getArguments().getInt("cross_border_fragment");
        searchKeyName=getArguments().getString("cross_name");
        // Must run before the first request, because the response callbacks use the adapter and
        // banner that initView and setHeader create.
        initView();
        page=0;
        downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
        return view;
    }

    private void initView(){
        adapter=new AdapterCrossHome();
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(),1));
        recyclerView.setAdapter(adapter);
        // Needs the adapter already built, since setHeader hands the header to
        // adapter.setHeaderView.
        setHeader(recyclerView);
        adapter.setOnItemClickListen(new AdapterCrossHome.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
                //载入对象
                Intent intent=new Intent(getContext(),GoodsDetailActivity.class);
                //携带参数
                intent.putExtra("goodId",id);
                // The id the adapter reports for the tapped item is passed on as the "goodId"
                // extra.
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
                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the grid
                // set above.
                LinearLayoutManager layoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount=layoutManager.getItemCount();  //获取总条目数
                int lastVisibleItem=layoutManager.findLastVisibleItemPosition(); //获取最后显示的条目
                // Example: with totalItemCount 11, 11 < last + 3 first holds when the last visible
                // position is 9, so the next page is requested two positions before the end.
                if (!loading&&totalItemCount<lastVisibleItem+VISIBLE_THRESHOLD) {  //接近底部时加载下一页
                    page++;  //页数自增
                    downloadGoodKindHttp(page,rows,isSalesMoney,isSalesNumAsc);
                    loading=true;   //标记正在加载
                }
            }
        });

    }

    /**
     * 获取商品数据（默认）
     */

    private void downloadGoodKindHttp(final int page, final int rows, final int isSalesMoney, final int isSalesNumAsc){
        // Set before the request is queued so scroll events during the request cannot start
        // another page.
        loading=true;
        // Parameters come from getParams and the token header from getHeaders; the arguments are
        // final so the callbacks and a token retry reuse the same page and sort values.
        StringRequest request=new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/search/newSearchGoodLists", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int status=jsonObject.getInt("status");
                    // Status 1 is success, 403 triggers a token refresh and retry, and any other
                    // status shows the server's "tips" text.
                    if(status==1){
                        // Only a first page is cached, whatever sort order produced it; this is
                        // what the error listener falls back to.
                        if(page==0){
                            aCache.put("HomeCrossFragment",response);
                        }
                        DetailtsBean detailtsBean=gson.fromJson(response, DetailtsBean.class);
                        DetailtsBean.DataBean dataBean = detailtsBean.getData();

                        // New goods are appended to the shared list, and the whole accumulated
                        // list is then handed to the adapter.
                        goodsBeanList.addAll(dataBean.getGoods());
                        beanList=dataBean.getAdbanner();
                        adapter.addDatas(goodsBeanList);
                        // The carousel is rebuilt on every successful page, not only the first.
                        initBanner();
                        swip_refresh.setRefreshing(false);
                        loading=false;
                    }else if(status==403){
                        //更新token
                        ((MyApplication)getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Repeats the identical request once the token is refreshed;
                                // getHeaders reads the token at send time, so the retry carries
                                // the new one.
                                downloadGoodKindHttp(page,rows,isSalesMoney,isSalesNumAsc);
                            }
                        });
                    }else{
                        swip_refresh.setRefreshing(false);
                        loading=false;
                        // optString yields an empty string when "tips" is absent, so the toast
                        // never receives null.
                        String tips=jsonObject.optString("tips");
                        ToastUtil.showToast(getContext(),tips);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only loading is cleared here, so later scrolls can request again.
                    loading=false;
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(getActivity(),"网络状况不佳，请稍后再试");
                String specialty = aCache.getAsString("HomeCrossFragment");
                // The cache is used only for a failed first page; a failed later page instead
                // undoes the page increment.
                if (page==0 && !TextUtils.isEmpty(specialty)) {
                    DetailtsBean detailtsBean = gson.fromJson(specialty, DetailtsBean.class);
                    DetailtsBean.DataBean dataBean = detailtsBean.getData();
                    // This local list shadows the field, so cached goods go to the adapter without
                    // being added to goodsBeanList.
                    List<DetailtsBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();
                    beanList = dataBean.getAdbanner();
                    adapter.addDatas(goodsBeanList);
                    initBanner();
                }else if (page>0){
                    // Undoes the scroll listener's page++ so the next scroll asks for the same
                    // page again; e.g. a failed page 3 sets page to 2, and the next trigger
                    // requests 3.
                    HomeCrossFragment.this.page=page-1;
                }
                // Every network error stops the spinner and releases loading.
                swip_refresh.setRefreshing(false);
                loading = false;
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<String, String>();
                // page, rows and both sort values come from the method's final arguments, which
                // shadow the fields; goodCatId and searchKeyName are read from the fields when
                // Volley builds the body.
                map.put("goodCatId",""+goodCatId);
                map.put("typeName",searchKeyName);
                map.put("page",""+page);
                map.put("rows",""+rows);
                // Net effect: the value is sent only when it is not -1, leaving the server's
                // default price-and-sales order otherwise.
                if(isSalesNumAsc!=-1){
                    map.put("isSalesNumAsc",""+isSalesNumAsc);
                }else if(isSalesNumAsc==0){
                    map.put("isSalesNumAsc",""+isSalesNumAsc);
                }else if(isSalesNumAsc==1){
                    map.put("isSalesNumAsc",""+isSalesNumAsc);
                }

                // Same rule as above: isSalesMoney is sent only when it is not -1.
                if(isSalesMoney!=-1){
                    map.put("isSalesMoney",""+isSalesMoney);
                }else if(isSalesMoney==1){
                    map.put("isSalesMoney",""+isSalesMoney);
                }else if(isSalesMoney==0){
                    map.put("isSalesMoney",""+isSalesMoney);
                }

                return map;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> map=new HashMap<String, String>();
                String token=((MyApplication)getActivity().getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        // The tag lets onDestroy cancel every pending request of this fragment in one call.
        request.setTag("HomeCrossFragment");
        MyApplication.getHttpQueue().add(request);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(goodsBeanList!=null){
            goodsBeanList.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled Volley requests deliver no callbacks, so no response touches the views after
        // the fragment is gone.
        MyApplication.getHttpQueue().cancelAll("HomeCrossFragment");
        if(goodsBeanList!=null){
            goodsBeanList.clear();
        }
    }

    /**
     *
     * 头布局
     */
    private void setHeader(RecyclerView recyclerView) {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.navigation_num_layout, recyclerView, false);
        merchant_food_banner=(Banner)header.findViewById(R.id.merchant_food_banner);
        sp_default_layout = (LinearLayout)header.findViewById(R.id.sp_default_layout);
        sp_price_layout  = (LinearLayout)header.findViewById(R.id.sp_price_layout);
        sp_salesVolume_layout = (LinearLayout)header.findViewById(R.id.sp_salesVolume_layout);
        sp_default_tex = (TextView) header.findViewById(R.id.sp_default_tex);
        sp_price_tex = (Button) header.findViewById(R.id.sp_price_tex);
        sp_price_img = (ImageView) header.findViewById(R.id.sp_price_img);
        sp_salesVolume_tex = (Button) header.findViewById(R.id.sp_salesVolume_tex);
        sp_salesVolume_img = (ImageView) header.findViewById(R.id.sp_salesVolume_img);

        //设置监听
        sp_default_layout.setOnClickListener(this);
        sp_price_tex.setOnClickListener(this);
        sp_salesVolume_tex.setOnClickListener(this);
        // The banner fills the screen width at a 1080:720 aspect ratio, e.g. width 1080 gives
        // height 720 and width 720 gives height 480.
        ViewGroup.LayoutParams layoutParams=merchant_food_banner.getLayoutParams();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        layoutParams.width=width;
        layoutParams.height=layoutParams.width*720/1080;
        merchant_food_banner.setLayoutParams(layoutParams);
        // The header becomes part of the adapter, which is why initView creates the adapter before
        // calling setHeader.
        adapter.setHeaderView(header);
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(){
        if(beanList!=null){
            List<String> image=new ArrayList<>();
            for(DetailtsBean.DataBean.AdbannerBean adbannerBean:beanList){
                // Each entry's relative imgUrl is joined to a fixed image host.
                image.add("http://img.shop.example//" + adbannerBean.getImgUrl());

            }
            //设置轮播
            merchant_food_banner.setIndicatorGravity(6);
            // Slides change every 3000 ms.
            merchant_food_banner.setDelayTime(3000);
            merchant_food_banner.setBannerStyle(1);
            //设置网址
            merchant_food_banner.setImages(image).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // fit() scales the image to the ImageView's bounds, and the same drawable
                    // serves as placeholder and error image.
                    Picasso.with(context).load((String) path).fit()
                            .placeholder(R.drawable.beijing)//加载显示占位图
                            .config(Bitmap.Config.RGB_565)//设置图片资源的解码模式
                            .error(R.drawable.beijing) //如果加载图片失败，显示的图片
                            .into(imageView);
                }
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing both sort fields first means only one sort is ever active; a price click sends
        // no sales parameter and a sales click sends no price parameter.
        isSalesMoney = isSalesNumAsc = -1;
        switch (v.getId()){
            case R.id.sp_default_layout:
                page=0;
                isSalesMoney=-1;
                isSalesNumAsc=-1;
                goodsBeanList.clear();
                // The old rows are cleared from the list and the adapter notified before the new
                // first page is requested.
                adapter.notifyDataSetChanged();
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                downloadGoodKindHttp(0,rows,-1,-1);
                break;
            case R.id.sp_price_tex:
                page=0;
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Alternates each click: first click sends 1 with the up icon, second sends 0 with
                // the down icon, third sends 1 again; isSalesVolume is not touched, so the sales
                // toggle keeps its own position.
                if (isPrice) {
                    isPrice=false;
                    isSalesMoney=1;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up));
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                } else if(!isPrice){
                    isPrice = true;
                    isSalesMoney=0;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down));
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }
                break;
            case R.id.sp_salesVolume_tex:
                page=0;
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Same alternation for sales: 1 with the up icon, then 0 with the down icon.
                if (isSalesVolume) {
                    isSalesVolume=false;
                    isSalesNumAsc=1;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up));
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                } else if(!isSalesVolume){
                    isSalesVolume = true;
                    isSalesNumAsc=0;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down));
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current sort fields and reloads from page 0 with an empty list.
        page=0;
        goodsBeanList.clear();
        adapter.notifyDataSetChanged();
        downloadGoodKindHttp(page,rows,isSalesMoney,isSalesNumAsc);
    }
}
