/*
 * Shows a merchant's settlement records in a paged, pull-to-refresh list that can be filtered by a
 * chosen date range. onCreate sets up a header with two date fields, a search button and an
 * ascending/descending radio pair, then fetches page 1 through Volley. Both fetch methods post to
 * the same endpoint with the merchant id and the token from the application object. Each
 * successful page is appended to the shared list dList and re-sorted by the checked radio button,
 * and the adapter renders dList. The fields page and isChoose decide which page and which of the
 * two fetches refresh, load-more and onStop issue, and a failed load-more steps page back.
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
import android.util.Log;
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

/**
 * Also serves as the click listener for both back controls, the two date fields and the search
 * button.
 */
public class MerchantBillingActivity extends Activity implements View.OnClickListener {
    /**
     * Single endpoint for both the unfiltered and the date-filtered fetch; the two requests differ
     * only in the extra startTime and endTime form fields.
     */
    private static final String GetBillApi = "https://api.example/appInterface/mobile/merchant/billing";

    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rv)
    XRecyclerView rv;
    private RadioGroup radioGroup;
    private TextView tvBack;

    private Gson gson;
    private RequestQueue requestQueue;
    /**
     * Array from the most recent successful response; outside the response handlers it is read
     * only for the log line in getItemCount.
     */
    private BillingRespDataBillLog[] billLog;

    /**
     * True once the search button has been pressed; refresh and load-more then call the filtered
     * fetch, and onStop sets it back to false.
     */
    private boolean isChoose;
    /**
     * Rows gathered across all loaded pages and the only data source of BillingAdapter; responses
     * append to it, so it must be cleared or replaced before reloading from page 1.
     */
    private List<BillingRespDataBillLog> dList = new ArrayList<>();
    private BillingAdapter billingAdapter;
    private BillingRespData data;
    private RadioButton rbDescend;
    //获取起始时间
    private TextView etStartTime;
    private TextView etEndTime;
    private Button btnStart;
    /**
     * Next page index, starting at 1, sent with row (rows per page, 10) in each request; load-more
     * raises it before fetching and the error listeners can step it back.
     */
    int page = 1;
    int row = 10;
    /**
     * Range bounds sent as startTime and endTime; the date pickers store them as seconds since the
     * epoch at local midnight of the chosen day.
     */
    private long starttime;
    private long endtime;
    private RadioButton rbAscend;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_bill_activity);
        ButterKnife.bind(this);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvTile.setText("结算记录");
        /** 初始化业务*/
        requestQueue = Volley.newRequestQueue(getApplication());
        // Volley delivers the response on the main thread after onCreate has returned, so the
        // adapter, Gson instance and radio buttons assigned below are set by the time the callback
        // uses them.
        downloadbilling(page, row);
        /** 初始化XRecyclerView*/
        billingAdapter = new BillingAdapter();
        rv.setAdapter(billingAdapter);
        rv.setLayoutManager(new GridLayoutManager(MerchantBillingActivity.this, 1));
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        gson = new Gson();
        // Passing the content view as parent with attachToRoot false gives the header proper
        // layout params without attaching it there; XRecyclerView then shows it above the rows,
        // which is why the date fields and radio buttons are looked up in header.
        View header = LayoutInflater.from(MerchantBillingActivity.this).inflate(R.layout.recyclerview_billing_header, (ViewGroup) findViewById(android.R.id.content), false);
        rv.addHeaderView(header);

        etStartTime = header.findViewById(R.id.et_startTime);
        etStartTime.setOnClickListener(this);
        etEndTime = header.findViewById(R.id.et_endTime);
        etEndTime.setOnClickListener(this);
        btnStart = header.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);
        tvBack = findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        radioGroup = header.findViewById(R.id.radio_group);
        rbDescend = header.findViewById(R.id.rb_descend);
        rbAscend = header.findViewById(R.id.rb_ascend);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        // Both bounds start at the same value, so pressing search without picking any date sends
        // an identical start and end.
        starttime = DateUtil.todayStart();
        endtime = starttime;

        //默认进来就显示
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        if (rbDescend.isChecked())
        {
            //第一次判断一次
        }
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs 2000 ms after the pull. The request is asynchronous, so
                // notifyDataSetChanged and refreshComplete below run at once on the emptied list,
                // and the response later appends page 1 and redraws again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新加载数据
                        page = 1;
                        // A new list replaces dList; any response that arrives afterwards appends
                        // into this new list.
                        dList = new ArrayList<>();
                        dList.clear();
                        if (isChoose == false) {
                            //非筛选下的下拉刷新
                            downloadbilling(page, row);
                        } else {
                            //筛选下的下拉刷新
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
                        //刷新数据源的方法放到这里
                        page++;
                        if (isChoose == false) {
                            //正常的上啦加载
                            downloadbilling(page, row);
                        } else {
                            //筛选下下来加载更多
                            downloadshaixaunbilling(page, row, starttime, endtime);
                        }
                        //下载数据后重新排序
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
        // Switching the radio buttons only re-sorts rows already loaded and sends no request.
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

    }

    /**
     * Sorts dList in place by the natural ordering of its elements and redraws; an empty or null
     * list returns early without touching the adapter.
     */
    private void asend() {
        //升序
        if (dList == null || dList.size() == 0) {
            return;
        }
        Collections.sort(dList);
        billingAdapter.notifyDataSetChanged();
    }

    /**
     * Descending order comes from sorting into natural ascending order and then reversing the
     * whole list; an empty or null list returns early.
     */
    private void descend() {
        //降序
        if (dList == null || dList.size() == 0) {
            return;
        }
        Collections.sort(dList);
        Collections.reverse(dList);
        billingAdapter.notifyDataSetChanged();
    }

    //下载结算记录
    private void downloadbilling(final int page, final int row) {
        // Read when the request is built; getParams below sends it as withdrawId.
        final String merchantId = ((MyApplication) getApplication()).merchantId;
        StringRequest getBillRequest = new StringRequest(Request.Method.POST, GetBillApi, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 is success: the whole body is parsed with Gson, the page's billLog
                    // array is appended to dList, and the list is re-sorted by whichever radio
                    // button is checked.
                    if (status == 1) {
                        BillingResp billingResp = gson.fromJson(response, BillingResp.class);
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
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadbilling(page,row);
                            }
                        });
                    }
                    else {
                        // Any other status shows the server's tips text; a missing status or tips
                        // key throws JSONException, which is only printed.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchantBillingActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The parameter page shadows the field, so the field is named explicitly. Example:
                // load-more raises page from 2 to 3, the request fails, page drops back to 2, and
                // the next load-more asks for 3 again. Page 1 is never lowered, and if the field
                // has moved on it is left alone.
                if (page > 1 && MerchantBillingActivity.this.page == page) {
                    MerchantBillingActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("withdrawId",merchantId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                // withdrawType is always 0 on this screen; page and row go as decimal strings.
                map.put("withdrawType", 0 + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when Volley builds the headers, so a retry after updateToken
                // sends the refreshed value.
                String token =((MyApplication)getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(getBillRequest);
    }

    @Override
    //时间筛选
    public void onClick(View view) {
        // Today's date, used only to preselect the year, month and day shown by the pickers.
        Calendar c = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime:
                // 设置显示当前选择的日期
                DatePickerDialog start = new DatePickerDialog(MerchantBillingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // Calendar.set keeps the current time of day; formatting to a date string
                        // and parsing it back with SimpleDateFormat yields local midnight of the
                        // chosen day.
                        c.set(year, monthOfYear, dayOfMonth);
                        //以数据的形式显示，精确到日期
                        String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                        etStartTime.setText(start);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Milliseconds divided by 1000 give the seconds sent as startTime, e.g. a
                        // parse result of 1,700,000,000,000 ms becomes 1,700,000,000.
                        starttime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            case R.id.et_endTime:
                DatePickerDialog end = new DatePickerDialog(MerchantBillingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        //以数据的形式显示，精确到日期
                        String end = DateFormat.format("yyy-MM-dd", c).toString().trim();
                        etEndTime.setText(end);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Same conversion as starttime: the parsed date in milliseconds divided by
                        // 1000, sent as endTime.
                        endtime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.btn_start:

                //这里方便筛选后再下啦加载
                page = 1;
                dList.clear();
                isChoose = true;
                downloadshaixaunbilling(page, row, starttime, endtime);
                billingAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen with a filter active drops it: the list is cleared and the unfiltered
        // page 1 is fetched, so refresh and load-more return to the unfiltered query.
        if (isChoose) {
            page = 1;
            dList.clear();
            billingAdapter.notifyDataSetChanged();
            downloadbilling(page, row);
        }
        isChoose = false;
    }

    //筛选下载
    private void downloadshaixaunbilling(final int page, final int row, final long starttime, final long endtime) {
        final String merchantId = ((MyApplication) getApplication()).merchantId;
        StringRequest getBillRequest = new StringRequest(Request.Method.POST, GetBillApi, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        BillingResp billingResp = gson.fromJson(response, BillingResp.class);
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
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadshaixaunbilling(page,row,starttime,endtime);
                            }
                        });
                    }
                    else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchantBillingActivity.this, tips);
                        billingAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (page > 1 && MerchantBillingActivity.this.page == page) {
                    MerchantBillingActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("withdrawId", merchantId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                map.put("withdrawType", 0 + "");
                // The bounds go as decimal strings of the long values, in whatever unit starttime
                // and endtime hold at call time.
                map.put("startTime",""+starttime);
                map.put("endTime",""+endtime);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token =((MyApplication)getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(getBillRequest);
    }

    /**
     * Renders each element of dList as one billing_item row.
     */
    class BillingAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row gets default layout params rather than ones
            // taken from the RecyclerView.
            View itemView = View.inflate(MerchantBillingActivity.this, R.layout.billing_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (dList == null || dList.size() == 0) {
                return;
            }
            BillingRespDataBillLog dataBillLog = dList.get(position);
            String bankName = dataBillLog.getBankName();
            int isCheck = dataBillLog.getIsCheck();
            long timestamp = dataBillLog.getSettleTime();
            // settleTime is in seconds; multiplying by the long 1000 gives milliseconds for Date,
            // e.g. 1,700,000,000 becomes 1,700,000,000,000, which is then formatted in the
            // device's time zone.
            Date dat = new Date(1000l * timestamp);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(dat);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String sb = format.format(gc.getTime());
            double money = dataBillLog.getMoney();
            holder.tvBankName.setText(bankName);
            // The amount follows the ￥ sign in Java's default double-to-string form, e.g. 12.5
            // shows as ￥12.5 and 100 as ￥100.0.
            holder.tvMoney.setText("￥" + money);
            holder.tvSettleTime.setText(sb + "");
            // Review state codes: 0 shows not yet reviewed, 1 reviewed and 2 rejected; only these
            // three values set the label.
            if (isCheck == 2) {
                holder.tvIsCheck.setText("审核未通过");
            }
            if (isCheck == 1) {
                holder.tvIsCheck.setText("已审核");
            }
            if (isCheck == 0) {
                holder.tvIsCheck.setText("未审核");
            }

        }

        @Override
        public int getItemCount() {
            if (dList == null || dList.size() == 0) {
                return 0;
            }
            // Logs the length of the most recently received page only; the count returned covers
            // all accumulated rows.
            Log.i("hfdakwdhiawh", "" + billLog.length);
            return dList.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bankName)
        TextView tvBankName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_settleTime)
        TextView tvSettleTime;
        @BindView(R.id.tv_isCheck)
        TextView tvIsCheck;

        /**
         * ButterKnife binds the four row TextViews declared above from the inflated billing_item
         * view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
