/*
 * Shows a merchant's POS transaction log in a paged pull-to-refresh list, with a header that holds
 * a running total, a date-range filter and ascending/descending sort buttons. Two loaders post the
 * same request, and one of them adds a start and end time in seconds. Each response is appended to
 * the shared list dList, the total is recomputed over the whole list, and the list is re-sorted by
 * the checked radio button. The shared page counter and the isChoose flag decide which loader and
 * which page refresh, load-more and the filter button use, and a 403 status refreshes the token
 * and retries the same call.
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
import android.view.Window;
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
import com.dorletro.sxw.bean.response.merchantPos.MerchantPosResp;
import com.dorletro.sxw.bean.response.merchantPos.MerchantPosRespData;
import com.dorletro.sxw.bean.response.merchantPos.MerchantPosRespDataPosLogs;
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
 * The activity is its own click listener for the two back controls, the two date fields and the
 * filter button, and onClick dispatches on the view id.
 */
public class MerchantPOSActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * posLogs and data hold the last successful response, while dList is what the adapter draws
     * and keeps every page loaded since the last reset.
     */
    private MerchantPosRespDataPosLogs[] posLogs;
    private List<MerchantPosRespDataPosLogs> dList = new ArrayList<>();
    private Gson gson;
    private RequestQueue requestQueue;
    private MerchantPosRespData data;
    @BindView(R.id.rv)
    XRecyclerView rv;
    private MerchantAdapter merchantAdapter;
    private TextView tvBack;
    private TextView etStartTime;
    private TextView etEndTime;
    private Button btnStart;
    /**
     * Filter bounds in seconds since the epoch, sent as startTime and endTime only by
     * downloadshaixuanpos.
     */
    private long starttime;
    private long endtime;
    private TextView tvTotalBalance;
    private ImageView ivBack;
    private RadioGroup radioGroup;
    private RadioButton rbAscend;
    private RadioButton rbDescend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_pos_activity);
        // Fills tvTile and rv through the generated binding, so it has to run after setContentView
        // and before either field is used.
        ButterKnife.bind(this);

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // On API 19 and up the layout is drawn under a translucent status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvTile.setText("POS刷卡记录");
        requestQueue = Volley.newRequestQueue(MerchantPOSActivity.this);

        gson = new Gson();
        // The first page is queued before the adapter and header exist. Volley delivers the
        // response on the main thread after onCreate returns, and by then merchantAdapter and
        // tvTotalBalance are assigned.
        downloadpos(page, row);
        rv.setAdapter(merchantAdapter = new MerchantAdapter());
        // A span count of 1 lays the rows out as a single column.
        rv.setLayoutManager(new GridLayoutManager(MerchantPOSActivity.this, 1));
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        // The header is inflated against the content view only to get layout params (attach is
        // false). It joins the list through addHeaderView below, which is why its controls are
        // looked up with header.findViewById.
        View header = LayoutInflater.from(MerchantPOSActivity.this).inflate(R.layout.recyclerview_merchantpos_header, (ViewGroup) findViewById(android.R.id.content), false);
        // The two back controls are in the activity layout, not in the header.
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        tvTotalBalance = (TextView) header.findViewById(R.id.tv_totalBalance);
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
        // Both date fields start with today's date in the same yyyy-MM-dd form that the pickers
        // write.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        // Both ends default to local midnight of today in seconds, as the pickers give, matching the
        // dates shown in the two fields.
        starttime = DateUtil.todayStart();
        endtime = starttime;

        rv.addHeaderView(header);
        rbDescend.isChecked();

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The work runs after a 2000 ms delay on the main thread. refreshComplete is
                // called as soon as the request is queued, and the list redraws again when the
                // response handler calls notifyDataSetChanged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts at page 1 with a new empty list, so the response
                        // replaces what was shown instead of adding to it. isChoose picks the
                        // filtered or the unfiltered request.
                        page = 1;
                        dList = new ArrayList<>();
                        dList.clear();
                        if (isChoose == false){
                            downloadpos(page, row);
                        }else {
                            downloadshaixuanpos(page, row,starttime,endtime);
                        }
                        merchantAdapter.notifyDataSetChanged();
                        rv.refreshComplete();
                    }
                },2000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more advances the shared page before requesting it. If that request
                        // fails, the error listener steps page back, so the next load-more asks
                        // for the same page again.
                        page++;
                        if (isChoose == false){
                            downloadpos(page, row);
                        }else {
                            downloadshaixuanpos(page, row,starttime,endtime);
                        }
                        // This sorts only the pages already held; the response handler sorts again
                        // once the new page is appended.
                        if (rbAscend.isChecked()){
                            asend();
                        }else if (rbDescend.isChecked()){
                            descend();
                        }
                        merchantAdapter.notifyDataSetChanged();
                        rv.loadMoreComplete();
                    }
                },2000);
            }
        });

        // Changing the sort choice re-sorts the loaded list in place and triggers no request.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

    /**
     * Sorts dList in place by the natural ordering of its log entries and redraws; a null or empty
     * list is left as it is.
     */
    private void asend() {
        if (dList == null || dList.size() == 0){
            return;
        }
        Collections.sort(dList);//正序排列
        merchantAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts ascending, then reverses.
     */
    private void descend() {
        // Like asend, a null or empty list returns without redrawing.
        if (dList == null || dList.size() == 0){
            return;
        }
        Collections.sort(dList);
        Collections.reverse(dList);//反序排列
        merchantAdapter.notifyDataSetChanged();
    }

    /**
     * page is the 1-based page index shared by both loaders and their error listeners, and row is
     * the page size sent with each request.
     */
    int page = 1;
    int row = 10;
    /**
     * i is the running total of consumePrice, reset and recomputed over all of dList on each
     * successful response.
     */
    double i;

    /**
     * Posts merchantId, page and row, with the token from MyApplication as a header. The
     * parameters are final copies, so the retry and the error listener see this call's values
     * rather than later field values.
     */
    private void downloadpos(final int page, final int row) {
        final String merchantId = ((MyApplication)getApplication()).merchantId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.merchant.example/sxwInterface/mobile/merchant/merchantPosLog",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        i = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                MerchantPosResp merchantPosResp = gson.fromJson(s, MerchantPosResp.class);
                                data = merchantPosResp.getData();
                                posLogs = data.getPosLogs();
                                List<MerchantPosRespDataPosLogs> merchantPosRespDataPosLogses = Arrays.asList(posLogs);
                                // Each page is appended, so the total below covers every loaded
                                // entry. For example, page 1 with prices 10.0 and 5.5 shows ￥15.5,
                                // and page 2 adding 4.5 then shows ￥20.0.
                                dList.addAll(merchantPosRespDataPosLogses);
                                for (MerchantPosRespDataPosLogs moeny : dList) {
                                    double consumePrice = moeny.getConsumePrice();
                                    i += consumePrice;
                                }
                                tvTotalBalance.setText("￥"+i);
                                // New entries are put into the order the user chose; with neither
                                // button checked, the server order is kept.
                                if (rbAscend.isChecked()){
                                    asend();
                                }else if (rbDescend.isChecked()){
                                    descend();
                                }
                                merchantAdapter.notifyDataSetChanged();
                            }else if (status == 403){
                                ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        downloadpos(page,row);
                                    }
                                });
                            } else {
                                // Any other status shows the server's tips text as a toast and a
                                // placeholder instead of the total. A missing tips key throws
                                // JSONException, which is only printed.
                                String tips = jsonObject.getString("tips");
                                tvTotalBalance.setText("暂无消费");
                                ToastUtil.showToast(MerchantPOSActivity.this, tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Steps the shared page back only when this call asked for a page above 1 that is
                // still current. For example, if page 3 fails while page is 3, page becomes 2 and
                // the next load-more requests 3 again. A failed page 1, or a page already reset by
                // a refresh, is left alone.
                if (page > 1 && MerchantPOSActivity.this.page == page) {
                    MerchantPOSActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("merchantId", "" + merchantId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication)getApplication()).token;
                // The token is read when Volley builds the headers, so the retry after updateToken
                // sends the updated token.
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(request);
    }

    @Override
    public void onClick(View view) {
        // Today's date is the picker's initial selection.
        Calendar c = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime:
                DatePickerDialog start = new DatePickerDialog(MerchantPOSActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                        etStartTime.setText(start);
                        // The chosen day is written as text and parsed back, which gives local
                        // midnight of that day. Dividing by 1000 turns it into the seconds that
                        // the filter request sends.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(start);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        starttime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            case R.id.et_endTime:
                DatePickerDialog end = new DatePickerDialog(MerchantPOSActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        String end = DateFormat.format("yyy-MM-dd", c).toString().trim();
                        etEndTime.setText(end);
                        // Same conversion as the start picker: the text shown in the end field is
                        // parsed back and stored in endtime as seconds.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        endtime = (parse.getTime()) / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.btn_start:
                // Switches to filter mode: paging resets, the list is emptied and page 1 of the
                // chosen range is requested. Refresh and load-more then use the filtered request
                // until onStop clears isChoose.
                page = 1;
                dList.clear();
                isChoose = true;
                downloadshaixuanpos(page, row, starttime, endtime);
                // Redraws at once so the emptied list shows before the response arrives.
                merchantAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen drops filter mode and reloads the unfiltered list from page 1, so
        // paging after returning continues that list.
        if (isChoose) {
            page = 1;
            dList.clear();
            merchantAdapter.notifyDataSetChanged();
            downloadpos(page, row);
        }
        isChoose =false;
    }

    /**
     * When false the loaders call downloadpos, and when true they call downloadshaixuanpos. The
     * filter button sets it and onStop clears it.
     */
    private boolean isChoose = false;

    /**
     * Same request as downloadpos plus startTime and endTime in seconds. The bounds are the values
     * passed in, so a later change to the picker fields does not alter an in-flight call or its
     * retry.
     */
    private void downloadshaixuanpos(final int page, final int row, final long starttime, final long endtime) {
        final String merchantId = ((MyApplication)getApplication()).merchantId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.merchant.example/sxwInterface/mobile/merchant/merchantPosLog",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        i = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                MerchantPosResp merchantPosResp = gson.fromJson(s, MerchantPosResp.class);
                                data = merchantPosResp.getData();
                                posLogs = data.getPosLogs();
                                List<MerchantPosRespDataPosLogs> merchantPosRespDataPosLogses = Arrays.asList(posLogs);
                                dList.addAll(merchantPosRespDataPosLogses);
                                for (MerchantPosRespDataPosLogs moeny : dList) {
                                    double consumePrice = moeny.getConsumePrice();
                                    i += consumePrice;
                                }
                                tvTotalBalance.setText("￥"+i);
                                if (rbAscend.isChecked()){
                                    asend();
                                }else if (rbDescend.isChecked()){
                                    descend();
                                }
                                merchantAdapter.notifyDataSetChanged();
                            }else if (status == 403){
                                ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // The retry reuses the captured page and date bounds.
                                        downloadshaixuanpos(page,row,starttime,endtime);
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(MerchantPOSActivity.this, tips);
                                tvTotalBalance.setText("暂无消费");
                                // Unlike downloadpos, this branch also redraws, so a list just
                                // cleared by the filter button shows as empty.
                                merchantAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Same page rollback as in downloadpos, so a failed filtered load-more is
                // requested again.
                if (page > 1 && MerchantPOSActivity.this.page == page) {
                    MerchantPOSActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("merchantId", "" + merchantId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                map.put("startTime", "" + starttime);
                map.put("endTime", "" + endtime);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication)getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(request);
    }

    class MerchantAdapter extends RecyclerView.Adapter<ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without a parent, so they take no layout params from the list.
            View itemView = android.view.View.inflate(MerchantPOSActivity.this, R.layout.merchant_jfub_item, null);
            ViewHolder holder = new ViewHolder(itemView);

            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // With nothing loaded there is no row to fill, so binding does nothing.
            if (dList == null || dList.size() == 0) {
                return;
            }
            MerchantPosRespDataPosLogs posLog = dList.get(position);
            // insertTime is in seconds and is multiplied by 1000 for Date. For example, 86400
            // becomes 86,400,000 ms, one day after the epoch, formatted as yyyy-MM-dd in the
            // device time zone.
            long createTime = posLog.getInsertTime();
            Date dat = new Date(createTime * 1000);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(dat);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String sb = format.format(gc.getTime());
            double price = posLog.getConsumePrice();
            String merchantName = posLog.getRealName();
            String phoneNum = posLog.getPhoneNum();
            holder.tvCreateTime.setText(""+sb);
            holder.tvPhoneNum.setText(phoneNum);
            holder.tvMerchantName.setText(merchantName);
            holder.tvPrice.setText("￥"+price);
        }

        @Override
        public int getItemCount() {
            // Returns the list size, or 0 when the list is null or empty.
            return dList != null && dList.size() != 0 ? dList.size() : 0;
        }
    }

    /**
     * Holds one row's five views, which the generated binding assigns in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_merchantName)
        TextView tvMerchantName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_phoneNum)
        TextView tvPhoneNum;
        @BindView(R.id.tv_createTime)
        TextView tvCreateTime;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from this row's view, not from the activity.
            ButterKnife.bind(this, itemView);
        }
    }
}
