/*
 * Shows an area agent's settlement records as a paged list, loaded by POST from a billing
 * endpoint, under a header with a date range, a search button and a sort order. onCreate requests
 * page 1 without a date filter. The refresh and load-more callbacks wait two seconds, then fetch
 * page 1 or the next page, with or without the date filter depending on isChoose. Both download
 * methods append the parsed bill logs to the shared dList, re-sort it by the checked radio button
 * and notify BillingAdapter, which draws dList. A 403 status refreshes the token through
 * MyApplication and repeats the same request, and a network error steps the page counter back.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dorletro.sxw.utils.DateUtil;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.billing.BillingResp;
import com.dorletro.sxw.bean.response.billing.BillingRespData;
import com.dorletro.sxw.bean.response.billing.BillingRespDataBillLog;
import com.dorletro.sxw.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentBillingActivity extends Activity implements View.OnClickListener {


    @BindView(R.id.tv_tile)
    TextView tvTile;
    private ImageView ivBack;
    private TextView tvBack;
    private BillingAdapter billingAdapter;
    private TextView etStartTime;
    private TextView etEndTime;
    private Button btnStart;
    private RadioGroup radioGroup;
    private RadioButton rbDescend;
    private RadioButton rbAscend;
    private Gson gson;
    /**
     * data and billLog keep the last parsed response, while dList gathers rows across every page
     * loaded since the last reset.
     */
    private BillingRespData data;
    private BillingRespDataBillLog[] billLog;
    /**
     * page is the 1-based page most recently requested, and row is the page size sent with each
     * request.
     */
    int page = 1;
    int row = 10;
    /**
     * Set by the search button and cleared in onStop; it decides whether refresh and load-more
     * send the date filter.
     */
    private boolean isChoose;
    @BindView(R.id.rv)
    XRecyclerView rv;
    private List<BillingRespDataBillLog> dList = new ArrayList<>();
    private RequestQueue requestQueue;
    /**
     * Both hold seconds since the epoch for local midnight of the chosen day and are sent as
     * startTime and endTime.
     */
    private long starttime;
    private long endtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_billing_activity);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 19)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvTile.setText("结算记录");
        requestQueue = Volley.newRequestQueue(getApplication());
        // The request is only queued here; Volley delivers its response on the main thread after
        // onCreate returns, so billingAdapter exists by the time the handler uses it.
        downloadbilling(page, row);
        billingAdapter = new BillingAdapter();
        rv.setAdapter(billingAdapter);
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        // The content root is passed only so the header gets layout params (attachToRoot is
        // false). addHeaderView places it above the rows, so the date fields, search button and
        // radio buttons below must be looked up through header.
        View header = LayoutInflater.from(this).inflate(R.layout.recyclerview_billing_header, (ViewGroup) findViewById(android.R.id.content), false);
        rv.addHeaderView(header);
        etStartTime = (TextView) header.findViewById(R.id.et_startTime);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) header.findViewById(R.id.et_endTime);
        etEndTime.setOnClickListener(this);
        btnStart = (Button) header.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        radioGroup = (RadioGroup) header.findViewById(R.id.radio_group);
        rbDescend = (RadioButton) header.findViewById(R.id.rb_descend);
        rbAscend = (RadioButton) header.findViewById(R.id.rb_ascend);
        // Both date fields start out showing today as yyyy-MM-dd.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        // The server works with timestamps in seconds
        starttime = DateUtil.todayStart();
        // Start and end are the same second, so a search before any date is picked sends equal
        // startTime and endTime.
        endtime = starttime;
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        rbDescend.isChecked();
        gson = new Gson();
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After the delay the list is emptied and page reset to 1 before the request goes
                // out. The adapter is notified at once with the empty list, and the fetched rows
                // appear when the response handler notifies again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        dList = new ArrayList<BillingRespDataBillLog>();
                        dList.clear();
                        if (!isChoose) {
                            downloadbilling(page, row);
                        } else {
                            downloadshaixaunbilling(page, row, starttime, endtime);
                        }
                        billingAdapter.notifyDataSetChanged();
                        rv.refreshComplete();

                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter moves forward before the request is sent, and the error
                        // listeners move it back if the request fails.
                        page++;
                        if (!isChoose) {
                            downloadbilling(page, row);
                        } else {
                            downloadshaixaunbilling(page, row, starttime, endtime);
                        }
                        // This sorts only the rows already loaded; the new page is sorted again
                        // with them when its response arrives.
                        if (rbAscend.isChecked()) {
                            asend();

                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        billingAdapter.notifyDataSetChanged();
                        rv.loadMoreComplete();
                    }
                }, 2000);
            }
        });

        // Changing the order re-sorts the loaded rows in place without fetching again.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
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

    }

    /**
     * Sorts by the natural order that BillingRespDataBillLog defines through Comparable; a null or
     * empty list is left alone.
     */
    private void asend() {
        if (dList != null && dList.size() != 0) {
            Collections.sort(dList);
            billingAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Reverses the natural order by sorting ascending and then reversing the list.
     */
    private void descend() {
        if (dList != null && dList.size() != 0) {
            Collections.sort(dList);
            Collections.reverse(dList);
            billingAdapter.notifyDataSetChanged();

        }
    }

    /**
     * page and row are final parameters captured by the request, so the 403 retry and the error
     * listener use the page that was asked for, not whatever the field holds later.
     */
    private void downloadbilling(final int page, final int row) {
        final String agentId = ((MyApplication) getApplication()).agentId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.backend.example/sxwInterface/mobile/merchant/billing", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 means success. The whole body is then mapped by Gson into
                    // BillingResp, and its bill logs are added after the rows already in dList.
                    if (status == 1) {
                        BillingResp billingResp = gson.fromJson(response, BillingResp.class);
                        data = billingResp.getData();
                        billLog = data.getBillLog();
                        // Arrays.asList only wraps the array; addAll copies its elements into
                        // dList.
                        List<BillingRespDataBillLog> billingRespDataBillLogs = Arrays.asList(billLog);
                        dList.addAll(billingRespDataBillLogs);
                        if (rbAscend.isChecked()) {
                            asend();

                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        billingAdapter.notifyDataSetChanged();

                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Repeats the request with the same page and row once the token
                                // has been refreshed.
                                downloadbilling(page, row);
                            }
                        });
                    } else {
                        // For any other status the server's tips text is shown; dList keeps its
                        // rows and only billLog is emptied.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(AgentBillingActivity.this, tips);
                        billLog = new BillingRespDataBillLog[0];
                        billingAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks status (or tips on the failure
                    // branch), is only logged and the list stays as it was.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The counter steps back only if it still equals the failed page, so a later reset
                // to 1 or a further load-more is not undone. For example, load-more sets page 3,
                // the request fails, and page returns to 2, so the next load-more asks for 3
                // again.
                if (page > 1 && AgentBillingActivity.this.page == page) {
                    AgentBillingActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form fields: the agent id as withdrawId, the page, the page size and a
                // fixed withdrawType.
                Map<String, String> map = new HashMap<String, String>();
                map.put("withdrawId", agentId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                map.put("withdrawType", 2 + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // The token is read when Volley builds the request, so a retry after updateToken
                // sends the new token.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    @Override
    public void onClick(View view) {
        // Supplies today's date as the first selection in either picker.
        Calendar c = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime:
                DatePickerDialog start = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // 初始化Calendar日历对象
                        Calendar c = Calendar.getInstance();
                        // DatePicker gives a 0-based month, which is the form Calendar.set
                        // expects.
                        c.set(year, month, day);
                        String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                        etStartTime.setText(start);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Formatting the day and parsing it back drops the time of day, so
                        // starttime becomes local midnight of the chosen day, divided by 1000 to
                        // get seconds.
                        starttime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            case R.id.et_endTime:
                DatePickerDialog end = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // 初始化Calendar日历对象
                        Calendar c = Calendar.getInstance();
                        c.set(year, month, day);
                        String end = DateFormat.format("yyy-MM-dd", c).toString().trim();
                        etEndTime.setText(end);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // endtime is likewise worked out from the text in the end field, so it
                        // points at the start of the chosen end day.
                        endtime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.btn_start:
                // A new search starts from page 1 on an empty list. The adapter is not notified
                // here, so the old rows stay on screen until the filtered response arrives.
                page = 1;
                dList.clear();
                isChoose = true;
                downloadshaixaunbilling(page, row, starttime, endtime);
                break;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen after a search drops the filter and reloads unfiltered page 1. The
        // header still shows the picked dates, and starttime and endtime keep their values.
        if (isChoose) {
            page = 1;
            dList.clear();
            billingAdapter.notifyDataSetChanged();
            downloadbilling(page, row);
        }
        isChoose = false;
    }
    /**
     * Same flow as downloadbilling, with the captured starttime and endtime added as startTime and
     * endTime. A 403 retry therefore reuses the dates of the first attempt even if the pickers
     * changed since.
     */
    private void downloadshaixaunbilling(final int page, final int row, final long starttime, final long endtime) {
        final String agentId = ((MyApplication) getApplication()).agentId;
        final StringRequest request = new StringRequest(Request.Method.POST, "https://api2.backend.example/sxwInterface/mobile/merchant/billing", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        BillingResp billingResp = gson.fromJson(s, BillingResp.class);
                        data = billingResp.getData();
                        billLog = data.getBillLog();
                        List<BillingRespDataBillLog> billingRespDataBillLogs = Arrays.asList(billLog);
                        dList.addAll(billingRespDataBillLogs);
                        if (rbAscend.isChecked()) {
                            asend();

                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        billingAdapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadshaixaunbilling(page, row, starttime, endtime);

                            }
                        });

                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(AgentBillingActivity.this, tips);
                        // Unlike the unfiltered request, this branch leaves billLog as it was.
                        billingAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (page > 1 && AgentBillingActivity.this.page == page) {
                    AgentBillingActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("withdrawId", agentId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                map.put("withdrawType", 2 + "");
                map.put("startTime", starttime + "");
                map.put("endTime", endtime + "");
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
     * Reads the activity's dList field on each call, so it also sees the new list that refresh
     * assigns.
     */
    class BillingAdapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout params from the XML are not
            // applied.
            View itemView = View.inflate(AgentBillingActivity.this, R.layout.billing_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (dList != null && dList.size() != 0) {
                BillingRespDataBillLog dataBillLog = dList.get(position);
                String bankName = dataBillLog.getBankName();
                int isCheck = dataBillLog.getIsCheck();
                long settleTime = dataBillLog.getSettleTime();
                // settleTime is in seconds and is multiplied by 1000 for Date, then shown as
                // yyyy-MM-dd in the device's time zone.
                Date dat = new Date(settleTime * 1000);
                GregorianCalendar gc = new GregorianCalendar();
                gc.setTime(dat);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String sb = format.format(gc.getTime());
                double money = dataBillLog.getMoney();
                holder.tvBankName.setText(bankName);
                // The double is shown through string concatenation, so 100 shows as "100.0" and
                // 12.5 as "12.5".
                holder.tvMoney.setText(money+"");
                holder.tvSettleTime.setText(sb+"");
                // isCheck values 0, 1 and 2 each get their own status label; any other value
                // leaves the label's text unchanged.
                if (isCheck == 2){
                    holder.tvIsCheck.setText("审核未通过");
            }
                if(isCheck == 1){
                    holder.tvIsCheck.setText("已审核");
                }
                if(isCheck == 0){
                    holder.tvIsCheck.setText("未审核");
                }

            }
        }

        @Override
        public int getItemCount() {
            // Zero when dList is null or empty, so an empty list shows only the header.
            return (dList != null && dList.size() != 0) ? dList.size() : 0;
        }
    }

    /**
     * Holds the four text views of one billing_item row, bound by ButterKnife from the inflated
     * item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bankName)
        TextView tvBankName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_settleTime)
        TextView tvSettleTime;
        @BindView(R.id.tv_isCheck)
        TextView tvIsCheck;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
