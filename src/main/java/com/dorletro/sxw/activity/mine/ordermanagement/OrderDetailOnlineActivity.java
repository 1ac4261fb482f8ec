/*
 * Shows one online shop order that another screen passes in as a Parcelable extra, and lets the
 * user act on it according to its status code. onCreate reads the order, copies its goods into a
 * list and fills the header, the price labels and a RecyclerView of goods rows. It then fires a
 * countdown request whose reply may fill the auto-cancel text later. The status switch in
 * initOrderInfos gives the two bottom buttons their look and handlers, and most handlers post a
 * Volley form request carrying a token header. On a 403 status, every response handler except the
 * pay-button check asks MyApplication to refresh the token and then calls its own method again
 * with the same arguments. Cancel, delete and confirm-receipt close the screen on success, while
 * the pay paths open PayActivity with the amount, points, order id, order number and order type.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ListView;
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
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.adapter.merchant.AdapterPayDialog;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.LateTimesBean;
import com.dorletro.sxw.bean.response.OrderPay;
import com.dorletro.sxw.bean.response.mywallet.MyWalletResp;
import com.dorletro.sxw.bean.response.mywallet.MyWalletRespData;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field is injected by ButterKnife.bind in onCreate, so none of them may be touched
 * before that call. The anonymous listeners created in initOrderInfos capture the order fields and
 * locals they need.
 */
