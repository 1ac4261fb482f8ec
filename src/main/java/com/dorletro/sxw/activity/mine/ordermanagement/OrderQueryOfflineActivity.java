/*
 * Shows the signed-in user's self-pickup orders in a tabbed, paged list and lets the user act on
 * each order according to its status. A tab click resets the shared data list and page counter,
 * stores the active query type and calls downloadOrders. onCreate fires one tab click itself,
 * chosen by the "queryType" extra. downloadOrders appends each page it receives, strips statuses 3
 * and 6 through delete and redraws SupplierAdapter, which builds one card per order with a nested
 * GoodsAdapter for its goods. Card buttons lead to cancelOrder, deleteOrder, pay, the ticket,
 * comment or detail screens, or a customer-service popup. Every request sends the application's
 * token header and, on status 403, refreshes the token and repeats itself with the same arguments.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.mywallet.MyWalletResp;
import com.dorletro.sxw.bean.response.mywallet.MyWalletRespData;
import com.dorletro.sxw.bean.response.order.query.offline.OfflineOrderResp;
import com.dorletro.sxw.bean.response.order.query.offline.OfflineOrderRespData;
import com.dorletro.sxw.bean.response.order.query.offline.OfflineOrderRespDataGoodSet;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one Volley queue and one Gson for the life of the screen. Volley delivers responses on the
 * main thread, so fields such as data, page and queryTypeMore are only touched from that thread.
 */
public class OrderQueryOfflineActivity extends AppCompatActivity {

