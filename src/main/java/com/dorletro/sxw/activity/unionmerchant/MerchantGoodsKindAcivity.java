/*
 * Shows one merchant category's goods in a paged list and lets the user narrow it by category,
 * price type and sales order through drop-down pop-ups. onCreate reads the category list, the
 * starting category id and its name from the intent, then loads the first page with a
 * keyword-search request. Refresh, load-more and every filter change go through a second request
 * that appends pages to the shared data list. The three pop-ups use one FilterAdapter class whose
 * rows depend on filterStatus. The list adapter, both requests and the filter clicks all read or
 * replace data, page and the three chosen ids. Every request carries one tag so all can be
 * cancelled together, and a 403 status refreshes the token and retries the same request.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.sellergoodskinds.SallerGoodsKindsResp;
import com.dorletro.sxw.bean.response.sellergoodskinds.SallerGoodsKindsRespData;
import com.dorletro.sxw.bean.response.unionmerchants.UnionMerchantsRespDataGoodKinds;
import com.dorletro.sxw.utils.FormatUtils;
import com.dorletro.sxw.utils.PriceUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantGoodsKindAcivity extends WhiteTitleBarActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rv_goods_kinds)
    XRecyclerView rv;
    @BindView(R.id.tv_cat)
    TextView tvCat;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.iv_arrow_cat)
    ImageView ivArrowCat;
    @BindView(R.id.iv_arrow_price)
    ImageView ivArrowPrice;
    @BindView(R.id.iv_arrow_sale_num)
    ImageView ivArrowSaleNum;
    /**
     * Rows shown by GoodsKindsAdapter. The first load replaces it, filter loads append to it, and
     * refresh or a filter click swaps in a new empty list before reloading.
     */
    private List<SallerGoodsKindsRespData> data;
    private Gson gson;
    /**
     * Category id sent with every filter request and used to highlight the matching category row;
     * starts from the intent extra (0 if absent) and changes when a category row is clicked.
     */
    private int choosenCatId;
    /**
     * Selected price type, one of priceTypeIds; starting at 0 matches the first entry, so that row
     * is highlighted before any choice.
     */
    private int choosenpriceTypeId = 0;
    /**
     * Selected sales order; -1 matches neither value in isSalesNumAscIds, so no sales row is
     * highlighted and -1 is sent until the user picks one.
     */
    private int choosenAscId = -1;
    private int isMerchant = 2;
    private String searchKeyName = "";// 关键词
    /**
     * Sent only by the first load, together with isMerchant and searchKeyName.
     */
    private int searchType = 2;
    private GoodsKindsAdapter adapter;
    /**
     * 1-based page read by both requests when they are sent. Load-more raises it first, refresh
     * and filter clicks reset it to 1, and a failed filter request steps it back.
     */
    private int page = 1;
    private int rows = 10;
    private FilterAdapter filterAdapter;
    /**
     * priceTypeIds and priceTypeNames are parallel: row n of the price pop-up shows
     * priceTypeNames[n] and selects priceTypeIds[n]. The row count comes from priceTypeIds, so
     * both arrays must keep the same length.
     */
    private int[] priceTypeIds = {0, 1, 2, 3};
    private String[] priceTypeNames = {"全部价格", "人民币", "积分", "人民币+积分"};
    /**
     * showingPop always points at the pop-up opened last, so the next filter click can close it
     * before opening another.
     */
    private PopupWindow catPop, pricePop, salesNumAsncPop, showingPop;
    /**
     * Tells FilterAdapter which filter the open pop-up belongs to, for both row count and row
     * content. It must be set before the adapter is attached.
     */
    private int filterStatus;
    public static final int FILTER_STATUS_CAT = 0;
    public static final int FILTER_STATUS_PRICE = 1;
    public static final int FILTER_STATUS_SALES_NUM = 2;
    /**
     * Parallel to isSalesNumAscNames in the same way as the price arrays: position n shows the
     * name and selects the id at n.
     */
    private int[] isSalesNumAscIds = {0, 1};
    private String[] isSalesNumAscNames = {"按销量降序", "按销量升序"};
    /**
     * Category rows for the category pop-up; its size is that pop-up's row count, so it must be
     * present in the intent before that pop-up opens.
     */
    private ArrayList<UnionMerchantsRespDataGoodKinds> goodKinds;
    private String catName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_kinds);
        ButterKnife.bind(this);
        goodKinds = getIntent().getParcelableArrayListExtra("goodKinds");
        choosenCatId = getIntent().getIntExtra("goodCatId", 0);
        catName = getIntent().getStringExtra("catName");
        tvTile.setText(catName);
        tvCat.setText(catName);
        gson = new Gson();
        filterStatus = FILTER_STATUS_CAT; // 默认选中商品分类
        // The first load is queued before the adapter exists. Volley delivers responses on the
        // main thread after onCreate returns, and by then adapter is set.
        downloadGoodKindInfo(choosenCatId);

        adapter = new GoodsKindsAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        // 上拉下拉监听
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Cancelling tagged requests first keeps a late response for an old page from
                // being appended into the fresh list created next.
                MyApplication.getHttpQueue().cancelAll("MerchantGoodsKindAcivity");
                page = 1;
                data = new ArrayList<>();
                adapter.notifyDataSetChanged();
                // Refresh reloads through the filter request with the current three choices, not
                // through the initial keyword search.
                filterPriceAndSalesNum(choosenCatId, choosenpriceTypeId, choosenAscId);
            }

            @Override
            public void onLoadMore() {
                // page is raised before sending so getParams asks for the next page; if the
                // request fails, the error listener lowers it again.
                page++;
                filterPriceAndSalesNum(choosenCatId, choosenpriceTypeId, choosenAscId);
            }
        });
    }

    /**
     * 请求服务器获取商品分类信息
     */
    private void downloadGoodKindInfo(final int goodCatId) {
        // The first page uses the keyword-search parameters (searchType, empty searchKeyName)
        // rather than the price and sales parameters.
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/search/searchGoodLists",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                SallerGoodsKindsResp sallerGoodsKindsResp = gson.fromJson(response, SallerGoodsKindsResp.class);
                                // Replaces data outright, unlike filterPriceAndSalesNum, which
                                // appends to it.
                                data = sallerGoodsKindsResp.getData();
                                adapter.notifyDataSetChanged();
                                // Fewer than 8 rows turns off both pull-to-refresh and load-more.
                                // For example, a first page of 7 goods with rows = 10 disables
                                // both, while 8 to 10 rows leave them on.
                                if (data.size() < 8) {
                                    rv.setPullRefreshEnabled(false);
                                    rv.setLoadingMoreEnabled(false);
                                } else {
                                    rv.setPullRefreshEnabled(true);
                                    rv.setLoadingMoreEnabled(true);
                                }

                            } else if (status == 403) { // token 需要更新
                                final MyApplication myApplication = (MyApplication) getApplication();
                                myApplication.updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Retries with the same category once the token is
                                        // refreshed; page and rows are read again from the fields
                                        // when the retry is sent.
                                        downloadGoodKindInfo(goodCatId);
                                    }
                                });
                            } else {
                                // Any other status keeps the current list and shows the server's
                                // tips text as a toast.
                                adapter.notifyDataSetChanged();
                                // 请求数据失败
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(MerchantGoodsKindAcivity.this, tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // Network errors are not handled on this first load, so the list simply stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley asks for the body only when it sends the request, so page reflects the
                // field at send time, not at creation.
                Map<String, String> map = new HashMap<>();
                map.put("isMerchant", isMerchant + "");
                map.put("searchType", searchType + "");
                map.put("goodCatId", goodCatId + "");
                map.put("searchKeyName", searchKeyName);
                map.put("page", page + "");
                map.put("rows", rows + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token header is read from the application object at send time, so a retry
                // after updateToken carries the new value.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // This tag is shared by both requests and is the key that refresh, filter clicks and
        // onDestroy cancel by.
        request.setTag("MerchantGoodsKindAcivity");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * 根据价格/销量筛选条件 请求后台的数据
     *
     * @param goodCatId     选中的商品分类
     * @param priceType     选中的价格类型
     * @param isSalesNumAsc 选中的销量筛选条件
     */
    private void filterPriceAndSalesNum(final int goodCatId, final int priceType, final int isSalesNumAsc) {
        // Results are appended, so data must already hold a list. The first load, refresh and
        // every filter click set it before this runs.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/search/searchGoodLists1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // Both indicators are finished because this request serves pull-to-refresh
                        // and load-more alike.
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        SallerGoodsKindsResp sallerGoodsKindsResp = gson.fromJson(response, SallerGoodsKindsResp.class);
                        data.addAll(sallerGoodsKindsResp.getData());
                        adapter.notifyDataSetChanged();
                        // The under-8 rule is checked against the accumulated size. Once the list
                        // reaches 8 rows, paging stays enabled even if a later page is short.
                        if (data.size() < 8) {
                            rv.setPullRefreshEnabled(false);
                            rv.setLoadingMoreEnabled(false);
                        } else {
                            rv.setPullRefreshEnabled(true);
                            rv.setLoadingMoreEnabled(true);
                        }
                    } else if (status == 403) { // token 需要更新
                        final MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries with the same captured category, price type and order
                                // after the token update.
                                filterPriceAndSalesNum(goodCatId, priceType, isSalesNumAsc);
                            }
                        });
                    } else {
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        adapter.notifyDataSetChanged();
                        // 请求数据失败
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchantGoodsKindAcivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For example, if load-more from page 2 to 3 fails, page returns to 2 and the next
                // load-more requests 3 again. Page 1 never drops to 0.
                if (page > 1) {
                    page--;
                }
                rv.loadMoreComplete();
                rv.refreshComplete();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("isMerchant", isMerchant + "");
                map.put("goodCatId", goodCatId + "");
                map.put("priceType", priceType + "");
                map.put("isSalesNumAsc", isSalesNumAsc + "");
                map.put("page", page + "");
                map.put("rows", rows + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        request.setTag("MerchantGoodsKindAcivity");
        MyApplication.getHttpQueue().add(request);
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.rl_cat, R.id.rl_price, R.id.rl_sale_num})
    public void onClick(View view) {
        // A fresh content view is inflated on every click, so each pop-up gets its own filter
        // list.
        View contentView = View.inflate(this, R.layout.pop_up_filter, null);
        RecyclerView rvFilter = (RecyclerView) contentView.findViewById(R.id.rv_filter);
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_cat: // 选择商品分类
                // filterStatus is set before the adapter is created and attached, because
                // FilterAdapter reads it for every count and bind.
                filterStatus = FILTER_STATUS_CAT;
                //重复点击让之前显示的popUpWindow 就消失
                if (showingPop != null && showingPop.isShowing()) {
                    // Dismissing the previous pop-up fires its own dismiss listener, which turns
                    // that pop-up's arrow back to 0.
                    showingPop.dismiss();
                }
                rotateFilterArrow(ivArrowCat, 180);// 小箭头旋转180
                catPop = new PopupWindow(contentView, -1, -2);
                showingPop = catPop;
                catPop.setFocusable(true);// 设置可以获取焦点
                catPop.setBackgroundDrawable(background);// 给创建的View设置背景
                catPop.setOnDismissListener(new OnPopupWindowDismissListener(ivArrowCat)); // 消失时小箭头转回
                // Drops down one pixel below the tapped filter bar. The adapter is attached
                // afterwards and keeps this pop-up so a row click can close it.
                catPop.showAsDropDown(view, 0, 1);
                filterAdapter = new FilterAdapter(catPop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
                break;
            case R.id.rl_price: // 选择价格
                // The price and sales cases repeat the category sequence with their own arrow,
                // pop-up field and filterStatus value.
                filterStatus = FILTER_STATUS_PRICE; // 选中
                //重复点击让之前显示的popUpWindow 就消失
                if (showingPop != null && showingPop.isShowing()) {
                    showingPop.dismiss();
                }
                rotateFilterArrow(ivArrowPrice, 180);// 小箭头旋转180
                pricePop = new PopupWindow(contentView, -1, -2);
                showingPop = pricePop;
                pricePop.setFocusable(true);// 设置可以获取焦点
                pricePop.setBackgroundDrawable(background);// 给创建的View设置背景
                pricePop.setOnDismissListener(new OnPopupWindowDismissListener(ivArrowPrice));
                pricePop.showAsDropDown(view, 0, 1);
                filterAdapter = new FilterAdapter(pricePop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
                break;
            case R.id.rl_sale_num: // 选择销量排序规则
                filterStatus = FILTER_STATUS_SALES_NUM;// 选中
                //重复点击让之前显示的popUpWindow 就消失
                if (showingPop != null && showingPop.isShowing()) {
                    showingPop.dismiss();
                }
                rotateFilterArrow(ivArrowSaleNum, 180);// 小箭头旋转180
                salesNumAsncPop = new PopupWindow(contentView, -1, -2);
                showingPop = salesNumAsncPop;
                salesNumAsncPop.setFocusable(true);// 设置可以获取焦点
                salesNumAsncPop.setBackgroundDrawable(background);// 给创建的View设置背景
                salesNumAsncPop.setOnDismissListener(new OnPopupWindowDismissListener(ivArrowSaleNum));
                salesNumAsncPop.showAsDropDown(view, 0, 1);
                filterAdapter = new FilterAdapter(salesNumAsncPop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
                break;
        }
    }

    /**
     * 设置筛选里的小箭头旋转
     *
     * @param targetView 小箭头
     * @param toDegrees  旋转的角度
     */
    private void rotateFilterArrow(View targetView, float toDegrees) {
        // Animates to an absolute angle, so repeated calls with 180 leave the arrow at 180, and 0
        // brings it back from wherever it is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "rotation", toDegrees);
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * 修改背景的透明度
     *
     * @param alpha
     */
    private void backgroudAlpha(float alpha) {
        // Window alpha runs from 0 (invisible) to 1 (opaque); for example, 0.5 draws the whole
        // window at half opacity.
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = alpha;
        getWindow().setAttributes(l);
    }

    /**
     * Background shared by all three pop-ups. It fills the full canvas with one colour, and its
     * setAlpha and setColorFilter do nothing, so alpha or a filter applied to it has no effect.
     */
    private Drawable background = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            canvas.drawColor(-1); // 白色
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return -3;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops Volley from delivering pending responses into views of a
        // destroyed activity.
        MyApplication.getHttpQueue().cancelAll("MerchantGoodsKindAcivity");
    }

    /**
     * Binds the views of one goods row. The market-price text is struck through once, when the
     * holder is created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_kinds_item)
        ImageView ivGoodsKindsItem;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tvBonus)
        TextView tvBonus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.rl_goods_kinds_iem)
        LinearLayout rlGoodsKindsIem;
        @BindView(R.id.list_shopFinish_item)
        FrameLayout list_shopFinish_item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
        }
    }

    /**
     * Reads rows straight from the activity's data field, so any replacement of data needs a
     * notifyDataSetChanged to be seen here.
     */
    class GoodsKindsAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.seller_goods_kinds_item, null);
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {

            // Guard for a null or empty list; getItemCount already returns 0 in both cases.
            if (data == null || data.size() == 0) {
                return;
            }
            final SallerGoodsKindsRespData sallerGoodsKindsRespData = data.get(position);
            String goodsName;
            String goodsImg;
            final int bestId;
            double marketPrice;
            double avgScore;
            double saleNumber;
            double salePriceRmb;
            int goodsNumber;
            int giveFrequency;
            double tips1;
            double bonus;
            avgScore = sallerGoodsKindsRespData.getAvgScore();
            goodsImg = sallerGoodsKindsRespData.getGoodsImg();
            goodsName = sallerGoodsKindsRespData.getGoodsName();
            goodsNumber = sallerGoodsKindsRespData.getGoodsNumber();

            bestId = sallerGoodsKindsRespData.getId();
            marketPrice = sallerGoodsKindsRespData.getMarketPrice();
            saleNumber = sallerGoodsKindsRespData.getSaleNumber();
            sallerGoodsKindsRespData.getSalePriceJf();
            salePriceRmb = sallerGoodsKindsRespData.getSalePriceRmb();
            sallerGoodsKindsRespData.getSalePriceUb();
            giveFrequency = sallerGoodsKindsRespData.getGiveFrequency();
            // Zero or negative stock shows the overlay frame and positive stock hides it. Both
            // branches are needed because holders are reused across rows.
            if (goodsNumber <= 0) {
                holder.list_shopFinish_item.setVisibility(View.VISIBLE);
            } else if (goodsNumber > 0) {
                holder.list_shopFinish_item.setVisibility(View.GONE);
            }
            // A positive RMB price shows a bonus line chosen by giveFrequency; a price of 0 or
            // less shows the points-exchange text instead.
            if (salePriceRmb > 0) { // 赠送积分
                if (giveFrequency == 1) { // 一次性赠送
                    tips1 = sallerGoodsKindsRespData.getOnceGiveJifen();
                    sallerGoodsKindsRespData.getOnceGiveUb();
                    holder.tvBonus.setText("一次性赠送" + FormatUtils.formatDouble(tips1) + "积分");
                } else if (giveFrequency == 2) { // 返利赠送
                    tips1 = sallerGoodsKindsRespData.getMaxGiveRatio();
                    double returnBfb = sallerGoodsKindsRespData.getReturnBfb();
                    // Worked example: salePriceRmb 100, returnBfb 0.3, maxGiveRatio 2 gives 100 ×
                    // 0.3 = 30, / 0.15 = 200, × 2 = 400, × 0.5 = 200, passed to
                    // PriceUtils.showBonus.
                    bonus = (salePriceRmb * returnBfb / 0.15 * tips1 * 0.5);
                    holder.tvBonus.setText("最高赠送" + PriceUtils.showBonus(bonus));
                }
            } else { // 积分兑换
                holder.tvBonus.setText("支持上下网积分兑换");
            }
            holder.tvName.setText(goodsName);
            holder.tvPrice.setText(Utils.getPrice(salePriceRmb, 0));
            // Worked example: 4.5 has fraction 0.5 and shows "4.5"; 4.0 has none and shows "4"
            // through the int cast instead of "4.0".
            if (avgScore - (int) avgScore > 0) { // 有小数点
                holder.tvScore.setText(avgScore + "");
            } else {
                holder.tvScore.setText((int) avgScore + "");
            }
            // saleNumber is a double, so a count of 12 is concatenated as "12.0".
            holder.tvSold.setText("已售: " + saleNumber);
            holder.tvMarketPrice.setText("￥" + marketPrice);
            // The image path is appended to a fixed host prefix; fit and centerCrop scale it to
            // fill the item's image view.
            Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + goodsImg).fit()
                    .centerCrop().into(holder.ivGoodsKindsItem);

            // 跳转到商品详情
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the item id under the "bestId" key.
                    Intent intent = new Intent(MerchantGoodsKindAcivity.this, MerchantGoodsDetailActivity.class);
                    intent.putExtra("bestId", bestId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data == null || data.size() == 0 ? 0 : data.size();
        }
    }

    /**
     * 当点击筛选之后 ，小箭头向上旋转， 并且popUpWindow 消失时，让小箭头旋转回去的时候
     * <pre class="listener">
     * pop.setOnDismissListener();
     * </pre>
     * 对PopupWindow进行监听 <br/>
     */
    class OnPopupWindowDismissListener implements PopupWindow.OnDismissListener {
        private View view;

        public OnPopupWindowDismissListener(View view) {
            this.view = view;
        }

        @Override
        public void onDismiss() {
            rotateFilterArrow(view, 0);
        }
    }

    // 创建popwindow里面的筛选项的holder
    class FilterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_left)
        ImageView ivLeft;
        @BindView(R.id.tv_cat)
        TextView tvCat;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ll_out)
        LinearLayout llOut;

        public FilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A new instance is created for each opened pop-up and keeps that pop-up so a chosen row can
     * close it.
     */
    class FilterAdapter extends RecyclerView.Adapter<FilterHolder> {
        private PopupWindow popupWindow;

        public FilterAdapter(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View iemView = View.inflate(parent.getContext(), R.layout.pop_up_filter_item, null);
            return new FilterHolder(iemView);
        }

        @Override
        public void onBindViewHolder(FilterHolder holder, int position) {
            // Row content depends on filterStatus at bind time: category rows come from goodKinds,
            // price and sales rows from the parallel arrays.
            switch (filterStatus) {
                case FILTER_STATUS_CAT: // 选择分类
                    final String catName = goodKinds.get(position).getCatName();
                    holder.tvCat.setText(catName);
                    final int catId = goodKinds.get(position).getId();
                    // The current choice is drawn with the main colour, the marker shown, white
                    // text and the divider hidden.
                    if (choosenCatId == catId) { // 之前已经选择了
                        holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                        holder.ivLeft.setVisibility(View.VISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                        holder.divider.setVisibility(View.INVISIBLE);
                    } else { // 还没有选中
                        // Unselected rows reset all four properties, so a reused holder never
                        // keeps a previous highlight.
                        holder.llOut.setBackgroundColor(0x000);
                        holder.ivLeft.setVisibility(View.INVISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen category is stored and shown in both the filter bar and
                            // the title, and the pop-up closes.
                            choosenCatId = catId; // 记录当前选中的分类
                            tvCat.setText(catName);
                            tvTile.setText(catName);
                            popupWindow.dismiss();
                            // Pending requests are cancelled before data is replaced, so an old
                            // filter's response cannot append to the new list. page returns to 1
                            // before sending because getParams reads the field.
                            MyApplication.getHttpQueue().cancelAll("MerchantGoodsKindAcivity");
                            data = new ArrayList<>();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            // The current price type and sales order are passed along, so changing
                            // one filter keeps the other two.
                            filterPriceAndSalesNum(choosenCatId, choosenpriceTypeId, choosenAscId); // 重新加载数据
                        }
                    });
                    break;
                case FILTER_STATUS_PRICE:// 选择价格
                    // position indexes both parallel arrays. The count comes from
                    // priceTypeIds.length, so position stays in range for both.
                    final int priceTypeId = priceTypeIds[position];
                    final String priceTypeName = priceTypeNames[position];
                    holder.tvCat.setText(priceTypeName);
                    if (choosenpriceTypeId == priceTypeId) { // 之前已经选中
                        holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                        holder.ivLeft.setVisibility(View.VISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                        holder.divider.setVisibility(View.INVISIBLE);
                    } else { // 还没有选中
                        holder.llOut.setBackgroundColor(0x000);
                        holder.ivLeft.setVisibility(View.INVISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choosenpriceTypeId = priceTypeId;// 记录选中的价格
                            tvPrice.setText(priceTypeName);
                            popupWindow.dismiss();
                            MyApplication.getHttpQueue().cancelAll("MerchantGoodsKindAcivity");
                            data = new ArrayList<>();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            filterPriceAndSalesNum(choosenCatId, choosenpriceTypeId, choosenAscId); // 重新加载数据
                        }
                    });
                    break;
                case FILTER_STATUS_SALES_NUM: // 选择销量
                    // Same parallel lookup for sales order; picking a row sets choosenAscId to 0
                    // or 1, replacing the initial -1.
                    final int isSalesNumAscId = isSalesNumAscIds[position];
                    final String isSalesNumAscName = isSalesNumAscNames[position];
                    holder.tvCat.setText(isSalesNumAscName);
                    if (choosenAscId == isSalesNumAscId) { // 之前已经选中
                        holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                        holder.ivLeft.setVisibility(View.VISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                        holder.divider.setVisibility(View.INVISIBLE);
                    } else { // 还没有选中
                        holder.llOut.setBackgroundColor(0x000);
                        holder.ivLeft.setVisibility(View.INVISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choosenAscId = isSalesNumAscId;
                            tvSaleNum.setText(isSalesNumAscName);
                            popupWindow.dismiss();
                            MyApplication.getHttpQueue().cancelAll("MerchantGoodsKindAcivity");
                            data = new ArrayList<>();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            filterPriceAndSalesNum(choosenCatId, choosenpriceTypeId, choosenAscId); // 重新加载数据
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            int size = 0;
            // An unknown filterStatus falls to default and gives an empty pop-up with zero rows.
            switch (filterStatus) {
                case FILTER_STATUS_CAT:
                    size = goodKinds.size();
                    break;
                case FILTER_STATUS_PRICE:
                    size = priceTypeIds.length;
                    break;
                case FILTER_STATUS_SALES_NUM:
                    size = isSalesNumAscIds.length;
                    break;
                default:
                    break;
            }
            return size;
        }
    }
}
