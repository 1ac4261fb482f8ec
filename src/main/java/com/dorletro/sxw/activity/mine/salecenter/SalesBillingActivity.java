/*
 * Shows a paged list of settlement records fetched by POST from a billing endpoint, with optional
 * filtering by a start and end date and sorting in ascending or descending order. onCreate builds
 * the list with a header that holds two date pickers, a filter button and two radio buttons, then
 * starts the first unfiltered download. Both download methods append the returned records to the
 * shared dList, re-sort it according to the checked radio button and notify BillingAdapter, which
 * reads dList directly. A 403 status refreshes the token and then repeats the same request.
 * Pull-to-refresh and load-more choose the filtered or unfiltered request from isChoose, which the
 * filter button sets and onStop clears.
 */
package com.dorletro.sxw.activity.mine.salecenter;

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

public class SalesBillingActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.tv_tile)
    TextView tvTile;

    @BindView(R.id.rv)
    XRecyclerView rv;
    private Gson gson;

    /**
     * Backing list that the adapter reads directly. Downloads append to it, sorting reorders it in
     * place, the filter button empties it and pull-to-refresh replaces it.
     */
    private List<BillingRespDataBillLog> dList = new ArrayList<>();


    private TextView etStartTime;
    private TextView etEndTime;
    private Button btnStart;
    /**
     * Filter bounds in seconds since the epoch (milliseconds / 1000). Only the filtered request
     * sends them, as startTime and endTime, and only the date pickers change them after onCreate.
     */
    private long starttime;
    private long endtime;
    /**
     * One-based page number sent as "page". Load-more increments it and refresh or filter resets
     * it to 1. For example, after two load-mores the next request asks for page 3.
     */
    int page = 1;
    /**
     * Page size sent as "row" with every request.
     */
    int row = 10;
    /**
     * Becomes true when the filter button is pressed, so refresh and load-more keep the date
     * range. onStop resets it, so a refresh after the activity has been stopped fetches unfiltered
     * records even though the header still shows the picked dates.
     */
    private boolean isChoose;
    private TextView tvBack;
    private RequestQueue requestQueue;
    private ImageView ivBack;
    private RadioGroup radioGroup;
    /**
     * The last successful response and its record array. Only the response handlers write or read
     * them.
     */
    private BillingRespData data;
    private BillingRespDataBillLog[] billLog;
    private BillingAdapter billingAdapter;
    private RadioButton rbDescend;
    private RadioButton rbAscend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_billing_activity);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvTile.setText("结算记录");

        // The queue must exist before the first download below enqueues its request.
        requestQueue = Volley.newRequestQueue(getApplication());
        // Volley delivers the response later on the main thread, after onCreate returns. By then
        // the adapter and radio buttons that the response handler uses have been set up below.
        downloadbilling(page, row);


        billingAdapter = new BillingAdapter();
        rv.setAdapter(billingAdapter);
        rv.setLayoutManager(new GridLayoutManager(this, 1));

        // The header is inflated with the content view as a parent only to get layout params
        // (attach is false). Because addHeaderView owns it, its child views are looked up in
        // header and not in the activity.
        View header = LayoutInflater.from(this).inflate(R.layout.recyclerview_billing_header, (ViewGroup) this.findViewById(android.R.id.content), false);
        rv.addHeaderView(header);
        etStartTime = (TextView) header.findViewById(R.id.et_startTime);
        etStartTime.setOnClickListener(this);

        etEndTime = (TextView) header.findViewById(R.id.et_endTime);
        etEndTime.setOnClickListener(this);

        btnStart = (Button) header.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);

        // The back controls are in the activity layout, not in the header, so they are found on
        // the activity.
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        radioGroup = (RadioGroup) header.findViewById(R.id.radio_group);
        rbDescend = (RadioButton) header.findViewById(R.id.rb_descend);
        rbAscend = (RadioButton) header.findViewById(R.id.rb_ascend);
        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        // Both bounds start at the current instant, not at the start of the day. Picking a date
        // replaces a bound with that day's local midnight in seconds.
        starttime = System.currentTimeMillis() / 1000;
        endtime = System.currentTimeMillis() / 1000;


        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);

        gson = new Gson();

        rbDescend.isChecked();
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset runs after a 2 second delay. The download is asynchronous, so
                // notifyDataSetChanged and refreshComplete run while the list is still empty. The
                // records appear when the response handler appends them and notifies again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Resetting page and swapping in an empty list makes the first page
                        // replace the old records rather than add to them.
                        page = 1;
                        dList = new ArrayList<>();
                        dList.clear();
                        if (isChoose == false) {
                            downloadbilling(page, row);
                        } else {
                            downloadshaixuanbilling(page, row, starttime, endtime);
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
                        // The page is advanced before the request so the next page is fetched. The
                        // sort below works on the records already loaded, and the response handler
                        // sorts again after it appends the new page.
                        page += 1;
                        if (isChoose == false) {
                            downloadbilling(page, row);
                        } else {
                            downloadshaixuanbilling(page, row, starttime, endtime);
                        }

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

        // Switching the radio buttons re-sorts the records already loaded in place, without
        // fetching again.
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
     * 升序
     */
    private void asend() {
        // Sorts by the natural ordering (compareTo) of BillingRespDataBillLog. A null or empty
        // list is skipped and the adapter is not notified.
        if (dList != null && dList.size() != 0) {
            Collections.sort(dList);
            billingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 降序
     */
    private void descend() {
        if (dList != null && dList.size() != 0) {
            // Sorting and then reversing gives the opposite of asend's order. For example,
            // elements that sort to A, B, C end up as C, B, A.
            Collections.sort(dList);
            Collections.reverse(dList);
            billingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends saleId as withdrawId, page, row and withdrawType 3, with no date bounds. The page and
     * row parameters shadow the fields and are captured as final, so a token retry asks for the
     * same page even if the fields have changed since.
     */
    private void downloadbilling(final int page, final int row) {

        final String saleId = ((MyApplication) getApplication()).saleId;
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.merchant-host.example/appInterface/mobile/merchant/billing", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException if status is missing or not an integer. The
                    // catch below only prints it, so the list stays unchanged.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        BillingResp billingResp = gson.fromJson(response, BillingResp.class);
                        data = billingResp.getData();
                        billLog = data.getBillLog();
                        // addAll copies the array elements into dList, so later sorting of dList
                        // does not reorder billLog.
                        List<BillingRespDataBillLog> billingRespDataBillLogs = Arrays.asList(billLog);
                        dList.addAll(billingRespDataBillLogs);

                        // Re-sorting after each appended page keeps the whole list, across all
                        // pages, in the selected order instead of a series of sorted pages.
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
                                // Replays the same page after the token update. Each further 403
                                // triggers another update and another retry.
                                downloadbilling(page, row);
                            }
                        });
                    } else {
                        // For any other status the server's "tips" text is shown as a toast.
                        // getString throws JSONException if tips is absent, which skips the toast.
                        billingAdapter.notifyDataSetChanged();
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SalesBillingActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // Network and HTTP errors are ignored: no message is shown and dList is left
            // unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends these values form-encoded in the POST body.
                Map<String, String> map = new HashMap<>();
                map.put("withdrawId", "" + saleId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                map.put("withdrawType", "3");

                return map;
            }



            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when the request is sent, so a retry after updateToken picks
                // up the new value.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);

    }


    @Override
    public void onClick(View view) {


        // Both pickers always open on today's date, not on the date picked before.
        final Calendar c = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime:
                DatePickerDialog start = new DatePickerDialog(SalesBillingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //store the data in one string and set it to text
                        Calendar c = Calendar.getInstance();
                        // c keeps the current time of day, but formatting to yyyy-MM-dd drops it.
                        // Parsing that text back gives local midnight of the picked day.
                        c.set(year, monthOfYear, dayOfMonth);
                        String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                        etStartTime.setText(start);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        starttime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                start.show();
                break;
            case R.id.et_endTime:

                DatePickerDialog end = new DatePickerDialog(SalesBillingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //store the data in one string and set it to text
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        String end = DateFormat.format("yyy-MM-dd", c).toString().trim();
                        etEndTime.setText(end);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // endtime becomes midnight at the start of the picked day, in seconds,
                        // like starttime.
                        endtime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                end.show();
                break;
            case R.id.btn_start:
                // Resets paging, empties the list and sets isChoose so later refreshes and
                // load-mores keep the filter. The adapter is notified only when the response
                // arrives.
                page = 1;
                dList.clear();
                isChoose = true;
                downloadshaixuanbilling(page, row, starttime, endtime);
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag here means a refresh after the activity comes back uses the unfiltered
        // request.
        isChoose = false;
    }

    /**
     * Same request as downloadbilling plus startTime and endTime in seconds. The bounds are
     * captured as final, so a token retry resends the same range even if the pickers change in the
     * meantime.
     */
    private void downloadshaixuanbilling(final int page, final int row, final long starttime, final long endtime) {
        final String saleId = ((MyApplication) getApplication()).saleId;
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.merchant-host.example/appInterface/mobile/merchant/billing", new com.android.volley.Response.Listener<String>() {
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
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadshaixuanbilling(page, row, starttime, endtime);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SalesBillingActivity.this, tips);
                        billingAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("withdrawId", "" + saleId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                map.put("withdrawType", "3");
                map.put("startTime", "" + starttime);
                map.put("endTime", "" + endtime);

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
     * Reads the dList field on every call, not a copy, so both in-place sorting and onRefresh's
     * new list are visible after a notify.
     */
    class BillingAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with no parent, so the item's root layout params are not taken from the
            // RecyclerView.
            View itemView = View.inflate(SalesBillingActivity.this, R.layout.billing_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // With an empty list getItemCount is 0, so this guard only matters if a bind happens
            // during a reset.
            if (dList == null || dList.size() == 0) {
                return;
            }
            BillingRespDataBillLog dataBillLog = dList.get(position);
            String bankName = dataBillLog.getBankName();
            int isCheck = dataBillLog.getIsCheck();
            long settleTime = dataBillLog.getSettleTime();//秒
            // settleTime is in seconds and Date needs milliseconds. For example, 86400 becomes
            // 86,400,000 ms, one day after the epoch, which is then formatted in the device's time
            // zone.
            Date dat = new Date(settleTime * 1000);//毫秒
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(dat);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String sb = format.format(gc.getTime());
            double money = dataBillLog.getMoney();

            holder.tvBankName.setText(bankName);
            // The double is converted by string concatenation. For example, 12.5 shows as "12.5"
            // and 100 shows as "100.0".
            holder.tvMoney.setText("" + money);
            holder.tvSettleTime.setText("" + sb);
            // Status codes 0, 1 and 2 map to not reviewed, reviewed and rejected. Any other value
            // leaves whatever text the recycled holder already had.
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
            // A null or empty list gives 0 rows, and otherwise one row per record. The header is
            // added by XRecyclerView and is not counted here.
            return dList == null || dList.size() == 0 ? 0 : dList.size();
        }


    }

    /**
     * ButterKnife binds these fields against the inflated item view, which is passed to bind along
     * with the holder.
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
            ButterKnife.bind(this, itemView);
        }
    }
}
