/*
 * Shows a merchant's account movements as a paged list, fetched by form POST through Volley, with
 * an optional date-range filter, an ascending or descending sort and a running total. The list
 * dList, the page counter, the filter flag isChoose and the bounds starttime and endtime are
 * shared by the refresh, load-more, filter and onStop paths and by both loaders. Each successful
 * response appends its rows, recomputes the total over all loaded rows, re-sorts by the checked
 * radio button and redraws. A 403 status refreshes the token and re-sends the same page. A failed
 * load-more rolls the page counter back so that the page is asked for again.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dorletro.sxw.utils.DateUtil;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.merchant.merchantransation.MerchantTransactionRespData;
import com.dorletro.sxw.bean.response.merchant.merchantransation.MerchantTransationResp;
import com.dorletro.sxw.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantTransactionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until that call
     * has run.
     */
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_totalBalance)
    TextView tvTotalBalance;
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rb_descend)
    RadioButton rbDescend;
    @BindView(R.id.rb_ascend)
    RadioButton rbAscend;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    @BindView(R.id.btn_start)
    Button btnStart;
    private RequestQueue requestQueue;
    private Gson gson;
    private TransactionAdapter transactionAdapter;
    /**
     * Sum of getMoney over every loaded row, recomputed after each successful page and shown as
     * the balance.
     */
    private double totalBalance;
    /**
     * Shared by the adapter, both loaders and the sort helpers. Resets assign a new list instead
     * of clearing it, which works because the adapter reads this field on every call.
     */
    private List<MerchantTransactionRespData> dList = new ArrayList<>();
    private double i;
    /**
     * 1-based number of the last requested page; row is the page size sent to the server.
     */
    int page = 1;
    int row = 10;
    /**
     * True once a date filter has been applied; refresh and load-more use it to pick the filtered
     * or the plain loader.
     */
    private boolean isChoose;
    /**
     * Filter bounds in seconds since the epoch, sent as endTime and startTime and set by the date
     * pickers.
     */
    private long endtime;
    private long starttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_transaaction_activity);
        ButterKnife.bind(this);

        tvTile.setText("动账明细");
        requestQueue = Volley.newRequestQueue(this);

        gson = new Gson();
        transactionAdapter = new TransactionAdapter();
        rv.setAdapter(transactionAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Both date fields start out showing today's date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        // With endtime equal to starttime the difference is 0, so the filter button shows its
        // warning until the end date is picked.
        starttime = DateUtil.todayStart();
        endtime = starttime;
        // Checked before the radio listener is registered further down, so this does not trigger a
        // sort.
        rbDescend.setChecked(true);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 with an empty list and a zero total, keeping the current
                // filtered or plain mode.
                page = 1;
                dList = new ArrayList<>();
                transactionAdapter.notifyDataSetChanged();
                totalBalance = 0;
                if (!isChoose) {
                    downloadtransaction(page, row);
                } else {
                    downloadshaixuantransaction(page, row, starttime, endtime);
                }


            }
        });
        // The XRecyclerView's own pull-to-refresh is off because the SwipeRefreshLayout handles
        // pulling; that is why onRefresh below is empty.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // Advances to the next page; the new rows are appended when the response arrives,
                // and a failed request rolls the counter back.
                page++;
                if (!isChoose) {
                    downloadtransaction(page, row);
                } else {
                    downloadshaixuantransaction(page, row, starttime, endtime);
                }

                // The request is asynchronous, so this only re-sorts rows already loaded; the
                // response handler sorts again after appending.
                if (rbAscend.isChecked()) {
                    asend();
                } else if (rbDescend.isChecked()) {
                    descend();
                }
            }
        });
        // Switching the order re-sorts the loaded list in place without fetching anything.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_descend:
                        descend();
                        break;
                    case R.id.rb_ascend:
                        asend();
                        break;
                }
            }
        });
        // First load is the unfiltered page 1.
        downloadtransaction(page, row);
    }

    /**
     * Sorts by the natural ordering of MerchantTransactionRespData; does nothing for a null or
     * empty list.
     */
    private void asend() {
        if (dList == null || dList.size() == 0) {

        } else {
            Collections.sort(dList);
            transactionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same ordering, then reversed: a list that sorts to [a, b, c] ends as [c, b, a].
     */
    private void descend() {
        if (dList == null || dList.size() == 0) {

        } else {
            Collections.sort(dList);
            Collections.reverse(dList);
            transactionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Plain loader. Status 1 appends and redraws, 403 refreshes the token and retries, and any
     * other status shows the server's tips text.
     */
    private void downloadtransaction(final int page, final int row) {

        // The merchant id is read once, when the request is built, and getParams uses that
        // captured value.
        final String merchantId = ((MyApplication) getApplication()).merchantId;
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.shop.example/appInterface/mobile/merchant/merchantTransaction", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing status or tips field throws JSONException, which is only printed;
                    // the spinners below are still stopped.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {

                        MerchantTransationResp merchantTransationResp = gson.fromJson(response, MerchantTransationResp.class);
                        dList.addAll(merchantTransationResp.getData());
                        descend();

                        // Recomputed from scratch over all loaded rows, not just the new page. For
                        // example, rows of 12.5 and -2.0 give 10.5, shown as "￥10.50".
                        totalBalance = 0;
                        for (MerchantTransactionRespData log : dList) {

                            totalBalance = totalBalance + log.getMoney();

                        }

                        tvTotalBalance.setText("￥" + (String.format("%.2f",totalBalance)));
                        // The final order follows the checked radio button, so with ascending
                        // checked this replaces the descending sort applied above.
                        if (rbAscend.isChecked()) {
                            asend();
                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        transactionAdapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Re-sends the same page and row. getHeaders reads the token when
                                // the request is sent, so the retry carries the refreshed token.
                                downloadtransaction(page, row);
                            }
                        });
                    }
                    else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchantTransactionActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after every branch, including JSON failures, so neither spinner is left
                // running.
                srl.setRefreshing(false);
                rv.loadMoreComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Rolls back only if this request was a load-more and no later page has been asked
                // for since. For example, if page 3 fails while the field is still 3, the field
                // becomes 2 and the next load-more asks for page 3 again. Page 1 is never
                // decremented.
                if (page > 1 && MerchantTransactionActivity.this.page == page) {
                    MerchantTransactionActivity.this.page = page - 1;
                }
                srl.setRefreshing(false);
                rv.loadMoreComplete();
                ToastUtil.showToast(MerchantTransactionActivity.this, "网络请求失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("merchantId", "" + merchantId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token header is read from the application at send time rather than captured.
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }


    @OnClick({2131820734, 2131820713, 2131821407, 2131821239, 2131821240, 2131821680})
    @Override
    public void onClick(View v) {
        Calendar c = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime:
                // The picker opens on today. The chosen date is shown and stored as local-midnight
                // seconds in starttime.
                final DatePickerDialog start = new DatePickerDialog(MerchantTransactionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar c = Calendar.getInstance();
                                // Calendar months are zero-based like the picker's monthOfYear, so
                                // the value passes straight through; picking March 5 gives
                                // monthOfYear 2.
                                c.set(year, monthOfYear, dayOfMonth);
                                String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                                etStartTime.setText(start);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = null;
                                try {
                                    date = sdf.parse(start);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Milliseconds divided by 1000 give seconds, the same unit the
                                // adapter multiplies by 1000 for createTime.
                                starttime = date.getTime() / 1000;
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                start.show();

                break;
            case R.id.et_endTime:
                // Same flow as the start picker, but it writes endtime and the end field.
                final DatePickerDialog end = new DatePickerDialog(MerchantTransactionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar c = Calendar.getInstance();
                                c.set(year, monthOfYear, dayOfMonth);
                                String end = DateFormat.format("yyy-MM-dd", c).toString().trim();
                                etEndTime.setText(end);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = null;
                                try {
                                    date = sdf.parse(end);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                endtime = date.getTime() / 1000;
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                end.show();

                break;
            case R.id.btn_start:

                // 43200 seconds is 12 hours. Picking the same day gives 0 and shows the warning,
                // and an end date before the start gives a negative value, which also warns. An
                // end date one day later gives 86400 and runs the filter.
                if (endtime - starttime < 43200) {
                    ToastUtil.showToast(MerchantTransactionActivity.this, "筛选的开始时间和截止时间不能一样");
                } else {
                    // Switches to filtered mode, clears the list and total, and loads the first
                    // filtered page.
                    isChoose = true;
                    page = 1;
                    dList = new ArrayList<>();
                    totalBalance = 0;
                    downloadshaixuantransaction(page, row, starttime, endtime);
                    transactionAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isChoose) {
            page = 1;
            dList = new ArrayList<>();
            totalBalance = 0;
            transactionAdapter.notifyDataSetChanged();
            downloadtransaction(page, row);
        }
        isChoose = false;
    }

    /**
     * Filtered loader. It works like downloadtransaction but also sends startTime and endTime. Its
     * parameters shadow the fields, so a retry after 403 uses the bounds of the original call even
     * if the pickers changed meanwhile.
     */
    private void downloadshaixuantransaction(final int page, final int row, final long starttime, final long endtime) {
        final String merchantId = ((MyApplication) getApplication()).merchantId;
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.shop.example/appInterface/mobile/merchant/merchantTransaction", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {

                        MerchantTransationResp merchantTransationResp = gson.fromJson(response, MerchantTransationResp.class);
                        dList.addAll(merchantTransationResp.getData());

                        descend();

                        totalBalance = 0;
                        for (MerchantTransactionRespData log : dList) {

                            totalBalance = totalBalance + log.getMoney();

                        }

                        tvTotalBalance.setText("￥" + (String.format("%.2f",totalBalance)));
                        if (rbAscend.isChecked()) {
                            asend();
                        }
                        else if (rbDescend.isChecked()){
                            descend();
                        }
                        transactionAdapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadshaixuantransaction(page, row, starttime, endtime);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchantTransactionActivity.this, tips);
                        // Unlike the plain loader, this error-status branch also redraws the list.
                        transactionAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                srl.setRefreshing(false);
                rv.loadMoreComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same page rollback rule as in the plain loader.
                if (page > 1 && MerchantTransactionActivity.this.page == page) {
                    MerchantTransactionActivity.this.page = page - 1;
                }
                srl.setRefreshing(false);
                rv.loadMoreComplete();
                ToastUtil.showToast(MerchantTransactionActivity.this, "网络请求失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("merchantId", "" + merchantId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                // Both bounds are sent as decimal seconds.
                map.put("startTime", "" + starttime);
                map.put("endTime", "" + endtime);
                return map;
            }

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
     * Reads the activity's dList field on every call, so reassigning the list is picked up on the
     * next notifyDataSetChanged.
     */
    class TransactionAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent view.
            View itemView = View.inflate(MerchantTransactionActivity.this, R.layout.dongzhang_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Skips binding when the list is null or empty.
            if (dList == null || dList.size() == 0) {

            } else {
                MerchantTransactionRespData merchantTransationRespData = dList.get(position);
                String changeDesc = merchantTransationRespData.getChangeDesc();
                double money = merchantTransationRespData.getMoney();
                int tranactionType = merchantTransationRespData.getTranactionType();
                long createTime = merchantTransationRespData.getCreateTime();
                // createTime is in seconds and is turned into milliseconds, then formatted as
                // yyyy-MM-dd HH:mm in the device's time zone.
                Date dat = new Date(createTime * 1000);
                GregorianCalendar gc = new GregorianCalendar();
                gc.setTime(dat);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String sb = format.format(gc.getTime());
                // Types 1, 2, 4 and 99 each set their own icon and label; the money colours set in
                // these branches are replaced by the sign check below.
                if (tranactionType == 1) {
                    holder.ivImg.setImageResource(R.drawable.icon_tuijianjiangli);
                    holder.tvType.setText("线上交易");
                    holder.tvMoney.setTextColor(0xffff0000);
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText("￥" + money);
                }
                if (tranactionType == 2) {
                    holder.ivImg.setImageResource(R.drawable.icon_chongzhi);
                    holder.tvType.setText("POS积分消费");
                    holder.tvMoney.setTextColor(0xffff0000);
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText("￥" + money);
                }
                if (tranactionType == 4) {
                    holder.ivImg.setImageResource(R.drawable.icon_tixian);
                    holder.tvType.setText("提现");
                    holder.tvMoney.setTextColor(0xff4AC2FF);
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText("￥" + money);
                }
                if (tranactionType == 99) {
                    holder.ivImg.setImageResource(R.drawable.icon_xianshangxiaofei);
                    holder.tvType.setText("其他");
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText("￥" + money);
                }
                // Runs last, so the sign of the amount alone decides its final colour: red when
                // negative, fontColor5 otherwise.
                if (money < 0) {
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.red));
                } else {
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
                }
            }

        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, otherwise the list size.
            return (dList == null || dList.size() == 0) ? 0 : dList.size();
        }

    }

    /**
     * Row holder whose views are bound by ButterKnife against the inflated item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
