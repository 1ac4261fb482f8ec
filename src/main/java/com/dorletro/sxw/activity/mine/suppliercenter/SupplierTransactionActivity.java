/*
 * Shows a supplier's account transactions as a paged list, with the total balance, a date-range
 * filter and an ascending or descending sort. onCreate sets both ends of the range to now,
 * attaches the adapter and asks for page 1. Swipe refresh and the filter button clear the list,
 * page and total before reloading, while load-more raises page and appends the next page. Each
 * reply merges its rows into transactionLog, sorts them in the chosen direction and updates the
 * total. A 403 status renews the token and repeats the request. The adapter reads the
 * transactionLog field on every call, so each change must be followed by notifyDataSetChanged.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.supplier.transaction.SupplierTransactionData;
import com.dorletro.sxw.bean.response.supplier.transaction.SupplierTransactionDataTransactionLog;
import com.dorletro.sxw.bean.response.supplier.transaction.SupplierTransactionResp;
import com.dorletro.sxw.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应商中心  动账明细
 */
public class SupplierTransactionActivity extends WhiteTitleBarActivity {


    @BindView(R.id.tv_totalBalance)
    TextView tvTotalBalance;
    @BindView(R.id.iv_ascend)
    ImageView ivAscend;
    @BindView(R.id.iv_descend)
    ImageView ivDescend;
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Holds the current sort direction, and every reply sorts the merged list by it, so newly
     * loaded pages keep the chosen order; it starts false, matching the descend icon selected in
     * onCreate.
     */
    private boolean isAscend;

    private SupplierTransactionAdapter adapter;
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Page numbers are 1-based, and getParams reads this field when Volley builds the request, so
     * page must be set before downloadSupplierTransactionInfo is called.
     */
    private int page = 1;
    /**
     * Rows per page, sent as the row parameter.
     */
    private int row = 10;
    /**
     * Both bounds are Unix seconds held in an int; onCreate sets them to now, and the date pickers
     * set them to local midnight of the chosen day.
     */
    private int startTime = -1;
    private int endTime = -1;
    /**
     * Backing list for the adapter: pages are appended to it, while refresh and filter replace it
     * with a new empty list.
     */
    private List<SupplierTransactionDataTransactionLog> transactionLog = new ArrayList<>();
    /**
     * Total balance last reported by the server, shown in tvTotalBalance as two decimals after ￥.
     */
    private double totalMoney;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;