public class OrderDetailOnlineActivity extends AppCompatActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_ship_fee)
    TextView tvShipFee;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.bt_left)
    Button btLeft;
    @BindView(R.id.bt_right)
    Button btRight;

    /**
     * Created once in initOrderInfos. It reads onlineGoodSet directly, so changes to that list
     * show only after a new adapter notification.
     */
    private MyAdapter adapter;
    /**
     * Comes from the "onlineOrder" intent extra. It is read by the button handlers, the countdown
     * matcher and the per-request parameter builders long after onCreate returns.
     */
    private OnlineOrderRespData onlineOrder;
    /**
     * A mutable copy of the order's goods array. The adapter, the supplier label, the points total
     * and the list height all read this list.
     */
    private ArrayList<OnlineOrderRespDataGoodSet> onlineGoodSet;
    /**
     * Sent as orderType to PayActivity and to the cancel, confirm and delete endpoints. The
     * countdown request sends a different literal instead.
     */
    public static final String ORDERTYPE_ONLINE = "0";
    /**
     * A queue owned by this activity, used by every request here except the pay-button marker
     * check, which goes through the application-wide queue.
     */
    private RequestQueue requestQueue;
    /**
     * Shared parser for the wallet and countdown replies. activityOrder builds its own Gson
     * instance instead.
     */
    private Gson gson;

    /**
     * Kept as a field so the popup's own button listeners can dismiss it. Each contactService call
     * replaces it with a new window.
     */
    private PopupWindow popupWindow;

    /**
     * Text for the minutes left before auto-cancel. It is written only when the countdown reply
     * has an entry with this order's id.
     */
    @BindView(R.id.timesf)
    TextView tv_timesf;

    /**
     * The order of steps matters: bind views, style the bars, create the network helpers, read the
     * order, copy the goods, fill the screen, then start the countdown request. A missing
     * "onlineOrder" extra makes the goods copy throw before anything is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_online);
        // Must come before any field is used, because the @BindView fields stay null until this
        // call fills them.
        ButterKnife.bind(this);

        tvTile.setText("订单详情");
        Utils.setStatusTextColor(true,this);
        // setStatusBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }

        // The queue is tied to this activity's context and is filled by confirmTake,
        // activityOrder, pay, cancelOrder, deleteOrder and lateOrderTime.
        requestQueue = Volley.newRequestQueue(OrderDetailOnlineActivity.this);
        gson = new Gson();

        Intent intent = getIntent();
        // Precondition: the caller must put the order under this key. Nothing here handles its
        // absence before the next line dereferences it.
        onlineOrder = intent.getParcelableExtra("onlineOrder");

        onlineGoodSet = new ArrayList<>();
        // Arrays.asList gives a fixed-size view, so the goods are copied into an ArrayList that
        // the adapter and the height calculation read.
        onlineGoodSet.addAll(Arrays.asList(onlineOrder.getGoodSet()));

        // Runs synchronously and sets every label and button. The countdown started next replies
        // later on the main thread and only touches tv_timesf.
        initOrderInfos();

        lateOrderTime();

    }

    /**
     * Fills the receiver, address, phone, price and status labels. It picks the button set for the
     * order's status and sizes the goods list to show every row.
     */
    private void initOrderInfos() {

        if (onlineOrder != null) {
            final String address = onlineOrder.getAddress();
            // The supplier label takes the first goods entry's supplier, so an order with an empty
            // goods list throws IndexOutOfBoundsException here.
            final String supplierName = onlineGoodSet.get(0).getSupplierName();
            tvSupplier.setText(supplierName);
            // These locals are final so the anonymous click and dialog listeners below can capture
            // them.
            final int orderId = onlineOrder.getId();
            final String orderSn = onlineOrder.getOrderSn();
            int orderStatus = onlineOrder.getOrderStatus();

            //订单总价
            double money = 0;
            double jf = 0;
            for (OnlineOrderRespDataGoodSet goods : onlineGoodSet) {
                int buyNum = goods.getBuyNum();
                double goodMoney = goods.getGoodMoney();
                double goodJF = goods.getGoodJF();
                money += buyNum * goodMoney;
                jf += buyNum * goodJF;
            }
            // The amount sent to payment comes from the order itself, while the points come from
            // the sum above.
            final double payMoney = onlineOrder.getPayMoney();
            final double payJifen = jf;
            String phoneNum = onlineOrder.getPhoneNum();
            String receiveName = onlineOrder.getReceiveName();
            int shippingFee = onlineOrder.getShippingFee();

            tvReceiver.setText(receiveName);
            tvAddress.setText(address);
            tvPhone.setText(phoneNum);
            // The shipping fee is an int and is printed without formatting, so 8 reads
            // "总价（含运费￥8）".
            tvShipFee.setText("总价（含运费￥" + shippingFee + "）");
            tvTotalPrice.setText(Utils.getPrice(onlineOrder.getPayMoney(), 0.0));

            String orderStatusShow = "";

            // Maps the status code to a label and a pair of buttons. The right button is made
            // visible in every branch, and only codes 0 and 2 show the left button.
            switch (orderStatus) {

                // Pending payment: a grey left button cancels after a confirmation dialog, and an
                // orange right button starts payment.
                case 0://待付款

                    orderStatusShow = "等待买家付款";
                    btLeft.setVisibility(View.VISIBLE);
                    btLeft.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.white));

                    btLeft.setText("取消订单");
                    btLeft.setTextColor(getResources().getColor(R.color.fontColor2));
                    btLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(OrderDetailOnlineActivity.this).setTitle("提示")
                                    .setMessage("是否确定取消订单？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The order's creation time goes along as the time
                                            // field of the cancel request.
                                            cancelOrder(orderId, ORDERTYPE_ONLINE, onlineOrder.getCreateTime());
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true)
                                    .show();


                        }
                    });
                    btRight.setText("付款");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Before paying, the server is asked whether the order is an activity
                            // one. A reply with data.type 0 takes the combined-order path in
                            // activityOrder, and any other type opens PayActivity directly with
                            // this order's own values.
                            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/activityMarker", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // status is read as a string here, so it is compared with
                                        // "1" through equals rather than as an int.
                                        String status = jsonObject.getString("status");
                                        if (status.equals("1")) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                            int type = jsonObject1.getInt("type");
                                            // Only a status of "1" reaches this branch. Other
                                            // statuses and network errors leave the screen
                                            // unchanged.
                                            if (type == 0) {
                                                //复合订单
                                                activityOrder(payMoney, payJifen, orderId, orderSn, onlineOrder);
                                            } else {
                                                //单个订单
                                                Intent intent = new Intent(OrderDetailOnlineActivity.this, PayActivity.class);
                                                intent.putExtra("payMoney", payMoney);
                                                intent.putExtra("payJifen", payJifen);
                                                intent.putExtra("orderId", String.valueOf(orderId));
                                                intent.putExtra("orderSn", orderSn);
                                                intent.putExtra("orderType", ORDERTYPE_ONLINE);
                                                startActivity(intent);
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
                                //添加post请求的参数
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> map = new HashMap<String, String>();


                                    // The only parameter is the current Unix time in whole
                                    // seconds, for example 1234567890123 ms becomes "1234567890".
                                    long time = System.currentTimeMillis();
                                    long time1 = time / 1000;
                                    map.put("time", time1 + "");

                                    return map;
                                }

                                //添加请求头
                                @Override
                                public Map<String, String> getHeaders() throws AuthFailureError {
                                    Map<String, String> map = new HashMap<String, String>();


                                    // The token is read when Volley builds the request, so a token
                                    // refreshed in between is picked up.
                                    String token = ((MyApplication) getApplication()).token;
                                    map.put("token", token);

                                    return map;
                                }
                            };
                            // This one request goes to the application-wide queue instead of the
                            // activity's requestQueue.
                            MyApplication.getHttpQueue().add(request);

                        }
                    });
                    break;
                // Awaiting shipment: only the right button shows, and tapping it shows a success
                // toast after a 500 ms delay posted on the tapped view. No request is sent from
                // here.
                case 1://待发货

                    orderStatusShow = "待发货";
                    btLeft.setVisibility(View.GONE);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.white));
                    btRight.setText("提醒卖家发货");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    ToastUtil.showToast(OrderDetailOnlineActivity.this, "提醒发货成功");
                                }
                            }, 500);
                        }
                    });
                    break;
                // Awaiting receipt: both buttons are orange with white text. The left one opens
                // logistics tracking and the right one confirms receipt after a dialog.
                case 2: //待收货

                    orderStatusShow = "待收货";
                    btLeft.setVisibility(View.VISIBLE);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.white));
                    btLeft.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    btLeft.setTextColor(getResources().getColor(R.color.white));

                    btLeft.setText("物流跟踪");
                    btLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String expCode = onlineOrder.getExpCode();
                            String logisticsNum = onlineOrder.getLogisticsNum();
                            String logisticsName = onlineOrder.getLogisticsName();
                            // The tracking screen gets the image of the first goods entry only, so
                            // the order must have at least one entry.
                            String goodsImg = onlineOrder.getGoodSet()[0].getGoodsImg();

                            Intent intent = new Intent(OrderDetailOnlineActivity.this, LogisticsActivity.class);
                            intent.putExtra("expCode", expCode);
                            intent.putExtra("logisticsNum", logisticsNum);
                            intent.putExtra("logisticsName", logisticsName);
                            intent.putExtra("goodsImg", goodsImg);
                            startActivity(intent);
                        }
                    });
                    btRight.setText("确认收货");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new AlertDialog.Builder(OrderDetailOnlineActivity.this).setTitle("提示")
                                    .setMessage("是否确认收货？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The dialog is handed over so confirmTake can dismiss
                                            // it once the server accepts, just before the activity
                                            // finishes.
                                            confirmTake(dialog, orderId);

                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true)
                                    .show();


                        }
                    });
                    break;
                // Awaiting review: the right button opens the comment screen with the order and
                // its goods.
                case 3: //待评价

                    orderStatusShow = "待评价";
                    btLeft.setVisibility(View.GONE);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.white));
                    btRight.setText("评价");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(OrderDetailOnlineActivity.this, CommentOnlineOrderActivity.class);
                            intent.putExtra("onlineOrder", onlineOrder);
                            OnlineOrderRespDataGoodSet[] goodSet = onlineOrder.getGoodSet();
                            List<OnlineOrderRespDataGoodSet> onlineOrderRespDataGoodSets = Arrays.asList(goodSet);
                            // putParcelableArrayListExtra needs an ArrayList, so the fixed-size
                            // Arrays.asList view is copied into one.
                            ArrayList<OnlineOrderRespDataGoodSet> parcelables = new ArrayList<>();
                            parcelables.addAll(onlineOrderRespDataGoodSets);
                            intent.putParcelableArrayListExtra("onlineGoodSet", parcelables);
                            intent.putExtra("orderType", ORDERTYPE_ONLINE);
                            startActivity(intent);
                        }
                    });
                    break;
                // Cancel under review, status deleted (7) and unknown statuses all offer only the
                // contact-service popup on the right button.
                case 4: //取消待审核

                    orderStatusShow = "取消待审中";
                    btLeft.setVisibility(View.GONE);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.white));
                    btRight.setText("联系客服");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });

                    break;
                // Cancelled (5) and reviewed (6) share the same grey delete button and
                // confirmation dialog, which posts the delete request with the online order type.
                case 5: //已取消

                    orderStatusShow = "已取消";
                    btLeft.setVisibility(View.GONE);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.fontColor2));
                    btRight.setText("删除订单");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new AlertDialog.Builder(OrderDetailOnlineActivity.this)
                                    .setMessage("是否确认删除订单？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteOrder(orderId, ORDERTYPE_ONLINE);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true)
                                    .show();


                        }
                    });
                    break;
                case 6: //已评价

                    orderStatusShow = "已评价";
                    btLeft.setVisibility(View.GONE);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.fontColor2));
                    btRight.setText("删除订单");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new AlertDialog.Builder(OrderDetailOnlineActivity.this)
                                    .setMessage("是否确认删除订单？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteOrder(orderId, ORDERTYPE_ONLINE);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true)
                                    .show();


                        }
                    });
                    break;
                case 7: //已删除

                    orderStatusShow = "已删除";
                    btLeft.setVisibility(View.GONE);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.white));
                    btRight.setText("联系客服");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });

                    break;
                default://状态异常

                    orderStatusShow = "订单状态未知";
                    btLeft.setVisibility(View.GONE);
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    btRight.setTextColor(getResources().getColor(R.color.white));
                    btRight.setText("联系客服");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactService(v);
                        }
                    });
                    break;
            }
            // Set once after the switch, so every branch only has to fill orderStatusShow.
            tvOrderStatus.setText(orderStatusShow);
            adapter = new MyAdapter();
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(this));

            // The list height is fixed to hold every row: rows × (item height + divider), so 3
            // goods with 100 px rows and 1 px dividers give 303 px. getDimension returns pixels as
            // a float, and the cast drops the fraction.
            ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
            layoutParams.height = (int) (onlineGoodSet.size() * (getResources().getDimension(R.dimen.order_item_goods_height) +
                    getResources().getDimension(R.dimen.divide_line_height)));
            rv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Posts orderId, the online order type and the user id to confirm receipt. A status of 1 shows
     * a toast, dismisses the dialog and finishes, a 403 refreshes the token and re-sends, and any
     * other status shows the server's tips text.
     */
    private void confirmTake(final DialogInterface dialog, final int orderId) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/confirmRec", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {

                        ToastUtil.showToast(OrderDetailOnlineActivity.this, "已确认收货");
                        dialog.dismiss();
                        finish();
                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        // The retry calls confirmTake again with the same dialog and id, so it
                        // repeats for as long as the server keeps answering 403.
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                confirmTake(dialog, orderId);
                            }
                        });
                    } else {
                        // A reply with another status but no "tips" key throws JSONException,
                        // which the catch below only prints.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderDetailOnlineActivity.this, tips);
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
            //添加post请求的参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();


                map.put("orderId", orderId + "");
                map.put("orderType", ORDERTYPE_ONLINE);
                int userId = Net.getUserId(OrderDetailOnlineActivity.this);
                map.put("userId", userId + "");

                return map;
            }

            //添加请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();


                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);

                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Asks the server for all of this user's orders that share this order's creation time and
     * collects their activity goods. If none come back, it pays the single order. Otherwise it
     * shows a summary dialog whose confirm button pays the combined amount.
     */
    private void activityOrder(final double payMoney, final double payJifen, final int orderId, final String orderSn, final OnlineOrderRespData onlineOrderRespData) {

        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/findOrderByTime", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        double money = 0.00;
                        final List<QueryOrder.DataBean> beanList = new ArrayList<>();
                        // A fresh Gson parses the whole reply as QueryOrder. The null check after
                        // this is never false, because beanList was just created.
                        beanList.addAll(new Gson().fromJson(response, QueryOrder.class).getData());

                        // A single matching order is not treated as a combined order. Clearing the
                        // list leaves orderPayList empty, which sends the flow to the plain
                        // payment branch below.
                        if (beanList != null && beanList.size() == 1) {
                            beanList.clear();
                        }

                        List<OrderPay> orderPayList = new ArrayList<>();

                        for (QueryOrder.DataBean dataBean : beanList) {
                            List<QueryOrder.DataBean.GoodMsgBean> goodMsg = dataBean.getGoodMsg();
                            for (QueryOrder.DataBean.GoodMsgBean goodMsgBean : goodMsg) {

                                // money sums each item's addMoney. The quantity is that amount
                                // divided by the unit price and truncated, so 59.8 / 29.9 gives 2.
                                // A goodMoney of 0 makes the division infinite or NaN, which the
                                // int cast turns into Integer.MAX_VALUE or 0.
                                money += goodMsgBean.getAddMoney();
                                int num = (int) (goodMsgBean.getAddMoney() / goodMsgBean.getGoodMoney());
                                OrderPay orderPay = new OrderPay(goodMsgBean.getGoodName(), goodMsgBean.getGoodMoney(), num);
                                orderPayList.add(orderPay);

                            }
                        }

                        // orderPayList is never null here; being empty means no matching order
                        // carried activity goods.
                        if (orderPayList == null || orderPayList.size() == 0) {
                            //说明此订单没有活动的商品
                            Intent intent = new Intent(OrderDetailOnlineActivity.this, PayActivity.class);
                            intent.putExtra("payMoney", payMoney);
                            intent.putExtra("payJifen", payJifen);
                            intent.putExtra("orderId", String.valueOf(orderId));
                            intent.putExtra("orderSn", orderSn);
                            intent.putExtra("orderType", ORDERTYPE_ONLINE);
                            startActivity(intent);

                        } else {
                            View view = LayoutInflater.from(OrderDetailOnlineActivity.this).inflate(R.layout.dialog_pay_multi, null);
                            ListView lv = (ListView) view.findViewById(R.id.dialog_pay_lv);
                            TextView dialog_pay_title = (TextView) view.findViewById(R.id.dialog_pay_title);
                            TextView dialog_pay_money = (TextView) view.findViewById(R.id.dialog_pay_money);

                            // The dialog's list shows one row per activity item, with its name,
                            // unit price and computed quantity.
                            lv.setAdapter(new AdapterPayDialog(OrderDetailOnlineActivity.this, orderPayList));

                            // A sum of 300 or more shows the title view and takes 20 off, so 320
                            // is shown and paid as 300. A sum of 299.9 stays as it is, and the
                            // title is hidden.
                            if (money >= 300) {
                                dialog_pay_title.setVisibility(View.VISIBLE);
                                money -= 20;
                            } else {
                                dialog_pay_title.setVisibility(View.GONE);
                            }

                            dialog_pay_money.setText("总价：￥" + Utils.getPrice(money));

                            // The discounted amount is copied into a final local so the confirm
                            // listener can capture it.
                            final double finalMoney = money;
                            AlertDialog builder = new AlertDialog.Builder(OrderDetailOnlineActivity.this).setView(view).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(OrderDetailOnlineActivity.this, PayActivity.class);
                                    intent.putExtra("payMoney", finalMoney);
                                    intent.putExtra("payJifen", payJifen);
                                    // Unlike the other paths, the order id extra here is the first
                                    // returned order's getPinjie value. The list cannot be empty
                                    // at this point, because a non-empty orderPayList needs at
                                    // least one bean.
                                    intent.putExtra("orderId", beanList.get(0).getPinjie());
                                    intent.putExtra("orderSn", orderSn);
                                    intent.putExtra("orderType", ORDERTYPE_ONLINE);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true).create();

                            // AlertDialog creates its buttons only when shown, so getButton is
                            // called after show() to recolour them black.
                            builder.show();
                            builder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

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
            //添加post请求的参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();


                int userId = Net.getUserId(OrderDetailOnlineActivity.this);
                map.put("userId", userId + "");
                // The order's creation time is the key the server uses to find the orders placed
                // together with this one.
                map.put("time", onlineOrderRespData.getCreateTime() + "");

                return map;
            }

            //添加请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();


                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);

                return map;
            }
        };
        requestQueue.add(request);
    }


    /**
     * Checks the wallet before paying. It fetches the user's wallet by phone number and blocks
     * with a toast when the points balance is below payJifen. Otherwise it opens PayActivity with
     * the given values, and a 403 refreshes the token and calls pay again with the same arguments.
     */
    private void pay(final double payMoney, final double payJifen, final int orderId, final String orderSn) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/user/getUserWallet", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {

                        MyWalletResp myWalletResp = gson.fromJson(response, MyWalletResp.class);
                        MyWalletRespData data = myWalletResp.getData();
                        data.getUserBalanceUb();
                        double userBalanceScore = data.getUserBalanceScore();

                        // An equal balance is enough: a balance of 100 against payJifen 100
                        // proceeds to payment.
                        if (userBalanceScore < payJifen) {
                            ToastUtil.showToast(OrderDetailOnlineActivity.this, "账户积分余额不足");
                        } else {

                            Intent intent = new Intent(OrderDetailOnlineActivity.this, PayActivity.class);
                            intent.putExtra("payMoney", payMoney);
                            intent.putExtra("payJifen", payJifen);
                            intent.putExtra("orderId", String.valueOf(orderId));
                            intent.putExtra("orderSn", orderSn);
                            intent.putExtra("orderType", ORDERTYPE_ONLINE);
                            startActivity(intent);

                        }

                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                pay(payMoney, payJifen, orderId, orderSn);
                            }
                        });

                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderDetailOnlineActivity.this, tips);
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
            //添加post请求的参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String phoneNum = Net.getPhone(OrderDetailOnlineActivity.this);
                map.put("phoneNum", phoneNum + "");

                return map;
            }

            //添加请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);

                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Both back controls, the text and the icon, simply finish the activity.
     */
    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Holds one goods row. ButterKnife binds its views against the row's own item view, not the
     * activity.
     */
    class Holder extends RecyclerView.ViewHolder {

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

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // setFlags replaces the paint's whole flag set with strike-through, so the market
            // price is drawn crossed out.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }

    /**
     * Builds one row per entry of onlineGoodSet. Tapping a row opens that item's goods detail
     * screen.
     */
    class MyAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so its root takes no layout params from XML
            // and RecyclerView assigns the layout manager's defaults when it attaches the row.
            View itemView = View.inflate(OrderDetailOnlineActivity.this, R.layout.order_detail_item, null);
            Holder holder = new Holder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (onlineGoodSet != null && onlineGoodSet.size() != 0) {

                final OnlineOrderRespDataGoodSet goods = onlineGoodSet.get(position);
                goods.getGoodJF();
                double goodMoney = goods.getGoodMoney();
                int buyNum = goods.getBuyNum();
                String goodName = goods.getGoodName();
                String goodsImg = goods.getGoodsImg();
                double marketPrice = goods.getMarketPrice();
                // The stored image path is appended to a fixed image host prefix, and Picasso
                // loads it asynchronously into the row's image view.
                Picasso.with(OrderDetailOnlineActivity.this).load("http://img.shop.example//" + goodsImg).into(holder.ivGoods);
                holder.tvGoodsName.setText(goodName);
                // The market price is printed as a raw double with "元", so 59 reads "59.0元", while
                // the sale price goes through Utils.getPrice.
                holder.tvMarketPrice.setText(marketPrice + "元");
                holder.tvGoodsPrice.setText(Utils.getPrice(goodMoney, 0.0));
                holder.tvGoodsNum.setText("× " + buyNum);

                String attrVal1 = goods.getAttrVal1();
                String attrVal2 = goods.getAttrVal2();
                String attrVal3 = goods.getAttrVal3();

                // Builds the chosen-options text from up to three attributes, skipping empty ones
                // and putting a comma before the second and third. Attributes "红", "M" and "" give
                // 已选：“红”,“M”.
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

                // When all three attributes are empty, the goods summary replaces the bare "已选："
                // text.
                if (TextUtils.isEmpty(attrVal1) && TextUtils.isEmpty(attrVal2) && TextUtils.isEmpty(attrVal3)) {
                    holder.tvSku.setText(goods.getGoodsSummary());
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int goodsId = goods.getGoodId();
                        Intent intent = new Intent(OrderDetailOnlineActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("goodId", goodsId);
                        startActivity(intent);

                    }
                });


            }
        }

        @Override
        public int getItemCount() {
            // An empty or null list reports zero rows, which matches the guard in
            // onBindViewHolder.
            return onlineGoodSet != null && onlineGoodSet.size() != 0 ? onlineGoodSet.size() : 0;
        }
    }

    /**
     * ButterKnife bindings are required by default, so the layout must contain this id or bind
     * throws. The supplier label is filled from the first goods entry in initOrderInfos.
     */
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;

    /**
     * Posts the order id, order type, creation time and user id to cancel. Success shows the
     * server's tips and finishes, a 403 refreshes the token and re-sends the same values, and
     * other statuses show the tips text.
     */
    private void cancelOrder(final int orderId, final String orderType, final long time) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/cancel", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderDetailOnlineActivity.this, tips);
                        finish();
                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The retry reuses the captured arguments, so the re-sent request
                                // carries the same order and time.
                                cancelOrder(orderId, orderType, time);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderDetailOnlineActivity.this, tips);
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
            //添加post请求的参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();

                map.put("orderId", orderId + "");
                map.put("orderType", orderType);
                map.put("time", time + "");
                int userId = Net.getUserId(OrderDetailOnlineActivity.this);
                map.put("userId", userId + "");

                return map;
            }

            //添加请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();

                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);

                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Same pattern as cancelOrder without the time field: success shows the tips and finishes the
     * screen, and a 403 refreshes the token and retries.
     */
    private void deleteOrder(final int orderId, final String orderType) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/delete", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderDetailOnlineActivity.this, tips);
                        finish();
                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                deleteOrder(orderId, orderType);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderDetailOnlineActivity.this, tips);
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
            //添加post请求的参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();


                map.put("orderId", orderId + "");
                map.put("orderType", orderType);
                int userId = Net.getUserId(OrderDetailOnlineActivity.this);
                map.put("userId", userId + "");
                return map;
            }

            //添加请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();


                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);

                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Required ButterKnife binding like the others, so this id must exist in the layout for
     * onCreate to succeed.
     */
    @BindView(R.id.tv_take_info)
    TextView tvTakeInfo;

    /**
     * Shows the contact popup centred in the window that holds the tapped view and dims the
     * activity while it is open. The popup's dismiss listener restores full brightness on every
     * way of closing it.
     */
    private void contactService(final View v) {
        View view = LayoutInflater.from(OrderDetailOnlineActivity.this).inflate(R.layout.popup_supplier_order_list_contact_service, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Giving the popup a background drawable together with outside-touchable lets a tap
        // outside close it on older platform versions as well.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setTouchable(true);

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Dimming happens after showing, and the listener set next undoes it. The "no" button, the
        // phone button and outside taps all end in dismiss, which triggers that restore.
        BackgroudAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupwindowdismisslistener());

        //取消
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_service_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, so the window brightness is restored before the
                // dialer opens.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                callService("00000000000");
            }
        });

    }

    /*弹出PopupWindow后背景变暗和恢复*/
    private void BackgroudAlpha(float alpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it while the popup shows and 1
        // restores it.
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = alpha;
        getWindow().setAttributes(l);
    }

    /*消失*/
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        /**
         * Runs on every dismissal of the popup, whatever closed it, and brings the window back to
         * full opacity.
         */
        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }

    //呼叫客服电话
    private void callService(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The "tel:" Uri turns back into its text when concatenated.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(Uri.parse("tel:") + phoneNum));
        startActivity(intent);
    }

    /**
     * Fetches the remaining-time list for all of this user's orders and shows the minutes left for
     * the entry whose id matches this order. The request is sent whatever the order's status is.
     */
    private void lateOrderTime() {

        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/countdown", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        //订单的剩余时间
                        LateTimesBean lateTimesBean = gson.fromJson(response, LateTimesBean.class);
                        List<LateTimesBean.DataBean> dataBean = lateTimesBean.getData();
                        for (LateTimesBean.DataBean dataBean1 : dataBean) {
                            // Entries for other orders are skipped. If none matches, tv_timesf
                            // keeps its layout text.
                            if (dataBean1.getOrderId() != onlineOrder.getId()) continue;
                            // The value is divided by 60 and shown as minutes. Integer division
                            // truncates, so 899 becomes 14.
                            long outTime = dataBean1.getOutTime() / 60;
                            tv_timesf.setText("还有" + outTime + "分钟自动取消订单");
                        }

                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries the whole countdown request after the token refresh, and
                                // the reply is matched against onlineOrder again.
                                lateOrderTime();
                            }
                        });

                    } else {
                        jsonObject.getString("tips");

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
            //添加post请求的参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();

                int userId = Net.getUserId(OrderDetailOnlineActivity.this);
                map.put("userId", userId + "");
                // This endpoint is sent the literal "order" as its order type instead of
                // ORDERTYPE_ONLINE.
                map.put("orderType", "order");
                return map;
            }

            //添加请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();

                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);

                return map;
            }
        };
        requestQueue.add(request);

    }
}
