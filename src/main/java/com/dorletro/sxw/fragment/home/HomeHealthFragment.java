/*
 * Shows a paged two-column grid of goods for the category passed in the fragment arguments, under
 * a header that holds an ad banner and a sort bar. Every load goes through downloadGoodKindHttp,
 * which posts the category, keyword, page, row count and an optional sort flag via Volley. A good
 * response appends goods and rebuilds the banner, and a failure falls back to the cached first
 * page or rolls the page counter back. Scrolling near the end asks for the next page, guarded by
 * the shared loading flag, while sort taps and pull-to-refresh reset to page 0 and clear the list
 * first. A 403 status refreshes the token through the application and then repeats the same
 * request.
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
import com.dorletro.sxw.adapter.home.AdapterHealthHome;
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
 * The fragment itself receives sort-bar clicks through onClick and pull-down gestures through
 * onRefresh.
 */
public class HomeHealthFragment extends Fragment implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;// RecyclerView
    private PullRefreshLayout swip_refresh;// 刷新控件
    private Banner merchant_food_banner;// 广告栏
    private LinearLayout sp_default_layout,sp_price_layout,sp_salesVolume_layout;// 排序布局组件
    private TextView sp_default_tex;//默认布局按钮
    private Button sp_price_tex,sp_salesVolume_tex;//价钱布局按钮,销量布局
    private AdapterHealthHome adapter;// 定义Adapter
    private Gson gson;// 定义Gson解析
    private ACache aCache;//缓存工具
    /**
     * Replaced in onCreateView by the "health_fragment" argument and sent as "goodCatId" with
     * every request.
     */
    private int goodCatId=0;//商品分类ID
    private String searchKeyName="";//分类名称
    /**
     * A value of -1 leaves the key out of the request; onClick resets both flags to -1 before
     * setting one, so at most one sort is sent at a time.
     */
    private int isSalesNumAsc=-1;//-1 表示不按销量排序
    private int isSalesMoney=-1;//-1 表示不按价格排序
    /**
     * Starts at 0, is raised by the scroll listener, and is lowered again when loading a later
     * page fails.
     */
    private int page = 0;// 第N页
    private int rows = 10;// 每页显示多少行
    /**
     * Set true when a request starts and cleared on success, on a non-403 status, on a JSON error
     * or on a network error; the 403 branch leaves it true while the retry runs.
     */
    private boolean loading = false;// 是否在下载的标记
    /**
     * Example: with 20 items the next page is requested once the last visible position reaches 18,
     * since 20 < 18 + 3.
     */
    private int VISIBLE_THRESHOLD = 3;// 当N个Item可见的时候执行下载
    private List<DetailtsBean.DataBean.GoodsBean> goodsBeanList=new ArrayList<>();//商品列表实体集
    private List<DetailtsBean.DataBean.AdbannerBean> beanList;//轮播图实体集
    /**
     * True means the next price tap sends 1 with the up icon, and false means it sends 0 with the
     * down icon; it keeps its value while another sort is active.
     */
    private boolean isPrice=true;//价格排序方向切换标记
    private boolean isSalesVolume=true;//销量排序方向切换标记
    private ImageView sp_price_img,sp_salesVolume_img;//筛选价格切换
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_beauty, container, false);
        gson = new Gson();//创建解析
        aCache=ACache.get(getContext());//缓存获取
        recyclerView = (RecyclerView) view.findViewById(R.id.merchant_bu_rv);
        swip_refresh=(PullRefreshLayout) view.findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        swip_refresh.setRefreshStyle(2);
        // getArguments must be non-null here; a missing "health_fragment" key yields 0 and a
        // missing "health_name" yields null.
        Bundle bundle=getArguments();
        goodCatId= bundle.getInt("health_fragment");//上一个页面传递过来的商品分类Id值
        searchKeyName=bundle.getString("health_name");//接受过来的健康商品的数据
        // A recreated view starts again from the first page.
        page = 0;
        initView();
        // The first load uses the current sort flags, which are -1 unless a sort was chosen
        // earlier.
        downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
        return view;
    }

    private void initView() {
        adapter=new AdapterHealthHome();
        // The scroll listener casts this manager to LinearLayoutManager, which works because
        // GridLayoutManager extends it.
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),2));//2列
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(),1));//item间距
        recyclerView.setAdapter(adapter);
        // Must follow the adapter's creation, because setHeader hands the header to
        // adapter.setHeaderView.
        setHeader(recyclerView);
        adapter.setOnItemClickListen(new AdapterHealthHome.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
                // The clicked goods id reaches the detail screen under the "goodId" extra.
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("goodId",id);
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @SuppressWarnings("all")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动到接近底部时加载下一页
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());//获取布局管理器
                int totalItemCount = layoutManager.getItemCount();//获取总条目
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();//获取最后一个的位置
                // The loading check keeps a burst of scroll events from requesting the same page
                // many times.
                if (!loading && totalItemCount < (lastVisibleItem + VISIBLE_THRESHOLD) ) {
                    // The page is raised before the request; the error listener lowers it again if
                    // this page fails.
                    page++; //页码加一
                    downloadGoodKindHttp(page, rows, isSalesMoney,isSalesNumAsc);// 下载数据
                    loading = true;//开启下载标记
                }
            }
        });
    }

    /*请求商品列表*/
    private void downloadGoodKindHttp(final int page, final int rows, final int isSalesMoney, final int isSalesNumAsc) {
        // Set before queueing so the scroll listener stays quiet until this response or its error
        // arrives.
        loading = true;
        StringRequest request=new StringRequest(Request.Method.POST, "https://api2.shop.example/sxwInterface/mobile/search/newSearchGoodLists", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int status=jsonObject.getInt("status");
                        if (status==1){
                            // Only a successful first page is cached, under the same key the error
                            // listener reads.
                            if (page==0){
                                aCache.put("HomeHealthFragment",response);
                            }
                            DetailtsBean detailtsBean=  gson.fromJson(response,DetailtsBean.class);
                            DetailtsBean.DataBean dataBean=detailtsBean.getData();
                            // Goods build up in the shared list across pages until a sort tap, a
                            // refresh or onDestroyView clears it.
                            goodsBeanList.addAll(dataBean.getGoods());
                            beanList=dataBean.getAdbanner();//轮播图数据初始化
                            adapter.addDatas(goodsBeanList);
                            //广告栏初始化及传数据
                            initBanner();
                            swip_refresh.setRefreshing(false);
                            loading = false; // 本次下载完成，把标记设为false，下次下载使用
                        }else if(status==403){
                            ((MyApplication)getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    downloadGoodKindHttp(page,rows,isSalesMoney,isSalesNumAsc);
                                }
                            });
                        }else {
                            swip_refresh.setRefreshing(false);
                            loading = false;
                            // optString yields an empty string when the response has no "tips"
                            // field.
                            String tips=jsonObject.optString("tips");
                            ToastUtil.showToast(getContext(),tips);
                        }
                    } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing the flag after a malformed response lets the next near-bottom
                    // scroll try again.
                    loading = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showToast(getActivity(),"网络状况不佳，请稍后再试");
                // On a network failure the cached first page, if present, is shown so the screen
                // is not left empty.
                String result=aCache.getAsString("HomeHealthFragment");
                if (page==0 && !TextUtils.isEmpty(result)){
                    DetailtsBean detailtsBean=gson.fromJson(result,DetailtsBean.class);
                    DetailtsBean.DataBean dataBean=detailtsBean.getData();
                    // This local list shadows the field, so cached goods go to the adapter without
                    // entering goodsBeanList.
                    List<DetailtsBean.DataBean.GoodsBean> goodsBeanList=dataBean.getGoods();
                    beanList=dataBean.getAdbanner();//轮播图数据初始化
                    adapter.addDatas(goodsBeanList);
                    //广告栏初始化及传数据
                    initBanner();
                }else if (page>0){
                    // Here page is the request's own argument; writing page - 1 back to the field
                    // makes the next near-bottom scroll ask for the failed page again.
                    HomeHealthFragment.this.page = page - 1;
                }
                swip_refresh.setRefreshing(false);
                loading = false; // 本次下载完成，把标记设为false，下次下载使用

            }
         }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Values are sent as form fields of the POST body, with numbers turned into
                // strings.
                Map<String,String> map=new HashMap<>();
                map.put("goodCatId",goodCatId+"");
                map.put("typeName",searchKeyName);
                map.put("page",page+"");//页码
                map.put("rows",rows+"");//每页显示多少行
                // A sort key is added only when its flag is not -1, so default order sends neither
                // key.
                if (isSalesNumAsc!=-1){
                    map.put("isSalesNumAsc",isSalesNumAsc+"");
                }else if (isSalesNumAsc==0){
                    map.put("isSalesNumAsc",isSalesNumAsc+"");
                }else if (isSalesNumAsc==1){
                    map.put("isSalesNumAsc",isSalesNumAsc+"");
                }
                if (isSalesMoney!=-1){
                    map.put("isSalesMoney",isSalesMoney+"");
                }else if (isSalesMoney==1){
                    map.put("isSalesMoney",isSalesMoney+"");
                }else if (isSalesMoney==0){
                    map.put("isSalesMoney",isSalesMoney+"");
                }

                return map;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                // Read from the application on every send, so a token refreshed after a 403 is
                // picked up.
                String token=((MyApplication)getActivity().getApplication()).token;
                headers.put("token",token);
                return headers;
            }
        };
        // The tag matches the cancelAll call in onDestroy.
        request.setTag("HomeHealthFragment");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the list here keeps a recreated view from adding new pages on top of old ones.
        if (goodsBeanList!=null){
            goodsBeanList.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops responses from reaching callbacks that use getActivity() and the
        // views after the fragment is gone.
        MyApplication.getHttpQueue().cancelAll("HomeHealthFragment");
        if (goodsBeanList!=null){
            goodsBeanList.clear();
        }
    }

    //设置列表头部：广告栏和排序栏
    private void setHeader(RecyclerView view) {
        // Passing the RecyclerView as parent with attach false gives the header proper layout
        // params without adding it directly.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.navigation_num_layout, view, false);
        merchant_food_banner=(Banner)header.findViewById(R.id.merchant_food_banner);
        sp_default_layout=(LinearLayout)header.findViewById(R.id.sp_default_layout);
        sp_price_layout=(LinearLayout)header.findViewById(R.id.sp_price_layout);
        sp_salesVolume_layout=(LinearLayout)header.findViewById(R.id.sp_salesVolume_layout);
        sp_default_tex=(TextView)header.findViewById(R.id.sp_default_tex);
        sp_price_tex=(Button)header.findViewById(R.id.sp_price_tex);
        sp_price_img=(ImageView)header.findViewById(R.id.sp_price_img);
        sp_salesVolume_tex=(Button)header.findViewById(R.id.sp_salesVolume_tex);
        sp_salesVolume_img=(ImageView)header.findViewById(R.id.sp_salesVolume_img);
        //按钮点击监听事件
        sp_default_layout.setOnClickListener(this);
        sp_price_tex.setOnClickListener(this);
        sp_salesVolume_tex.setOnClickListener(this);
        //广告栏设置
        ViewGroup.LayoutParams layoutParams=merchant_food_banner.getLayoutParams();
        DisplayMetrics displayMetrics=getResources().getDisplayMetrics();
        int widthPixels=displayMetrics.widthPixels;
        layoutParams.width=widthPixels;
        // Keeps a 1080:720 ratio; example: a 1440 px wide screen gives 1440 * 720 / 1080 = 960 px
        // high.
        layoutParams.height=layoutParams.width*720/1080;
        merchant_food_banner.setLayoutParams(layoutParams);
        //为RecyclerView设置header
        adapter.setHeaderView(header);

    }


    //广告栏初始化
    private void initBanner() {
        // beanList stays null until a response or the cache has supplied banner data.
        if (beanList!=null){
            final List<String> image=new ArrayList<>();
            for (DetailtsBean.DataBean.AdbannerBean adbannerBean:beanList){
                // Each banner URL is the fixed image host prefix followed by the item's imgUrl.
                image.add("http://img.shop.example//"+adbannerBean.getImgUrl());
            }
            //设置指示器位置
            merchant_food_banner.setIndicatorGravity(6);
            // Slides change every 3000 ms.
            merchant_food_banner.setDelayTime(3000);//3秒钟轮播
            merchant_food_banner.setBannerStyle(1);//设置轮播指示器样式
            //设置图片集合
            merchant_food_banner.setImages(image).setImageLoader(new ImageLoader() {
                @SuppressWarnings("RedundantCast")
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // RGB_565 uses 2 bytes per pixel instead of 4, and the same drawable serves as
                    // placeholder and error image.
                    Picasso.with(context).load(((String) path)).fit().placeholder(R.drawable.beijing)
                            .config(Bitmap.Config.RGB_565).error(R.drawable.beijing).into(imageView);
                }
            }).start();

        }
    }

    @Override
    public void onClick(View view) {
        // Every sort tap restarts from page 0 with no sort, so only the sort chosen below is sent.
        page = 0;
        isSalesMoney = isSalesNumAsc = -1;
        switch (view.getId()){
            case R.id.sp_default_layout:
                //默认排序传参
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                //切换图片
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // The assignments inside the call keep both fields at -1, the default order.
                downloadGoodKindHttp(0, rows, isSalesMoney = -1, isSalesNumAsc = -1);
                break;
            case R.id.sp_price_tex:
                //价格筛选
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Example: the first tap sends 1 with the up icon and sets isPrice false; the next
                // tap sends 0 with the down icon and sets it back to true.
                if (isPrice){
                    isPrice=false;
                    isSalesMoney=1;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up));
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }else if (!isPrice){
                    isPrice=true;//设置为默认
                    isSalesMoney=0;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down));
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }
                break;
            case R.id.sp_salesVolume_tex:
                //月售数量筛选
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.black));
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort));
                // Sales volume alternates the same way as price: 1 with the up icon, then 0 with
                // the down icon.
                if (isSalesVolume){
                    isSalesVolume=false;
                    isSalesNumAsc=1;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up));
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }else if (!isSalesVolume){
                    isSalesVolume=true;//设置为默认
                    isSalesNumAsc=0;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down));
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }
                break;
        }
    }

    /*下拉刷新传数据*/
    @Override
    public void onRefresh() {
        // Refreshing keeps whatever sort is currently active and reloads from the first page.
        page=0;
        goodsBeanList.clear();//进行页面刷新可以内部清除一下数据
        adapter.notifyDataSetChanged();
        downloadGoodKindHttp(page,rows,isSalesMoney,isSalesNumAsc);
    }

}