    /**
     * Pull-to-refresh list of order cards. Its LoadingListener either resets to page 1 or advances
     * the page counter.
     */
    @BindView(R.id.rv)
    XRecyclerView rv;
    /**
     * Each tab has a RelativeLayout that takes the click, a TextView label and an underline View.
     * Only the active tab's label and underline are marked selected, so their selectors can style
     * the active tab.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_to_use)
    TextView tvToUse;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.tv_commented)
    TextView tvCommented;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_to_pay)
    RelativeLayout rlToPay;
    @BindView(R.id.rl_to_use)
    RelativeLayout rlToUse;
    @BindView(R.id.rl_used)
    RelativeLayout rlUsed;
    @BindView(R.id.rl_commented)
    RelativeLayout rlCommented;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.v_to_pay)
    View vToPay;
    @BindView(R.id.v_to_use)
    View vToUse;
    @BindView(R.id.v_used)
    View vUsed;
    @BindView(R.id.v_commented)
    View vCommented;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Shown instead of rv when the first page of a tab comes back with a non-success status.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private SupplierAdapter adapter;
    /**
     * Orders of the current tab across all loaded pages, shared with SupplierAdapter. Page-1 loads
     * clear it before requesting, and each successful response appends to it, so skipping the
     * clear would mix the pages of two loads.
     */
    private List<OfflineOrderRespData> data = new ArrayList<>();
    private Gson gson;
    private RequestQueue requestQueue;
    /**
     * Most recent customer-service popup; kept in a field so the click listeners inside it can
     * dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * True while the latest request came from load-more. downloadOrders reads it so that a later
     * page with nothing keeps the shown list instead of switching to the empty view.
     */
    private boolean pagePluse;
    /**
     * Label and underline of the currently selected tab, or null before the first tab click. Each
     * tab branch deselects these before selecting its own views, so only one tab looks active.
     */
    TextView tvPre;
    View vPre;
    /**
     * Query type of the active tab, reused by refresh, load-more and onResume. Each response
     * compares its own query type with this value, so replies for a tab the user has already left
     * are dropped.
     */
    private String queryTypeMore;
    /**
     * Query-type values are sent as the queryType form field and matched against the intent extra
     * in onCreate; each one belongs to exactly one tab.
     */
    public static final String QUERYTYPE_ALL = "";
    public static final String QUERYTYPE_TO_PAY = "0";
    private static final String QUERYTYPE_TO_USE = "1";
    private static final String QUERYTYPE_USED = "2";
    private static final String QUERYTYPE_COMMENTED = "5";
    /**
     * Sent as orderType in the order requests and passed on to PayActivity and
     * CommentOfflineOrderActivity.
     */
    public static final String ORDERTYPE_OFFLINE = "1";
    /**
     * Stays false until a page loads successfully. onResume only reloads when it is true, so the
     * onResume right after onCreate does not send a second request next to the one the tab click
     * started.
     */
    private boolean resuming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_offline_query);
        // Binding must happen before any bound view is used, including the performClick calls
        // below.
        ButterKnife.bind(this);
        tvTile.setText("自提订单");
        Utils.setStatusTextColor(true,this);
        //初始化请求队列
        requestQueue = Volley.newRequestQueue(this);
        //初始化gson
        gson = new Gson();
        //选择查询类型
        Intent intent = getIntent();
        // performClick runs onClick synchronously, which selects the tab and starts the first
        // download; any value not listed falls back to the all tab.
        String queryType = intent.getStringExtra("queryType");
        switch (queryType) {
            case QUERYTYPE_ALL:
                rlAll.performClick();
                break;
            case QUERYTYPE_COMMENTED:
                rlCommented.performClick();
                break;
            case QUERYTYPE_TO_PAY:
                rlToPay.performClick();
                break;
            case QUERYTYPE_TO_USE:
                rlToUse.performClick();
                break;
            case QUERYTYPE_USED:
                rlUsed.performClick();
                break;
            default:
                rlAll.performClick();
                break;
        }
        // Setting the adapter after the first download has started is safe: Volley posts its
        // response to the main thread, which is still busy running onCreate, so the handler runs
        // only after the adapter exists.
        adapter = new SupplierAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        //为xrecyclerview设置监听
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts the current tab from page 1 with an emptied list. pagePluse is false,
                // so a non-success reply shows the empty view.
                page = 1;
                data.clear();
                pagePluse = false;
                downloadOrders(queryTypeMore, page, row);
            }

            @Override
            public void onLoadMore() {
                // Advances the shared counter before requesting: after pages 1 and 2 it asks for
                // page 3 of 10 rows, and the reply is appended to data rather than replacing it.
                page++;
                pagePluse = true;
                downloadOrders(queryTypeMore, page, row);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cancelOrder and deleteOrder also call this method directly after a success, so it
        // doubles as the reload of the current tab.
        if (resuming){//已加载过一次后，回到页面时重新加载第一页
            data.clear();
            page=1;
            downloadOrders(queryTypeMore, page, row);
        }
    }

    /**
     * Number of the last requested page for the active tab, starting at 1; row is the page size
     * sent with every request, fixed at 10.
     */
    int page = 1;
    int row = 10;

    /**
     * Back buttons close the screen. Each tab branch follows the same order: clear the list, reset
     * page to 1, store the query type, download, then swap the highlighted tab. queryTypeMore has
     * to be set before downloadOrders, or that request's own response would fail the stale-tab
     * check and be discarded.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.rl_all, R.id.rl_to_pay, R.id.rl_to_use, R.id.rl_used,
            R.id.rl_commented, R.id.bt_goto_homepage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all:
                data.clear();
                page = 1;
                queryTypeMore = QUERYTYPE_ALL;
                pagePluse = false;
                downloadOrders(queryTypeMore, page, row);
                //切换颜色
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvAll.setSelected(true);
                vAll.setSelected(true);
                tvPre = tvAll;
                vPre = vAll;
                break;
            case R.id.rl_to_pay:
                data.clear();
                page = 1;
                queryTypeMore = QUERYTYPE_TO_PAY;
                pagePluse = false;
                downloadOrders(queryTypeMore, page, row);
                //切换颜色
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvToPay.setSelected(true);
                vToPay.setSelected(true);
                tvPre = tvToPay;
                vPre = vToPay;
                break;
            case R.id.rl_to_use:
                data.clear();
                page = 1;
                queryTypeMore = QUERYTYPE_TO_USE;
                pagePluse = false;
                downloadOrders(queryTypeMore, page, row);
                //切换颜色
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvToUse.setSelected(true);
                vToUse.setSelected(true);
                tvPre = tvToUse;
                vPre = vToUse;
                break;
            case R.id.rl_used:
                data.clear();
                page = 1;
                queryTypeMore = QUERYTYPE_USED;
                pagePluse = false;
                downloadOrders(queryTypeMore, page, row);
                //切换颜色
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvUsed.setSelected(true);
                vUsed.setSelected(true);
                tvPre = tvUsed;
                vPre = vUsed;
                break;
            case R.id.rl_commented:
                data.clear();
                page = 1;
                queryTypeMore = QUERYTYPE_COMMENTED;
                pagePluse = false;
                downloadOrders(queryTypeMore, page, row);
                //切换颜色
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvCommented.setSelected(true);
                vCommented.setSelected(true);
                tvPre = tvCommented;
                vPre = vCommented;
                break;
            case R.id.bt_goto_homepage:
                // Opens MainActivity and finishes this screen, so pressing back from the home page
                // does not return here.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
    /**
     * Asks for the user's wallet, identified by phone number, before paying. Only a status of 1
     * opens PayActivity, carrying the totals computed in onBindViewHolder, the order id as a
     * String, the order number and the order type. Other statuses show the server's tips text, and
     * a network failure shows a connection-failure toast.
     */
    private void pay(final int orderId, final String orderSn, final double payMoney, final double payJifen) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/user/getUserWallet", new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                MyWalletResp myWalletResp = gson.fromJson(response, MyWalletResp.class);
                                MyWalletRespData data = myWalletResp.getData();
                                data.getUserBalanceUb();
                                data.getUserBalanceScore();
                                Intent intent = new Intent(OrderQueryOfflineActivity.this, PayActivity.class);
                                intent.putExtra("payMoney", payMoney);
                                intent.putExtra("payJifen", payJifen);
                                intent.putExtra("orderId", String.valueOf(orderId));
                                intent.putExtra("orderSn", orderSn);
                                intent.putExtra("orderType", ORDERTYPE_OFFLINE);
                                startActivity(intent);
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        pay(orderId,orderSn,payMoney,payJifen);
                                    }
                                });
                            } else {
                                // getString throws JSONException when "tips" is missing; the catch
                                // below only logs it, so no toast appears in that case.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(OrderQueryOfflineActivity.this, tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(OrderQueryOfflineActivity.this, "网络连接失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String phoneNum=Net.getPhone(OrderQueryOfflineActivity.this);
                map.put("phoneNum",""+phoneNum);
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
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the order id, order type and user id. On status 1 it shows the tips and calls
     * onResume, which reloads the current tab from page 1 so the deleted order disappears. A
     * network error changes nothing on screen.
     */
    private void deleteOrder(final int orderId, final String orderType) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/order/delete", new Response
                .Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOfflineActivity.this, tips);
                        onResume();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                deleteOrder(orderId,orderType);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOfflineActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("orderId", "" + orderId);
                map.put("orderType", orderType);
                int userId = Net.getUserId(OrderQueryOfflineActivity.this);
                map.put("userId", "" + userId);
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
        requestQueue.add(stringRequest);
    }

    /**
     * The parameters page and row shadow the fields of the same names, so the inner classes see
     * the values captured at call time. A retry after 403 therefore resends the same page, even if
     * the field has moved on.
     */
    private void downloadOrders(final String queryType, final int page, final int row) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/order/queryOrder", new Response
                .Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Example: the user taps the to-pay tab and then the all tab before the to-pay
                    // reply arrives. queryTypeMore now holds the all value, so the to-pay reply is
                    // discarded instead of being appended to the all list.
                    if (!queryType.equals(queryTypeMore)) {
                        return;
                    }
                    // optInt gives 0 when "status" is missing or not a number, and 0 falls into
                    // the final else branch.
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        // Both indicators are stopped because either a refresh or a load-more may
                        // have started this request.
                        rv.refreshComplete();
                        rv.loadMoreComplete();
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        OfflineOrderResp offlineOrderResp = gson.fromJson(response, OfflineOrderResp.class);
                        // The page's orders are appended after those of earlier pages, and delete
                        // then filters the whole list.
                        data.addAll(Arrays.asList(offlineOrderResp.getData()));
                        // Because filtering runs after every append, a page of 10 rows can add
                        // fewer than 10 cards.
                        delete();
                        adapter.notifyDataSetChanged();
                        resuming=true;
                        // Pull-to-refresh is turned off when fewer than 3 orders remain after
                        // filtering. For example, a tab whose only page leaves 2 visible orders
                        // cannot be pulled to refresh.
                        if (data.size()<3){
                            rv.setPullRefreshEnabled(false);
                        }else {
                            rv.setPullRefreshEnabled(true);
                        }
                    } else if(status==403){
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadOrders(queryType, page, row);
                            }
                        });
                    }else {
                        // Treats any other status as no further orders: it stops the indicators
                        // and redraws what data already holds. A first-page load swaps to the
                        // empty view. Only pages after the first toast the server's text, so
                        // exhausting page 3 keeps the list and shows the tips, while an empty
                        // first page shows the empty view silently.
                        rv.refreshComplete();
                        rv.loadMoreComplete();
                        delete();
                        adapter.notifyDataSetChanged();
                        if (!pagePluse) {
                            rv.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        String tips = jsonObject.getString("tips");
                        if (page>1) {
                            ToastUtil.showToast(OrderQueryOfflineActivity.this, tips);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same stale-tab check as the success path, so a failure from a tab the user
                // has left neither stops the current indicators nor toasts.
                if (!queryType.equals(queryTypeMore)) {
                    return;
                }
                rv.refreshComplete();
                rv.loadMoreComplete();
                ToastUtil.showToast(OrderQueryOfflineActivity.this, "网络连接失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The user id from Net is sent with the fixed order type, the tab's query type and
                // the captured page and row, all as strings.
                Map<String, String> map = new HashMap<>();
                int userId = Net.getUserId(OrderQueryOfflineActivity.this);
                map.put("userId", "" + userId);
                map.put("orderType", ORDERTYPE_OFFLINE);
                map.put("queryType", queryType);
                map.put("page", "" + page);
                map.put("row", "" + row);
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
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the order id, order type, user id and the order's creation time as the decimal string
     * "time". On status 1 it reloads the current tab through onResume; a network error changes
     * nothing on screen.
     */
    private void cancelOrder(final int orderId, final String orderType, final long createTime) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/order/cancel", new Response
                .Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOfflineActivity.this, tips);
                        onResume();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries the cancel with the same order and creation time once
                                // the token has been refreshed.
                                cancelOrder(orderId,orderType,createTime);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOfflineActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("orderId", "" + orderId);
                map.put("orderType", orderType);
                map.put("time", String.valueOf(createTime));
                int userId = Net.getUserId(OrderQueryOfflineActivity.this);
                map.put("userId", "" + userId);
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
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a fresh popup on each call, replacing the field, and centres it in the window of the
     * clicked view. It is focusable and outside-touchable, so a tap outside or the back key
     * dismisses it.
     */
    private void contactService(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_supplier_order_list_contact_service, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Dims the activity window while the popup is up; popupwindowdismisslistener restores full
        // opacity whichever way the popup is closed.
        BackgroudAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupwindowdismisslistener());

        //返回
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //联系客服
        view.findViewById(R.id.tv_service_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the dismiss listener restore the window before the dialer
                // opens.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                callService("055500000000");
            }
        });

    }

    /**
     * 移除订单中所有已删除或取消待审的
     */
    private void delete() {
        // An explicit Iterator is used because removing elements inside a for-each loop over data
        // would throw ConcurrentModificationException.
        Iterator<OfflineOrderRespData> iterator = data.iterator();
        while (iterator.hasNext()) {
            OfflineOrderRespData orderRespData = iterator.next();
            if (orderRespData.getOrderStatus() == 6 || orderRespData.getOrderStatus() == 3) {
                iterator.remove();
            }
        }
    }

    /**
     * One card per element of data. goodsAdapter only keeps the adapter of the most recently bound
     * card.
     */
    class SupplierAdapter extends RecyclerView.Adapter<SupplierHolder> {
        private GoodsAdapter goodsAdapter;

        @Override
        public SupplierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(OrderQueryOfflineActivity.this, R.layout.online_order_item, null);
            SupplierHolder supplierHolder = new SupplierHolder(itemView);
            return supplierHolder;
        }

        @Override
        public void onBindViewHolder(SupplierHolder supplierHolder, final int position) {
            // Guards against binding while data has been emptied, for example after a tab click
            // and before its response arrives.
            if (data == null || data.size() == 0) {
                return;
            }
            OfflineOrderRespData offlineOrder = data.get(position);
            OfflineOrderRespDataGoodSet[] goodSet = offlineOrder.getGoodSet();
            String orderSn = offlineOrder.getOrderSn();
            final int orderId = offlineOrder.getId();
            int orderStatus = offlineOrder.getOrderStatus();
            final String ticketNumber = offlineOrder.getTicketNumber();
            double payMoney = 0;
            double payJifen = 0;
            // Totals the order from its goods. For example, one item at 12.5 times 2 plus one at 3
            // times 1 gives payMoney 28.0; payJifen is summed the same way from each item's
            // goodJF.
            for (OfflineOrderRespDataGoodSet goods : goodSet
                    ) {
                double goodMoney = goods.getGoodMoney();
                double goodJF = goods.getGoodJF();
                int buyNum = goods.getBuyNum();
                payMoney = payMoney + goodMoney * buyNum;
                payJifen = payJifen + goodJF * buyNum;
            }
            supplierHolder.tvOrderPrice.setText(Utils.getPrice(payMoney, 0));
            // Final copies are needed because the anonymous listeners can only capture effectively
            // final locals, and payMoney and payJifen are reassigned in the loop.
            final double finalPayMoney = payMoney;
            final double finalPayJifen = payJifen;
            final OfflineOrderRespData finalOfflineOrder = offlineOrder;
            String supplierName = finalOfflineOrder.getSupplierName();
            // A placeholder label is shown when the supplier name is null or empty.
            if (TextUtils.isEmpty(supplierName)) {
                supplierHolder.tvSupplier.setText("未知商家");
            } else {
                supplierHolder.tvSupplier.setText(supplierName);
            }
            String orderStatusShow;
            // Each case sets the label plus the visibility, style, text and listener of the
            // buttons. Holders are recycled, so every case has to set btRight's listener and
            // visibility again, or a reused card would keep another order's action. btLeft is
            // visible only for status 0.
            switch (orderStatus) {
                case 0:
                    orderStatusShow = "待付款";
                    supplierHolder.btLeft.setVisibility(View.VISIBLE);
                    supplierHolder.btRight.setVisibility(View.VISIBLE);
                    supplierHolder.btLeft.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    supplierHolder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    supplierHolder.btRight.setTextColor(getResources().getColor(R.color.white));
                    supplierHolder.btLeft.setText("取消订单");
                    supplierHolder.btLeft.setTextColor(getResources().getColor(R.color.fontColor2));
                    supplierHolder.btRight.setText("付款");
                    supplierHolder.btLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The positive button cancels only after the user confirms in the
                            // dialog.
                            AlertDialog alertDialog = new AlertDialog.Builder(OrderQueryOfflineActivity.this)
                                    .setTitle("标题")
                                    .setMessage("是否确定取消订单？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelOrder(orderId, ORDERTYPE_OFFLINE,
                                                    finalOfflineOrder.getCreateTime());
                                        }
                                    }).create();
                            // The buttons are recoloured after show() because
                            // AlertDialog.getButton returns null until the dialog has been shown.
                            alertDialog.show();
                            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        }
                    });
                    supplierHolder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the totals worked out above, so the payment screen gets the
                            // sum of price times quantity for this order.
                            pay(orderId, orderSn, finalPayMoney, finalPayJifen);
                        }
                    });
                    break;
                case 1:
                    orderStatusShow = "未使用";
                    supplierHolder.btLeft.setVisibility(View.GONE);
                    supplierHolder.btRight.setVisibility(View.VISIBLE);
                    supplierHolder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    supplierHolder.btRight.setTextColor(getResources().getColor(R.color.white));
                    supplierHolder.btRight.setText("使用");
                    supplierHolder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the pickup-ticket screen with this order's ticket number.
                            Intent intent = new Intent(OrderQueryOfflineActivity.this,
                                    PickOrderTicketCodeActivity.class);
                            intent.putExtra("ticket", ticketNumber);
                            startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    orderStatusShow = "已使用";
                    supplierHolder.btLeft.setVisibility(View.GONE);
                    supplierHolder.btRight.setVisibility(View.VISIBLE);
                    supplierHolder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    supplierHolder.btRight.setTextColor(getResources().getColor(R.color.white));
                    supplierHolder.btRight.setText("评价");
                    supplierHolder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderQueryOfflineActivity.this,
                                    CommentOfflineOrderActivity.class);
                            // The goods are copied into a java.util.ArrayList because
                            // putParcelableArrayListExtra only accepts ArrayList, and
                            // Arrays.asList returns a different fixed-size List.
                            intent.putExtra("offlineOrder", finalOfflineOrder);
                            OfflineOrderRespDataGoodSet[] goodSet = finalOfflineOrder.getGoodSet();
                            List<OfflineOrderRespDataGoodSet> offlineOrderRespDataGoodSets = Arrays.asList
                                    (goodSet);
                            ArrayList<OfflineOrderRespDataGoodSet> parcelables = new ArrayList<>();
                            parcelables.addAll(offlineOrderRespDataGoodSets);
                            intent.putParcelableArrayListExtra("offlineGoodSet", parcelables);
                            intent.putExtra("orderType", ORDERTYPE_OFFLINE);
                            startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    orderStatusShow = "取消待审";
                    supplierHolder.btLeft.setVisibility(View.GONE);
                    supplierHolder.btRight.setVisibility(View.VISIBLE);
                    supplierHolder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    supplierHolder.btRight.setTextColor(getResources().getColor(R.color.white));
                    supplierHolder.btRight.setText("联系客服");
                    supplierHolder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });
                    break;
                // Status 4 offers deletion after a confirmation dialog; status 5 below does the
                // same.
                case 4:
                    orderStatusShow = "已取消";
                    supplierHolder.btLeft.setVisibility(View.GONE);
                    supplierHolder.btRight.setVisibility(View.VISIBLE);
                    supplierHolder.btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    supplierHolder.btRight.setTextColor(getResources().getColor(R.color.fontColor2));
                    supplierHolder.btRight.setText("删除订单");
                    supplierHolder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog alertDialog = new AlertDialog.Builder(OrderQueryOfflineActivity.this)
                                    .setTitle("标题")
                                    .setMessage("是否确认删除订单？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteOrder(orderId, ORDERTYPE_OFFLINE);
                                        }
                                    }).create();
                            alertDialog.show();
                            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

                        }
                    });
                    break;
                case 5:
                    orderStatusShow = "已评价";
                    supplierHolder.btLeft.setVisibility(View.GONE);
                    supplierHolder.btRight.setVisibility(View.VISIBLE);
                    supplierHolder.btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    supplierHolder.btRight.setTextColor(getResources().getColor(R.color.fontColor2));
                    supplierHolder.btRight.setText("删除订单");
                    supplierHolder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog alertDialog = new AlertDialog.Builder(OrderQueryOfflineActivity.this)
                                    .setTitle("标题")
                                    .setMessage("是否确认删除订单？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteOrder(orderId, ORDERTYPE_OFFLINE);
                                        }
                                    }).create();
                            alertDialog.show();
                            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

                        }
                    });
                    break;
                case 6:
                    orderStatusShow = "已删除";
                    supplierHolder.btLeft.setVisibility(View.GONE);
                    supplierHolder.btRight.setVisibility(View.VISIBLE);
                    supplierHolder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    supplierHolder.btRight.setTextColor(getResources().getColor(R.color.white));
                    supplierHolder.btRight.setText("联系客服");
                    supplierHolder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });
                    break;
                // Any status outside 0 to 6 gets a generic label and the customer-service action.
                default:
                    orderStatusShow = "订单状态未知";
                    supplierHolder.btLeft.setVisibility(View.GONE);
                    supplierHolder.btRight.setVisibility(View.VISIBLE);
                    supplierHolder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    supplierHolder.btRight.setTextColor(getResources().getColor(R.color.white));
                    supplierHolder.btRight.setText("联系客服");
                    supplierHolder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });
                    break;
            }
            supplierHolder.tvOrderStatus.setText(orderStatusShow);
            // A new GoodsAdapter is built on every bind, so the nested list always shows the goods
            // of the order now at this position.
            goodsAdapter = new GoodsAdapter(offlineOrder);
            supplierHolder.rvGoods.setAdapter(goodsAdapter);
            supplierHolder.rvGoods.setLayoutManager(new LinearLayoutManager(OrderQueryOfflineActivity.this));
            ViewGroup.LayoutParams layoutParams = supplierHolder.rvGoods.getLayoutParams();
            // The nested list gets a fixed height of goods count times (row height plus divider),
            // so every row shows inside the card without scrolling. For example, 3 goods with 90px
            // rows and 1px dividers give 273; getDimension returns pixels as a float, and the cast
            // truncates it.
            layoutParams.height = (int) (data.get(position).getGoodSet().length * (getResources().getDimension(R
                    .dimen.order_item_goods_height) + getResources().getDimension(R.dimen.divide_line_height)));
            supplierHolder.rvGoods.setLayoutParams(layoutParams);
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, otherwise its size.
            return (data == null || data.size() == 0) ? 0 : data.size();
        }
    }

    /**
     * Views of one order card, bound by ButterKnife in the constructor.
     */
    class SupplierHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_supplier)
        TextView tvSupplier;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.tv_ship_fee)
        TextView tvShipFee;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.bt_left)
        Button btLeft;
        @BindView(R.id.bt_right)
        Button btRight;

        public SupplierHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the whole order along with its goods array, so tapping any goods row can open the
     * order's detail screen.
     */
    class GoodsAdapter extends RecyclerView.Adapter<GoodsHolder> {
        private OfflineOrderRespDataGoodSet[] goodSet;
        private OfflineOrderRespData offlineOrder;

        public GoodsAdapter(OfflineOrderRespData offlineOrder) {
            this.offlineOrder = offlineOrder;
            goodSet = offlineOrder.getGoodSet();
        }

        @Override
        public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(OrderQueryOfflineActivity.this, R.layout.online_order_item_goods, null);
            GoodsHolder goodsHolder = new GoodsHolder(itemView);
            return goodsHolder;
        }

        @Override
        public void onBindViewHolder(GoodsHolder goodsHolder, int position) {
            if (goodSet != null && goodSet.length != 0) {
                // Any goods row opens OrderDetailOfflineActivity with the entire order, not just
                // that item.
                goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderQueryOfflineActivity.this, OrderDetailOfflineActivity
                                .class);
                        intent.putExtra("offlineOrder", offlineOrder);
                        startActivity(intent);
                    }
                });
                // position indexes goodSet directly, and getItemCount keeps it within the array's
                // length.
                OfflineOrderRespDataGoodSet offlineOrderRespDataGoodSet = goodSet[position];
                String goodName = offlineOrderRespDataGoodSet.getGoodName();
                int buyNum = offlineOrderRespDataGoodSet.getBuyNum();
                double goodMoney = offlineOrderRespDataGoodSet.getGoodMoney();
                offlineOrderRespDataGoodSet.getGoodUB();
                offlineOrderRespDataGoodSet.getGoodJF();
                String goodsImg = offlineOrderRespDataGoodSet.getGoodsImg();
                double marketPrice = offlineOrderRespDataGoodSet.getMarketPrice();
                goodsHolder.tvGoodsName.setText(goodName);
                goodsHolder.tvSku.setText(offlineOrderRespDataGoodSet.getGoodsSummary());
                goodsHolder.tvGoodsPrice.setText(Utils.getPrice(goodMoney, 0));
                // Appends a unit character to the market price, which GoodsHolder shows struck
                // through.
                goodsHolder.tvMarketPrice.setText(marketPrice + "元");
                goodsHolder.tvGoodsNum.setText("×" + buyNum);
                // The stored image path is appended to a fixed image-host prefix, and Picasso
                // loads the result into the row's image view.
                Picasso.with(OrderQueryOfflineActivity.this).load("http://img.shop.example//" + goodsImg)
                        .into(goodsHolder.ivGoods);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty goods array, otherwise its length.
            return (goodSet == null || goodSet.length == 0)?0:goodSet.length;
        }
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through flag is set once per holder, so recycled rows keep it without
            // setting it again on each bind.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Restores full window opacity when a customer-service popup closes.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }

    /**
     * 设置背景透明度
     *
     * @param alpha 不透明度 0-1之间
     */
    private void BackgroudAlpha(float alpha) {
        // getAttributes returns the window's layout parameters; the new alpha only takes effect
        // once they are passed back through setAttributes. 0.5 dims the whole activity window and
        // 1 restores it.
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = alpha;
        getWindow().setAttributes(l);
    }

    /**
     * 打开拨号界面拨打客服电话
     */
    private void callService(final String phoneNum) {
        // Concatenating the parsed "tel:" Uri with the number yields a "tel:" string followed by
        // the number, which is parsed again. ACTION_DIAL only opens the dialer with that number
        // filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:") + phoneNum));
        startActivity(intent);
    }

}
