/*
 * Shows the seller's goods as a paged list, fetched from one endpoint in three ways: by review
 * status, by merchant name or by goods name. Each request posts the sale id, the paging fields and
 * one filter, sends the application's token as a header, and appends each page to dList, which
 * GoodsKindsAdapter renders. A 403 status refreshes the token and reissues the same request.
 * searchMode records which request produced the list, so that load-more asks for the next page the
 * same way. A drop-down of review statuses and a small menu that picks merchant or goods search
 * both feed back into these requests.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.agentgoods.AgentGoodsResp;
import com.dorletro.sxw.bean.response.agentgoods.AgentGoodsRespData;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.view.RoundAngleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家商品列表页面
 */

public class SaleGoodsActivity extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_arrow_cat)
    ImageView ivArrowCat;
    @BindView(R.id.ll_cat)
    LinearLayout llCat;
    @BindView(R.id.search_button)
    EditText searchButton;
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.mohu_btn)
    ImageView mohuBtn;


    /**
     * Renders dList; each network callback calls notifyDataSetChanged on it after changing that
     * list.
     */
    private GoodsKindsAdapter adapter;
    private FilterAdapter filterAdapter;
    /**
     * Parallel to checkStatus below: index i of catIds is the value sent as checkStatus for the
     * label at index i, so both arrays must keep the same length and order; -1 pairs with the
     * "all" label.
     */
    private int[] catIds = new int[]{-1, 0, 1, 2, 3, 4};    //按分类逐个筛选数据
    private String[] checkStatus = new String[]{"全部", "待审核", "初审通过", "初审未通过", "终审通过", "终审未通过"};
    /*全部、待审核、初审通过、初审未通过、终审通过、终审未通过**/
    private int choosenCatId = -1;
    /**
     * Only value 0 is handled by FilterAdapter, where it selects the review-status list.
     */
    private int filterStatus;   //0->分类筛选
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Holds only the array from the latest successful response, while dList holds every page
     * received so far; the item binder also checks it before loading images.
     */
    private AgentGoodsRespData[] data;
    private PopupWindow catPop, pricePop, salesNumAsncPop, showingPop;
    /**
     * The single list behind the goods RecyclerView; pages are appended to it and it is emptied
     * whenever a new query starts at page 1.
     */
    private List<AgentGoodsRespData> dList = new ArrayList<>();
    /**
     * One-based page number shared by all three request kinds; it is reset to 1 for each new query
     * and incremented on load-more.
     */
    private int page = 1;
    private int row = 10;
    /**
     * Chosen search kind from the menu popup, 11 for merchant name and 12 for goods name; it only
     * takes effect when the search field is clicked.
     */
    private int search = 11;
    /**
     * Set from search when a search starts and back to 0 by refresh or a status pick; onLoadMore
     * reads it to choose which request fetches the next page.
     */
    private int searchMode = 0;    //0->分类列表，11->商家搜索，12->商品搜索

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agentgoods_activity);
        ButterKnife.bind(this);
        tvTile.setText("商家商品");
        // A single queue is kept for the activity so that every request below goes through it.
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // Requests page 1 for the "all" status before the adapter exists; Volley delivers the
        // response later on the main thread, after onCreate has attached the adapter.
        downloadGoodKindInfo(choosenCatId, page, row);
        adapter = new GoodsKindsAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置下拉刷新的样式
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置上拉刷新的样式
        rv.setArrowImageView(R.drawable.iconfont_downgrey);//刷新箭头样式
        // Both callbacks wait 2000 ms on a main-thread Handler before acting, so the refresh and
        // load-more spinners stay visible at least that long.
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always returns to the status list for choosenCatId at page 1,
                        // dropping any active search, and starts from an empty list.
                        page = 1;
                        searchMode = 0;
                        dList = new ArrayList<AgentGoodsRespData>();
                        dList.clear();
                        downloadGoodKindInfo(choosenCatId, page, row);//加载数据
                        adapter.notifyDataSetChanged();
                        rv.refreshComplete();//下拉刷新完成
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page counter is advanced before the request, so the second page is
                        // page 2 whichever mode is active.
                        page++;
                        // Follows the same request kind that produced the current list: 12 for
                        // goods-name search, 11 for merchant-name search, anything else for the
                        // status list.
                        if (searchMode == 12) {
                            dowmloadsearch();
                        } else if (searchMode == 11) {
                            dowmloadsearchs();
                        } else {
                            downloadGoodKindInfo(choosenCatId, page, row);//加载更多数据
                        }
                        rv.loadMoreComplete();//上拉加载完成
                        adapter.notifyDataSetChanged();
                    }
                }, 2000);

            }
        });

    }

    /**
     * 下载商家商品信息
     */

    private void downloadGoodKindInfo(final int goodCatId ,final int page,final int row) {
        // Fetches one page of goods for a review status; the page and row passed in are captured,
        // so a retry after a token refresh asks for the same page even if the page field changed.
        final String saleId = ((MyApplication) getApplication()).saleId;

        StringRequest request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/sale/getSaleGoods",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The body is parsed twice: once as a JSONObject to read status and tips,
                        // and again with Gson into AgentGoodsResp when the status is 1.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AgentGoodsResp agentGoodsResp = gson.fromJson(s, AgentGoodsResp.class);
                                data = agentGoodsResp.getData();
                                List<AgentGoodsRespData> agentGoodsRespDatas = Arrays.asList(data);
                                // The new page is appended, never replacing rows; callers that
                                // start a new query empty dList first.
                                dList.addAll(agentGoodsRespDatas);
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Called once the application reports a refreshed token,
                                        // repeating the same status and page; getHeaders reads the
                                        // token again when sending, so the retry carries the new
                                        // value.
                                        downloadGoodKindInfo(goodCatId,page,row);
                                    }
                                });
                            } else {
                                // Any status other than 1 or 403 shows the server's tips text; the
                                // list is emptied only when this was page 1, so a failed later
                                // page keeps the rows already shown.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(SaleGoodsActivity.this, tips);
                                if (page == 1) {
                                    dList.clear();
                                }
                                adapter.notifyDataSetChanged();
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
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the POST body, and these values come from
                // the captured method parameters rather than the fields.
                params.put("saleId", saleId + "");
                // The review-status value goes into the checkStatus form field; for example, the
                // "all" entry sends -1.
                params.put("checkStatus", goodCatId + "");
                params.put("page", page + "");
                params.put("row", row + "");
                return params;
            }

            // The token is read from the application each time the request is sent, not when the
            // request object is made.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                header.put("token",token);
                return header;
            }
        };
        requestQueue.add(request);
    }
    /**
     * 按审核状态筛选下载商家商品信息
     */

    private void filterPriceAndSalesNum(final int choosenCatId) {
        // Fetches goods for a review status picked in the drop-down; unlike downloadGoodKindInfo,
        // page and row come from the fields at the moment Volley builds the body.
        final String saleId = ((MyApplication) getApplication()).saleId;

        StringRequest request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/sale/getSaleGoods",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AgentGoodsResp agentGoodsResp = gson.fromJson(s, AgentGoodsResp.class);
                                data = agentGoodsResp.getData();
                                List<AgentGoodsRespData> agentGoodsRespDatas = Arrays.asList(data);
                                dList.addAll(agentGoodsRespDatas);
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Retries with the same status after a token refresh; the
                                        // page is read from the field again at that time.
                                        filterPriceAndSalesNum(choosenCatId);
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(SaleGoodsActivity.this, tips);
                                // Here the list is emptied on any failure status, whatever the
                                // page.
                                dList.clear();
                                adapter.notifyDataSetChanged();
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
                Map<String, String> params = new HashMap<>();
                params.put("saleId", saleId + "");
                params.put("checkStatus", choosenCatId + "");
                // These are the activity's page and row fields, so a value changed between
                // queueing and sending is the one sent.
                params.put("page", page + "");
                params.put("row", row + "");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                header.put("token",token);
                return header;
            }
        };
        requestQueue.add(request);
    }


    /**
     * @param targetView 箭头视图对象
     * @param toDegrees  旋转的度数
     */
    private void rotateFilterArrow(View targetView, float toDegrees) {
        // Animates to an absolute angle over 300 ms, so 180 turns the arrow down-side up and 0
        // restores it, whatever angle it had before.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "rotation", toDegrees);
        animator.setDuration(300);
        animator.start();
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.ll_cat, R.id.mohu_btn, R.id.search_button})
    public void onClick(View view) {
        // The filter layout is inflated on every click, but only the ll_cat branch uses it.
        View contentView = View.inflate(this, R.layout.pop_up_filter, null);
        RecyclerView rvFilter = (RecyclerView) contentView.findViewById(R.id.rv_filter);
        switch (view.getId()) {
            case R.id.search_button:
                // Each search starts a fresh query: page 1 and an empty list before the request.
                page = 1; dList.clear();
                // Any value of search other than 12 is treated as a merchant-name search, and the
                // else branch below requests it the same way.
                searchMode = search == 12 ? 12 : 11;
                if (search == 11) {
                    dowmloadsearchs();
                } else if (search == 12) {
                    dowmloadsearch();
                } else {
                    dowmloadsearchs();
                }
                break;
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_cat:
                filterStatus = 0;   //分类筛选
                // Only one filter popup is kept open at a time; showingPop tracks the one last
                // shown.
                if (showingPop != null && showingPop.isShowing()) {
                    showingPop.dismiss();
                }

                rotateFilterArrow(ivArrowCat, 180);
                // A new popup and adapter are created on each click, full width and as tall as its
                // six rows.
                catPop = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                showingPop = catPop;
                catPop.setFocusable(true);
                // The white background drawable defined below is used behind the list.
                catPop.setBackgroundDrawable(background);
                catPop.setOnDismissListener(new OnPopupWindowDismissListener(ivArrowCat));
                // Dropped down directly under the clicked category bar, one pixel lower; when it
                // closes the listener turns the arrow back to 0 degrees.
                catPop.showAsDropDown(view, 0, 1);
                // The adapter keeps this popup so that a row click can dismiss it.
                filterAdapter = new FilterAdapter(catPop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(this));
                break;

            case R.id.mohu_btn:
                AddPopWindow menuWindow = new AddPopWindow(this);
                menuWindow.showPopupWindow(mohuBtn);
                break;
            default:
                break;
        }

    }

    private void dowmloadsearchs() {
        // Searches by merchant name: the trimmed text is read once here, so later load-more pages
        // reuse whatever the field holds when they are started.
        final String trim = searchButton.getText().toString().trim();
        final String saleId = ((MyApplication) getApplication()).saleId;

        StringRequest request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/sale/getSaleGoods",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AgentGoodsResp agentGoodsResp = gson.fromJson(s, AgentGoodsResp.class);
                                data = agentGoodsResp.getData();
                                List<AgentGoodsRespData> agentGoodsRespDatas = Arrays.asList(data);
                                dList.addAll(agentGoodsRespDatas);
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        dowmloadsearchs();
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(SaleGoodsActivity.this, tips);
                                if (page == 1) {
                                    dList.clear();
                                }
                                adapter.notifyDataSetChanged();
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
                Map<String, String> params = new HashMap<>();
                params.put("saleId", saleId + "");
                // The merchant-name search sends merName in place of checkStatus.
                params.put("merName", trim);
                params.put("page", page + "");
                params.put("row", row + "");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                header.put("token",token);
                return header;
            }
        };
        requestQueue.add(request);

    }

    private void dowmloadsearch() {
        // Searches by goods name, reading the trimmed field text once per call; load-more and the
        // token retry call it again and so read the field again.
        final String trim = searchButton.getText().toString().trim();
        final String saleId = ((MyApplication) getApplication()).saleId;

        StringRequest request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/sale/getSaleGoods",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Writes the raw response body to the log before parsing.
                        Log.i("fhkahfau", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AgentGoodsResp agentGoodsResp = gson.fromJson(s, AgentGoodsResp.class);
                                data = agentGoodsResp.getData();
                                List<AgentGoodsRespData> agentGoodsRespDatas = Arrays.asList(data);
                                dList.addAll(agentGoodsRespDatas);
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        dowmloadsearch();
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(SaleGoodsActivity.this, tips);
                                if (page == 1) {
                                    dList.clear();
                                }
                                adapter.notifyDataSetChanged();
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
                Map<String, String> params = new HashMap<>();
                params.put("saleId", saleId + "");
                // The goods-name search sends goodName in place of checkStatus.
                params.put("goodName", trim);
                params.put("page", page + "");
                params.put("row", row + "");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                header.put("token",token);
                return header;
            }
        };
        requestQueue.add(request);

    }


    /**
     * Background for the status popup: draw fills the whole canvas with opaque white, and setAlpha
     * and setColorFilter do nothing.
     */
    private Drawable background = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            canvas.drawColor(0xffffffff);
        }

        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return 50;
        }
    };

    /**
     * 数据适配器
     */
    class GoodsKindsAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(SaleGoodsActivity.this, R.layout.agent_goods_kinds_item, null);
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // With no rows, binding returns before touching the holder.
            if (dList == null || dList.size() == 0) {
                return;
            }
            AgentGoodsRespData agentGoodsRespData = dList.get(position);

            String checkStatus = agentGoodsRespData.getCheckStatus();   //商品审核状态

            // The server gives seconds and Date wants milliseconds, so for example 60 becomes
            // 60000; the result is formatted as year-month-day in the device's default time zone.
            long createTime = agentGoodsRespData.getCreateTime();    //商品时间戳（秒）
            Date createDate = new Date(createTime * 1000);
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(createDate);
            // A new formatter is created per bind; SimpleDateFormat objects are not safe to share
            // across threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String createTimeText = simpleDateFormat.format(calendar.getTime());

            String goodsName = agentGoodsRespData.getGoodsName();

            String merchantName = agentGoodsRespData.getMerchantName();

            double salePriceRMB = agentGoodsRespData.getSalePriceRMB();
            agentGoodsRespData.getSalePriceUB();
            agentGoodsRespData.getSalePriceJF();
            String goodsImg = agentGoodsRespData.getGoodsImg();

            int saleNumber = agentGoodsRespData.getSaleNumber();
            holder.tvCheckStatus.setText(checkStatus);
            holder.tvGoodsName.setText(goodsName);
            holder.tvSaleNumber.setText(saleNumber + "");
            holder.tvMerchantName.setText(merchantName);
            holder.tvSale.setText(salePriceRMB + "元");
            holder.tvCreateTime.setText(createTimeText + "");

            // The image is loaded only when the latest response had a non-empty array; the text
            // fields above have already been set by then.
            if (data == null || data.length == 0) {
                return;
            }
            //加载图片
            Picasso.with(SaleGoodsActivity.this)
                    .load("http://img.shop.example//" + goodsImg)
                    .into(holder.ivImage);


        }

        @Override
        public int getItemCount() {
            // Reports the size of dList, or 0 when it is null or empty.
            return dList != null && dList.size() != 0 ? dList.size() : 0;

        }
    }

    /**
     * ButterKnife binds each field to the view with the matching id inside one inflated item
     * layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        RoundAngleImageView ivImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_sale)
        TextView tvSale;
        @BindView(R.id.tv_sale_number)
        TextView tvSaleNumber;
        @BindView(R.id.tv_check_status)
        TextView tvCheckStatus;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 筛选头部适配器
     */

    class FilterAdapter extends RecyclerView.Adapter<FilterHolder> {
        /**
         * The popup that owns this list; a row click dismisses it before starting the request.
         */
        private PopupWindow popupWindow;

        public FilterAdapter(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View iemView = View.inflate(SaleGoodsActivity.this, R.layout.pop_up_filter_item, null);
            return new FilterHolder(iemView);
        }

        @Override
        public void onBindViewHolder(FilterHolder holder, final int position) {

            // Only case 0, the review-status list, binds anything; other values leave the rows
            // blank.
            switch (filterStatus) {
                case 0:
                    // Label and status value are taken from the same index of the parallel arrays,
                    // for example position 0 gives the "all" label and -1.
                    final String catName = checkStatus[position];
                    holder.tvCat.setText(catName);
                    final int catId = catIds[position];
                    // Both branches set every style property, so a recycled row never keeps the
                    // highlight of an earlier position.
                    if (choosenCatId == catId) {    //默认选中
                        holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                        holder.ivLeft.setVisibility(View.VISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                        holder.divider.setVisibility(View.INVISIBLE);
                    } else {
                        holder.llOut.setBackgroundColor(0);
                        holder.ivLeft.setVisibility(View.INVISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Storing the pick first lets the next popup highlight it and lets a
                            // later refresh reuse it.
                            choosenCatId = catId;   //选中的值，用于下一步判断是否选中时，给选中的项设置颜色
                            searchMode = 0;
                            page = 1; dList.clear();
                            tvAll.setText(catName);
                            popupWindow.dismiss();
                            // -1 goes to downloadGoodKindInfo; since choosenCatId was just set to
                            // catId, each other entry goes to filterPriceAndSalesNum, and both
                            // start at page 1 with the list already emptied.
                            if (catId == -1) {
                                downloadGoodKindInfo(choosenCatId, page, row);
                            } else if (catId == choosenCatId) {
                                filterPriceAndSalesNum(choosenCatId);
                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            int count = 0;
            switch (filterStatus) {
                // Matches filterStatus 0, giving one row per entry in catIds, six in all.
                case SaleGoodsActivity.FILTER_STATUS_CAT:

                    count = catIds.length;
                    break;
            }
            return count;
        }
    }

    /**
     * Value 0 for filterStatus, matched in FilterAdapter.getItemCount.
     */
    public static final int FILTER_STATUS_CAT = 0;//分类筛选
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
     * Turns the arrow back to 0 degrees however the popup closes, whether by a row pick or by a
     * touch outside it.
     */
    class OnPopupWindowDismissListener implements PopupWindow.OnDismissListener {
        private View ivArrow;

        public OnPopupWindowDismissListener(View ivArrow) {
            this.ivArrow = ivArrow;
        }

        @Override
        public void onDismiss() {
            rotateFilterArrow(ivArrow, 0);
        }
    }



    /**
     * A small menu popup that chooses the search kind: each option sets the search field's hint
     * and the search field, then closes itself without running a search.
     */
    class AddPopWindow extends PopupWindow {

        private View conentView;


        public AddPopWindow(Activity context) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.add_popup_dialog, null);
            context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();


            this.setContentView(conentView);

            // Width is half the screen width in pixels plus 50, so a 1080-pixel-wide screen gives
            // 590.
            this.setWidth(w / 2 + 50);

            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            this.setFocusable(true);

            this.setOutsideTouchable(true);

            this.update();

            // The literal is zero, which as a color int is fully transparent.
            ColorDrawable dw = new ColorDrawable(000000);

            this.setBackgroundDrawable(dw);

            this.setAnimationStyle(R.style.AnimationPreview);

            LinearLayout addTaskLayout = (LinearLayout) conentView.findViewById(R.id.add_task_layout);

            LinearLayout teamMemberLayout = (LinearLayout) conentView.findViewById(R.id.team_member_layout);

            // Selects merchant-name search: sets search to 11, which the next click on the search
            // field turns into a merName request.
            addTaskLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ToastUtil.showToast(SaleGoodsActivity.this, "商家搜索");
                    searchButton.setHint("请输入商家名称");
                    search = 11;
                    AddPopWindow.this.dismiss();
                }

            });
            teamMemberLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(SaleGoodsActivity.this, "商品搜索");

                    searchButton.setHint("请输入商品名称");
                    // Selects goods-name search: sets search to 12, so the next search and its
                    // load-more pages send goodName.
                    search = 12;
                    AddPopWindow.this.dismiss();
                }

            });

        }

        /**
         * 显示popupWindow
         *
         * @param parent
         */
        public void showPopupWindow(View parent) {
            // Toggles: a second call while it is showing dismisses it. The x offset is half the
            // anchor's layout width, so a fixed 100-pixel width gives 50, while MATCH_PARENT (-1)
            // gives 0 and WRAP_CONTENT (-2) gives -1 under integer division.
            if (!this.isShowing()) {
                this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 18);
            } else {
                this.dismiss();
            }
        }

    }
}
