/*
 * Shows a supplier's orders in a paged, pull-to-refresh list with two tabs, online orders with a
 * delivery address (orderType 0) and pick orders without one (orderType 1), each filtered by a
 * status picked from a dropdown and optionally by a search key. Every list load goes through
 * downloadSupplierOrders, which posts tab, status, key, page and page size and merges the reply
 * into data, the list behind SupplierOrderListAdapter. Tabs, filter, search, refresh and load-more
 * reset or advance the shared fields orderType, page and the per-tab status. Row cancellation
 * buttons send requests whose success reloads page 1 via onResume.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.ordermanagement.LogisticsActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.OrangeTitleBarActivity;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicket;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicketData;
import com.dorletro.sxw.bean.response.supplier.orderlist.SupplierOrderListResp;
import com.dorletro.sxw.bean.response.supplier.orderlist.SupplierOrderListRespData;
import com.dorletro.sxw.bean.response.supplier.orderlist.SupplierOrderListRespDataGoodSet;
import com.dorletro.sxw.utils.AssetsUtils;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierOrderListActivity extends OrangeTitleBarActivity {

    /**
     * Search box; its editor action with id 3 reloads page 1 of the current tab and filter, using
     * the trimmed text as searchKey.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Arrow beside the status filter; rotated to 180 degrees when the filter dropdown opens and
     * back to 0 by the dismiss listener when it closes.
     */
    @BindView(R.id.iv_arrow_cat)
    ImageView ivArrowCat;
    /**
     * Label of the current status filter; reset to the 全部 text whenever a tab is clicked and set
     * to the picked label inside the filter dropdown.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * Order list with pull-to-refresh and load-more callbacks; its spinners are stopped by the
     * success, failure-status and network-error branches of downloadSupplierOrders.
     */
    @BindView(R.id.rv)
    XRecyclerView rv;
    /**
     * Online-order tab; besides styling, its selected state is what FilterAdapter reads to decide
     * which status list to show.
     */
    @BindView(R.id.ll_online_order)
    LinearLayout llOnlineOrder;
    @BindView(R.id.ll_pick_order)
    LinearLayout llPickOrder;
    /**
     * Underline views of the two tabs; the chosen tab's underline gets mainColor and the other one
     * is made transparent.
     */
    @BindView(R.id.v_online)
    View vOnline;
    @BindView(R.id.v_pick)
    View vPick;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    /**
     * Adapter for the order rows; it reads data and the current orderType each time a row is
     * bound.
     */
    private SupplierOrderListAdapter adapter;
    private FilterAdapter filterAdapter;
    /**
     * Holds the goods adapter of the row bound most recently; each row bind creates a fresh one
     * and overwrites this field.
     */
    private GoodsAdapter goodsAdapter;
    private LinearLayoutManager layout;

    /**
     * catPop is the status filter dropdown; showingPop remembers the dropdown currently open so a
     * new tap on the filter bar can dismiss it before building another.
     */
    private PopupWindow catPop;
    private PopupWindow showingPop;

    /**
     * 0 for online orders, 1 for pick orders; sent as orderType in the list request and also
     * decides how each row is drawn.
     */
    private int orderType = 0;
    /**
     * One-based number of the page last requested; a refresh, tab switch, filter pick or search
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * Page size sent as row, 10 orders per request.
     */
    private int row = 10;
    /**
     * Orders shown in the list, filled page by page; cleared by each caller that reloads page 1,
     * before the new reply arrives.
     */
    private List<SupplierOrderListRespData> data = new ArrayList<>();
    private RequestQueue requestQueue;
    private Gson gson;

    private boolean pagePluse;


    /**
     * Parallel arrays: the label at index i of onlineCheckStatus selects the status id at index i,
     * so index 2 shows 待发货 and filters by status 1. Id -1 means no filter, and the request then
     * carries no orderStatus.
     */
    private int[] onlineOrderStatusIds = new int[]{-1, 0, 1, 2, 3, 4, 5, 6, 7};
    private String[] onlineCheckStatus = new String[]{"全部", "待付款", "待发货", "待收货", "已收货", "取消待审", "订单已取消", "交易完成", "用户已删除"};

    /**
     * Same pairing for pick orders, eight entries against nine for online; FilterAdapter sizes its
     * list by the id array and reads the label array at the same position, so both arrays of a
     * pair must stay equally long.
     */
    private int[] pickOrderStatusIds = new int[]{-1, 0, 1, 2, 3, 4, 5, 6};
    private String[] pickCheckStatus = new String[]{"全部", "未付款", "待使用", "已使用", "取消待审", "订单已取消", "交易完成", "用户已删除"};

    /**
     * Background for the filter dropdown that fills its whole bounds with opaque white; calls to
     * setAlpha and setColorFilter have no effect on it.
     */
    private Drawable background = new Drawable() {
        @Override
        public void draw(@NonNull Canvas canvas) {
            canvas.drawColor(0xFFFFFFFF);
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int i) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    /**
     * Set when a search is submitted; lets a failed first-page reply empty the list, and is
     * cleared again by any reply whose status is neither 1 nor 403.
     */
    private boolean isSearching;

    /**
     * Chosen status id per tab, -1 meaning all; kept separately so each tab has its own filter,
     * and clicking a tab resets that tab's value to -1.
     */
    private int chosenOnlineOrderStatus = -1;

    private int chosenPickOrderStatus = -1;
    /**
     * Last searchKey passed to downloadSupplierOrders; load-more reuses it so later pages stay
     * within the same search, while refresh, tab and filter reloads pass null and so drop it.
     */
    private String searchKey;
    /**
     * Contact-service popup, replaced by a new one on each call of contactService and dismissed
     * through this field.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_order_list);

        // Views must be bound before anything below touches them, including the tab click that
        // starts the first load.
        ButterKnife.bind(this);
        tvTile.setText("订单列表");
        adapter = new SupplierOrderListAdapter();
        rv.setAdapter(adapter);
        layout = new LinearLayoutManager(this);
        rv.setLayoutManager(layout);
        // One request queue for the activity; every request of this screen is added to it.
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();

        //加载线上订单
        llOnlineOrder.performClick();

        //订单搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the editor action with id 3 starts a search; every action, handled or not,
                // is consumed because the listener returns true.
                if (actionId == 3) {
                    isSearching = true;
                    // A search always starts from page 1; the local searchKey hides the field,
                    // which downloadSupplierOrders then updates with this value.
                    page = 1;
                    String searchKey = textView.getText().toString().trim();
                    // The active tab's status filter goes with the key, so a search stays inside
                    // the current tab and filter.
                    if (orderType == 0) {
                        downloadSupplierOrders(orderType, chosenOnlineOrderStatus, searchKey, page, row);
                    } else if (orderType == 1) {
                        downloadSupplierOrders(orderType, chosenPickOrderStatus, searchKey, page, row);
                    }
                }
                return true;
            }
        });

        //listener
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list at once and asks for page 1 with a null key, which also
                // ends any active search.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                if (orderType == 0) {
                    downloadSupplierOrders(orderType, chosenOnlineOrderStatus, null, page, row);
                } else if (orderType == 1) {
                    downloadSupplierOrders(orderType, chosenPickOrderStatus, null, page, row);
                }
            }

            @Override
            public void onLoadMore() {
                // Bumped before the request is sent, and stepped back again if the request fails
                // with a network error.
                page++;
                pagePluse = true;
                if (orderType == 0) {
                    // Load-more passes the saved searchKey so the next page belongs to the same
                    // search as the rows already shown.
                    downloadSupplierOrders(orderType, chosenOnlineOrderStatus, searchKey, page, row);
                } else if (orderType == 1) {
                    downloadSupplierOrders(orderType, chosenPickOrderStatus, searchKey, page, row);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and whenever the screen returns to the front, and the action
        // requests also call it directly after success; each time it drops the list and reloads
        // page 1 of the current tab and filter without a search key.
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        if (orderType == 0) {
            downloadSupplierOrders(orderType, chosenOnlineOrderStatus, null, page, row);
        } else if (orderType == 1) {
            downloadSupplierOrders(orderType, chosenPickOrderStatus, null, page, row);
        }
    }

    /**
     * Posts supId, useType and ticketNum; on status 1 it shows the tips, parses the whole reply as
     * ConfirmTicket and opens ConfirmTicketSuccedActivity with its data as the pickOrder extra.
     * Status 403 refreshes the token and repeats the call with the same arguments; any other
     * status only shows the tips.
     */
    private void requestConfirmTicket(final String supId, final String useType, final String ticketNum) {

        String url = "https://api2.supplier-shop.example/sxwInterface/mobile/supplier/pickOrderTicketCfm2";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt gives 0 when status is missing or not numeric, which falls through to
                    // the final else branch.
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);

                        //获取数据实体类
                        Gson gson = new Gson();
                        ConfirmTicket confirmTicket = gson.fromJson(s, ConfirmTicket.class);

                        ConfirmTicketData pickOrder = confirmTicket.getData();
                        //传递pickOrder到Activity显示数据
                        Intent intent = new Intent(SupplierOrderListActivity.this, ConfirmTicketSuccedActivity.class);
                        // putExtra compiles here only because ConfirmTicketData is Serializable or
                        // Parcelable, so it must stay one of those.
                        intent.putExtra("pickOrder", pickOrder);
                        startActivity(intent);
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                requestConfirmTicket(supId, useType, ticketNum);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Volley routes connection failures, timeouts and non-2xx HTTP replies here rather
                // than to onResponse.
                Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, "网络错误，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("supId", supId);
                map.put("useType", useType);
                map.put("ticketNum", ticketNum);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read from the application object each time headers are built, so a
                // retry after updateToken carries the new value.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Shows the contact-service popup centred over the window and dims the activity to half
     * opacity; the dismiss listener restores full opacity whichever way the popup closes. The
     * popup takes focus and also closes on touches outside it.
     */
    private void contactService(View v) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_supplier_order_list_contact_service, null);
        // The fourth argument makes the popup focusable from the start, so it receives key events
        // such as back.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        BackgroudAlpha(0.5f);//添加半透明效果
        popupWindow.setOnDismissListener(new popupwindowdismisslistener());
        contentView.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The phone option closes the popup first, which also restores the window alpha through
        // the dismiss listener, then hands the number to the dialer.
        contentView.findViewById(R.id.tv_service_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                //呼叫客服电话
                callService("057100000000");
            }
        });
    }

    private void callService(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed, so no
        // call permission is needed. The Uri of the tel: scheme is turned back into text and
        // joined with the number before parsing.
        Intent intent = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse(Uri.parse("tel:") + phoneNum));
        startActivity(intent);
    }

    /**
     * Handles the two back views, the filter bar and both tabs, telling them apart by view id.
     */
    @OnClick({2131820734, 2131820713, 2131821407, 2131821233, 2131821235, 2131821225})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_cat:
                //弹出分类popup
                View contentView = View.inflate(this, R.layout.pop_up_filter, null);

                RecyclerView rvFilter = (RecyclerView) contentView.findViewById(R.id.rv_filter);

                // Only one dropdown is open at a time: an open one is dismissed before the new one
                // replaces it in showingPop.
                if (showingPop != null && showingPop.isShowing()) {
                    showingPop.dismiss();
                }
                // The arrow starts turning before the popup is shown; the dismiss listener set
                // below turns it back to 0.
                rotateFilterArrow(ivArrowCat, 180);

                // A new popup and adapter are built on every tap, so the filter list always
                // reflects the tab selected at that moment and its chosen status.
                catPop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                showingPop = catPop;
                catPop.setFocusable(true);
                catPop.setBackgroundDrawable(background);
                catPop.setOnDismissListener(new OnPopupWindowDismissListener(ivArrowCat));
                // Shown directly below the tapped filter bar, offset 1 pixel downward.
                catPop.showAsDropDown(view, 0, 1);
                // FilterAdapter keeps the popup so it can dismiss it once a status is picked.
                filterAdapter = new FilterAdapter(catPop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(this));
                break;
            // Selected state, orderType and the filter change before the request, since
            // FilterAdapter and the row binding read them, the rows when the reply arrives.
            case R.id.ll_online_order:
                //加载普通订单
                llOnlineOrder.setSelected(true);
                orderType = 0;
                //清空数据，筛选项变为全部
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                // Clicking a tab always resets its filter to all (-1), even when that tab was
                // already selected.
                chosenOnlineOrderStatus = -1;
                tvAll.setText("全部");
                //请求订单列表
                downloadSupplierOrders(orderType, chosenOnlineOrderStatus, null, page, row);
                //字体变色
                llPickOrder.setSelected(false);
                //划线变色
                vOnline.setBackgroundColor(this.getResources().getColor(R.color.mainColor));
                //取消划线
                vPick.setBackgroundColor(this.getResources().getColor(R.color.transparent));
                break;
            // Mirror of the online case for pick orders, with orderType 1 and
            // chosenPickOrderStatus reset to -1.
            case R.id.ll_pick_order:
                //加载自行购买订单
                llPickOrder.setSelected(true);
                orderType = 1;
                page = 1;
                //清空数据
                data.clear();
                adapter.notifyDataSetChanged();
                chosenPickOrderStatus = -1;
                tvAll.setText("全部");
                //请求订单列表
                downloadSupplierOrders(orderType, chosenPickOrderStatus, null, page, row);
                //字体，划线变色
                llOnlineOrder.setSelected(false);
                vPick.setBackgroundColor(this.getResources().getColor(R.color.mainColor));
                vOnline.setBackgroundColor(this.getResources().getColor(R.color.transparent));
                break;
        }
    }

    /**
     * Posts one page request for the given tab, status and key and merges the reply into data. The
     * arguments are final, so the listeners and getParams use exactly this call's values and a 403
     * retry repeats it unchanged, even if the page field has moved on meanwhile. Status 1 adds the
     * page; other statuses except 403 show the server tips; a network error rolls the load-more
     * page back.
     */
    private void downloadSupplierOrders(final int orderType, final int orderStatus, final String searchKey, final int page, final int row) {
        // Recorded before sending, so load-more continues the latest search or, after a refresh or
        // filter change, none.
        this.searchKey = searchKey;
        String url = "https://api2.supplier-shop.example/sxwInterface/mobile/supplier/getSupOrderLists";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("SupplierOrderListActivi", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        // Both spinners are stopped, whichever of refresh or load-more started
                        // this request.
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        SupplierOrderListResp mSupplierOrderListResp = gson.fromJson(s, SupplierOrderListResp.class);
                        // A page-1 reply replaces the list instead of adding to it. Example: on
                        // first start the tab click in onCreate and onResume both request page 1;
                        // without this clear both replies would be appended and every order would
                        // appear twice.
                        if (page == 1) data.clear();
                        data.addAll(mSupplierOrderListResp.getData());
                        adapter.notifyDataSetChanged();
                        // Pull-to-refresh is turned off while fewer than 3 orders are listed and
                        // on again from 3 up: a first page of 2 orders disables it, a page of 10
                        // enables it.
                        if (data.size() < 3) {
                            rv.setPullRefreshEnabled(false);
                        } else {
                            rv.setPullRefreshEnabled(true);
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadSupplierOrders(orderType, orderStatus, searchKey, page, row);
                            }
                        });
                    } else {
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        //若搜索后无结果，则将数据源清掉，以便展示空篮子
                        if (isSearching && page == 1) {
                            data.clear();
                        }
                        // Only a first-page failure of a search empties the list; a failing later
                        // page or a plain reload leaves the shown rows in place.
                        isSearching = false;
                        adapter.notifyDataSetChanged();
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                rv.loadMoreComplete();
                rv.refreshComplete();
                // Undo the load-more bump only if this request was for a later page and nothing
                // has changed page since. Example: load-more moves page from 1 to 2, the request
                // fails, page goes back to 1 and the next load-more asks for page 2 again; if a
                // refresh had already set page to 1, it is left alone.
                if (page > 1 && SupplierOrderListActivity.this.page == page) {
                    SupplierOrderListActivity.this.page = page - 1;
                }
                Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, "网络错误，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                // The application's supplierId selects whose orders are listed.
                String supId = ((MyApplication) getApplication()).supplierId;
                map.put("supId", supId);

                map.put("orderType", String.valueOf(orderType));
                // Status -1 stands for all and is sent by leaving orderStatus out entirely.
                if (orderStatus != -1) {
                    map.put("orderStatus", String.valueOf(orderStatus));
                }
                // A null key sends no searchKey; the trimmed text from a blank search box is an
                // empty string, which is sent as it is.
                if (searchKey != null) {
                    map.put("searchKey", searchKey);
                }
                map.put("page", String.valueOf(page));
                map.put("row", String.valueOf(row));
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
     * Changes the opacity of the whole activity window: 0.5 dims it while the contact popup shows
     * and 1 restores it.
     */
    private void BackgroudAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    private void rotateFilterArrow(View targetView, float toDegrees) {
        // With a single target value the animator starts from the view's current rotation, so
        // reopening during an animation turns the arrow from wherever it is.
        ObjectAnimator ivTitleBarArrowObjectAnimator = ObjectAnimator.ofFloat(targetView, "rotation", toDegrees);
        ivTitleBarArrowObjectAnimator.setDuration(300);
        ivTitleBarArrowObjectAnimator.start();
    }

    /**
     * Posts orderType and orderId to approve a pending cancellation; status 1 shows the tips and
     * reloads page 1 by calling onResume, 403 refreshes the token and retries, any other status
     * only shows the tips.
     */
    private void orderCancelConfirm(final int orderType, final int orderId) {
        String url = "https://api2.supplier-shop.example/sxwInterface/mobile/supplier/orderCancelCfm";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws when status is missing or not a number, which ends in the
                    // catch below and shows nothing to the user.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);
                        //取消成功后，刷新请求接口，重新请求订单列表数据
                        SupplierOrderListActivity.this.onResume();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                orderCancelConfirm(orderType, orderId);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, "网络错误，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Concatenating with the empty string turns the ints into form values.
                map.put("orderType", "" + orderType);
                map.put("orderId", "" + orderId);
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
     * Same request shape as orderCancelConfirm for rejecting a pending cancellation, with one
     * difference: a status other than 1 or 403 also reloads the list after showing the tips.
     */
    private void orderCancelReject(final int orderType, final int orderId) {
        String url = "https://api2.supplier-shop.example/sxwInterface/mobile/supplier/orderCancelReject";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // As in orderCancelConfirm, a missing or non-numeric status throws here and
                    // only the stack trace is printed.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);
                        //操作成功后，刷新请求接口，重新请求订单列表数据
                        SupplierOrderListActivity.this.onResume();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                orderCancelReject(orderType, orderId);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);
                        //刷新请求接口，重新请求订单列表数据
                        SupplierOrderListActivity.this.onResume();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, "网络错误，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("orderType", "" + orderType);
                map.put("orderId", "" + orderId);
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
     * Posts orderId and ticketNum to confirm a ticket; status 1 shows the tips and reloads page 1
     * through onResume, 403 refreshes the token and retries with the same values, any other status
     * only shows the tips.
     */
    private void confirmTicketNum(final int orderId, final String ticketNum) {
        String url = "https://api2.supplier-shop.example/sxwInterface/mobile/supplier/pickOrderTicketCfm";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);
                        //确认成功后，刷新请求接口，重新请求订单列表数据
                        SupplierOrderListActivity.this.onResume();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                confirmTicketNum(orderId, ticketNum);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.showTips(SupplierOrderListActivity.this, SupplierOrderListActivity.this, "网络错误，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("orderId", "" + orderId);
                map.put("ticketNum", ticketNum);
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
     * Draws one row per entry of data; the layout of every row follows the activity's current
     * orderType rather than a field of the order, which is why the tab handlers clear data before
     * requesting the other tab's orders.
     */
    class SupplierOrderListAdapter extends RecyclerView.Adapter<SupplierOrderListHolder> {

        @Override
        public SupplierOrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout params from the root of the XML are not applied
            // to the row.
            View view = View.inflate(SupplierOrderListActivity.this, R.layout.supplier_order_list_item, null);
            return new SupplierOrderListHolder(view);
        }

        @Override
        public void onBindViewHolder(SupplierOrderListHolder holder, int position) {
            // order is final so the click listeners below act on this bind's order. createTime is
            // in seconds and multiplied by 1000L into the milliseconds DateFormat expects; the L
            // suffix makes the product long so it cannot overflow int.
            final SupplierOrderListRespData order = data.get(position);

            //用户头像
            Utils.loadCircleImage(SupplierOrderListActivity.this, order.getHeadImg(), holder.ivHead);
            //订单编号
            holder.tvOrderSn.setText(order.getOrderSn());
            //生成时间
            holder.tvCreateTime.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", order.getCreateTime() * 1000L));
            //手机号
            holder.tvUserPhone.setText(order.getPhoneNum());
            //联系人
            if ("realNameNotSet".equals(order.getRealName()) || TextUtils.isEmpty(order.getRealName())) {
                // Both the placeholder value realNameNotSet and an empty name show the not-set
                // text.
                holder.tvReceriver.setText("用户未设置真实姓名");
            } else {
                holder.tvReceriver.setText(order.getRealName());
            }

            //订单状态
            final int orderStatus = order.getOrderStatus();
            // Kept when the status matches no case of the tab's switch.
            String orderStatusToShow = "状态未知";
            // Online rows show the address block and the receiver's name from receiveName; pick
            // rows hide the address.
            if (orderType == 0) {
                //普通订单显示收货地址
                holder.rlAddress.setVisibility(View.VISIBLE);
                holder.tvReceiverName.setText(order.getReceiveName());

                List<SupplierOrderListRespDataGoodSet> goodSet = order.getGoodSet();
                double orderMoney = 0;
                double orderJF = 0;
                // Order total is the sum of buyNum × goodMoney over the goods, e.g. 2 × 12.5 plus
                // 1 × 3.0 gives 28.0; a null or empty set leaves 0.
                if (goodSet != null && goodSet.size() != 0) {
                    for (SupplierOrderListRespDataGoodSet goods : goodSet) {
                        //购买数量
                        int buyNum = goods.getBuyNum();
                        double goodMoney = goods.getGoodMoney();
                        double goodJF = goods.getGoodJF();
                        orderMoney = orderMoney + buyNum * goodMoney;
                        orderJF = orderJF + buyNum * goodJF;
                    }
                }
                //订单总价
                holder.tvOrderPrice.setText(Utils.getPrice(orderMoney, 0.0));
                //收货地址
                holder.tvAddressOrTicket.setText("收货地址");
                // Province, city and area are numeric codes looked up as string keys in JSON asset
                // tables; the three files are read and parsed again on every bind of an online
                // row.
                int province = order.getProvince();
                int city = order.getCity();
                int area = order.getArea();
                StringBuffer stringBuffer = new StringBuffer();
                String provinces = AssetsUtils.readText(SupplierOrderListActivity.this, "province.json");
                try {
                    JSONObject jsonObject = new JSONObject(provinces);
                    // optString returns an empty string for an unknown code, so a missing name
                    // adds nothing to the address.
                    String provinceName = jsonObject.optString(province + "");
                    // For these six names the province is not prepended, and the address starts
                    // with the city name.
                    if (provinceName.equals("北京") || provinceName.equals("天津") || provinceName.equals("上海") || provinceName.equals("重庆") || provinceName.equals("香港") || provinceName.equals("澳门")) {

                    } else {
                        stringBuffer.append(provinceName);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String cities = AssetsUtils.readText(SupplierOrderListActivity.this, "cities.json");
                try {
                    JSONObject jsonObject = new JSONObject(cities);
                    String cityName = jsonObject.optString(city + "");
                    stringBuffer.append(cityName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String areas = AssetsUtils.readText(SupplierOrderListActivity.this, "areas.json");
                try {
                    JSONObject jsonObject = new JSONObject(areas);
                    String areaName = jsonObject.optString(area + "");
                    stringBuffer.append(areaName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //地址
                holder.tvReceiverAddress.setText(stringBuffer.toString() + order.getAddress());
                // Online status codes: 0 unpaid, 1 awaiting shipment, 2 shipped, 3 received, 4
                // cancellation pending, 5 cancelled, 6 completed, 7 deleted by user. Each case
                // sets both buttons' visibility, text and listener, because a reused holder would
                // otherwise keep the previous row's buttons.
                switch (orderStatus) {
                    case 0:
                        orderStatusToShow = "待付款";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        // The selected state gives the button its highlighted look; the reject
                        // button of the cancellation case is set unselected for the plain look.
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        //联系客服
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 1:
                        orderStatusToShow = "已付款（待发货）";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("发货");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shipping happens in SupplierOrderAddLogisticsInfoActivity with
                                // the order id; coming back runs onResume, which reloads the list.
                                Intent intent = new Intent(SupplierOrderListActivity.this, SupplierOrderAddLogisticsInfoActivity.class);
                                intent.putExtra("orderId", order.getId());
                                startActivity(intent);
                            }
                        });
                        break;
                    case 2:
                        orderStatusToShow = "已发货（待收货）";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("查看物流");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String expCode = order.getExpCode();
                                String logisticsNum = order.getLogisticsNum();
                                String logisticsName = order.getLogisticsName();
                                // The first goods item's image represents the order in the
                                // logistics screen.
                                String goodsImg = order.getGoodSet().get(0).getGoodsImg();

                                Intent i = new Intent(SupplierOrderListActivity.this, LogisticsActivity.class);
                                //传递物流信息
                                i.putExtra("expCode", expCode);
                                i.putExtra("logisticsNum", logisticsNum);
                                i.putExtra("logisticsName", logisticsName);
                                i.putExtra("goodsImg", goodsImg);
                                startActivity(i);
                            }
                        });
                        break;
                    case 3:
                        orderStatusToShow = "已收货（待评价）";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 4:
                        orderStatusToShow = "取消待审";
                        holder.tvLeft.setVisibility(View.VISIBLE);
                        holder.tvLeft.setSelected(false);
                        holder.tvLeft.setText("拒绝");
                        //拒绝取消订单
                        holder.tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The order type is passed as the literal 0 here and 1 in the pick
                                // branch, matching the branch the row was drawn in rather than
                                // reading the field at click time.
                                orderCancelReject(0, order.getId());
                            }
                        });
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("通过");
                        //同意取消订单
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                orderCancelConfirm(0, order.getId());
                            }
                        });
                        break;
                    case 5:
                        orderStatusToShow = "已取消";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 6:
                        orderStatusToShow = "交易完成";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 7:
                        orderStatusToShow = "用户已删除";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                }
            } else if (orderType == 1) {
                //自行购买单不邮寄
                holder.rlAddress.setVisibility(View.GONE);
                //联系人
                if ("realNameNotSet".equals(order.getRealName()) || TextUtils.isEmpty(order.getRealName())) {
                    // Pick orders show the buyer's real name in the receiver field, with the same
                    // not-set rule as the contact name above.
                    holder.tvReceiverName.setText("用户未设置真实姓名");
                } else {
                    holder.tvReceiverName.setText(order.getRealName());
                }
                //计算总金额和积分
                List<SupplierOrderListRespDataGoodSet> goodSet = order.getGoodSet();
                // Same total as the online branch: the sum of buyNum × goodMoney over the order's
                // goods.
                double payMoney = 0;
                double payJF = 0;
                for (SupplierOrderListRespDataGoodSet goods : goodSet) {
                    double goodMoney = goods.getGoodMoney();
                    double goodJF = goods.getGoodJF();
                    int buyNum = goods.getBuyNum();
                    payMoney = payMoney + buyNum * goodMoney;
                    payJF = payJF + buyNum * goodJF;
                }
                //订单总价
                holder.tvOrderPrice.setText(Utils.getPrice(payMoney, 0.0));
                // Pick status codes differ from online ones: 3 is cancellation pending here, and
                // no code offers shipping or logistics; all the others open contact service.
                switch (orderStatus) {
                    case 0:
                        orderStatusToShow = "待付款";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        //联系客服
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 1:
                        orderStatusToShow = "已付款（待使用）";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 2:
                        orderStatusToShow = "已使用（待评价）";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 3:
                        orderStatusToShow = "取消待审";
                        holder.tvLeft.setVisibility(View.VISIBLE);
                        holder.tvLeft.setSelected(false);
                        holder.tvLeft.setText("拒绝");
                        holder.tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                orderCancelReject(1, order.getId());
                            }
                        });
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("通过");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                orderCancelConfirm(1, order.getId());
                            }
                        });
                        break;
                    case 4:
                        orderStatusToShow = "已取消";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 5:
                        orderStatusToShow = "已评价";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                    case 6:
                        orderStatusToShow = "已删除";
                        holder.tvLeft.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.VISIBLE);
                        holder.tvRight.setSelected(true);
                        holder.tvRight.setText("联系客服");
                        holder.tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contactService(view);
                            }
                        });
                        break;
                }

            }
            // Set after either branch, so an unmatched status still replaces the previous row's
            // text with the unknown label.
            holder.tvOrderStatus.setText(orderStatusToShow);
            // This local data hides the activity's order list and holds only the goods of this
            // order.
            List<SupplierOrderListRespDataGoodSet> data = order.getGoodSet();
            // A new GoodsAdapter and layout manager are attached on every bind so a reused holder
            // shows the goods of its new order.
            goodsAdapter = new GoodsAdapter(position, data);
            holder.rvGoods.setAdapter(goodsAdapter);
            holder.rvGoods.setLayoutManager(new LinearLayoutManager(SupplierOrderListActivity.this));
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }

    /**
     * Views of one order row, filled by ButterKnife.bind when the holder is created.
     */
    class SupplierOrderListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_receriver)
        TextView tvReceriver;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_receiver_name)
        TextView tvReceiverName;
        @BindView(R.id.tv_address_or_ticket)
        TextView tvAddressOrTicket;
        @BindView(R.id.tv_receiver_address)
        TextView tvReceiverAddress;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.rl_address)
        RelativeLayout rlAddress;

        private SupplierOrderListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lists the goods of one order in that row's nested RecyclerView; a null goodSet shows no
     * rows.
     */
    private class GoodsAdapter extends RecyclerView.Adapter<GoodsHolder> {
        private List<SupplierOrderListRespDataGoodSet> goodSet;

        private GoodsAdapter(int position, List<SupplierOrderListRespDataGoodSet> goodSet) {
            this.goodSet = goodSet;
        }

        @Override
        public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(SupplierOrderListActivity.this, R.layout.supplier_order_list_item_subitem, null);
            return new GoodsHolder(view);
        }

        @Override
        public void onBindViewHolder(GoodsHolder holder, int position) {
            // The goods image path is appended to a fixed image host prefix before loading.
            final SupplierOrderListRespDataGoodSet goods = goodSet.get(position);
            //商品图片
            Picasso.with(SupplierOrderListActivity.this).load("http://img.supplier-shop.example//" + goods.getGoodsImg()).into(holder.ivGoogs);
            //商品名称
            holder.tvGoodsName.setText(goods.getGoodName());
            // Sale price comes from goodMoney; the market price further down is shown struck
            // through by GoodsHolder.
            holder.tvGoodsPrice.setText(Utils.getPrice(goods.getGoodMoney(), 0.0));

            // SKU text: for each attribute whose name is non-empty its value is added in curly
            // quotes, later ones after a space. E.g. names 颜色, empty, 尺码 with values 红 and L give
            // “红” “L”; if only the second name is set, the text starts with a space.
            String attrName1 = goods.getAttrName1();
            String attrName2 = goods.getAttrName2();
            String attrName3 = goods.getAttrName3();

            StringBuilder stringBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(attrName1)) {
                String attrVal1 = goods.getAttrVal1();
                stringBuilder.append("“");
                stringBuilder.append(attrVal1);
                stringBuilder.append("”");
            }
            if (!TextUtils.isEmpty(attrName2)) {
                String attrVal2 = goods.getAttrVal2();
                stringBuilder.append(" “");
                stringBuilder.append(attrVal2);
                stringBuilder.append("”");
            }
            if (!TextUtils.isEmpty(attrName3)) {
                String attrVal3 = goods.getAttrVal3();
                stringBuilder.append(" “");
                stringBuilder.append(attrVal3);
                stringBuilder.append("”");
            }

            String sku = stringBuilder.toString();

            // With no named attributes the goods summary is shown instead.
            if (!TextUtils.isEmpty(sku)) {
                holder.tvSkuOrSummary.setText(sku);
            } else {
                holder.tvSkuOrSummary.setText(goods.getGoodsSummary());
            }
            holder.tvMarketPrice.setText("￥" + goods.getMarketPrice());
            holder.tvGoodsNum.setText("× " + goods.getBuyNum());
        }

        @Override
        public int getItemCount() {
            return goodSet == null ? 0 : goodSet.size();
        }
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_googs)
        ImageView ivGoogs;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_sku_or_summary)
        TextView tvSkuOrSummary;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;

        public GoodsHolder(View itemView) {
            super(itemView);
            // Binding must come first because tvMarketPrice is only assigned by it; the line below
            // replaces the paint flags with the strike-through flag alone.
            ButterKnife.bind(this, itemView);
            //设置中划线
            tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Lists the status filters of the selected tab inside the dropdown, highlights the chosen one
     * and, on a tap, applies it and reloads page 1.
     */
    class FilterAdapter extends RecyclerView.Adapter<FilterHolder> {

        /**
         * The popup this adapter is shown in, dismissed after a pick.
         */
        private PopupWindow popupWindow;

        FilterAdapter(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(SupplierOrderListActivity.this, R.layout.pop_up_filter_item, null);
            return new FilterHolder(view);
        }

        @Override
        public void onBindViewHolder(FilterHolder holder, int position) {
            // The tab is read from the selected state of the tab views, which the tab clicks set
            // for one tab and clear for the other.
            if (llOnlineOrder.isSelected()) {
                final String onlineOrderStatus = onlineCheckStatus[position];
                holder.tvCat.setText(onlineOrderStatus);
                final int onlineOrderStatusId = onlineOrderStatusIds[position];
                // The chosen row gets the mainColor background, a visible check icon, white text
                // and a hidden divider; other rows get the plain style, set explicitly because
                // holders are reused.
                if (chosenOnlineOrderStatus == onlineOrderStatusId) {
                    //勾选的该项
                    holder.llOut.setBackgroundColor(SupplierOrderListActivity.this.getResources().getColor(R.color.mainColor));
                    holder.ivLeft.setVisibility(View.VISIBLE);
                    holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                    holder.divider.setVisibility(View.INVISIBLE);
                } else {
                    // 0 is a fully transparent colour, which removes the highlight.
                    holder.llOut.setBackgroundColor(0);
                    holder.ivLeft.setVisibility(View.INVISIBLE);
                    holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                    holder.divider.setVisibility(View.VISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Order: store the filter, update the label, close the popup (which also
                        // turns the arrow back), empty the list, reset page, then request; the
                        // order type is the literal 0 because this branch only runs for the online
                        // tab.
                        chosenOnlineOrderStatus = onlineOrderStatusId;
                        tvAll.setText(onlineOrderStatus);
                        popupWindow.dismiss();
                        data.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        downloadSupplierOrders(0, chosenOnlineOrderStatus, null, page, row);
                    }
                });
            }
            // Pick-tab twin of the block above, writing chosenPickOrderStatus and requesting
            // orderType 1.
            if (llPickOrder.isSelected()) {
                final String pickOrderStatus = pickCheckStatus[position];
                holder.tvCat.setText(pickOrderStatus);
                final int pickOrderStatusId = pickOrderStatusIds[position];
                if (chosenPickOrderStatus == pickOrderStatusId) {
                    //勾选的该项
                    holder.llOut.setBackgroundColor(SupplierOrderListActivity.this.getResources().getColor(R.color.mainColor));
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
                        chosenPickOrderStatus = pickOrderStatusId;
                        tvAll.setText(pickOrderStatus);
                        popupWindow.dismiss();
                        data.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        downloadSupplierOrders(1, chosenPickOrderStatus, null, page, row);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // 9 rows for online, 8 for pick; the count comes from the id array, so the label array
            // must be at least as long.
            return llPickOrder.isSelected() ? pickOrderStatusIds.length : onlineOrderStatusIds.length;
        }
    }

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
     * Turns the given arrow back to 0 degrees when its popup closes, however it was closed.
     */
    class OnPopupWindowDismissListener implements PopupWindow.OnDismissListener {

        private View ivArrow;

        OnPopupWindowDismissListener(View ivArrow) {
            this.ivArrow = ivArrow;
        }

        @Override
        public void onDismiss() {
            rotateFilterArrow(ivArrow, 0);
        }
    }

    /**
     * Restores full window opacity after the contact popup closes, undoing the 0.5 dim set in
     * contactService.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            //设置透明度
            BackgroudAlpha(1);
        }
    }
}
