/*
 * Shows a merchant's pre-authorization records in a paged pull-to-refresh list whose header holds
 * a running total, two date pickers, a filter button and ascending/descending sort radios.
 * onCreate loads page 1; refresh, load-more and the filter button then call one of two POST
 * requests to the same endpoint, and the filtered one also sends startTime and endTime. Each
 * successful response appends its logs to the shared dList, recomputes the total over every loaded
 * row, reapplies the checked sort and refreshes the adapter. The isChoose flag picks which request
 * refresh and load-more use, and onStop drops the filter and reloads the unfiltered first page. A
 * 403 status refreshes the token through the application object and retries the same request.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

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
import com.dorletro.sxw.bean.response.merhcantPreGrant.MerchantPreGrant;
import com.dorletro.sxw.bean.response.merhcantPreGrant.MerchantPreGrantData;
import com.dorletro.sxw.bean.response.merhcantPreGrant.MerchantPreGrantDataGrantLogs;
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

/**
 * Acts as the click listener for the back views, both date fields and the filter button, all
 * dispatched through onClick by view id.
 */
public class MerchanrtPreGrantActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.rv)
    XRecyclerView rv;
    /**
     * Reads dList directly, so every change to that list must be followed by notifyDataSetChanged.
     */
    private PreGrantAdapter pregrentAdapter;
    private Gson gson;
    private RequestQueue requestQueue;
    /**
     * Holds the array from the latest response only; dList keeps the rows from all pages loaded so
     * far.
     */
    private MerchantPreGrantDataGrantLogs[] grantLogs;
    private MerchantPreGrantData data;
    /**
     * Rows from every loaded page, in display order; the request listeners append to it, and the
     * sort helpers and the adapter share it.
     */
    private List<MerchantPreGrantDataGrantLogs> dList = new ArrayList<MerchantPreGrantDataGrantLogs>();
    /**
     * One-based page index for the next request; load-more increments it and the error listeners
     * may roll it back.
     */
    int page = 1;
    /**
     * Page size sent as the row parameter.
     */
    int row = 10;
    private TextView tvBack;
    /**
     * Reset to zero at the start of each successful response, then summed over all of dList.
     */
    private double totalPrice;
    private TextView tvTotalBalance;
    private TextView etStartTime;
    private TextView etEndTime;
    private Button btnStart;
    /**
     * Filter bounds sent as startTime and endTime; the date pickers set them to seconds since the
     * epoch.
     */
    private long starttime;
    private long endtime;
    private ImageView ivBack;
    private RadioGroup radioGroup;
    private RadioButton rbDescend;
    private RadioButton rbAscend;
    /**
     * True once the filter button has been pressed; refresh and load-more then use the filtered
     * request until onStop clears it.
     */
    private boolean isChoose;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_pregrant_activity);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Sets the screen title, which reads "pre-authorization records".
        tvTile.setText("预授权记录");
        gson = new Gson();
        requestQueue = Volley.newRequestQueue(this);
        // Starts the first load before the adapter exists; Volley delivers the response later on
        // the main thread, so by then the adapter set below is in place.
        downloadpregrant(page, row);
        pregrentAdapter = new PreGrantAdapter();
        rv.setAdapter(pregrentAdapter);
        rv.setLayoutManager(new GridLayoutManager(this,1));
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        // Inflates the list header against the content view only for layout params, without
        // attaching it; it is added to the list further down.
        View header = LayoutInflater.from(this).inflate(R.layout.recyclerview_merchantpos_header, (ViewGroup) findViewById(android.R.id.content), false);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        tvTotalBalance = ((TextView) header.findViewById(R.id.tv_totalBalance));
        etStartTime = (TextView) header.findViewById(R.id.et_startTime);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) header.findViewById(R.id.et_endTime);
        etEndTime.setOnClickListener(this);
        btnStart = (Button) header.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        radioGroup = (RadioGroup) header.findViewById(R.id.radio_group);
        rbDescend = (RadioButton) header.findViewById(R.id.rb_descend);
        rbAscend = (RadioButton) header.findViewById(R.id.rb_ascend);


        // Both date fields start with today's date as yyyy-MM-dd text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        starttime = DateUtil.todayStart();
        // The end bound starts equal to the start bound, so a filter applied without picking dates
        // covers one point in time.
        endtime = starttime;
        rv.addHeaderView(header);
        boolean checked = rbDescend.isChecked();
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Work is deferred 2000 ms before the list is reset and reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // The refresh begins from a fresh empty list; the adapter reads the field,
                        // so it sees the new list.
                        dList = new ArrayList<MerchantPreGrantDataGrantLogs>();
                        dList.clear();
                        if (!isChoose){
                            downloadpregrant(page,row);
                        }else {
                            downloadshaixuanpregrant(page,row,starttime,endtime);
                        }
                        // Clears the list on screen at once; the rows return when the asynchronous
                        // response appends them.
                        pregrentAdapter.notifyDataSetChanged();
                        rv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves to the next page before the request; if the request fails, the
                        // error listener steps the counter back.
                        page++;
                        if (!isChoose){
                            downloadpregrant(page,row);
                        }else {
                            downloadshaixuanpregrant(page,row,starttime,endtime);
                        }
                        // Sorts only the rows already loaded, because the request above has not
                        // answered yet; the response listener sorts again after appending the new
                        // page.
                        if (rbAscend.isChecked()){
                            asend();
                        }else if (rbDescend.isChecked()){
                            descend();
                        }
                        pregrentAdapter.notifyDataSetChanged();
                        rv.loadMoreComplete();
                    }
                }, 2000);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-sorts the loaded rows as soon as the user switches order, without another
                // request.
                switch (checkedId){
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

    //升序排列
    private void asend() {
        // Sorts by the natural ordering of the log type; an empty or null list is left alone.
        if (dList != null && dList.size() != 0){
            Collections.sort(dList);
            pregrentAdapter.notifyDataSetChanged();
        }
    }

    // 降序排列
    private void descend() {
        if (dList != null && dList.size() != 0){
            // Descending order is produced by sorting ascending and then reversing the list.
            Collections.sort(dList);
            Collections.reverse(dList);
            pregrentAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 下载预授权数据
     */
    private void downloadpregrant(final int page, final int row) {
        // Read once per call; the getParams override below sends it with each request.
        final String merchantId = ((MyApplication) getApplication()).merchantId;
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/appInterface/mobile/merchant/merchantPreGrant",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        // The total is rebuilt from scratch each time so it always matches the
                        // full dList.
                        totalPrice = 0.0;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                MerchantPreGrant merchantPreGrant = gson.fromJson(json, MerchantPreGrant.class);
                                data = merchantPreGrant.getData();
                                grantLogs = data.getGrantLogs();
                                List<MerchantPreGrantDataGrantLogs> merchantPreGrantDataGrantLogses = Arrays.asList(grantLogs);
                                // Appends rather than replaces, which is how later pages build on
                                // earlier ones; refresh and the filter button empty the list
                                // first.
                                dList.addAll(merchantPreGrantDataGrantLogses);
                                // Sums payPrice over every loaded row, not just this page; for
                                // example a first page with 10 and 5 shows "￥15.0", and a second
                                // page adding 3 shows "￥18.0".
                                for (MerchantPreGrantDataGrantLogs log : dList) {
                                    totalPrice = totalPrice + log.getPayPrice();
                                }
                                tvTotalBalance.setText("￥"+totalPrice);
                                // Keeps the chosen order after new rows arrive; with neither radio
                                // checked, rows stay in arrival order.
                                if (rbAscend.isChecked()){
                                    asend();
                                }else if (rbDescend.isChecked()){
                                    descend();
                                }
                                pregrentAdapter.notifyDataSetChanged();

                            } else if (status == 403){
                                ((MyApplication)(getApplication())).
                                        updateToken(new OnTokenUpdatedListener() {
                                            @Override
                                            public void postUpdateToken() {
                                                downloadpregrant(page, row);
                                            }
                                        });
                            } else {
                                // Any other status shows the server's tips text as a toast and
                                // sets the total label to a "no spending yet" message; the list is
                                // left as it was.
                                String tips = jsonObject.getString("tips");
                                tvTotalBalance.setText("暂无消费");
                                ToastUtil.showToast(MerchanrtPreGrantActivity.this, tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Steps the page back only when this failed request is still the current page and
                // above 1; for example, if load-more moved the page from 2 to 3 and page 3 fails,
                // the page goes back to 2 so the next load-more asks for 3 again.
                if (page > 1 && MerchanrtPreGrantActivity.this.page == page) {
                    MerchanrtPreGrantActivity.this.page = page - 1;
                }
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
                HashMap<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) (MerchanrtPreGrantActivity.this.getApplication())).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    @Override
    public void onClick(View v) {
        // Supplies today's date as the initial selection for both pickers.
        Calendar c = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime:
                DatePickerDialog start = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // Only the date part is set here, and the string round trip below drops
                        // the time of day.
                        c.set(year, monthOfYear, dayOfMonth);
                        String start = DateFormat.format("yyyy-MM-dd", c)
                                .toString().trim();
                        etStartTime.setText(start);

                        // Re-parses the chosen date as local midnight, so the bound always falls
                        // on the start of that day.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Converts milliseconds to the seconds the server expects; for example
                        // 1,700,000,000,000 ms becomes 1,700,000,000.
                        starttime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            case R.id.et_endTime:
                DatePickerDialog end = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        String end = DateFormat.format("yyy-MM-dd", c)
                                .toString().trim();
                        etEndTime.setText(end);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Same conversion to seconds as the start date.
                        endtime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                end.show();

                break;
            case R.id.btn_start:
                // Filtering restarts paging at page 1 with an empty list and sets isChoose, so
                // later refreshes and load-mores keep the date range.
                page = 1;
                dList.clear();
                isChoose = true;
                downloadshaixuanpregrant(page,row,starttime,endtime);
                // Shows the emptied list at once; the filtered rows appear when the response
                // arrives.
                pregrentAdapter.notifyDataSetChanged();
                break;


        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen while filtered discards the filter and reloads the unfiltered first
        // page, so the next visit shows all records.
        if (isChoose) {
            page = 1;
            dList.clear();
            pregrentAdapter.notifyDataSetChanged();
            downloadpregrant(page, row);
        }
        // Cleared in every case, so refresh and load-more fall back to the unfiltered request.
        isChoose = false;
    }

    /**
     * 根据时间筛选预授权数据
     * @param page
     * @param row
     * @param starttime
     * @param endtime
     */
    private void downloadshaixuanpregrant(final int page, final int row, final long starttime, final long endtime) {

        final String merchantId = ((MyApplication) getApplication()).merchantId;
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/appInterface/mobile/merchant/merchantPreGrant",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        // Works like the unfiltered listener: it resets the total, appends the
                        // page to dList, re-sums all rows and reapplies the sort.
                        totalPrice = 0.0;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                MerchantPreGrant merchantPreGrant = gson.fromJson(json, MerchantPreGrant.class);
                                data = merchantPreGrant.getData();
                                grantLogs = data.getGrantLogs();
                                List<MerchantPreGrantDataGrantLogs> merchantPreGrantDataGrantLogses = Arrays.asList(grantLogs);
                                dList.addAll(merchantPreGrantDataGrantLogses);

                                for (MerchantPreGrantDataGrantLogs log : dList) {
                                    totalPrice = totalPrice + log.getPayPrice();
                                }
                                tvTotalBalance.setText("￥"+totalPrice);
                                if (rbAscend.isChecked()){
                                    asend();
                                }else if (rbDescend.isChecked()){
                                    descend();
                                }
                                pregrentAdapter.notifyDataSetChanged();
                            } else if (status==403){
                                ((MyApplication)(getApplication())).
                                        updateToken(new OnTokenUpdatedListener() {
                                            @Override
                                            public void postUpdateToken() {
                                                // The retry reuses the captured page and date
                                                // bounds, not the current field values.
                                                downloadshaixuanpregrant(page,row,starttime,endtime);
                                            }
                                        });
                            } else {
                                // On other statuses the server tips are shown, the total label
                                // gets the "no spending yet" text, and the list is redrawn without
                                // being cleared.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(MerchanrtPreGrantActivity.this, tips);
                                tvTotalBalance.setText("暂无消费");
                                pregrentAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Same page rollback rule as the unfiltered request.
                if (page > 1 && MerchanrtPreGrantActivity.this.page == page) {
                    MerchanrtPreGrantActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("merchantId", "" + merchantId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                // Sends the bounds in seconds, as set by the date pickers, along with the paging
                // parameters.
                map.put("startTime", "" + starttime);
                map.put("endTime", "" + endtime);
                return map;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) (MerchanrtPreGrantActivity.this.getApplication())).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request);
    }


    /**
     * Binds one row per dList entry and returns a count of 0 for a null or empty list.
     */
    class PreGrantAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with no parent, so the item root's own layout params are not applied.
            View itemView = View.inflate(MerchanrtPreGrantActivity.this, R.layout.pregrant_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Guards against binding before any data has loaded.
            if (dList == null || dList.size() == 0) {
                return;
            }
            MerchantPreGrantDataGrantLogs grantLog = dList.get(position);
            long insertTime = grantLog.getInsertTime();
            // insertTime is in seconds, so it is multiplied by 1000 to get the milliseconds Date
            // expects; for example 1,700,000,000 becomes 1,700,000,000,000.
            Date dat = new Date(insertTime * 1000);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(dat);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            StringBuilder sb = new StringBuilder(format.format(gc.getTime()));
            double payMoney = grantLog.getPayMoney();
            double payPrice = grantLog.getPayPrice();
            String phoneNum = grantLog.getPhoneNum();
            int preWide = grantLog.getPreWide();
            String realName = grantLog.getRealName();
            // Shows only the day part of the insert time, formatted as yyyy-MM-dd.
            holder.tvInsertTime.setText(sb+"");
            holder.tvPayMoney.setText(payMoney+"");
            holder.tvPayPrice.setText(payPrice+"");
            holder.tvPhoneNum.setText(phoneNum);
            holder.tvRealName.setText(realName);
            // Maps preWide 0, 1 and 2 to labels meaning started, completed and cancelled; any
            // other value sets no text, so the view keeps whatever it showed before.
            if (preWide == 0){
                holder.tvPreWide.setText("开始");
            }
            if (preWide == 1){
                holder.tvPreWide.setText("完成");
            }
            if (preWide == 2){
                holder.tvPreWide.setText("取消");
            }

        }
        @Override
        public int getItemCount() {
            if (dList == null || dList.size() == 0) {
                return 0;
            }
            return dList.size();
        }
    }

    /**
     * Holds the six text views of one row, bound by id from the item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_realName)
        TextView tvRealName;
        @BindView(R.id.tv_phoneNum)
        TextView tvPhoneNum;
        @BindView(R.id.tv_payMoney)
        TextView tvPayMoney;
        @BindView(R.id.tv_payPrice)
        TextView tvPayPrice;
        @BindView(R.id.tv_insertTime)
        TextView tvInsertTime;
        @BindView(R.id.tv_preWide)
        TextView tvPreWide;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields against the item view rather than the activity, so the
            // ids are looked up inside this row.
            ButterKnife.bind(this, itemView);
        }

    }
}
