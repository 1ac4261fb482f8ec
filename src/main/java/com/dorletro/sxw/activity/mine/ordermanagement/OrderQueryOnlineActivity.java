/*
 * Lists the user's non-pickup orders in a paged XRecyclerView with five status tabs, and runs each
 * order's actions: cancel, pay, track, confirm receipt, review, delete and contact service. A tab
 * click, a pull-refresh, a load-more or a resume sets the shared paging state (data, page,
 * queryTypeMore, pagePluse) and calls downloadOrders. Its Volley response appends to data, strips
 * removed statuses and notifies SupplierAdapter. SupplierAdapter binds one order per row, nests a
 * GoodsAdapter for that order's goods, and wires the row's buttons by order status to the request
 * methods of this class. Each request sends the application token as a header. deleteOrder,
 * lateOrderTime, confirmTake, cancelOrder and downloadOrders handle status 403 by refreshing the
 * token through MyApplication and then repeating the same call. After a successful cancel, delete
 * or confirm, onResume is called directly, which reloads page 1 and the countdown map.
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
import android.widget.ListView;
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
import com.dorletro.sxw.adapter.merchant.AdapterPayDialog;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.LateTimesBean;
import com.dorletro.sxw.bean.response.OrderPay;
import com.dorletro.sxw.bean.response.order.query.online.OnlineOrderResp;
import com.dorletro.sxw.bean.response.order.query.online.OnlineOrderRespData;
import com.dorletro.sxw.bean.response.order.query.online.OnlineOrderRespDataGoodSet;
import com.dorletro.sxw.bean.response.order.query.online.QueryOrder;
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
 * 非自提订单
 */
