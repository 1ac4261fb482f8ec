/*
 * Shows a merchant's self-pickup orders in a list, filtered by tab or by ticket number, and lets
 * the merchant confirm a ticket or accept or reject a cancellation. Each network action is a
 * Volley POST that carries the application's token header and reads a JSON "status" field. Status
 * 1 is success and 403 triggers a token refresh followed by a retry of the same call. Any other
 * status shows the server's "tips" text. The fetched array is kept in the shared data field and
 * drawn by SellerOrdersAdapter, which nests a GoodsAdapter per order. Successful order actions
 * call downloadSellerOfflineOrders again so the list reflects the new state.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.EditText;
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
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.merchantofflineorders.MerchantOfflineOrdersResp;
import com.dorletro.sxw.bean.response.merchantofflineorders.MerchantOfflineOrdersRespData;
import com.dorletro.sxw.bean.response.merchantofflineorders.MerchantOfflineOrdersRespDataGoodSet;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.RoundAngleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flow runs from onClick or search into downloadSellerOfflineOrders, which fills data, which the
 * adapter draws; the row buttons call the order actions, which call the download again on success.
 */
public class MerchantOfflineOrdersActivity extends AppCompatActivity {


    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_to_use)
    RelativeLayout rlToUse;
    @BindView(R.id.rl_used)
    RelativeLayout rlUsed;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * One Volley queue is created in onCreate and shared by every request in this activity.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Nothing in this class changes page, so every list request asks for page 1.
     */
    private int page = 1;
    /**
     * Sent as the "row" parameter, giving the string 2147483647 in each list request.
     */
    private int row = Integer.MAX_VALUE;
    /**
     * -1 means no status filter, so the "orderStatus" parameter is left out; the tabs set it to 1
     * or 2.
     */
    private int orderStatus = -1;

    private SellerOrdersAdapter adapter;
    /**
     * Replaced as a whole by each successful list response and read by SellerOrdersAdapter at bind
     * time; it stays null until the first success.
     */
    private MerchantOfflineOrdersRespData[] data;
    /**
     * Only ever set to false in this class; while it is false, a non-success list response hides
     * the list and shows the empty view.
     */
    private boolean pagePluse;
    /**
     * Reassigned on every order bind, so it only refers to the goods adapter of the row bound most
     * recently.
     */
    private GoodsAdapter googsAdapter;
    /**
     * Shared by the search popup and the contact-service popup; it refers to whichever popup was
     * opened last, and the button handlers dismiss through it.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_offline_orders);
        ButterKnife.bind(this);

        tvTile.setText("自提订单");

        // The adapter reads the data field directly, so a null data array before the first
        // response simply yields zero rows.
        adapter = new SellerOrdersAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // The queue must exist before the first download call just below, because that call adds a
        // request to it.
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // Queues a list request with no ticket filter, using the default orderStatus of -1.
        downloadSellerOfflineOrders(null);
        // Runs the rl_all branch of onClick: it marks the All tab selected, resets the filter to
        // -1 and requests the list.
        rlAll.performClick();
    }

    /**
     * rlAll is still null when this field initializer runs, because ButterKnife binds the views
     * later in onCreate, so rlPre starts as null and the null checks in onClick depend on this.
     */
    private RelativeLayout rlPre = rlAll;

    /**
     * Back buttons close the screen, the three tabs change the status filter and reload, and the
     * search icon opens the ticket-number popup.
     */
    @OnClick({R.id.tv_back, R.id.iv_back,R.id.rl_all,R.id.rl_to_use,R.id.rl_used,R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_all:
                // Clears the highlight on the tab selected before, so at most one tab stays
                // selected.
                if(rlPre != null){
                    rlPre.setSelected(false);
                }
                rlAll.setSelected(true);
                rlPre = rlAll;
                // With -1 the request omits orderStatus; for example, the To-Use tab sends
                // orderStatus=1 and the Used tab sends orderStatus=2.
                orderStatus = -1;
                // Resets the flag so that an empty or failed result for this tab swaps the list
                // for the empty view.
                pagePluse = false;
                downloadSellerOfflineOrders(null);
                break;
            case R.id.rl_to_use:
                if(rlPre != null){
                    rlPre.setSelected(false);
                }
                rlToUse.setSelected(true);
                rlPre = rlToUse;
                orderStatus = 1;
                pagePluse = false;
                downloadSellerOfflineOrders(null);
                break;
            case R.id.rl_used:
                if(rlPre != null){
                    rlPre.setSelected(false);
                }
                rlUsed.setSelected(true);
                rlPre = rlUsed;
                orderStatus = 2;
                pagePluse = false;
                downloadSellerOfflineOrders(null);
                break;
            case R.id.iv_search:
                search();
                break;
        }
    }

    /**
     * 查找
     */
    private void search() {
        // Passing a null parent inflates the popup layout on its own; its views are found through
        // this view in the listeners below.
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_search_offline_orders, null);
        // The final true makes the popup focusable when it is created, so its EditText can take
        // keyboard input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setTouchable(true);
        // Anchoring to rlToUse only supplies a window token; Gravity.CENTER with zero offsets
        // centres the popup in the window.
        popupWindow.showAtLocation(rlToUse, Gravity.CENTER, 0,0);
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // set next restores it.
        BackgroudAlpha(0.5f);
        // Every way of closing the popup, whether the buttons, a touch outside or back, ends in
        // this listener, which resets the alpha to 1.
        popupWindow.setOnDismissListener(new MerchantOfflineOrdersActivity.popupwindowdismisslistener());

        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed and passed on as the ticket filter; it is never null here,
                // so the download includes ticketNum and shows server tips if the search fails.
                String ticketNum = ((EditText)view.findViewById(R.id.et_ticket_num)).getText().toString().trim();
                downloadSellerOfflineOrders(ticketNum);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 卖家自提订单
     */
    private void downloadSellerOfflineOrders(final String ticketNum) {
        // Fetches the order list with the current tab filter, plus an optional ticket number; the
        // listener replaces data on success and the error listener does nothing.
        String url = "https://api2.shop.example/sxwInterface/mobile/merchant/getMerOrderLists";
        Request<String> request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Status 1 replaces the whole data array; 403 refreshes the token and
                            // then reruns this request with the same ticketNum; any other status
                            // is treated as no results.
                            if (status == 1) {
                                llEmpty.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                                // Gson parses the response a second time into the typed bean; the
                                // JSONObject above is used only to read status and tips.
                                MerchantOfflineOrdersResp merchantOfflineOrdersResp = gson.fromJson(response, MerchantOfflineOrdersResp.class);
                                data = merchantOfflineOrdersResp.getData();
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        downloadSellerOfflineOrders(ticketNum);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                // With pagePluse false, which is the only value set in this class,
                                // a failed or empty query hides the list and shows the empty view.
                                if(!pagePluse){
                                    rv.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                }

                                // Server tips are shown only for ticket searches, so a tab with no
                                // orders just shows the empty view and no message.
                                if(ticketNum != null){
                                    String tips = jsonObject.getString("tips");
                                    Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,tips);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // A network or HTTP error leaves the list and empty view exactly as they were.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String merId = ((MyApplication) getApplication()).merchantId;
                map.put("merId", merId + "");
                map.put("orderType", "1");
                // The filter is included only for a real tab status; the All tab sends no
                // orderStatus at all.
                if (orderStatus != -1) {
                    map.put("orderStatus", orderStatus + "");
                }
                // ticketNum is null for tab and refresh loads and is set only by the search popup.
                if(ticketNum != null){
                    map.put("ticketNum",ticketNum);
                }
                // Both values are sent as decimal strings, for example page "1" and row
                // "2147483647".
                map.put("page", page + "");
                map.put("row", row + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // The request runs asynchronously; both listeners are delivered later on the main thread,
        // where they update views.
        requestQueue.add(request);
    }

    /**
     * 取消/退款申请 拒绝
     * @param orderId 订单ID
     */
    private void rejectCancel(final int orderId) {
        // Rejects a pending cancellation for the given order id; on success it shows the server
        // tips and reloads the list.
        String url = "https://api2.shop.example/sxwInterface/mobile/merchant/pickOrderCancelReject";
        Request<String> request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                String tips = jsonObject.getString("tips");
                                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,tips);
                                // The reload passes no ticket, so after acting on a searched order
                                // the list returns to the current tab filter.
                                downloadSellerOfflineOrders(null);
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // The retry runs only after the application reports the
                                        // token has been updated, and it resends the same orderId.
                                        rejectCancel(orderId);
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the list request, a network failure here is reported, so the merchant
                // knows the order was not processed.
                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,"网络请求失败，订单未处理，请重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // The order id is sent as a decimal string, for example 1024 becomes "1024".
                map.put("orderId",orderId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 确定使用
     */
    private void confirmOrder(final int orderId, final String tickerNum) {
        // Marks a pickup ticket as used by sending both the order id and its ticket number;
        // success shows tips and reloads the list.
        String url = "https://api2.shop.example/sxwInterface/mobile/merchant/pickOrderTicketCfm";
        Request<String> request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // As in the other order actions, only status 1 reloads; other statuses
                            // show the server tips and leave the list as it is.
                            if (status == 1) {
                                String tips = jsonObject.getString("tips");
                                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,tips);
                                downloadSellerOfflineOrders(null);
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        confirmOrder(orderId,tickerNum);
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,"网络请求失败，订单未确认，请重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("orderId",orderId + "");
                // The ticket number comes from the bound order through the confirm dialog, not
                // from the search field.
                map.put("ticketNum",tickerNum);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 确认取消
     */
    private void confirmCancel(final int orderId) {
        // Approves a pending cancellation for the order; its response handling matches
        // rejectCancel except for the endpoint.
        String url = "https://api2.shop.example/sxwInterface/mobile/merchant/pickOrderCancelCfm";
        Request<String> request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                String tips = jsonObject.getString("tips");
                                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,tips);
                                // Reloading brings the updated status back from the server, so the
                                // row changes its label and buttons on the next bind.
                                downloadSellerOfflineOrders(null);
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        confirmCancel(orderId);
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showTips(MerchantOfflineOrdersActivity.this,MerchantOfflineOrdersActivity.this,"网络请求失败，订单未处理，请重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("orderId",orderId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void BackgroudAlpha(float bgAlpha) {
        // Window alpha ranges from 0.0 to 1.0 and applies to the whole activity window; 0.5 dims
        // it behind a popup and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 关闭弹窗时恢复透明度
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Undoes the dim from BackgroudAlpha(0.5f) that search and contactService apply each
            // time they open a popup.
            BackgroudAlpha(1f);

        }
    }

    /**
     * 联系客服
     */
    private void contactService(View v) {
        // Builds the same dimmed, centred popup as search, but with a dismiss button and a service
        // phone entry.
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_supplier_order_list_contact_service, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setTouchable(true);
        // v is the row button that was tapped, which provides the window token; the popup is still
        // centred in the window.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0,0);
        BackgroudAlpha(0.5f);
        popupWindow.setOnDismissListener(new MerchantOfflineOrdersActivity.popupwindowdismisslistener());

        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.tv_service_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup before leaving for the dialer, so the dismiss listener restores
                // full window opacity.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                callService("0123456789");
            }
        });
    }

    /**
     * 打开系统拨号界面并填入号码
     */
    private void callService(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; the
        // URI text is "tel:" followed by the number.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse(Uri.parse("tel:") + phoneNum));
        startActivity(intent);
    }

    /**
     * Draws one row per element of data and picks the status label and action buttons from each
     * order's status code.
     */
    class SellerOrdersAdapter extends RecyclerView.Adapter<SellerOrdersHolder> {

        @Override
        public SellerOrdersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from the item layout and passed to SellerOrdersHolder, which
            // binds its views once.
            View inflate = View.inflate(MerchantOfflineOrdersActivity.this, R.layout.seller_offfline_orders_item, null);
            SellerOrdersHolder holder = new SellerOrdersHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(SellerOrdersHolder holder, int position) {
            // position is always below getItemCount, which returns data.length, so this index
            // stays in range.
            final MerchantOfflineOrdersRespData offlineOrder = data[position];
            MerchantOfflineOrdersRespDataGoodSet[] goodSet = offlineOrder.getGoodSet();

            // The row total is the sum of buyNum times goodMoney over all goods; for example, 2 ×
            // 10.5 plus 1 × 3 gives 24.0.
            double money = 0;
            double jf = 0;
            for (MerchantOfflineOrdersRespDataGoodSet goods :
                    goodSet) {
                int buyNum = goods.getBuyNum();
                double goodMoney = goods.getGoodMoney();
                double goodUB = goods.getGoodUB();
                double goodJF = goods.getGoodJF();

                // Points are summed the same way into jf, but only money is shown in this row.
                money += buyNum * goodMoney;
                jf += buyNum * goodJF;
            }


            // This local hides the activity's orderStatus filter field; it holds this order's own
            // status code.
            int orderStatus = offlineOrder.getOrderStatus();
            String createTime = offlineOrder.getCreateTime();
            String phoneNum = offlineOrder.getPhoneNum();

            holder.tvRealName.setText(offlineOrder.getRealName());
            holder.tvTicketNum.setText(offlineOrder.getTicketNumber());
            holder.tvOrderPrice.setText(Utils.getPrice(money, 0));
            // Status codes without a case keep this fallback label, and the buttons keep whatever
            // setup the holder had before.
            String orderStatusToShow = "状态未知";
            // Codes 0 and 2 or higher show a contact-service button; 1 shows a confirm button; 3
            // shows reject and approve buttons for the cancellation.
            switch (orderStatus) {
                case 0:
                    //0未付款
                    orderStatusToShow = "未付款";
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
                case 1:
                    //1未使用
                    orderStatusToShow = "未使用";
                    holder.btLeft.setVisibility(View.GONE);

                    holder.btRight.setVisibility(View.VISIBLE);
                    holder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    holder.btRight.setText("确认");
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A confirmation dialog comes first; only the positive button calls
                            // confirmOrder with this order's id and ticket number.
                            new AlertDialog.Builder(MerchantOfflineOrdersActivity.this)
                                    .setTitle("使用订单")
                                    .setMessage("是否确定使用此订单")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            int orderId = offlineOrder.getId();
                                            String tickerNum = offlineOrder.getTicketNumber();
                                            //使用订单
                                            confirmOrder(orderId,tickerNum);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });

                    break;
                case 2:
                    //2已使用
                    orderStatusToShow = "已使用";
                    holder.btLeft.setVisibility(View.GONE);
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
                case 3:
                    //3取消待审
                    orderStatusToShow = "取消待审";
                    holder.btLeft.setVisibility(View.VISIBLE);
                    holder.btRight.setVisibility(View.VISIBLE);

                    // The left button gets the grey background; its text colour is not set here,
                    // so it keeps the value from the layout or an earlier bind.
                    holder.btLeft.setBackgroundResource(R.drawable.huise_yuanjiaojuxing);

                    holder.btRight.setBackgroundResource(R.drawable.chengse_yuanjiaojuxing);
                    holder.btRight.setTextColor(getResources().getColor(R.color.white));
                    holder.btLeft.setText("拒绝");
                    holder.btRight.setText("通过");
                    holder.btLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(MerchantOfflineOrdersActivity.this)
                                    .setTitle("提示")
                                    .setMessage("是否拒绝取消订单？")
                                    .setPositiveButton("拒绝", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //拒绝取消调用接口
                                            rejectCancel(offlineOrder.getId());
                                        }
                                    })
                                    .setCancelable(true)
                                    .show();
                        }
                    });
                    holder.btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(MerchantOfflineOrdersActivity.this)
                                    .setTitle("提示")
                                    .setMessage("是否通过取消订单？")
                                    .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //通过取消调用接口
                                            confirmCancel(offlineOrder.getId());
                                        }
                                    })
                                    .setCancelable(true)
                                    .show();
                        }
                    });
                    break;
                case 4:
                    //4已取消
                    orderStatusToShow = "已取消";
                    // INVISIBLE keeps the left button's space in the layout, while GONE in the
                    // earlier cases collapses it.
                    holder.btLeft.setVisibility(View.INVISIBLE);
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
                case 5:
                    //5已评价
                    orderStatusToShow = "已评价";
                    holder.btLeft.setVisibility(View.INVISIBLE);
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
                case 6:
                    //6已删除
                    orderStatusToShow = "已删除";
                    holder.btLeft.setVisibility(View.INVISIBLE);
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
            // The label is set after the switch so that every branch, and the fallback, goes
            // through the same setText call.
            holder.tvOrderStatus.setText(orderStatusToShow);

            // A new goods adapter and layout manager are set on each bind, so a recycled row shows
            // this order's goods and not those of the order it showed before.
            googsAdapter = new GoodsAdapter(goodSet);
            holder.rvGoods.setAdapter(googsAdapter);
            holder.rvGoods.setLayoutManager(new LinearLayoutManager(MerchantOfflineOrdersActivity.this));

        }

        @Override
        public int getItemCount() {
            // Returns 0 when data is null or empty, so the list is safe to draw before the first
            // response.
            return data == null || data.length == 0 ? 0 : data.length;
        }
    }

    /**
     * ButterKnife binds the row's child views once in the constructor, and onBindViewHolder reuses
     * them on each bind.
     */
    class SellerOrdersHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left)
        ImageView left;
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.tv_shipping_fee)
        TextView tvShippingFee;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_ticket_num)
        TextView tvTicketNum;
        @BindView(R.id.bt_left)
        Button btLeft;
        @BindView(R.id.bt_right)
        Button btRight;

        public SellerOrdersHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Draws one row per goods entry of a single order, using the array passed in when the order
     * row was bound.
     */
    class GoodsAdapter extends RecyclerView.Adapter<GoodsHolder> {

        private MerchantOfflineOrdersRespDataGoodSet[] goodSet;

        public GoodsAdapter(MerchantOfflineOrdersRespDataGoodSet[] goodSet) {
            this.goodSet = goodSet;
        }

        @Override
        public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            GoodsHolder holder = new GoodsHolder(View.inflate(MerchantOfflineOrdersActivity.this,
                    R.layout.seller_offfline_orders_item_goods_item, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(GoodsHolder holder, int position) {
            // Reads the goods entry at position from the array given to this adapter, which
            // getItemCount bounds by its length.
            MerchantOfflineOrdersRespDataGoodSet goods = goodSet[position];
            // The image URL is a fixed host prefix joined to the goods image path, and Picasso
            // loads it into the rounded image view.
            Picasso.with(MerchantOfflineOrdersActivity.this).load("http://img.shop.example//" + goods.getGoodsImg()).into(holder.ivGoods);
            holder.tvGoods.setText(goods.getGoodName());
            holder.tvGoodsPrice.setText(Utils.getPrice(goods.getGoodMoney(), 0));
            holder.tvGoodsNum.setText("× " + goods.getBuyNum());

            String attrVal1 = goods.getAttrVal1();
            String attrVal2 = goods.getAttrVal2();
            String attrVal3 = goods.getAttrVal3();

            // Non-empty attributes are quoted and joined after the prefix; for example, "红", ""
            // and "XL" give 已选：“红”,“XL”.
            StringBuilder stringBuilder = new StringBuilder("已选：");
            if (!TextUtils.isEmpty(attrVal1)) {
                stringBuilder.append("“").append(attrVal1).append("”");
            }
            if (!TextUtils.isEmpty(attrVal2)) {
                stringBuilder.append(",").append("“").append(attrVal2).append("”");
            }
            if (!TextUtils.isEmpty(attrVal3)) {
                stringBuilder.append(",").append("“").append(attrVal3).append("”");
            }

            holder.tvSkuOrSummary.setText(stringBuilder.toString());
            // When all three attributes are empty, the goods summary replaces the bare prefix
            // text.
            if (TextUtils.isEmpty(attrVal1) && TextUtils.isEmpty(attrVal2) && TextUtils.isEmpty(attrVal3)) {
                holder.tvSkuOrSummary.setText(goods.getGoodsSummary());
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty goods array, so an order without goods shows an empty
            // inner list.
            return goodSet == null || goodSet.length == 0 ? 0 : goodSet.length;
        }
    }

    /**
     * Holds the views of one goods row inside an order row's nested list.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        RoundAngleImageView ivGoods;
        @BindView(R.id.tv_goods)
        TextView tvGoods;
        @BindView(R.id.tv_sku_or_summary)
        TextView tvSkuOrSummary;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;  //市场价/原价(带删除线)
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through is set once, when the holder is created; later binds reuse it
            // without setting it again.
            tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }
}