    /**
     * ButterKnife.bind must run before any view is used, and the adapter must exist before the
     * first download, because the response callback notifies it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_transaction);
        ButterKnife.bind(this);
        tvTile.setText("动帐明细");
        ivDescend.setSelected(true);
        isAscend = false;
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();

        // Both ends start at the same second, so the gap is 0 and getParams sends no range: the
        // first load has no time filter, although both labels show today.
        startTime = (int) (System.currentTimeMillis() / 1000);
        endTime = (int) (System.currentTimeMillis() / 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = new Date(System.currentTimeMillis());
        String today = sdf.format(date1);

        etStartTime.setText(today);
        etEndTime.setText(today);


        adapter = new SupplierTransactionAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Resets the page, rows and shown total to ￥0.00, then fetches page 1 of the current range
        // again.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                transactionLog = new ArrayList<>();
                adapter.notifyDataSetChanged();
                totalMoney = 0;
                tvTotalBalance.setText("￥" + String.format("%.2f", totalMoney));
                downloadSupplierTransactionInfo(startTime, endTime);
            }
        });
        // The list's own pull-to-refresh is off so that SwipeRefreshLayout owns refreshing; the
        // XRecyclerView listener only drives load-more, and its onRefresh does nothing.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Page is raised before the request is sent; if the request fails, onErrorResponse
                // lowers it again, so the next load-more asks for the same page.
                page++;
                downloadSupplierTransactionInfo(startTime, endTime);
            }
        });
        downloadSupplierTransactionInfo(startTime, endTime);


    }

    @OnClick({R.id.iv_back, R.id.iv_descend, R.id.iv_ascend, R.id.et_startTime, R.id.et_endTime, R.id.btn_filter, R.id.tv_back, R.id.tv_tile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            // The sort icons only reorder rows already loaded and send no request; the flag makes
            // later pages follow the same order.
            case R.id.iv_descend:
                isAscend = false;
                ivDescend.setSelected(true);
                ivAscend.setSelected(false);
                descend();
                break;
            case R.id.iv_ascend:
                isAscend = true;
                ivDescend.setSelected(false);
                ivAscend.setSelected(true);
                asend();
                break;
            case R.id.et_startTime:
                // The dialog opens on today, not on the start chosen earlier.
                final Calendar startCalendar = Calendar.getInstance();
                DatePickerDialog start = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        startCalendar.set(year, monthOfYear, dayOfMonth);
                        String start = DateFormat.format("yyyy-MM-dd", startCalendar).toString().trim();
                        etStartTime.setText(start);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The chosen day is formatted and then parsed back, so startTime becomes
                        // local midnight of that day in seconds, whatever the time of picking.
                        startTime = (int) (parse.getTime() / 1000);
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;

            case R.id.et_endTime:
                // The dialog opens on today; the picked day is turned into endTime the same way as
                // the start.
                final Calendar endCalendar = Calendar.getInstance();
                DatePickerDialog end = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        endCalendar.set(year, monthOfYear, dayOfMonth);
                        String end = DateFormat.format("yyy-MM-dd", endCalendar).toString().trim();
                        etEndTime.setText(end);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        endTime = (int) (date.getTime() / 1000);
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.btn_filter:
                // Ranges shorter than 12 hours (43200 s) are refused: the same day for both ends
                // gives 0, a start after the end gives a negative gap, and two consecutive days
                // give 86400, which passes.
                if (endTime - startTime < 12 * 60 * 60) {
                    ToastUtil.showToast(this, "筛选的开始时间和截止时间不能一样");
                    return;
                }
                // A new filter discards the collected rows and restarts paging.
                transactionLog = new ArrayList<>();
                adapter.notifyDataSetChanged();
                page = 1;
                totalMoney = 0;
                tvTotalBalance.setText("￥" + String.format("%.2f", totalMoney));
                downloadSupplierTransactionInfo(startTime, endTime);
                break;


        }
    }


    /**
     * Sorts by the entries' natural order and then reverses the list; a null or empty list returns
     * early without notifying the adapter.
     */
    private void descend() {
        if (transactionLog == null || transactionLog.size() == 0) {
            return;
        }

        Collections.sort(transactionLog);
        Collections.reverse(transactionLog);
        adapter.notifyDataSetChanged();
    }