public class OrderQueryOnlineActivity extends AppCompatActivity {
    /**
     * Posted as the orderType value by the order query, confirm and the reminder dialogs' cancel
     * and delete calls, and put into every PayActivity and review intent from this screen.
     */
    public static final String ORDERTYPE_ONLINE = "0";
    /**
     * Tab query types. The same string arrives as the queryType intent extra, picks the starting
     * tab in onCreate, and is posted as queryType; the parameter comment in downloadOrders maps 0
     * to 3 to the four status tabs and an empty value to all orders.
     */
    public static final String QUERYTYPE_ALL = "";
    public static final String QUERYTYPE_TO_PAY = "0";
    public static final String QUERYTYPE_TO_DELIVER = "1";
    public static final String QUERYTYPE_TO_TAKE = "2";
    public static final String QUERYTYPE_TO_COMMENT = "3";
    /**
     * Query type of the selected tab. Refresh, load-more and onResume reuse it, and downloadOrders
     * drops any response whose own type no longer equals it.
     */
    String queryTypeMore;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_to_pay)
    RelativeLayout rlToPay;
    @BindView(R.id.rl_to_deliver)
    RelativeLayout rlToDeliver;
    @BindView(R.id.rl_to_take)
    RelativeLayout rlToTake;
    @BindView(R.id.rl_to_comment)
    RelativeLayout rlToComment;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.v_to_pay)
    View vToPay;
    @BindView(R.id.tv_to_deliver)
    TextView tvToDeliver;
    @BindView(R.id.v_to_deliver)
    View vToDeliver;
    @BindView(R.id.tv_to_take)
    TextView tvToTake;
    @BindView(R.id.v_to_take)
    View vToTake;
    @BindView(R.id.tv_to_comment)
    TextView tvToComment;
    @BindView(R.id.v_to_comment)
    View vToComment;
    @BindView(R.id.rv)
    XRecyclerView rv;
    /**
     * Orders shown by SupplierAdapter, grown page by page. Tab clicks replace it with a new list,
     * while refresh and resume clear it in place.
     */
    private List<OnlineOrderRespData> data;

    private boolean resuming;//首次加载成功后，onResume时重新加载数据
    /**
     * Set true by load-more and false by tab clicks and pull-refresh. When a non-success status
     * comes back while it is true, the current rows stay visible instead of switching to the empty
     * view.
     */
    private boolean pagePluse;

    /**
     * Volley queue for this screen's own requests, created in onCreate; the pay button's
     * activityMarker request goes to MyApplication's shared queue instead.
     */
    private RequestQueue requestQueue;
    private Gson gson;

    /**
     * Popup of the contact-service dialog, replaced each time contactService runs and dismissed by
     * its own buttons or an outside tap.
     */
    private PopupWindow popupWindow;
    /**
     * Written by SupplierAdapter's bind loop for every goods entry, so after a bind they hold the
     * last entry of the most recently bound order.
     */
    private int goodId;
    private int buyNum;

    /**
     * Title and underline of the tab that is currently selected. A tab click deselects this pair
     * before selecting its own, so only one tab shows as selected; both are null until the first
     * tab click.
     */
    private TextView tvPre;
    private View vPre;

    /**
     * Next page to request and rows per page. page goes back to 1 on a tab click, refresh or
     * resume, and load-more raises it by one before asking.
     */
    int page = 1;
    int row = 10;
    private LinearLayoutManager layout;
    /**
     * Minutes left before an unpaid order is auto-cancelled, keyed by order id. lateOrderTime
     * fills it and SupplierAdapter reads it for status-0 rows; entries are added or overwritten
     * but never removed.
     */
    private Map<Integer, Long> times = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_query_online);
        Utils.setStatusTextColor(true, this);
        ButterKnife.bind(this);
        tvTile.setText("非自提订单");
        data = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();

        // The extra picks the starting tab. performClick runs the same onClick branch a tap would,
        // which selects the tab and queues the first page.
        String queryType = getIntent().getStringExtra("queryType");

        // A value equal to none of the five constants selects no tab and queues no request.
        switch (queryType) {
            case QUERYTYPE_ALL:
                rlAll.performClick();
                break;
            case QUERYTYPE_TO_PAY:
                rlToPay.performClick();
                break;
            case QUERYTYPE_TO_DELIVER:
                rlToDeliver.performClick();
                break;
            case QUERYTYPE_TO_TAKE:
                rlToTake.performClick();
                break;
            case QUERYTYPE_TO_COMMENT:
                rlToComment.performClick();
                break;
        }
        // The adapter is attached after the tab click has queued its request. This is enough
        // because Volley delivers responses on the main thread, so onResponse cannot run before
        // onCreate returns.
        adapter = new SupplierAdapter();
        rv.setAdapter(adapter);
          layout = new LinearLayoutManager(this);
        rv.setLayoutManager(layout);
        // Pull-to-refresh restarts at page 1 with an empty list; load-more requests the next page
        // and appends to the rows already in data.
        rv.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {
                page =1;
                data.clear();
                // Cleared so that a failed refresh falls back to the empty view rather than
                // keeping an empty list on screen.
                pagePluse = false;
                downloadOrders(queryTypeMore, page, row);
            }

            @Override
            public void onLoadMore() {
                page++;
                // Marks this as an append, so a failure status on a later page keeps the existing
                // rows visible.
                pagePluse = true;
                downloadOrders(queryTypeMore, page, row);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resuming) {//在首次加载成功后，重新获取焦点时再加载数据
            // Reloads from page 1 into the cleared list. Cancel, delete and confirm call onResume
            // directly after success, so their changes show up here.
            data.clear();
            page = 1;
            downloadOrders(queryTypeMore, page, row);
        }

        // Runs on every resume, including the first one, so the countdown labels of unpaid rows
        // are refreshed even before resuming becomes true.
        lateOrderTime();
    }

    /**
     * One handler for the back buttons, the five tabs and the empty-state home button. Each tab
     * branch starts a new list at page 1 and stores queryTypeMore before queuing, so the response
     * passes the type check. It clears pagePluse so a failure shows the empty view, then moves the
     * selection highlight.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.rl_all, R.id.rl_to_pay, R.id.bt_goto_homepage, R.id.rl_to_deliver, R.id.rl_to_take, R.id.rl_to_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all:
                // The adapter reads the data field on every call, so it sees this fresh list once
                // the response notifies it.
                data = new ArrayList();
                page = 1;
                queryTypeMore = QUERYTYPE_ALL;
                pagePluse = false;
                downloadOrders(QUERYTYPE_ALL,page,row);
                // tvPre and vPre are null before the first tab is chosen, so the previous
                // highlight is only cleared when one exists.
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
                data = new ArrayList();
                page = 1;
                queryTypeMore = QUERYTYPE_TO_PAY;
                pagePluse = false;
                downloadOrders(QUERYTYPE_TO_PAY,page,row);
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvToPay.setSelected(true);
                vToPay.setSelected(true);
                tvPre = tvToPay;
                vPre = vToPay;
                break;
            case R.id.bt_goto_homepage:
                // Opens MainActivity from the empty-state button and closes this screen.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_to_deliver:
                data = new ArrayList();
                page = 1;
                queryTypeMore = QUERYTYPE_TO_DELIVER;
                pagePluse = false;
                downloadOrders(OrderQueryOnlineActivity.QUERYTYPE_TO_DELIVER,page,row);
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvToDeliver.setSelected(true);
                vToDeliver.setSelected(true);
                tvPre = tvToDeliver;
                vPre = vToDeliver;
                break;
            case R.id.rl_to_take:
                data = new ArrayList();
                page = 1;
                queryTypeMore = QUERYTYPE_TO_TAKE;
                pagePluse = false;
                downloadOrders(OrderQueryOnlineActivity.QUERYTYPE_TO_TAKE,page,row);
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvToTake.setSelected(true);
                vToTake.setSelected(true);
                tvPre = tvToTake;
                vPre = vToTake;
                break;
            case R.id.rl_to_comment:
                data = new ArrayList();
                page = 1;
                queryTypeMore = QUERYTYPE_TO_COMMENT;
                pagePluse = false;
                downloadOrders(OrderQueryOnlineActivity.QUERYTYPE_TO_COMMENT,page,row);
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }
                tvToComment.setSelected(true);
                vToComment.setSelected(true);
                tvPre = tvToComment;
                vPre = vToComment;
                break;
        }
    }

    private void deleteOrder(final int orderId, final String orderType) {
        // Posts orderId, orderType and userId to the delete endpoint. Status 1 toasts the server
        // tips and reloads the list through onResume; 403 refreshes the token and repeats the call
        // with the same arguments; other statuses toast the tips. The error listener is empty, so
        // network failures show nothing.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop-service.example/shopInterface/mobile/order/delete", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOnlineActivity.this, tips);
                        // Called directly, not by the lifecycle, to reload page 1 and the
                        // countdowns after the order was deleted.
                        onResume();
                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                deleteOrder(orderId,orderType);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOnlineActivity.this, tips);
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
                // Volley calls getParams when it builds the request body, so userId is read at
                // send time rather than when deleteOrder was called.
                map.put("orderId", orderId + "");
                map.put("orderType", orderType);
                int userId = Net.getUserId(OrderQueryOnlineActivity.this);
                map.put("userId", userId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read at send time as well, which is why the retry queued after
                // updateToken carries the refreshed token.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    private void lateOrderTime() {
        // Posts userId with orderType "order". On status 1 it parses LateTimesBean, stores each
        // order's outTime divided by 60 in times, and redraws the list so the countdown labels
        // change. On 403 it refreshes the token and retries.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop-service.example/shopInterface/mobile/order/countdown", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        LateTimesBean lateTimesBean = gson.fromJson(response, LateTimesBean.class);
                        List<LateTimesBean.DataBean> dataBean = lateTimesBean.getData();
                        for(LateTimesBean.DataBean dataBeans : dataBean){
                            // Integer division truncates: an outTime of 1799 becomes 29, shown as
                            // "还有29分钟自动取消订单"; anything under 60 becomes 0.
                            times.put(dataBeans.getOrderId(), dataBeans.getOutTime()/60);

                        }
                        // Redraws all rows because any visible unpaid order may have gained or
                        // changed its countdown.
                        adapter.notifyDataSetChanged();

                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                lateOrderTime();
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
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
                int userId = Net.getUserId(OrderQueryOnlineActivity.this);
                map.put("userId", userId + "");
                map.put("orderType", "order");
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
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //按下单时间查询订单，有活动商品时弹出支付确认框
    private void activityOrder(final double payMoney, final double payJifen, final int orderId, final String orderSn, final OnlineOrderRespData onlineOrderRespData) {
        // Posts userId and the tapped order's creation time. The reply lists the orders found for
        // that time; payment lines are built from their goods and either shown in a confirmation
        // dialog or skipped for a direct PayActivity launch. Only status 1 is handled, so other
        // statuses, including 403, and network errors leave the screen unchanged.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop-service.example/shopInterface/mobile/order/findOrderByTime", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {//请求成功
                        // Running total of addMoney over every goods entry of every returned
                        // order; it becomes the dialog total and the amount passed to PayActivity.
                        double money = 0;
                        List<QueryOrder.DataBean> beanList = new ArrayList<>();
                        Gson gson = new Gson();
                        QueryOrder orderTime = gson.fromJson(response, QueryOrder.class);
                        List<QueryOrder.DataBean> datas = orderTime.getData();
                        beanList.addAll(datas);
                        // A reply with exactly one order is emptied, so it yields no payment lines
                        // and goes to normal payment. With two or more orders every entry is kept,
                        // the tapped order included.
                        if (beanList != null && beanList.size() == 1) {
                            beanList.clear();
                        }
                        List<OrderPay> orderPayList = new ArrayList<>();
                        OrderPay orderPay;
                        for (QueryOrder.DataBean dataBean : beanList) {
                            List<QueryOrder.DataBean.GoodMsgBean> goodMsg = dataBean.getGoodMsg();
                            for (QueryOrder.DataBean.GoodMsgBean goodMsgBean : goodMsg) {
                                money += goodMsgBean.getAddMoney();
                                // Quantity is addMoney divided by the unit price, truncated by the
                                // int cast: addMoney 25 with goodMoney 10 gives 2.
                                int buyNum = (int) (goodMsgBean.getAddMoney() / goodMsgBean.getGoodMoney());
                                orderPay = new OrderPay(goodMsgBean.getGoodName(), goodMsgBean.getGoodMoney(), buyNum);
                                orderPayList.add(orderPay);
                            }
                        }

                        // No lines means normal payment. PayActivity gets the tapped row's
                        // payMoney, points, id as a string and order number.
                        if (orderPayList == null || orderPayList.size() == 0) {
                            // 无活动，进行 正常支付
                            Intent intent = new Intent(OrderQueryOnlineActivity.this, PayActivity.class);
                            intent.putExtra("payMoney", payMoney);//金额
                            intent.putExtra("payJifen", payJifen);//积分
                            intent.putExtra("orderId", String.valueOf(orderId));
                            intent.putExtra("orderSn", orderSn);
                            intent.putExtra("orderType", ORDERTYPE_ONLINE);
                            startActivity(intent);
                        } else {

                            // Dialog body: a list of name, unit price and quantity lines through
                            // AdapterPayDialog, plus a title view and a total view.
                            View view = LayoutInflater.from(OrderQueryOnlineActivity.this).inflate(R.layout.dialog_pay_multi, null);
                            ListView lv = (ListView) view.findViewById(R.id.dialog_pay_lv);
                            TextView dialog_pay_title = (TextView) view.findViewById(R.id.dialog_pay_title);
                            TextView dialog_pay_money = (TextView) view.findViewById(R.id.dialog_pay_money);

                            lv.setAdapter(new AdapterPayDialog(OrderQueryOnlineActivity.this, orderPayList));

                            // A total of 300 or more shows the title view and subtracts 20. For
                            // example, 320 is shown and paid as 300, while 299 stays 299 with the
                            // title hidden.
                            if (money >= 300) {
                                dialog_pay_title.setVisibility(View.VISIBLE);
                                money = money - 20;
                            } else {
                                dialog_pay_title.setVisibility(View.GONE);
                            }

                            dialog_pay_money.setText("总价：￥" + Utils.getPrice(money));

                            // Copied into a final local because the button listener below is an
                            // anonymous class and money is reassigned above.
                            final double finalMoney = money;
                            final android.support.v7.app.AlertDialog builder = new android.support.v7.app.AlertDialog.Builder(OrderQueryOnlineActivity.this)
                                    .setView(view)
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(OrderQueryOnlineActivity.this, PayActivity.class);
                                            intent.putExtra("payMoney", finalMoney);//金额
                                            intent.putExtra("payJifen", payJifen);//积分
                                            // The order id comes from getPinjie of the first
                                            // returned order, not from the tapped row. Points and
                                            // order number still come from the tapped row.
                                            intent.putExtra("orderId", beanList.get(0).getPinjie());
                                            intent.putExtra("orderSn", orderSn);
                                            intent.putExtra("orderType", ORDERTYPE_ONLINE);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(true)
                                    .create();
                            // AlertDialog creates its buttons when it is shown, so getButton is
                            // only called after show(), then both buttons are recoloured black.
                            builder.show();
                            builder.getButton(android.support.v7.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            builder.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        }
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
                Map<String, String> params = new HashMap<>();
                int userId = Net.getUserId(OrderQueryOnlineActivity.this);
                params.put("userId", userId + "");
                // The order's creation time exactly as the row data holds it, used by the server
                // to find the orders placed together.
                params.put("time", String.valueOf(onlineOrderRespData.getCreateTime()));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 确认收货
     */
    private void confirmTake(final DialogInterface dialog,final int orderId) {
        // Posts orderId, ORDERTYPE_ONLINE and userId to the confirm-receipt endpoint. Success
        // toasts, dismisses the confirmation dialog passed in and reloads through onResume. A 403
        // retries with the same dialog and id, and other statuses toast the server tips.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop-service.example/shopInterface/mobile/order/confirmRec", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        ToastUtil.showToast(OrderQueryOnlineActivity.this, "已确认收货");
                        dialog.dismiss();
                        // Reloads page 1 so the row moves out of the to-take state.
                        onResume();
                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                confirmTake(dialog, orderId);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOnlineActivity.this, tips);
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
                map.put("orderId", orderId + "");
                map.put("orderType", ORDERTYPE_ONLINE);
                int userId = Net.getUserId(OrderQueryOnlineActivity.this);
                map.put("userId", userId + "");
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
        requestQueue.add(request);
    }

    /**
     * 联系客服
     *
     * @param v
     */
    private void contactService(View v) {
        // Inflates the service popup as a focusable window sized to its content. The background
        // drawable and outside-touch setting let a tap outside dismiss it. The activity window is
        // dimmed to 0.5 while it shows.
        final View view = LayoutInflater.from(OrderQueryOnlineActivity.this).inflate(R.layout.popup_supplier_order_list_contact_service, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setTouchable(true);

        // Centred over the window of the tapped view; the offsets are zero.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        BackgroudAlpha(0.5f);
        // Registered after showing, so every way of dismissing (cancel button, outside tap or the
        // dial button) restores full opacity through BackgroudAlpha(1f).
        popupWindow.setOnDismissListener(new OrderQueryOnlineActivity.popupwindowdismisslistener());
        //取消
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
                // Dismisses before opening the dialer so the dimmed background is restored on
                // return.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Fixed service number handed to the dialer.
                callService("055501234567");
            }
        });
    }

    /**
     * 控制背景透明度
     *
     * @param f
     */
    private void BackgroudAlpha(float f) {
        // Changes the alpha of the whole activity window: 0.5 is half transparent and 1 is fully
        // opaque.
        final WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = f;
        getWindow().setAttributes(l);
    }

    /**
     * 点击跳转电话拨号界面
     */
    private void callService(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        // Uri.parse("tel:") is turned into its string and joined with the number.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse(Uri.parse("tel:") + phoneNum));
        startActivity(intent);
    }

    /**
     * popupwindow回复透明背景
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Undoes the dimming set in contactService whenever the popup closes.
            BackgroudAlpha(1f);
        }
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param orderType
     * @param createTime
     */
    private void cancelOrder(final int orderId, final String orderType,final long createTime){
        // Posts orderId, orderType, the order's creation time and userId to the cancel endpoint.
        // Status 1 toasts the tips and reloads through onResume, 403 refreshes the token and
        // retries with the same three arguments, and other statuses toast the tips. Network errors
        // are silently ignored.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop-service.example/shopInterface/mobile/order/cancel", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOnlineActivity.this,tips);
                        onResume();
                    }else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                cancelOrder(orderId,orderType,createTime);
                            }
                        });
                    }else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderQueryOnlineActivity.this,tips);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("orderId",orderId+"");
                map.put("orderType",orderType);
                // Creation time in the same form as the row data, sent as time.
                map.put("time",String.valueOf(createTime));
                int userId = Net.getUserId(OrderQueryOnlineActivity.this);
                map.put("userId",userId+"");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 下载订单数据
     *
     * @param queryType
     */
    private void downloadOrders(final String queryType,final int page,final int row) {
        // The parameters shadow the page and row fields, so the stale-response check, the request
        // body and a 403 retry all use the values this request was made with, even if the fields
        // change meanwhile.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop-service.example/shopInterface/mobile/order/queryOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Responses for a tab that is no longer selected are dropped. For example, tapping
                // "all" and then "to pay" quickly means the reply tagged "" is compared with "0"
                // and ignored, so it never lands in the new list.
                if (!TextUtils.equals(queryType, queryTypeMore)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        //刷新数据
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        OnlineOrderResp onlineOrderResp = gson.fromJson(response, OnlineOrderResp.class);
                        // New rows are appended, then delete() filters the whole list, so rows
                        // from earlier pages are checked again too.
                        data.addAll(onlineOrderResp.getData());
                        delete();
                        adapter.notifyDataSetChanged();
                        // After the first success, later resumes reload the list.
                        resuming = true;
                        // Uses the filtered count: fewer than 3 rows turns pull-to-refresh off,
                        // and 3 or more turns it on.
                        if (data.size() <3){
                            rv.setPullRefreshEnabled(false);
                        }else {
                            rv.setPullRefreshEnabled(true);
                        }
                    }else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Repeats the request with its original type, page and rows once
                                // the token has been refreshed.
                                downloadOrders(queryType,page,row);
                            }
                        });
                    } else {
                        // On any other status the indicators are stopped and the existing rows are
                        // filtered and redrawn; nothing new is added.
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        delete();
                        adapter.notifyDataSetChanged();
                        // The empty view replaces the list only for a non-append load, such as the
                        // first page of a tab with no orders. A failed load-more keeps the rows.
                        if (!pagePluse){
                            rv.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        String tips = jsonObject.getString("tips");
                        // Server tips are toasted only for pages after the first, for example when
                        // page 2 returns a non-success status.
                        if (page > 1){
                            ToastUtil.showToast(OrderQueryOnlineActivity.this,tips);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failure stops both indicators and toasts, leaving data and page
                // unchanged.
                rv.loadMoreComplete();
                rv.refreshComplete();
                ToastUtil.showToast(OrderQueryOnlineActivity.this, "网络连接失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                int userId = Net.getUserId(OrderQueryOnlineActivity.this);
                params.put("userId", userId + "");
                params.put("orderType", ORDERTYPE_ONLINE);
                params.put("queryType", queryType + "");//空值查询全部订单 0待付款 1待发货 2待收货 3待评价
                params.put("page",page+"");
                params.put("row",row+"");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 具体展示的订单内容布局的holder
     */
    class SupplierHolder extends RecyclerView.ViewHolder {

        /**
         * Views of one order row: supplier, status text, nested goods list, shipping label, price,
         * the two action buttons and the countdown text.
         */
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
        @BindView(R.id.times)
        TextView tv_times;
        public SupplierHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Created in onCreate and notified after downloadOrders and lateOrderTime change the data it
     * reads.
     */
    private SupplierAdapter adapter;

    //移除已删除和取消待审的订单
    private void delete() {
        // Uses the iterator's own remove so rows can be dropped during the walk without a
        // ConcurrentModificationException. The statuses removed are 7 and 4, which the status
        // comment in onBindViewHolder lists as deleted and cancel-pending.
        Iterator<OnlineOrderRespData> iterator = data.iterator();
        while (iterator.hasNext()) {
            OnlineOrderRespData next = iterator.next();
            if (next.getOrderStatus() == 7 || next.getOrderStatus() == 4 ) {
                iterator.remove();
            }
        }
    }

    /**
     * Binds one order per row, indexing data directly by position, and sets the row's buttons
     * according to the order status.
     */
    class SupplierAdapter extends RecyclerView.Adapter<SupplierHolder> {
        private GoodsAdapter goodsAdapter;

        @Override
        public SupplierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(OrderQueryOnlineActivity.this, R.layout.online_order_item, null);
            return new SupplierHolder(itemView);
        }

        @Override
        public void onBindViewHolder(SupplierHolder holder, int position) {
            // Guard for an empty list; getItemCount already returns 0 in that case.
            if (data == null || data.size() == 0) {
                return;
            }
            //供商名字
            final OnlineOrderRespData onlineOrderRespData = data.get(position);
            String supplyName = onlineOrderRespData.getSupplyName();
            holder.tvSupplier.setText(supplyName);
            //配送费
            int shippingFee = onlineOrderRespData.getShippingFee();
            //订单状态 0 待付款 1.待发货 2.待收货 3.待评价 4.取消待审 5.已取消 6.已评价 7.已删除
            int orderStatus = onlineOrderRespData.getOrderStatus();
            final int id = onlineOrderRespData.getId();
            final String orderSn = onlineOrderRespData.getOrderSn();
            //总数量和总商品金额
            OnlineOrderRespDataGoodSet[] goodSet = onlineOrderRespData.getGoodSet();
            // Rows whose order has no goods return here, before the status text, buttons or goods
            // list are set.
            if (goodSet == null || goodSet.length == 0) {
                return;
            }
            double money = 0;
            double jf = 0;
            // Sums quantity times points per goods entry: 2 items at 5 points plus 1 at 3 give 13,
            // passed as payJifen. The amount shown and paid comes from getPayMoney instead.
            for (OnlineOrderRespDataGoodSet goods : goodSet) {
                goodId = goods.getGoodId();
                buyNum = goods.getBuyNum();
                double goodMoney = goods.getGoodMoney();
                double goodJF = goods.getGoodJF();
                money += buyNum * goodMoney;
                jf += buyNum * goodJF;
            }
            final double payMoney = onlineOrderRespData.getPayMoney();
            final double payJifen = jf;
            String orderStatusShow;
            holder.tvShipFee.setText("总价(含运费￥" + shippingFee + ")");
            // The displayed price is the order's server-side payMoney formatted by Utils.getPrice.
            holder.tvOrderPrice.setText(Utils.getPrice(onlineOrderRespData.getPayMoney(), 0));
            // Cleared on every bind because holders are reused and only the unpaid branch sets a
            // countdown.
            holder.tv_times.setText("");

            // Each status sets its own label, which buttons are visible, their background and text
            // colour, and their click listeners.
            switch (orderStatus) {
                // Unpaid: the left button cancels after a confirmation dialog, and the right
                // button pays.
                case 0://待付款
                    orderStatusShow = "等待买家付款";
                    holder.btLeft.setVisibility(View.VISIBLE);
                    holder.btLeft.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    holder.btLeft.setText("取消订单");
                    holder.btLeft.setTextColor(getResources().getColor(R.color.fontColor2));
                    holder.btLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            android.support.v7.app.AlertDialog show = new android.support.v7.app.AlertDialog.Builder(OrderQueryOnlineActivity.this)
                                    .setTitle("标题")
                                    .setMessage("是否确定取消订单？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The order's creation time is posted with the cancel
                                            // request.
                                            cancelOrder(id,ORDERTYPE_ONLINE,onlineOrderRespData.getCreateTime());
                                        }
                                    })
                                    .create();
                            show.show();
                            // Buttons exist only after show(), so they are recoloured here.
                            show.getButton(android.support.v7.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            show.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        }
                    });
                    // Shown only when lateOrderTime has already returned an entry for this order
                    // id.
                    if (times.containsKey(id)) holder.tv_times.setText("还有" + times.get(id) + "分钟自动取消订单");
                    holder.btRight.setText("付款");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the activityMarker endpoint, sending only the current time. If
                            // data.type is 0, activityOrder decides between the line-item dialog
                            // and direct payment; any other type opens PayActivity directly with
                            // this row's values.
                            StringRequest request = new StringRequest(
                                    Request.Method.POST,"https://api.shop-service.example/shopInterface/mobile/order/activityMarker",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // getString also returns a numeric status as its
                                                // text, so a status of 1 matches "1" either way.
                                                if (jsonObject.getString("status").equals("1")){
                                                    int type = jsonObject.getJSONObject("data").getInt("type");
                                                    if (type ==0){
                                                        activityOrder(payMoney,payJifen,id,orderSn,onlineOrderRespData);
                                                    }else {
                                                        Intent intent = new Intent(OrderQueryOnlineActivity.this, PayActivity.class);
                                                        intent.putExtra("payMoney", payMoney);//金额
                                                        intent.putExtra("payJifen", payJifen);//积分
                                                        intent.putExtra("orderId", String.valueOf(id));
                                                        intent.putExtra("orderSn", orderSn);
                                                        intent.putExtra("orderType", ORDERTYPE_ONLINE);
                                                        startActivity(intent);
                                                    }
                                                } else {
                                                    ToastUtil.showToast(OrderQueryOnlineActivity.this, jsonObject.optString("tips"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            ToastUtil.showToast(OrderQueryOnlineActivity.this, "网络连接失败，请稍后重试");
                                        }
                                    }
                            ){
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> map = new HashMap<>();
                                    // Current time in whole seconds, truncated by the division.
                                    map.put("time",System.currentTimeMillis()/1000 + "");
                                    return map;
                                }

                                @Override
                                public Map<String, String> getHeaders() throws AuthFailureError {
                                    Map<String, String> map = new HashMap<>();
                                    String token = ((MyApplication) getApplication()).token;
                                    map.put("token",token);
                                    return map;
                                }
                            };
                            // Sent on the application-wide queue rather than this activity's
                            // requestQueue.
                            MyApplication.getHttpQueue().add(request);
                        }
                    });
                    break;
                    case 1://待发货
                    orderStatusShow = "待发货";
                    holder.btLeft.setVisibility(View.GONE);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    //只在本地延时弹出提示
                    holder.btRight.setText("提醒卖家发货");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posted on the clicked view after 500 ms, so the toast appears on the
                            // main thread with no network request behind it.
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(OrderQueryOnlineActivity.this,"提醒发货成功");
                                }
                            },500);
                        }
                    });
                    break;
                // Awaiting receipt: the left button opens logistics tracking, and the right button
                // confirms receipt after a dialog.
                case 2://待收货
                    orderStatusShow = "待收货";
                    holder.btLeft.setVisibility(View.VISIBLE);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    holder.btLeft.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btLeft.setTextColor(getResources().getColor(R.color.white));
                    holder.btLeft.setText("物流跟踪");

                    holder.btLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String expCode = onlineOrderRespData.getExpCode();//获取快递公司代号
                            String logisticsNum = onlineOrderRespData.getLogisticsNum();//获取配送单号
                            String logisticsName = onlineOrderRespData.getLogisticsName();//获取快递公司
                            // Index 0 is present because onBindViewHolder returned early for
                            // orders with no goods, so this button is only wired for rows with at
                            // least one.
                            String goodsImg = onlineOrderRespData.getGoodSet()[0].getGoodsImg();//获取商品图片
                            Intent intent = new Intent(OrderQueryOnlineActivity.this, LogisticsActivity.class);
                            intent.putExtra("expCode",expCode);
                            intent.putExtra("logisticsNum",logisticsNum);
                            intent.putExtra("logisticsName",logisticsName);
                            intent.putExtra("goodsImg",goodsImg);
                            startActivity(intent);
                        }
                    });
                    holder.btRight.setText("确认收货");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            android.support.v7.app.AlertDialog alertDialog =  new android.support.v7.app.AlertDialog.Builder(OrderQueryOnlineActivity.this)
                                    .setTitle("标题")
                                    .setMessage("是否确认收货？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The dialog is handed on so confirmTake can dismiss
                                            // it once the server confirms.
                                            confirmTake(dialog,id);
                                        }
                                    })
                                    .create();
                            alertDialog.show();
                            alertDialog.getButton(android.support.v7.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            alertDialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        }
                    });
                    break;
                // Awaiting review: opens CommentOnlineOrderActivity with the order, its goods and
                // the order type.
                case 3://待评价
                    orderStatusShow = "待评价";
                    holder.btLeft.setVisibility(View.GONE);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    holder.btRight.setText("评价");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderQueryOnlineActivity.this, CommentOnlineOrderActivity.class);
                            intent.putExtra("onlineOrder",onlineOrderRespData);
                            OnlineOrderRespDataGoodSet[] goodSet = onlineOrderRespData.getGoodSet();
                            List<OnlineOrderRespDataGoodSet> onlineOrderRespDataGoodSets = Arrays.asList(goodSet);
                            // putParcelableArrayListExtra takes an ArrayList, so the fixed-size
                            // list from Arrays.asList is copied into one.
                            ArrayList<OnlineOrderRespDataGoodSet> parcelables = new ArrayList<>();
                            parcelables.addAll(onlineOrderRespDataGoodSets);
                            intent.putParcelableArrayListExtra("onlineGoodSet", parcelables);
                            intent.putExtra("orderType",ORDERTYPE_ONLINE);
                            startActivity(intent);
                        }
                    });
                    break;
                // Cancel-pending and the later deleted and unknown cases all show a
                // contact-service button that opens the popup.
                case 4://取消待审
                    orderStatusShow = "取消待审";
                    holder.btLeft.setVisibility(View.GONE);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    holder.btRight.setText("联系客服");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });
                    break;
                // Cancelled and reviewed orders both offer deletion behind a confirmation dialog.
                case 5://已取消
                    orderStatusShow = "已取消";
                    holder.btLeft.setVisibility(View.GONE);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.fontColor2));
                    holder.btRight.setText("删除订单");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            android.support.v7.app.AlertDialog show = new android.support.v7.app.AlertDialog.Builder(OrderQueryOnlineActivity.this)
                                    .setTitle("标题")
                                    .setMessage("是否确认删除订单？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Deletes this order by id; on success deleteOrder
                                            // reloads the list through onResume.
                                            deleteOrder(id,ORDERTYPE_ONLINE);
                                        }
                                    })
                                    .create();
                            show.show();
                            show.getButton(android.support.v7.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            show.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        }
                    });
                    break;
                case 6://已评价
                    orderStatusShow = "已评价";
                    holder.btLeft.setVisibility(View.GONE);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.fontColor2));
                    holder.btRight.setText("删除订单");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            android.support.v7.app.AlertDialog show = new android.support.v7.app.AlertDialog.Builder(OrderQueryOnlineActivity.this)
                                    .setTitle("标题")
                                    .setMessage("是否确认删除订单？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteOrder(id,ORDERTYPE_ONLINE);
                                        }
                                    })
                                    .create();
                            show.show();
                            show.getButton(android.support.v7.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            show.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        }
                    });
                    break;
                case 7://已删除
                    orderStatusShow = "已删除";
                    holder.btLeft.setVisibility(View.GONE);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    holder.btRight.setText("联系客服");

                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });
                    break;
                default:
                    orderStatusShow = "订单状态未知";
                    holder.btLeft.setVisibility(View.GONE);
                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    holder.btRight.setText("联系客服");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });
                    break;
            }
            holder.tvOrderStatus.setText(orderStatusShow);
            //设置子项条目
            goodsAdapter = new GoodsAdapter(onlineOrderRespData);
            holder.rvGoods.setAdapter(goodsAdapter);
            holder.rvGoods.setLayoutManager(new LinearLayoutManager(OrderQueryOnlineActivity.this));
            ViewGroup.LayoutParams layoutParams = holder.rvGoods.getLayoutParams();
            if (goodSet == null || goodSet.length == 0) {
                return;
            }
            // The nested list gets a fixed height of goods row height plus divider height per
            // goods entry. For example, 3 goods give 3 times that sum, so every item is laid out
            // without inner scrolling.
            layoutParams.height = (int) ((getResources().getDimension(R.dimen.order_item_goods_height) + getResources().getDimension
                    (R.dimen.divide_line_height)) * (data.get(position).getGoodSet().length));
            holder.rvGoods.setLayoutParams(layoutParams);
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, otherwise the row count.
            if (data == null || data.size() == 0) {
                return 0;
            } else {
                return data.size();
            }

        }
    }

    /**
     * 具体内容的子项内容布局的holder
     */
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

        /**
         * Views of one goods line: image, name, SKU text, price, struck-through market price and
         * quantity.
         */
        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint flags with the strike-through flag, drawing a line
            // through the market price.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Holds one order's goods array; every goods line opens the detail screen of the whole order.
     */
    class GoodsAdapter extends RecyclerView.Adapter<GoodsHolder> {
        private OnlineOrderRespDataGoodSet[] goodSet;
        private OnlineOrderRespData onlineOrderRespData;

        public GoodsAdapter(OnlineOrderRespData onlineOrderRespData) {
            this.onlineOrderRespData = onlineOrderRespData;
            goodSet = onlineOrderRespData.getGoodSet();
        }

        @Override
        public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(OrderQueryOnlineActivity.this, R.layout.online_order_item_goods, null);
            GoodsHolder goodsHolder = new GoodsHolder(itemView);
            return goodsHolder;
        }

        @Override
        public void onBindViewHolder(GoodsHolder holder, int position) {
            if (goodSet == null || goodSet.length == 0) {
                return;
            }
            // The click opens OrderDetailOnlineActivity for the whole order, whichever goods line
            // was tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderQueryOnlineActivity.this, OrderDetailOnlineActivity.class);
                    intent.putExtra("onlineOrder",onlineOrderRespData);
                    startActivity(intent);
                }
            });
            OnlineOrderRespDataGoodSet goods = goodSet[position];
            String goodName = goods.getGoodName();
            String goodsImg = goods.getGoodsImg();
            int buyNum = goods.getBuyNum();
            double goodMoney = goods.getGoodMoney();
            double goodJF = goods.getGoodJF();
            double marketPrice = goods.getMarketPrice();
            holder.tvGoodsName.setText(goodName);
            holder.tvGoodsPrice.setText(Utils.getPrice(goodMoney, 0.0));
            // The market price is joined as a raw double, so 59 shows as "59.0元".
            holder.tvMarketPrice.setText(marketPrice + "元");
            holder.tvGoodsNum.setText("×" + buyNum);
            // Image address is the fixed image host prefix plus the goods image path, scaled with
            // fit and centerCrop into the view.
            Picasso.with(OrderQueryOnlineActivity.this).load("http://img.shop-service.example//" + goodsImg).fit().centerCrop().into(holder.ivGoods);
            String attrVal1 = goods.getAttrVal1();
            String attrVal2 = goods.getAttrVal2();
            String attrVal3 = goods.getAttrVal3();
            // Builds the SKU text from the non-empty attribute values, each in curly quotes and
            // separated by commas; for example, "Red" and "L" give 已选：“Red”,“L”.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("已选：");
            if (!TextUtils.isEmpty(attrVal1)) {
                stringBuilder.append("“");
                stringBuilder.append(attrVal1);
                stringBuilder.append("”");
            }
            if (!TextUtils.isEmpty(attrVal2)) {
                stringBuilder.append(",");
                stringBuilder.append("“");
                stringBuilder.append(attrVal2);
                stringBuilder.append("”");
            }
            if (!TextUtils.isEmpty(attrVal3)) {
                stringBuilder.append(",");
                stringBuilder.append("“");
                stringBuilder.append(attrVal3);
                stringBuilder.append("”");
            }
            holder.tvSku.setText(stringBuilder.toString());
            // With all three attributes empty the goods summary replaces the text, so "已选：" is
            // never shown alone.
            if (TextUtils.isEmpty(attrVal1) && TextUtils.isEmpty(attrVal2) && TextUtils.isEmpty(attrVal3)) {
                holder.tvSku.setText(goods.getGoodsSummary());
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty goods array, otherwise its length.
            if (goodSet == null || goodSet.length == 0) {
                return 0;
            } else {
                return goodSet.length;
            }
        }
    }
}
