/*
 * Shows a paged list of goods for one category, with three drop-down filters for category, price
 * type and sales-number order. onCreate reads the category list, id and name from the launching
 * Intent and sends a first POST search. Later refreshes, load-more and filter picks all go through
 * filterPriceAndSalesNum, which appends each page to the shared list homepageGoodsKindsRespData
 * that GoodsKindsAdapter renders. The fields page, choosenCatId, choosenpriceTypeId and
 * choosenAscId hold the current query and are read when each request builds its form fields.
 * filterStatus selects which option set FilterAdapter shows, and every request carries one tag so
 * a refresh, a new filter pick or onDestroy can cancel the ones still pending.
 */
package com.dorletro.sxw.activity.homepage;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.brand.BrandsRespDataGoodKinds;
import com.dorletro.sxw.bean.response.homepagegoodskinds.HomepageGoodsKindsResp;
import com.dorletro.sxw.bean.response.homepagegoodskinds.HomepageGoodsKindsRespData;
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
 * Holds the current query state and the popups, and owns both list adapters, which read its fields
 * directly.
 */
public class GoodsKindAcivity extends AppCompatActivity {

    /**
     * choosenCatId is replaced from the Intent in onCreate. The price type and sort order start at
     * 0, matching the first entries of priceTypeIds and isSalesNumAscIds, so those first options
     * are highlighted until the user picks another.
     */
    private int choosenCatId,choosenpriceTypeId=0,choosenAscId=0;
    /**
     * isMerchant, searchType and searchKeyName never change here; they are sent as form fields as
     * they stand.
     */
    private int isMerchant=1;
    private String searchKeyName="";
    private int searchType=2;
    /**
     * page is 1-based and shared by both request methods. It is read inside getParams, so a
     * request sends whatever page holds when Volley builds its body, not when the request was
     * created.
     */
    private int page=1,rows=10;
    private int[] Ids;
    private GoodsKindsAdapter adapter;
    /**
     * Always one of the three FILTER_STATUS_* constants below; FilterAdapter switches on it to
     * choose its rows.
     */
    private int filterStatus;
    public final static int FILTER_STATUS_CAT=0;
    public final static int FILTER_STATUS_PRICE=1;
    public final static int FILTER_STATUS_SALES_NUM=2;
    /**
     * Parallel arrays: the id at index i belongs to the label at index i. FilterAdapter counts
     * rows from the id array and reads the label at the same position, so both arrays must keep
     * equal lengths.
     */
    private int[] priceTypeIds={0,1,2,3};
    private String[] priceTypeNames={"全部价格","人民币","积分","人民币+积分"};
    private int[] isSalesNumAscIds={0,1};
    private String[] isSalesNumAscNames={"按销量降序","按销量升序"};
    /**
     * showingPop points at whichever popup was opened last, so the next header click can close it
     * before opening a new one.
     */
    private PopupWindow catPop,pricePop,salesNumAsncPop,showingPop;

    /**
     * Category options for the category popup, received from the launching Intent under
     * "goodKinds".
     */
    private ArrayList<BrandsRespDataGoodKinds> goodKinds;
    @BindView(R.id.rv_goods_kinds)XRecyclerView rv;
    @BindView(R.id.tv_tile)TextView tvTile;
    @BindView(R.id.tv_cat)TextView tvCat;
    @BindView(R.id.tv_price)TextView tvPrice;
    @BindView(R.id.tv_sale_num)TextView tvSaleNum;
    @BindView(R.id.iv_arrow_cat) ImageView ivArrowCat;
    @BindView(R.id.iv_arrow_price) ImageView ivArrowPrice;
    @BindView(R.id.iv_arrow_sale_num) ImageView ivArrowSaleNum;

    private String catName;
    /**
     * Shared result list rendered by GoodsKindsAdapter. It stays null until the first successful
     * response, is swapped for a new empty list on refresh or on a filter pick, and grows by one
     * page per filterPriceAndSalesNum success.
     */
    private List<HomepageGoodsKindsRespData> homepageGoodsKindsRespData;
    private Gson gson;
    private FilterAdapter filterAdapter;

