/*
 * Shows one category's merchant goods in a two-column grid, loaded page by page with Volley POSTs
 * whose JSON Gson parses into a list for the adapter. The list has a header holding an image
 * banner and three sort controls. onCreateView reads the category id and name from the arguments,
 * builds the list and header, then requests page 0. Scrolling near the end, pulling to refresh and
 * tapping a sort control each call downloadGoodKindHttp with a page number and the current sort
 * values. The loading flag, shared by the request callbacks and the scroll listener, stops
 * scrolling from starting a new page while one is pending. Successful page 0 responses are cached
 * in ACache and replayed when a request fails.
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
import com.dorletro.sxw.adapter.merchant.AdapterMerchantAdd4;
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

public class Merchant_Add4_Fragment extends Fragment implements View.OnClickListener,PullRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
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
     * Category id sent as goodCatId. It also forms part of typeName together with searchKeyName.
     */
    private int goodCatId=0;
    private String searchKeyName="";
    /**
     * Sales sort sent to the server: -1 leaves it out, and 1 or 0 come from the sales control in
     * onClick.
     */
    private int isSalesNumAsc=-1;
    /**
     * Price sort in the same form as isSalesNumAsc: -1 leaves it out, and 1 or 0 come from the
     * price control.
     */
    private int isSalesMoney=-1;
    /**
     * Zero-based page index. Scrolling advances it, and sort taps and refresh reset it to 0.
     */
    private int page=0;
    private int rows=10;
    private PullRefreshLayout swip_refresh;
    private boolean loading=false;
    /**
     * How many positions from the end the last visible item may be before the next page is
     * requested.
     */
    private int VISIBLE_THRESHOLD=3;
    private ACache aCache;
    private Gson gson;
    /**
     * Goods from every page loaded so far, appended in response order. It is cleared on refresh,
     * on a sort tap and when the view or fragment is destroyed.
     */
    private List<MerchantFoodsBean.DataBean.GoodsBean> goodsBeanList=new ArrayList<>();
    private List<MerchantFoodsBean.DataBean.AdbannerBean> beanList;
    /**
     * True means the next price tap sends 1 with the up arrow, and false means it sends 0 with the
     * down arrow.
     */
    private boolean isPrice=true;
    private boolean isSalesVolume=true;
    private AdapterMerchantAdd4 adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.fragment_merchant_beauty, container, false);
        gson=new Gson();
        aCache = ACache.get(getContext());
        recyclerView=(RecyclerView)view.findViewById(R.id.merchant_bu_rv);
        swip_refresh = (PullRefreshLayout)view.findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        swip_refresh.setRefreshStyle(2);

        // getArguments must be non-null here. A missing "catId" gives 0 from Bundle.getInt, and a
        // missing "catName" gives null, which typeName would turn into the text "null".
        goodCatId=getArguments().getInt("catId");
        searchKeyName=getArguments().getString("catName");

        initView();
        page=0;
        // The first load uses the initial sort fields, both -1, so no sort keys are sent.
        downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
        return view;
    }

    private void initView() {
        adapter=new AdapterMerchantAdd4();
        // GridLayoutManager extends LinearLayoutManager, which is what lets the scroll listener
        // below cast it. Switching to another manager type would break that cast.
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(),1));
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created, because setHeader hands the inflated header to
        // adapter.setHeaderView.
        setHeader(recyclerView);
        adapter.setOnItemClickListen(new AdapterMerchantAdd4.OnItemClickListen() {
            @Override
            public void setOnItemClick(int id) {
                Intent intent=new Intent(getContext(), MerchantGoodsDetailActivity.class);
                intent.putExtra("bestId",id);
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
                LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                // Example: with 10 items and the last visible one at position 8, 10 < 11 triggers
                // a load. At position 6, 10 < 9 does not.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // load the next page once the list is scrolled close to its end
                if(!loading && totalItemCount <(lastVisibleItem + VISIBLE_THRESHOLD)) {
                    // The field is advanced before the request, so the request gets the new page
                    // number as its argument.
                    page++;
                    downloadGoodKindHttp(page,rows,isSalesMoney,isSalesNumAsc);
                    loading=true;
                }
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so getParams and the retry below use the
     * values passed in. goodCatId and searchKeyName are read from the fields when Volley builds
     * the body.
     */
    private void downloadGoodKindHttp(final int page, final int rows, final int isSalesMoney, final int isSalesNumAsc){
        loading = true;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.shop.example/sxwInterface/mobile/search/newSearchGoodLists", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status=jsonObject.getInt("status");

                    if (status == 1) {
                        // Only page 0 is cached. It goes under one fixed key, so each new first
                        // page replaces the previous one whatever the category or sort.
                        if(page==0){
                            aCache.put("Merchant_Add4_Fragment",response);
                        }

                        MerchantFoodsBean detailtsBean=gson.fromJson(response,MerchantFoodsBean.class);
                        MerchantFoodsBean.DataBean dataBean = detailtsBean.getData();
                        // New goods are appended to the shared list, and the whole list is then
                        // passed to the adapter.
                        goodsBeanList.addAll(dataBean.getGoods());
                        beanList = dataBean.getAdbanner();
                        adapter.addDatas(goodsBeanList);
                        // The banner is rebuilt from this response's adbanner list on every
                        // successful page.
                        initBanner();
                        swip_refresh.setRefreshing(false);
                        loading=false;
                    }else if(status==403){
                        ((MyApplication)getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadGoodKindHttp(page,rows,isSalesMoney,isSalesNumAsc);
                            }
                        });
                    }else {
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
                // The toast tells the user the network is poor and to try again later.
                ToastUtil.showToast(getActivity(),"网络状况不佳，请稍后再试");
                // This fallback only runs when a cached first page exists. The refresh indicator
                // and the loading flag are cleared either way.
                String specialty = aCache.getAsString("Merchant_Add4_Fragment");
                if(!TextUtils.isEmpty(specialty)){
                    MerchantFoodsBean detailtsBean=gson.fromJson(specialty,MerchantFoodsBean.class);
                    MerchantFoodsBean.DataBean dataBean = detailtsBean.getData();
                    // This local list shadows the field, so cached goods reach the adapter without
                    // being added to goodsBeanList.
                    List<MerchantFoodsBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();
                    beanList = dataBean.getAdbanner();
                    adapter.addDatas(goodsBeanList);
                    initBanner();
                }
                swip_refresh.setRefreshing(false);
                loading=false;
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<String,String>();
                map.put("goodCatId",goodCatId+"");
                // Example: a category name "abc" with id 12 sends typeName "abc12".
                map.put("typeName",searchKeyName+goodCatId);
                map.put("isMerchant","2");
                map.put("page",page+"");
                map.put("rows",rows+"");

                // A sort value of -1 leaves its key out of the map, so the server gets no sort for
                // that field.
                if(isSalesNumAsc!=-1){
                    map.put("isSalesNumAsc",isSalesNumAsc+"");
                }else if(isSalesNumAsc==0){
                    map.put("isSalesNumAsc",isSalesNumAsc+"");
                }else if(isSalesNumAsc==1){
                    map.put("isSalesNumAsc",isSalesNumAsc+"");
                }

                if(isSalesMoney!=-1){
                    map.put("isSalesMoney",isSalesMoney+"");
                }else if(isSalesMoney==1){
                    map.put("isSalesMoney",isSalesMoney+"");
                }else if(isSalesMoney==0){
                    map.put("isSalesMoney",isSalesMoney+"");
                }

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> map=new HashMap<String, String>();
                // The token is read when Volley asks for headers, so a retry made after
                // updateToken sends the refreshed token.
                String token =((MyApplication)getActivity().getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        // The tag lets onDestroy cancel every request still queued for this fragment.
        request.setTag("Merchant_Add4_Fragment");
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
        MyApplication.getHttpQueue().cancelAll("Merchant_Add4_Fragment");
        if(goodsBeanList!=null){
            goodsBeanList.clear();
        }
    }

    private void setHeader(RecyclerView v){
       View view= LayoutInflater.from(getContext()).inflate(R.layout.navigation_num_layout,v,false);
        merchant_food_banner = (Banner)view.findViewById(R.id.merchant_food_banner);
        sp_default_layout=(LinearLayout)view.findViewById(R.id.sp_default_layout);
        sp_price_layout=(LinearLayout)view.findViewById(R.id.sp_price_layout);
        sp_salesVolume_layout=(LinearLayout)view.findViewById(R.id.sp_salesVolume_layout);
        sp_default_tex=(TextView)view.findViewById(R.id.sp_default_tex);
        sp_price_tex=(Button)view.findViewById(R.id.sp_price_tex);
        sp_price_img=(ImageView)view.findViewById(R.id.sp_price_img);
        sp_salesVolume_tex=(Button)view.findViewById(R.id.sp_salesVolume_tex);
        sp_salesVolume_img=(ImageView)view.findViewById(R.id.sp_salesVolume_img);
        sp_default_layout.setOnClickListener(this);
        sp_price_tex.setOnClickListener(this);
        sp_salesVolume_tex.setOnClickListener(this);

        // Stretches the banner to the full screen width and sets its height in a 1080:720 ratio.
        ViewGroup.LayoutParams layoutParams = merchant_food_banner.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int mWidth =displayMetrics.widthPixels;
        layoutParams.width=mWidth;
        // Integer arithmetic, e.g. width 1080 gives height 720 and width 1440 gives 960.
        layoutParams.height=layoutParams.width*720/1080;
        merchant_food_banner.setLayoutParams(layoutParams);
        adapter.setHeaderView(view);
    }


    private void initBanner() {
        // Nothing is changed when the response carried no adbanner list.
        if(beanList!=null){
            List<String> union_images=new ArrayList<>();
            for (MerchantFoodsBean.DataBean.AdbannerBean bean : beanList) {
                String imgUrl = bean.getImgUrl();
                // Each banner image URL is the fixed image host prefix followed by the path from
                // the response.
                String pas="https://img.shop.example//"+imgUrl;
                union_images.add(pas);
            }
            merchant_food_banner.setIndicatorGravity(6);
            merchant_food_banner.setDelayTime(3000);
            merchant_food_banner.setBannerStyle(1);
            merchant_food_banner.setImages(union_images)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Picasso.with(context).load((String)path).fit().placeholder(R.drawable.beijing) .config(Bitmap.Config.RGB_565).error(R.drawable.beijing).into(imageView);
                        }
                    })
                    .start();
        }
    }

    @Override
    public void onClick(View v) {
        // Each control restarts from page 0, so later scroll loads count up from 1 again.
        page = 0;
        switch (v.getId()){
            case R.id.sp_default_layout:
                // The list is emptied and the adapter notified before the new request, so old
                // results vanish at once and are not merged with the new sort.
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.black)  );
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80)  );
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80)  );

                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort)  );
                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort)  );
                // The default control clears both sort values and resets both arrows, but leaves
                // isPrice and isSalesVolume as they were. The next price or sales tap continues
                // that control's toggle.
                isSalesMoney = isSalesNumAsc = -1;
                downloadGoodKindHttp(0,rows,-1,-1);
                break;
            case R.id.sp_price_tex:
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80)  );
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.black)  );
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80)  );

                sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort)  );
                // Price sorting toggles on each tap: the first tap sends isSalesMoney=1 with the
                // up arrow, the next sends 0 with the down arrow. The sales sort value is cleared.
                isSalesNumAsc=-1;
                if(isPrice){
                    isPrice=false;
                    isSalesMoney=1;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up)  );
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }else if(!isPrice){
                    isPrice=true;
                    isSalesMoney=0;
                    sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down)  );
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }
                break;
            case R.id.sp_salesVolume_tex:
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                sp_default_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80)  );
                sp_price_tex.setTextColor(getActivity().getResources().getColor(R.color.text_color_80)  );
                sp_salesVolume_tex.setTextColor(getActivity().getResources().getColor(R.color.black)  );
                sp_price_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.default_sort)  );

                // Sales sorting toggles the same way through isSalesNumAsc, 1 then 0. The price
                // sort value is cleared.
                isSalesMoney=-1;
                if(isSalesVolume){
                    isSalesVolume=false;
                    isSalesNumAsc=1;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.up)  );
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }else if(!isSalesVolume){
                    isSalesVolume=true;
                    isSalesNumAsc=0;
                    sp_salesVolume_img.setBackground(getActivity().getResources().getDrawable(R.mipmap.down)  );
                    downloadGoodKindHttp(0,rows,isSalesMoney,isSalesNumAsc);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current sort values and reloads from page 0 into an emptied list.
        goodsBeanList.clear();
        adapter.notifyDataSetChanged();
        page=0;
        downloadGoodKindHttp(page,rows,isSalesMoney,isSalesNumAsc);
    }
}
