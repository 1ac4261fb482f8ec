/*
 * Shows a supplier's records (bank name, amount, settlement time and review state) in a paged,
 * sortable list with an optional date range. Each call to downloadSupplierWithDrawLog posts one
 * page request through Volley. On success the page is merged into the shared data list, the whole
 * list is re-sorted in the current direction, and the adapter redraws from that list. The first
 * load, refresh and the filter button start again from page 1, while load-more advances the page
 * counter, which the error path can roll back. Dates are kept as Unix seconds and are sent only
 * when they span more than twelve hours.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.app.DatePickerDialog;
import android.os.Bundle;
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
import com.dorletro.sxw.bean.response.supplier.withdrawlog.SupplierWithdrawLogResp;
import com.dorletro.sxw.bean.response.supplier.withdrawlog.SupplierWithdrawLogRespDataBillLog;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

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

public class SupplierWithDrawLogActivity extends WhiteTitleBarActivity {
    @BindView(R.id.iv_descend)
    ImageView ivDescend;
    @BindView(R.id.iv_ascend)
    ImageView ivAscend;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    @BindView(R.id.rv)
    XRecyclerView rv;
    private RequestQueue requestQueue;
    /**
     * -1 means no bound is set. Otherwise this holds the Unix seconds of local midnight on the
     * chosen start day.
     */
    private long startTime = -1;
    /**
     * Uses the same encoding as startTime, for the end day. After onCreate both hold the same
     * current second until the user picks dates.
     */
    private long endTime = -1;
    /**
     * The 1-based number of the last requested page. Load-more increments it, and a failed
     * load-more request can set it back.
     */
    private int page = 1;
    /**
     * The page size, sent as the row parameter.
     */
    private int row = 10;
    /**
     * The backing list for the adapter, which reads this field on every call. Refresh and filter
     * therefore replace it with a new list instead of clearing it.
     */
    private List<SupplierWithdrawLogRespDataBillLog> data = new ArrayList<>();
    private SupplierWithDrawLogAdapter adapter;
    private Gson gson;
    /**
     * The sort direction, applied to the whole list after every page arrives and when a sort icon
     * is clicked. It starts false (descending), matching the selected descend icon.
     */
    private boolean isAscend;//是否升序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_with_draw_log);
        ButterKnife.bind(this);
        tvTile.setText("结算记录");
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // Issued while startTime and endTime are still -1, so the first page is requested without
        // a date range.
        downloadSupplierWithDrawLog(startTime, endTime, page, row);
        ivDescend.setSelected(true);
        isAscend = false;

        // Both bounds start at the same second. Pressing the filter button before changing a date
        // therefore fails the twelve-hour check and only shows a toast.
        startTime = System.currentTimeMillis() / 1000;
        endTime = System.currentTimeMillis() / 1000;
        //初始化时间日期类型的操作类
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());//获取当前的时间戳 ms
        String today = sdf.format(date);//转换成时间格式
        etStartTime.setText(today);
        etEndTime.setText(today);
        //添加适配器
        adapter = new SupplierWithDrawLogAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        //recycleView刷新监听
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with an empty list, which the response then fills.
                page = 1;
                data = new ArrayList<>();
                adapter.notifyDataSetChanged();
                downloadSupplierWithDrawLog(startTime, endTime, page, row);
            }

            @Override
            public void onLoadMore() {
                // The incremented page is passed to the request. If that request fails, the error
                // listener sets page back, so the next load-more asks for the same page again.
                page++;
                downloadSupplierWithDrawLog(startTime, endTime, page, row);
            }
        });
    }

    /**
     * The switch below dispatches on the clicked view's id.
     */
    @OnClick({2131820734, 2131820713, 2131821407, 2131821008, 2131821009, 2131821239, 2131821240, 2131821241})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Re-sorts the records already loaded and redraws them. Pages that arrive later are
            // sorted the same way through isAscend.
            case R.id.iv_descend:
                isAscend = false;
                ivDescend.setSelected(true);
                ivAscend.setSelected(false);
                descend();
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_ascend:
                isAscend = true;
                ivDescend.setSelected(false);
                ivAscend.setSelected(true);
                ascend();
                adapter.notifyDataSetChanged();
                break;
            case R.id.et_startTime:
                //设置时间日期
                final Calendar startCalendar = Calendar.getInstance();
                //弹出一个datepickerview
                DatePickerDialog start = new DatePickerDialog(this,
                        //点击确定时执行此方法
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                //设置日历的年月日
                                startCalendar.set(year, monthOfYear, dayOfMonth);
                                //转换为String类型获取时间
                                String start = DateFormat.format("yyyy-MM-dd", startCalendar).toString().trim();
                                // The picked date is formatted and then parsed back with a
                                // day-only pattern, which yields local midnight of that day.
                                etStartTime.setText(start);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = null;
                                try {
                                    date = sdf.parse(start);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Stored in seconds to match the server parameters. If the same
                                // day is picked for start and end, the gap is 0.
                                startTime = date.getTime() / 1000;

                            }
                        }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            case R.id.et_endTime:
                //设置时间日期
                final Calendar endCalendar = Calendar.getInstance();
                //弹出一个datepickerview
                DatePickerDialog end = new DatePickerDialog(this,
                        //点击确定时执行此方法
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                //设置日历的年月日
                                endCalendar.set(year, monthOfYear, dayOfMonth);
                                //转换为String类型获取时间
                                String end = DateFormat.format("yyy-MM-dd", endCalendar).toString().trim();
                                etEndTime.setText(end);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = null;
                                try {
                                    date = sdf.parse(end);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // endTime also becomes midnight of the picked day. A start on one
                                // day and an end on the next give a gap of 86400 seconds, which
                                // passes the filter check.
                                endTime = date.getTime() / 1000;
                            }
                        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.btn_filter:
                // 12 * 60 * 60 is 43200 seconds. Because both bounds are midnights, equal days
                // give 0 and an end before the start gives a negative gap; both cases are rejected
                // with a toast.
                if (endTime - startTime < 12 * 60 * 60) {
                    ToastUtil.showToast(this, "筛选的开始时间和截止时间不能一样");
                    return;
                }
                // Filtering starts a fresh result set from page 1 with the chosen bounds.
                data = new ArrayList<>();
                adapter.notifyDataSetChanged();
                page = 1;
                downloadSupplierWithDrawLog(startTime, endTime, page, row);
                break;
        }
    }

    /**
     * Sorts by the element type's natural ordering and then reverses the list. A null or empty
     * list is left as it is.
     */
    private void descend() {
        if (data != null && data.size() != 0) {
            Collections.sort(data);//先进行升序排列
            Collections.reverse(data);//升序颠倒转为降序
        }

    }

    /**
     * Uses the same natural ordering as is, for ascending order.
     */
    private void ascend() {
        if (data != null && data.size() != 0) {
            Collections.sort(data);//进行升序排列
        }
    }

    /**
     * Draws one row per element of the activity's data field. It reads the field each time, so it
     * follows the list when the list is replaced.
     */
    class SupplierWithDrawLogAdapter extends RecyclerView.Adapter<SupplierWithDrawLogHolder> {

        @Override
        public SupplierWithDrawLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SupplierWithDrawLogHolder(View.inflate(SupplierWithDrawLogActivity.this, R.layout.supplier_withdraw_log_item, null));
        }

        @Override
        public void onBindViewHolder(SupplierWithDrawLogHolder holder, int position) {
            SupplierWithdrawLogRespDataBillLog log = data.get(position);
            holder.tvBankName.setText(log.getBankName());//银行名称
            // Formats the amount with two decimals; for example, 12.5 becomes "￥ 12.50".
            holder.tvMoney.setText("￥ " + String.format("%.2f", log.getMoney()));//账单金额
            // settleTime is in seconds and is widened to milliseconds with a long multiply before
            // formatting.
            holder.tvSettleTime.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", log.getSettleTime() * 1000L));//结算日期
            // 0, 1 and 2 each map to one status text. Any other value sets no text on this holder.
            int isCheck = log.getIsCheck();
            if (isCheck == 0) {
                holder.tvIsCheck.setText("未审核");
            } else if (isCheck == 1) {
                holder.tvIsCheck.setText("已完成");
            } else if (isCheck == 2) {
                holder.tvIsCheck.setText("未通过");
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }

    /**
     * Row holder whose four text fields are filled by ButterKnife.bind in its constructor, so they
     * can be used as soon as the holder exists.
     */
    class SupplierWithDrawLogHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_settle_time)
        TextView tvSettleTime;
        @BindView(R.id.tv_is_check)
        TextView tvIsCheck;

        SupplierWithDrawLogHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 获取供应商提现记录
     */
    public void downloadSupplierWithDrawLog(final long startTime, final long endTime, final int page, final int row) {

        // The listeners capture the final parameters, not the fields. A retry or rollback
        // therefore refers to this request's page and range even if the fields have changed since.
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.vendor.example/appInterface/mobile/merchant/billing", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    // Status 1 delivers a page: loading stops and the body is parsed with Gson.
                    // 403 refreshes the token through the application and then re-sends the same
                    // request. Any other status stops loading and shows the server's tips text. A
                    // JSONException is only logged.
                    if (status == 1) {
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        SupplierWithdrawLogResp supplierWithdrawLogResp = gson.fromJson(response, SupplierWithdrawLogResp.class);
                        // New records are appended and then the whole list is re-sorted, so a
                        // later page is merged into the current order rather than placed at the
                        // end.
                        data.addAll(supplierWithdrawLogResp.getData().getBillLog());
                        if (isAscend) {
                            ascend();
                        } else {
                            descend();
                        }
                        adapter.notifyDataSetChanged();
                        // With fewer than 3 loaded records, pull-to-refresh and load-more are both
                        // turned off. For example, 2 records leave the list static, while 3 or
                        // more enable both.
                        if (data.size() < 3) {
                            rv.setPullRefreshEnabled(false);
                            rv.setLoadingMoreEnabled(false);
                        } else {
                            rv.setPullRefreshEnabled(true);
                            rv.setLoadingMoreEnabled(true);
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                //重新请求
                                downloadSupplierWithDrawLog(startTime, endTime, page, row);
                            }
                        });
                    } else {
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        adapter.notifyDataSetChanged();
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierWithDrawLogActivity.this, SupplierWithDrawLogActivity.this, tips);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                rv.loadMoreComplete();
                rv.refreshComplete();
                // Rolls back only a load-more page, and only when no newer request has changed the
                // page since. For example, a failed page 3 request with page still at 3 sets page
                // to 2.
                if (page > 1 && SupplierWithDrawLogActivity.this.page == page) {
                    SupplierWithDrawLogActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String withdrawId = ((MyApplication) getApplication()).supplierId;
                map.put("withdrawId", withdrawId);
                map.put("withdrawType", "1");
                // Each bound is sent only when it is set and the gap exceeds 43200 seconds. With
                // the initial -1 and -1 the gap is 0, so neither bound is sent.
                if (startTime != -1 && endTime - startTime > 12 * 60 * 60) {
                    map.put("startTime", "" + startTime);
                }
                if (endTime != -1 && endTime - startTime > 12 * 60 * 60) {
                    map.put("endTime", "" + endTime);
                }
                map.put("page", page + "");
                map.put("row", row + "");
                return map;
            }

            //获取token
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // The token is read from the application each time Volley asks for headers, so a
                // retry after updateToken carries the refreshed value.
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);

                return map;
            }
        };
        requestQueue.add(request);

    }
}