    /*弹窗白色背景Drawable*/
    private Drawable background=new Drawable() {
        @Override
        public void draw(@NonNull Canvas canvas) {
            // Fills the whole bounds with white. setAlpha and setColorFilter leave it unchanged,
            // so this drawable always paints opaque white.
            canvas.drawColor(Color.WHITE);
        }

        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return 50;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_kinds);
        ButterKnife.bind(this);

        // The Intent supplies the category options, the initially chosen category id (0 when
        // absent) and its name, which labels both the title and the category header.
        goodKinds = getIntent().getParcelableArrayListExtra("goodKinds");
        choosenCatId=getIntent().getIntExtra("goodCatId",0);
        catName=getIntent().getStringExtra("catName");
        tvTile.setText(catName);
        tvCat.setText(catName);

        gson = new Gson();
        // Start in category mode so filterStatus holds a valid value before any popup builds a
        // FilterAdapter.
        filterStatus=FILTER_STATUS_CAT;

        // The response is delivered later on the main thread, by which point adapter has already
        // been assigned below.
        downloadGoodKindInfo(choosenCatId);

        adapter=new GoodsKindsAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Cancelling first keeps an older in-flight page from appending to the list after
                // it has been reset.
                MyApplication.getHttpQueue().cancelAll("GoodsKindAcivity");
                page=1;
                // A new empty list plus notifyDataSetChanged clears the rows at once, and the
                // request then refills from page 1 with all three current filters.
                homepageGoodsKindsRespData = new ArrayList<>();
                adapter.notifyDataSetChanged();
                filterPriceAndSalesNum(choosenCatId,choosenpriceTypeId,choosenAscId);
            }

            @Override
            public void onLoadMore() {
                // Incrementing before the request matters because getParams reads page: after the
                // first page, page goes from 1 to 2 and the request asks for page 2 with the same
                // filters.
                ++page;
                filterPriceAndSalesNum(choosenCatId,choosenpriceTypeId,choosenAscId);
            }
        });
    }

    /**
     * Initial load from the first search endpoint. Unlike filterPriceAndSalesNum it replaces the
     * list instead of appending, and it sends searchType and searchKeyName. Status 1 shows the
     * data, 403 renews the token and retries the same call, and any other status shows the
     * server's "tips" text.
     */
    private void downloadGoodKindInfo(final int goodCatId) {
        Request<String> stringRequest = new StringRequest(Request.Method.POST,
                "https://api.store.example/shopInterface/mobile/search/searchGoodLists",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status=jsonObject.getInt("status");
                            if (status == 1) {
                                HomepageGoodsKindsResp homepageGoodsKindsResp=gson.fromJson(s, HomepageGoodsKindsResp.class);
                                homepageGoodsKindsRespData = homepageGoodsKindsResp.getData();
                                adapter.notifyDataSetChanged();
                                // The threshold applies to the whole list size: 5 items disables
                                // both pull-to-refresh and load-more, while 10 enables them.
                                if (homepageGoodsKindsRespData.size()<8){
                                    rv.setPullRefreshEnabled(false);
                                    rv.setLoadingMoreEnabled(false);
                                }else{
                                    rv.setPullRefreshEnabled(true);
                                    rv.setLoadingMoreEnabled(true);
                                }
                            }else if (status==403){
                                ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        downloadGoodKindInfo(goodCatId);
                                    }
                                });
                            } else {
                                String tips=jsonObject.getString("tips");
                                ToastUtil.showToast(GoodsKindAcivity.this,tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // All values go out as strings; the numeric fields are converted with +"".
                Map<String, String> map = new HashMap<>();
                map.put("isMerchant", isMerchant+"");
                map.put("searchType", searchType+"");
                map.put("goodCatId", goodCatId+"");
                map.put("searchKeyName", searchKeyName);
                map.put("page", page+"");
                map.put("rows", rows+"");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map=new HashMap<>();
                // Read from the application object each time headers are built, never cached in
                // this activity.
                String token = ((MyApplication) getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        /** 加入Volley请求队列，并设置标签，以便在退出时取消对应的请求 */
        stringRequest.setTag("GoodsKindAcivity");
        // Requests share one queue owned by MyApplication, so cancelAll with this tag reaches
        // every request this screen has started.
        MyApplication.getHttpQueue().add(stringRequest);
    }

    /**
     * Fetches one page from the second search endpoint with the price type and sort order and
     * appends it to homepageGoodsKindsRespData. That list must already be non-null: the refresh
     * and filter handlers assign a new list first, and load-more relies on an earlier load.
     */
    private void filterPriceAndSalesNum(final int goodCatId, final int priceType, final int isSalesNumAsc){
        Request<String> stringRequest = new StringRequest(Request.Method.POST, "https://api.store.example/shopInterface/mobile/search/searchGoodLists1", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("GoodsKindAcivity", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status==1){
                        // Both indicators are stopped because the call may have come from either a
                        // refresh or a load-more.
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        //使用HomepageGoodsKindsResp接收数据
                        HomepageGoodsKindsResp homepageGoodsKindsResp = gson.fromJson(s, HomepageGoodsKindsResp.class);
                        //将JSONObject中的Data追加到列表
                        homepageGoodsKindsRespData.addAll(homepageGoodsKindsResp.getData());
                        // After a reset, page 1 fills the empty list; later pages extend it, and
                        // the adapter redraws everything.
                        adapter.notifyDataSetChanged();
                        //当前数据量不少于8时开启下拉刷新和加载更多，否则冻结refresh和load more 的功能
                        if (homepageGoodsKindsRespData.size()<8){
                            rv.setPullRefreshEnabled(false);
                            rv.setLoadingMoreEnabled(false);
                        }else{
                            rv.setPullRefreshEnabled(true);
                            rv.setLoadingMoreEnabled(true);
                        }
                    }else if (status==403){
                        /** token过期 */
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries with the same arguments and the unchanged page, so the
                                // same page is requested again with the renewed token.
                                filterPriceAndSalesNum(goodCatId,priceType,isSalesNumAsc);
                            }
                        });
                    } else {
                        // On any other status, the indicators stop and the list is redrawn with
                        // whatever it already holds before the server's tip is shown.
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        adapter.notifyDataSetChanged();
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(GoodsKindAcivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // This endpoint receives priceType and isSalesNumAsc but not searchType or
                // searchKeyName.
                Map<String, String> map = new HashMap<>();
                map.put("isMerchant", isMerchant+"");
                map.put("goodCatId", goodCatId+"");
                map.put("priceType", priceType+"");
                map.put("isSalesNumAsc", isSalesNumAsc+"");
                map.put("page", page+"");
                map.put("rows", rows+"");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map=new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        /** 加入Volley请求队列，并设置标签，以便在退出时取消对应的请求 */
        stringRequest.setTag("GoodsKindAcivity");
        MyApplication.getHttpQueue().add(stringRequest);
    }

    /**
     * Handles the back controls and the three filter headers. The popup content and its
     * RecyclerView are inflated on every click, before the switch, so each popup gets a new view
     * tree.
     */
    @OnClick({R.id.tv_back,R.id.iv_back,R.id.rl_cat,R.id.rl_price,R.id.rl_sale_num})
    public void onClick(View view) {
        View contentView=View.inflate(this,R.layout.pop_up_filter,null);
        RecyclerView rvFilter=(RecyclerView) contentView.findViewById(R.id.rv_filter);
        switch (view.getId()){
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_cat://分类筛选
                filterStatus=FILTER_STATUS_CAT;
                // Dismissing the old popup fires its own dismiss listener, which turns that
                // popup's arrow back to 0 degrees before this header's arrow turns.
                if (showingPop != null && showingPop.isShowing())//如果有弹窗则先关闭
                    showingPop.dismiss();
                // The arrow stays at 180 degrees while the popup is open;
                // OnPopupWindowDismissListener resets it.
                rotateFilterArrow(ivArrowCat,180);//箭头旋转动画

                // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the popup
                // spans the width and sizes its height to the option list.
                catPop =new PopupWindow(contentView,-1,-2);
                showingPop= catPop;//将点击事件产生的弹窗赋值给showingPop，便于非点击事件的情况下关闭弹窗。
                catPop.setFocusable(true);
                catPop.setBackgroundDrawable(background);

                catPop.setOnDismissListener(new GoodsKindAcivity.OnPopupWindowDismissListener(ivArrowCat));//弹窗关闭时箭头复位
                // Anchored below the clicked header with a 1-pixel vertical offset.
                catPop.showAsDropDown(view,0,1);

                // filterStatus was set at the start of this case, so the new adapter's
                // getItemCount and onBindViewHolder read the category options; the adapter also
                // keeps this popup so a pick can close it.
                filterAdapter = new FilterAdapter(catPop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(this));
                break;
            case R.id.rl_price://价格筛选
                // Same sequence as the category case, but with the price options and the price
                // arrow.
                filterStatus=FILTER_STATUS_PRICE;
                if (showingPop!=null&&showingPop.isShowing())
                    showingPop.dismiss();
                rotateFilterArrow(ivArrowPrice,180);

                pricePop =new PopupWindow(contentView,-1,-2);
                showingPop=pricePop;
                pricePop.setFocusable(true);
                pricePop.setBackgroundDrawable(new ColorDrawable(900000));

                pricePop.setOnDismissListener(new GoodsKindAcivity.OnPopupWindowDismissListener(ivArrowPrice));
                pricePop.showAsDropDown(view,0,1);

                filterAdapter = new FilterAdapter(pricePop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(this));
                break;
            case R.id.rl_sale_num://销量筛选
                // Same sequence again, for the sales-number order options and their arrow.
                filterStatus=FILTER_STATUS_SALES_NUM;
                if (showingPop!=null&&showingPop.isShowing())
                    showingPop.dismiss();
                rotateFilterArrow(ivArrowSaleNum,180);

                salesNumAsncPop =new PopupWindow(contentView,-1,-2);
                showingPop= salesNumAsncPop;
                salesNumAsncPop.setFocusable(true);
                salesNumAsncPop.setBackgroundDrawable(background);

                salesNumAsncPop.setOnDismissListener(new GoodsKindAcivity.OnPopupWindowDismissListener(ivArrowSaleNum));
                salesNumAsncPop.showAsDropDown(view,0,1);

                filterAdapter = new FilterAdapter(salesNumAsncPop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(this));
                break;
        }
    }

    //筛选箭头旋转动画
    private void rotateFilterArrow(View targetView,float ToDegree){
        // With a single value, ObjectAnimator animates from the view's current rotation to
        // ToDegree, so the same call turns the arrow open (180) or back (0) over 300 ms.
        ObjectAnimator animator=ObjectAnimator.ofFloat(targetView,"rotation",ToDegree);
        animator.setDuration(300);
        animator.start();
    }
    /* 设置窗口透明度 */
    private void backgroudAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams l=getWindow().getAttributes();
        l.alpha=bgAlpha;
        getWindow().setAttributes(l);
    }

    /**
     * PopupWindow消失时的监听器~箭头旋转
     */
    class OnPopupWindowDismissListener implements PopupWindow.OnDismissListener{
        private View ivArrow;
        public OnPopupWindowDismissListener(View ivArrow) {
            this.ivArrow=ivArrow;
        }
        @Override
        public void onDismiss() {
            rotateFilterArrow(ivArrow,0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's pending requests so none of their callbacks run against a
        // destroyed activity.
        MyApplication.getHttpQueue().cancelAll("GoodsKindAcivity");
    }

    /**
     * Renders homepageGoodsKindsRespData. It reads the field on every call rather than keeping its
     * own copy, so swapping the list and calling notifyDataSetChanged is enough to redraw.
     */
    class GoodsKindsAdapter extends RecyclerView.Adapter<Holder>{

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView =View.inflate(parent.getContext(), R.layout.goods_kinds_item,null);
            Holder holder=new Holder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            // Skips binding when the list is null or empty; getItemCount returns 0 in those cases,
            // so this guard and the count agree.
            if (homepageGoodsKindsRespData !=null&&homepageGoodsKindsRespData.size()!=0){
                HomepageGoodsKindsRespData data = homepageGoodsKindsRespData.get(position);
                double avgScore = data.getAvgScore();
                String goodsImg = data.getGoodsImg();
                String goodsName = data.getGoodsName();
                int goodsNumber = data.getGoodsNumber();
                final int goodId = data.getId();
                double marketPrice = data.getMarketPrice();
                final int saleNumber = data.getSaleNumber();
                data.getSalePriceJf();
                double salePriceRmb = data.getSalePriceRmb();
                data.getSalePriceUb();
                // A stock of zero or less shows the sold-out overlay. The else branch sets GONE
                // because recycled holders may still show the overlay from an earlier item.
                if (goodsNumber<=0){
                    holder.list_shopFinish.setVisibility(View.VISIBLE);
                }else{
                    holder.list_shopFinish.setVisibility(View.GONE);
                }
                holder.tvName.setText(goodsName);
                holder.tvPrice.setText(Utils.getPrice(salePriceRmb,0));
                // A whole-number score drops the decimals: 4.0 shows "4", while 4.5 has a
                // fractional part above 0 and shows "4.5".
                if(avgScore-((int)avgScore)>0) {
                    holder.tvScore.setText(avgScore+"");
                } else {
                    holder.tvScore.setText(((int)avgScore)+"");
                }
                holder.tvSold.setText("已售: "+saleNumber);
                // The market price gets a yuan sign prefix and is drawn struck through, because
                // Holder sets the paint flag.
                holder.tvMarketPrice.setText("￥"+ marketPrice);
                // The stored image path is appended to the image host and loaded with Picasso.
                Picasso.with(GoodsKindAcivity.this).load("http://img.store.example//" + goodsImg).into(holder.ivGoodsKindsItem);
                // The listener is replaced on every bind so a recycled row opens the goods detail
                // screen for the goodId of its current item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsKindAcivity.this, GoodsDetailActivity.class);
                        intent.putExtra("goodId",goodId);
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return (homepageGoodsKindsRespData !=null&&homepageGoodsKindsRespData.size()!=0)?homepageGoodsKindsRespData.size():0;
        }
    }

    /**
     * Binds one goods row's views; the strike-through flag is set once here, when the holder is
     * created, not on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_kinds_item)ImageView ivGoodsKindsItem;
        @BindView(R.id.tv_name)TextView tvName;
        @BindView(R.id.tv_score)TextView tvScore;
        @BindView(R.id.tv_price)TextView tvPrice;
        @BindView(R.id.tv_market_price)TextView tvMarketPrice;
        @BindView(R.id.tv_sold)TextView tvSold;
        @BindView(R.id.rl_goods_kinds_iem)LinearLayout rlGoodsKindsIem;
        @BindView(R.id.list_shopFinish) FrameLayout list_shopFinish;
        public Holder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        }
    }

    /**
     * Builds the rows of whichever popup is open, choosing the option set from filterStatus at
     * bind and count time. A pick stores the choice, relabels the header, closes the given popup
     * and restarts the list from page 1.
     */
    class FilterAdapter extends RecyclerView.Adapter<GoodsKindAcivity.FilterHolder>{
        private PopupWindow popupWindow;

        public FilterAdapter(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public GoodsKindAcivity.FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View iemView = View.inflate(parent.getContext(), R.layout.pop_up_filter_item, null);
            GoodsKindAcivity.FilterHolder filterHolder = new GoodsKindAcivity.FilterHolder(iemView);
            return filterHolder;
        }

        @Override
        public void onBindViewHolder(GoodsKindAcivity.FilterHolder holder, int position) {
            switch (filterStatus){
                case FILTER_STATUS_CAT:
                    final String catName = goodKinds.get(position).getCatName();
                    holder.tvCat.setText(catName);
                    final int catId = goodKinds.get(position).getId();
                    // The row matching the current choice gets the main color background, the left
                    // icon, white text and a hidden divider. The else branch restores every one of
                    // these, because holders are recycled between rows.
                    if (choosenCatId==catId){
                        holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                        holder.ivLeft.setVisibility(View.VISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                        holder.divider.setVisibility(View.INVISIBLE);
                    }else{
                        holder.llOut.setBackgroundColor(0);
                        holder.ivLeft.setVisibility(View.INVISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The category pick is the only one that also retitles the screen.
                            // Dismissing the popup triggers the arrow reset, and the pending
                            // requests are cancelled before the page and list reset so no older
                            // response appends to the new list.
                            choosenCatId =catId;
                            tvCat.setText(catName);
                            tvTile.setText(catName);
                            popupWindow.dismiss();
                            MyApplication.getHttpQueue().cancelAll("GoodsKindAcivity");
                            page=1;
                            homepageGoodsKindsRespData = new ArrayList<>();
                            adapter.notifyDataSetChanged();
                            filterPriceAndSalesNum(choosenCatId,choosenpriceTypeId,choosenAscId);
                        }
                    });
                    break;
                case FILTER_STATUS_PRICE:
                    // position indexes both parallel arrays; row 0 is price type 0, which is the
                    // initial choice.
                    final int priceTypeId = priceTypeIds[position];
                    final String priceTypeName = priceTypeNames[position];
                    holder.tvCat.setText(priceTypeName);
                    if (choosenpriceTypeId==priceTypeId){
                        holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                        holder.ivLeft.setVisibility(View.VISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                        holder.divider.setVisibility(View.INVISIBLE);
                    }else{
                        holder.llOut.setBackgroundColor(0);
                        holder.ivLeft.setVisibility(View.INVISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The other two filters keep their current values, so the new request
                            // combines this price type with the chosen category and sort order.
                            choosenpriceTypeId=priceTypeId;
                            tvPrice.setText(priceTypeName);
                            popupWindow.dismiss();
                            MyApplication.getHttpQueue().cancelAll("GoodsKindAcivity");
                            page=1;
                            homepageGoodsKindsRespData = new ArrayList<>();
                            adapter.notifyDataSetChanged();
                            filterPriceAndSalesNum(choosenCatId,choosenpriceTypeId,choosenAscId);
                        }
                    });
                    break;
                case FILTER_STATUS_SALES_NUM:
                    // Sort order 0 or 1 is sent as isSalesNumAsc; the labels at the same index
                    // describe that order.
                    final int isSalesNumAscId = isSalesNumAscIds[position];
                    final String isSalesNumAscName = isSalesNumAscNames[position];
                    holder.tvCat.setText(isSalesNumAscName);
                    if (choosenAscId==isSalesNumAscId){
                        holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                        holder.ivLeft.setVisibility(View.VISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                        holder.divider.setVisibility(View.INVISIBLE);
                    }else{
                        holder.llOut.setBackgroundColor(0);
                        holder.ivLeft.setVisibility(View.INVISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same reset-and-reload sequence as the other picks, with only the
                            // sort order changed.
                            choosenAscId=isSalesNumAscId;
                            tvSaleNum.setText(isSalesNumAscName);
                            popupWindow.dismiss();
                            MyApplication.getHttpQueue().cancelAll("GoodsKindAcivity");
                            page=1;
                            homepageGoodsKindsRespData = new ArrayList<>();
                            adapter.notifyDataSetChanged();
                            filterPriceAndSalesNum(choosenCatId,choosenpriceTypeId,choosenAscId);
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the mode: the size of the category list, 4 price options or 2
            // sort options. Any other filterStatus value would give 0 rows.
            int count=0;
            switch (filterStatus){
                case FILTER_STATUS_CAT:
                    count=goodKinds.size();
                    break;
                case FILTER_STATUS_PRICE:
                    count=priceTypeIds.length;
                    break;
                case FILTER_STATUS_SALES_NUM:
                    count=isSalesNumAscIds.length;
                    break;
            }
            return count;
        }
    }

    /**
     * Binds one filter option row: the left selection icon, the label, the divider and the outer
     * layout whose background marks the selected option.
     */
    class FilterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_left)ImageView ivLeft;
        @BindView(R.id.tv_cat)TextView tvCat;
        @BindView(R.id.divider)View divider;
        @BindView(R.id.ll)LinearLayout ll;
        @BindView(R.id.ll_out)LinearLayout llOut;
        public FilterHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

}
