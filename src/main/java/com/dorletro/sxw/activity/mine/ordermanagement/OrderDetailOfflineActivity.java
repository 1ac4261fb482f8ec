/*
 * Shows the details of one offline order that arrives in the launching Intent under
 * "offlineOrder": buyer name and phone, creation time, supplier, total price, a list of the goods,
 * and a status label with bottom buttons whose actions depend on the numeric order status.
 * onCreate reads the order, copies its goods into offlineGoodSet and calls initOrderInfos, which
 * fills the views, wires the buttons and sizes the goods list. The paying, cancelling and deleting
 * buttons send Volley POST requests through one shared queue, each carrying the application's
 * token as a header. In every response a status of 403 makes the application refresh the token and
 * then repeat the same call. The contact-service popup dims the window while it is shown, restores
 * it on dismiss and can open the phone dialer.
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
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.mywallet.MyWalletResp;
import com.dorletro.sxw.bean.response.mywallet.MyWalletRespData;
import com.dorletro.sxw.bean.response.order.query.offline.OfflineOrderRespData;
import com.dorletro.sxw.bean.response.order.query.offline.OfflineOrderRespDataGoodSet;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.RoundAngleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的线下订单详情
 */

public class OrderDetailOfflineActivity extends AppCompatActivity {


    /**
     * Sent as orderType to the server and to the payment and comment screens, so every request and
     * screen started from here treats the order as offline.
     */
    public static final String ORDERTYPE_OFFLINE = "1";
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    /**
     * Created once in onCreate and shared by pay, cancelOrder and deleteOrder; the retries after a
     * token refresh reuse it too.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Read from the Intent in onCreate; initOrderInfos reads its fields, and the comment button
     * forwards the same object unchanged.
     */
    private OfflineOrderRespData offlineOrder;
    /**
     * Mutable copy of the order's goods array; both the adapter and the list-height calculation
     * read it, so its size decides how many rows appear.
     */
    private List<OfflineOrderRespDataGoodSet> offlineGoodSet;
    private MyAdapter adapter;
    /**
     * Holds the most recently shown contact-service popup, so its buttons can dismiss it; each
     * call to contactService replaces it with a new one.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_offline);
        // Must run after setContentView, because the bound view fields are null until then and
        // initOrderInfos writes to them.
        ButterKnife.bind(this);
        tvTile.setText("订单详情");
        Utils.setStatusTextColor(true, this);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // The launching Intent must carry a non-null "offlineOrder"; the next line calls
        // getGoodSet on it before initOrderInfos ever checks it.
        offlineOrder = getIntent().getParcelableExtra("offlineOrder");
        offlineGoodSet = new ArrayList<>();
        // Arrays.asList returns a fixed-size view of the array, so the goods are copied into an
        // ArrayList that this screen owns.
        offlineGoodSet.addAll(Arrays.asList(offlineOrder.getGoodSet()));
        initOrderInfos();
    }


    private void initOrderInfos() {
        // Returns without touching any view when the order or its goods list is missing, leaving
        // the layout's default texts.
        if (offlineOrder == null || offlineGoodSet == null) return;
        final String realName = offlineOrder.getRealName();
        String phoneNum = offlineOrder.getPhoneNum();
        final long createTime = offlineOrder.getCreateTime();
        final String ticketNumber = offlineOrder.getTicketNumber();

        // Only null counts as missing: an empty real name is shown as it is, and the fallback
        // phone is the logged-in user's, read through Net, not the order's phone.
        if (realName == null) {//如果真实姓名为空，就显示手机号
            tvName.setText(Net.getPhone(this));
        } else {
            tvName.setText(realName);
        }

        tvPhone.setText(phoneNum);

        // createTime is multiplied by 1000 to turn seconds into milliseconds; because createTime
        // is a long the product is computed in long, e.g. 1500000000 gives 1500000000000.
        tvTime.setText(DateFormat.format("yyyy-MM-dd  HH:mm:ss", new Date(1000 * createTime)));//second

        String supplierName = offlineOrder.getSupplierName();
        tvSupplier.setText(supplierName);

        //遍历商品，计算价格和积分
        double money = 0;
        double jf = 0;
        // Sums unit price and points per unit times quantity; e.g. goods at 12.5 × 2 and 3.0 × 1
        // give money 28.0. An empty goods list leaves both totals at 0.
        for (OfflineOrderRespDataGoodSet goods : offlineGoodSet) {
            double goodMoney = goods.getGoodMoney();
            double goodJF = goods.getGoodJF();
            int buyNum = goods.getBuyNum();
            money += goodMoney * buyNum;
            jf += goodJF * buyNum;
        }
        // Copied into final locals so the anonymous click listeners below can capture the totals;
        // only the money total is displayed, while the points total is passed on to pay.
        final double payMoney = money;
        final double payJifen = jf;

        tvTotalPrice.setText(Utils.getPrice(payMoney, 0));

        final String orderSn = offlineOrder.getOrderSn();
        // orderSn and orderId are captured by the button listeners, which may run long after this
        // method returns.
        final int orderId = offlineOrder.getId();

        //设置订单状态和底部的作用按钮
        String orderStatusShow = "";
        // Each status branch sets the label text, which buttons are visible, their style and the
        // right button's action; only status 0 shows the left button, and every other branch hides
        // it.
        switch (offlineOrder.getOrderStatus()) {
            case 0://待付款
                orderStatusShow = "待付款";
                // For an unpaid order the left button cancels after a confirmation dialog and the
                // right button starts payment.
                btLeft.setVisibility(View.VISIBLE);
                btRight.setVisibility(View.VISIBLE);
                btLeft.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                btRight.setTextColor(getResources().getColor(R.color.white));
                btLeft.setText("取消订单");
                btLeft.setTextColor(getResources().getColor(R.color.fontColor2));
                btRight.setText("付款");
                btLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(OrderDetailOfflineActivity.this)
                                .setTitle("提示")
                                .setMessage("是否确定取消订单？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reads createTime from the order again at click time and
                                        // sends it to the server as the "time" parameter.
                                        cancelOrder(orderId, ORDERTYPE_OFFLINE, offlineOrder.getCreateTime());
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).show();
                    }
                });
                btRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pay first asks the server for the user's wallet and opens the payment
                        // screen only when that request returns status 1.
                        pay(orderId, orderSn, payMoney, payJifen);
                    }
                });
                break;
            case 1://已付款，待使用
                orderStatusShow = "未使用";
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.VISIBLE);
                btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                btRight.setTextColor(getResources().getColor(R.color.white));
                btRight.setText("使用");
                btRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//跳转到提货券界面
                        // Opens the pickup-ticket screen with the ticket number captured when this
                        // screen was built.
                        Intent intent = new Intent(OrderDetailOfflineActivity.this, PickOrderTicketCodeActivity.class);
                        intent.putExtra("ticket", ticketNumber);
                        startActivity(intent);
                    }
                });
                break;
            case 2://已使用，待评价
                orderStatusShow = "已使用";
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.VISIBLE);
                btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                btRight.setTextColor(getResources().getColor(R.color.white));
                btRight.setText("评价");
                btRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailOfflineActivity.this, CommentOfflineOrderActivity.class);
                        intent.putExtra("offlineOrder", offlineOrder);
                        // The goods are rebuilt from the order's own array, not from
                        // offlineGoodSet, and wrapped in an ArrayList because
                        // putParcelableArrayListExtra accepts only that type.
                        OfflineOrderRespDataGoodSet[] goodSet = offlineOrder.getGoodSet();
                        List<OfflineOrderRespDataGoodSet> offlineOrderRespDataGoodSets = Arrays.asList(goodSet);
                        ArrayList<OfflineOrderRespDataGoodSet> parcelables = new ArrayList<>();
                        parcelables.addAll(offlineOrderRespDataGoodSets);
                        intent.putParcelableArrayListExtra("offlineGoodSet", parcelables);
                        intent.putExtra("orderType",ORDERTYPE_OFFLINE);
                        startActivity(intent);
                    }
                });
                break;
            case 3://取消待审
                orderStatusShow = "取消待审";
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.VISIBLE);
                btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                btRight.setTextColor(getResources().getColor(R.color.white));
                btRight.setText("联系客服");
                btRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked button is passed as the anchor; showAtLocation uses it only
                        // to find the window to show the popup in.
                        contactService(v);
                    }
                });
                break;
            // Statuses 4 and 5 show the same grey delete button, and both delete with the same
            // confirmation dialog.
            case 4://订单已取消
                orderStatusShow = "已取消";
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.VISIBLE);
                btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                btRight.setTextColor(getResources().getColor(R.color.fontColor2));
                btRight.setText("删除订单");
                btRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(OrderDetailOfflineActivity.this)
                                .setMessage("是否确认删除订单？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteOrder(orderId, ORDERTYPE_OFFLINE);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).show();
                    }
                });
                break;
            case 5://已评价
                orderStatusShow = "已评价";
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.VISIBLE);
                btRight.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);
                btRight.setTextColor(getResources().getColor(R.color.fontColor2));
                btRight.setText("删除订单");
                btRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(OrderDetailOfflineActivity.this)
                                .setMessage("是否确认删除订单？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteOrder(orderId, ORDERTYPE_OFFLINE);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).show();
                    }
                });
                break;
            case 6://删除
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
            // Any status code not listed above shows an unknown-status label and falls back to
            // contacting customer service.
            default:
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
        tvOrderStatus.setText(orderStatusShow);

        //展示商品列表
        adapter = new MyAdapter();
        // The adapter reads offlineGoodSet directly, so it needs no data passed to its
        // constructor.
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The list is given a fixed height of rows × (row height + divider height) so every row
        // fits without scrolling; e.g. 3 goods with 100px rows and a 1px divider give 303px, and
        // the int cast drops any fraction.
        int height = (int) (offlineGoodSet.size() * (getResources()
                .getDimension(R.dimen.order_item_goods_height) + getResources()
                .getDimension(R.dimen.divide_line_height)));
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        layoutParams.height = height;
        rv.setLayoutParams(layoutParams);
    }

    /**
     * Fetches the wallet of the logged-in user and, on success, opens PayActivity with the order's
     * totals; the four arguments are kept final so the token-refresh retry can call pay again with
     * the same values.
     */
    private void pay(final int orderId, final String orderSn
            , final double payMoney, final double payJifen) {
        String url = "https://api.mall.example/sxwInterface/mobile/user/getUserWallet";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws a JSONException when "status" is missing or not a number; the
                    // catch below only prints it, so the user sees nothing.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // Status 1 means success: the response is parsed into MyWalletResp, and
                        // PayActivity receives the money and points totals, the order id as a
                        // String, the serial and the order type.
                        MyWalletResp myWalletResp = gson.fromJson(s, MyWalletResp.class);
                        MyWalletRespData data = myWalletResp.getData();
                        data.getUserBalanceUb();
                        data.getUserBalanceScore();
                        Intent intent = new Intent(OrderDetailOfflineActivity.this, PayActivity.class);
                        intent.putExtra("payMoney", payMoney);
                        intent.putExtra("payJifen", payJifen);
                        intent.putExtra("orderId", String.valueOf(orderId));
                        intent.putExtra("orderSn", orderSn);
                        intent.putExtra("orderType", ORDERTYPE_OFFLINE);
                        startActivity(intent);
                    } else if (status == 403) {
                        MyApplication application = (MyApplication) getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                pay(orderId, orderSn, payMoney, payJifen);
                            }
                        });
                    } else {
                        // Any other status shows the server's "tips" text; if "tips" is missing,
                        // getString throws and the catch skips the toast.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(OrderDetailOfflineActivity.this, tips);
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
                // The only form field is the logged-in phone; the string concatenation sends the
                // text "null" when Net returns no phone.
                Map<String, String> map = new HashMap<>();
                String phone = Net.getPhone(OrderDetailOfflineActivity.this);
                map.put("phoneNum", phone + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for the headers when it sends the request, so a retry made after
                // updateToken carries the refreshed token.
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }


    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClick(View view) {
        // The back text and the back icon both just close this screen.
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
     * 线下订单取消
     * @param orderId
     * @param orderType
     */
    private void cancelOrder(final int orderId, final String orderType, final long createTime) {
        // Posts the order id, order type, creation time and user id to the cancel endpoint; the
        // user has already confirmed in the dialog.
        String url = "https://api.mall.example/sxwInterface/mobile/order/cancel";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    // 403 is handled first and returns, so no toast is shown before the token
                    // refresh repeats the cancel call.
                    if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                cancelOrder(orderId, orderType,createTime);
                            }
                        });
                        return;
                    }
                    // The server's tips are shown for success and for failure alike; only status 1
                    // also closes this screen.
                    String tips = jsonObject.getString("tips");
                    ToastUtil.showToast(OrderDetailOfflineActivity.this, tips);
                    if (status == 1) finish();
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
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId + "");
                map.put("orderType", orderType);
                // Sends createTime in seconds, as stored in the order, not the millisecond value
                // used for display.
                map.put("time", String.valueOf(createTime));
                // The user id comes from Net and is turned into a String, since form parameters
                // must all be Strings.
                int userId = Net.getUserId(OrderDetailOfflineActivity.this);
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
     * 删除订单
     *
     * @param orderId
     * @param orderType
     */
    private void deleteOrder(final int orderId, final String orderType) {
        // Same flow as cancelOrder but without the time parameter: the 403 refresh-and-retry, then
        // tips shown, then finish on status 1.
        String url = "https://api.mall.example/sxwInterface/mobile/order/delete";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                deleteOrder(orderId, orderType);
                            }
                        });
                        return;
                    }
                    String tips = jsonObject.getString("tips");
                    ToastUtil.showToast(OrderDetailOfflineActivity.this, tips);
                    if (status == 1) finish();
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
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId + "");
                map.put("orderType", orderType);
                int userId = Net.getUserId(OrderDetailOfflineActivity.this);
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


    //联系客服
    private void contactService(View v) {
        // Inflated without a parent, so the layout's own WRAP_CONTENT size set below decides how
        // large the popup is.
        View view = LayoutInflater.from(OrderDetailOfflineActivity.this).inflate(R.layout.popup_supplier_order_list_contact_service, null);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        //设置是否可以触摸
        popupWindow.setTouchable(true);
        // Shown centred in the window that holds v, with no offset.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Dims this activity's window to half opacity while the popup is open; the dismiss
        // listener set next brings it back to full opacity.
        BackgroudAlpha(0.5f);
        // Set after showing, but it still runs on every dismissal: the "no" button, a touch
        // outside the popup, or the phone button.
        popupWindow.setOnDismissListener(new popupwindowdismisslistener());
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_service_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the dialer opens, so the dismiss listener brings
                // the window back to full brightness first.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                callService("05700000000");
            }
        });
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void BackgroudAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window, where 1 is fully opaque and smaller
        // values let what lies behind show through.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 添加PopupWindow的dimiss事件监听，主要用于当PopupWindow消失时，恢复背景的亮度。
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores full opacity however the popup was closed, undoing the 0.5 set in
            // contactService.
            BackgroudAlpha(1f);
        }
    }


    //拨打电话
    private void callService(String phoneNum) {
        // Uri.parse("tel:") becomes the text "tel:" when concatenated, giving a tel: URI for the
        // number; ACTION_DIAL only fills in the dialer and does not place the call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:") + phoneNum));
        startActivity(intent);
    }


    /**
     * Binds one row per entry in offlineGoodSet; the list height was fixed in initOrderInfos from
     * that same count.
     */
    class MyAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the root layout parameters in the row XML are not
            // applied by this inflate call.
            View itemView = View.inflate(OrderDetailOfflineActivity.this,
                    R.layout.order_detail_item, null);
            Holder holder = new Holder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {

            // Binds nothing when the list is empty or null; getItemCount returns 0 in that case,
            // so this guard is never the only protection.
            if(offlineGoodSet==null||offlineGoodSet.size()==0)return;

            final OfflineOrderRespDataGoodSet goods = offlineGoodSet.get(position);

            goods.getGoodJF();
            goods.getGoodUB();
            final double goodMoney = goods.getGoodMoney();
            // The image URL is built by putting the stored image path after a fixed base address.
            Picasso.with(OrderDetailOfflineActivity.this)
                    .load("http://img.mall.example//" + goods.getGoodsImg())
                    .into(holder.ivGoods);
            holder.tvGoodsName.setText(goods.getGoodName());
            holder.tvGoodsPrice.setText(Utils.getPrice(goodMoney, 0));
            // Quantity is shown with a multiplication sign, e.g. a buyNum of 2 shows "× 2".
            holder.tvGoodsNum.setText("× " + goods.getBuyNum());
            // The market price is formatted the same way as the selling price; Holder draws it
            // struck through.
            holder.tvMarketPrice.setText(Utils.getPrice(goods.getMarketPrice(), 0));
            holder.tvSku.setText(goods.getGoodsSummary());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//联盟商家商品需要跳转到商品详情
                    // The goods id is sent under the key "bestId", which is the extra name that
                    // MerchantGoodsDetailActivity receives here.
                    int goodsId = goods.getGoodId();
                    Intent intent = new Intent(OrderDetailOfflineActivity.this, MerchantGoodsDetailActivity.class);
                    intent.putExtra("bestId", goodsId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the number of goods, or 0 when the list is null or empty.
            return offlineGoodSet != null && offlineGoodSet.size()!=0 ? offlineGoodSet.size() : 0;
        }
    }

    /**
     * Holds one row's views, which ButterKnife binds from the inflated row view.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods)
        RoundAngleImageView ivGoods;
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
            // setFlags replaces the whole paint flag set with strike-through only, so the market
            // price is drawn crossed out next to the selling price.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