    /**
     * Sorts by the entries' natural order only; a null or empty list returns early.
     */
    private void asend() {
        if (transactionLog == null || transactionLog.size() == 0) {
            return;
        }

        Collections.sort(transactionLog);
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts one page query, with parameters and headers built when Volley sends it, from the page
     * and token current at that moment. The startTime and endTime parameters hide the fields of
     * the same names, so a retry after token renewal reuses the range of the first call.
     */
    private void downloadSupplierTransactionInfo(final int startTime, final int endTime) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.supplier-backend.example/sxwInterface/mobile/supplier/findSupTransaction", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 carries the data: its rows are appended, the total is replaced, and
                    // the list is sorted in the chosen direction.
                    if (status == 1) {
                        SupplierTransactionResp supplierTransactionResp = gson.fromJson(response, SupplierTransactionResp.class);
                        SupplierTransactionData data = supplierTransactionResp.getData();
                        // The total is the server's for the whole range, not only the pages loaded so far.
                        totalMoney = data.getTotalBalance();
                        transactionLog.addAll(data.getTransactionLog());
                        descend();
                        tvTotalBalance.setText("￥" + String.format("%.2f", totalMoney));
                        if (isAscend) {
                            asend();
                        } else {
                            descend();
                        }
                        adapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        //token 过期
                        MyApplication application = (MyApplication) getApplication();
                        // After the token has been renewed, the same range is requested again, and
                        // page is unchanged, so the same page is fetched again.
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadSupplierTransactionInfo(startTime, endTime);
                            }
                        });
                    } else {
                        // Any other status shows the server's tips text and adds no rows.
                        adapter.notifyDataSetChanged();
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SupplierTransactionActivity.this, tips);
                    }
                    // Refresh and load-more indicators are cleared for every parsed reply, but not
                    // when the JSON fails to parse, so they can stay spinning.
                    srl.setRefreshing(false);
                    rv.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only load-more raises page above 1, so this undoes that step; a failed first
                // page stays at 1.
                if (page > 1) {
                    page--;
                }
                srl.setRefreshing(false);
                rv.loadMoreComplete();
                ToastUtil.showToast(SupplierTransactionActivity.this, "网络请求失败");
            }
        }) {
            // The range is sent only when its bounds are more than 43200 s apart, so both bounds
            // are sent or neither is. With start and end both equal to now, the gap is 0 and the
            // server gets only supId, page and row.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("supId", ((MyApplication) getApplication()).supplierId);
                if (startTime != -1) {
                    if (endTime - startTime > 12 * 60 * 60) {
                        map.put("startTime", startTime + "");
                    }
                }
                if (endTime != -1) {
                    if (endTime - startTime > 12 * 60 * 60) {
                        map.put("endTime", endTime + "");
                    }
                }
                map.put("page", page + "");
                map.put("row", row + "");
                return map;
            }

            // The token is read from the application when the request is sent, so a retry after
            // renewal carries the new token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                MyApplication application = (MyApplication) getApplication();
                String token = application.token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Renders transactionLog directly, with no copy of its own, so its item count and rows follow
     * that field.
     */
    class SupplierTransactionAdapter extends RecyclerView.Adapter<SupplierTransactionHolder> {

        @Override
        public SupplierTransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View inflate = View.inflate(SupplierTransactionActivity.this, R.layout.supplier_transaction_item, null);
            return new SupplierTransactionHolder(inflate);
        }

        @Override
        public void onBindViewHolder(SupplierTransactionHolder holder, int position) {
            SupplierTransactionDataTransactionLog supplierTransactionDataTransactionLog = transactionLog.get(position);
            long createTime = supplierTransactionDataTransactionLog.getCreateTime();
            String changeDesc = supplierTransactionDataTransactionLog.getChangeDesc();
            double money = supplierTransactionDataTransactionLog.getMoney();
            int tranactionType = supplierTransactionDataTransactionLog.getTranactionType();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // createTime holds seconds and is multiplied by 1000 for Date; the long type keeps
            // that product from overflowing.
            Date date = new Date(createTime * 1000);
            String time = sdf.format(date);
            holder.tvChangeTime.setText(time);
            holder.tvMoney.setText("￥" + String.format("%.2f", money));
            holder.tvChangeDesc.setText(changeDesc);
            // Type codes 1, 2 and 99 each set a label and an icon; any other code leaves the label
            // and icon that the reused holder last showed.
            switch (tranactionType) {
                case 1:
                    holder.tvType.setText("商品成本");
                    holder.ivImg.setImageResource(R.drawable.icon_quyujiangli);
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
                    break;
                case 2:
                    holder.tvType.setText("提现");
                    holder.ivImg.setImageResource(R.drawable.icon_tixian);
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.priceColor));

                    break;
                case 99:
                    holder.tvType.setText("其他");
                    holder.ivImg.setImageResource(R.drawable.icon_qita);
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
                    break;
            }
            // This check runs after the switch, so the final text colour depends only on the sign:
            // red below zero, fontColor5 otherwise.
            if (money < 0) {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
            }


        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 rows.
            return transactionLog == null || transactionLog.size() == 0 ? 0 : transactionLog.size();
        }
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor.
     */
    static class SupplierTransactionHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_changeDesc)
        TextView tvChangeDesc;
        @BindView(R.id.tv_changeTime)
        TextView tvChangeTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        SupplierTransactionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
