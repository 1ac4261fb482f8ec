/*
 * Shows a merchant's paged list of point-spending records fetched from a server, with an optional
 * date-range filter and an ascending or descending sort. onCreate binds views, builds a list
 * header that holds the total, the two date fields, the search button and the sort radios, and
 * then loads page 1. Two request methods post the merchant id, page and row count, and the
 * filtered one adds start and end seconds. On success each one appends the page to the shared
 * dList, recomputes the total over the whole list, re-sorts it and redraws the adapter. The
 * isChoose flag and the page counter are shared by refresh, load-more, the search button and
 * onStop, and decide which request runs and which page it asks for.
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
import com.dorletro.sxw.bean.response.merchantJFUB.MerhcantJFUBResp;
import com.dorletro.sxw.bean.response.merchantJFUB.MerhcantJFUBRespData;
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
 * Acts as its own click listener for the two back views, the two date fields and the search
 * button; onClick dispatches by view id.
 */
public class MerchanrtJfubActivity extends Activity implements View.OnClickListener{
    private ImageView ivBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    private Gson gson;
    private RequestQueue requestQueue;
    /**
     * Array from the most recent successful response; its rows are copied into dList right after
     * parsing.
     */
    private MerhcantJFUBRespData[] data;
    private TextView tvTotalBalance;
    private TextView etStartTime;
    private TextView etEndTime;
    private RadioGroup radioGroup;
    private RadioButton rbDescend;
    private RadioButton rbAscend;
    /**
     * Sum of getPrice over every row in dList; each response resets it to zero before summing
     * again.
     */
    private double totalPrice;
    private Button btnStart;
    /**
     * All rows loaded so far, across pages; the adapter reads it directly, so each change is
     * followed by notifyDataSetChanged.
     */
    private List<MerhcantJFUBRespData> dList = new ArrayList<>();
    /**
     * True after the search button is pressed, so refresh and load-more use the date-filtered
     * request; onStop sets it back to false.
     */
    private boolean isChoose;
    /**
     * Filter bounds in seconds, the pickers' milliseconds divided by 1000, sent as startTime and
     * endTime by the filtered request.
     */
    private long starttime;
    private long endtime;
    @BindView(R.id.rv)
    XRecyclerView rv;
    private TextView tvBack;
    private MerchantAdapter merchantAdapter;
    /**
     * Page counter shared by all requests: it starts at 1, load-more raises it, refresh, search
     * and onStop reset it to 1, and the error listeners step it back.
     */
    int page = 1;
    /**
     * Rows requested per page.
     */
    int row = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_jfub_activity);
        // Fills tvTile and rv through the generated binding; it has to run before either is used
        // below.
        ButterKnife.bind(MerchanrtJfubActivity.this);
        //4.4及以上透明状态栏
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvTile.setText("POS积分消费记录");
        //初始化volley
        requestQueue = Volley.newRequestQueue(MerchanrtJfubActivity.this);
        //初始化gson
        gson = new Gson();
        //下载数据
        downloadjfub(page,row);
        // The adapter and header views are assigned after the first request is queued; Volley
        // delivers responses on the main thread, so the callback that uses them runs only after
        // onCreate returns.
        merchantAdapter =new MerchantAdapter();
        rv.setAdapter(merchantAdapter);
        // A grid with one column, so rows lay out as a plain vertical list.
        rv.setLayoutManager(new GridLayoutManager(MerchanrtJfubActivity.this,1));
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        // Inflated against the content view only to get layout params, with attachToRoot false; it
        // becomes the list header through addHeaderView below.
        View view = LayoutInflater.from(MerchanrtJfubActivity.this).inflate(R.layout.recyclerview_merchantpos_header, (ViewGroup) findViewById(android.R.id.content), false);
        tvBack = findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        // Header views are looked up on the inflated header view, while tv_back and iv_back come
        // from the activity layout.
        tvTotalBalance = view.findViewById(R.id.tv_totalBalance);
        etStartTime = view.findViewById(R.id.et_startTime);
        etStartTime.setOnClickListener(this);
        etEndTime = view.findViewById(R.id.et_endTime);
        etEndTime.setOnClickListener(this);
        btnStart = view.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        radioGroup = view.findViewById(R.id.radio_group);
        rbDescend = view.findViewById(R.id.rb_descend);
        rbAscend = view.findViewById(R.id.rb_ascend);
        //获取当前日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String today = formatter.format(curDate);
        etStartTime.setText(today);
        etEndTime.setText(today);
        // Midnight of today for both, in seconds, as the pickers give, so the default range covers
        // the whole of today.
        starttime = DateUtil.todayStart();
        endtime = starttime;
        // The header is added after all its views are wired, and it scrolls with the list rows.
        rv.addHeaderView(view);
        boolean descend = rbDescend.isChecked();
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//刷新
                // The Handler is created on the main thread, so the runnable runs there after 2000
                // ms, where dList and the adapter may be touched.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Restarts paging with page 1 and a fresh empty list, then refetches in
                        // whichever mode isChoose selects; the response appends to this new list.
                        page = 1;
                        dList = new ArrayList<>();
                        dList.clear();
                        if (isChoose==false){
                            downloadjfub(page,row);
                        }else {
                            downloadshaixuanjfub(page,row,starttime,endtime);
                        }
                        // The adapter is redrawn here with the emptied list; the fetched rows
                        // appear when the response handler redraws it again.
                        merchantAdapter.notifyDataSetChanged();
                        rv.refreshComplete();
                    }
                },2000);
            }

            @Override
            public void onLoadMore() {//加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances to the next page before requesting it; if that request fails,
                        // the error listener steps page back so the same page is asked for next
                        // time.
                        page++;
                        if (isChoose==false){
                            downloadjfub(page,row);
                        }else {
                            downloadshaixuanjfub(page,row,starttime,endtime);
                        }
                        // Sorts the rows already held; the response handler sorts again once the
                        // new page has been appended.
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
        //选择
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Re-sorts the current list whenever the checked radio changes.
                switch (checkedId){
                    case R.id.rb_descend://降序
                        descend();
                        break;
                    case R.id.rb_ascend://升序
                        asend();
                        break;
                    default:break;
                }
            }
        });
    }

    /**
     * Sorts dList in place by the natural order MerhcantJFUBRespData defines as a Comparable, then
     * redraws; a null or empty list is left untouched.
     */
    private void asend() {//升序
        if (dList!=null&&dList.size()!=0) {
        Collections.sort(dList);
        merchantAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Descending order is the ascending sort followed by a reverse of the whole list.
     */
    private void descend() {//降序
        if (dList!=null&&dList.size()!=0) {
        Collections.sort(dList);
        Collections.reverse(dList);
        merchantAdapter.notifyDataSetChanged();
        }
    }

    //下载积分数据
    private void downloadjfub(final int page, final int row) {
        // Read from the application on each call; getParams turns it into text with string
        // concatenation, so a null id is sent as the text null.
        String merchantId = ((MyApplication)getApplication()).merchantId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/appInterface/mobile/merchant/merchantJFUBLog", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Reset before the status check, so the sum below always starts from zero.
                totalPrice = 0.0;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1){
                        //获取返回的数据
                        MerhcantJFUBResp merhcantJFUBResp = gson.fromJson(s, MerhcantJFUBResp.class);
                        data = merhcantJFUBResp.getData();
                        // Wraps the page array as a list so it can be appended to dList; rows
                        // accumulate across pages until a refresh or a search clears the list.
                        List<MerhcantJFUBRespData> merhcantJFUBRespDatas = Arrays.asList(data);
                        dList.addAll(merhcantJFUBRespDatas);
                        //计算总积分
                        for (MerhcantJFUBRespData log : dList) {
                            totalPrice += log.getPrice();
                        }
                        tvTotalBalance.setText(totalPrice+"积分");
                        // Re-sorts the whole list, new rows included, by the checked radio; if
                        // neither radio is checked, the server's order is kept.
                        if (rbAscend.isChecked()){
                            asend();
                        }else if (rbDescend.isChecked()){
                            descend();
                        }
                        merchantAdapter.notifyDataSetChanged();
                    }else if (status==403){
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadjfub(page,row);
                            }
                        });
                    }else {
                        // Any other status shows the server's tips text and puts a placeholder in
                        // place of the total; dList keeps its rows.
                        String tips = jsonObject.getString("tips");
                        tvTotalBalance.setText("暂无消费");
                        ToastUtil.showToast(MerchanrtJfubActivity.this,tips);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or one that lacks status or tips, ends here: the
                    // error is only printed and the screen stays as it was.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Rolls back a failed load-more only if no other action has moved the counter
                // since; for example, load-more raises page to 3, the request fails, and page
                // returns to 2 so the next load-more asks for 3 again.
                if (page>1 && MerchanrtJfubActivity.this.page==page){
                    MerchanrtJfubActivity.this.page = page-1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as the form body of the POST; every value is turned into text.
                Map<String, String> map = new HashMap<>();
                map.put("merchantId",""+merchantId);
                map.put("page",""+page);
                map.put("row",""+row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The current token from the application goes into a token header on each attempt,
                // so a retry after a refresh uses the new token.
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication)getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    @Override
    public void onClick(View view) {
        // Today's date, used as the initial selection of both date pickers.
        Calendar c = Calendar.getInstance();
        switch (view.getId()){
            // Both back views close the screen.
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime://开始时间
                DatePickerDialog start = new DatePickerDialog(MerchanrtJfubActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // The Calendar keeps the current time of day; formatting it to a date-only
                        // string and parsing that back gives midnight of the chosen day in the
                        // default time zone.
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
                        // Milliseconds to seconds, for example 86400000 becomes 86400; the value
                        // is only stored here and is sent when the filtered request runs.
                        starttime = parse.getTime()/1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            case R.id.et_endTime://结束时间
                DatePickerDialog end = new DatePickerDialog(MerchanrtJfubActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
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
                        // Stored in seconds like starttime; the picker only records the value and
                        // does not start a request.
                        endtime = parse.getTime()/1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.btn_start:
                // Starts a filtered search from page 1 with an empty list, using the current
                // starttime and endtime; setting isChoose keeps later refresh and load-more
                // filtered.
                page = 1;
                dList.clear();
                isChoose = true;
                downloadshaixuanjfub(page,row,starttime,endtime);
                merchantAdapter.notifyDataSetChanged();
                break;
    }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen drops filter mode and reloads the unfiltered list from page 1, so
        // refresh and load-more after returning continue that list.
        if (isChoose) {
            page = 1;
            dList.clear();
            merchantAdapter.notifyDataSetChanged();
            downloadjfub(page,row);
        }
        isChoose = false;
    }
    //选择之后的积分查询
    private void downloadshaixuanjfub(final int page, final int row, final long starttime, final long endtime) {
        // Follows the same flow as downloadjfub and adds startTime and endTime in seconds to the
        // body; the parameters shadow the fields, so a token retry resends the bounds this call
        // captured, even if the pickers changed since.
        String merchantId = ((MyApplication)getApplication()).merchantId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/appInterface/mobile/merchant/merchantJFUBLog", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                totalPrice = 0.0;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status==1){
                        //获取返回的数据
                        MerhcantJFUBResp merhcantJFUBResp = gson.fromJson(s, MerhcantJFUBResp.class);
                        data = merhcantJFUBResp.getData();
                        List<MerhcantJFUBRespData> merhcantJFUBRespDatas = Arrays.asList(data);
                        // Appends to the list that the search button or a refresh emptied, so a
                        // filtered page 1 replaces the earlier rows.
                        dList.addAll(merhcantJFUBRespDatas);
                        //计算积分
                        for (MerhcantJFUBRespData log : dList) {
                            totalPrice += log.getPrice();
                        }
                        tvTotalBalance.setText(totalPrice+"积分");
                        if (rbAscend.isChecked()){
                            asend();
                        }else if (rbDescend.isChecked()){
                            descend();
                        }
                        merchantAdapter.notifyDataSetChanged();
                    }else if(status == 403){
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadshaixuanjfub(page,row,starttime,endtime);
                            }
                        });
                    }else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MerchanrtJfubActivity.this,tips);
                        tvTotalBalance.setText("暂无消费");
                        // Unlike the unfiltered path, this branch also redraws the adapter,
                        // showing whatever dList holds, which is empty after a search.
                        merchantAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Same rollback as the unfiltered request: page steps back only if it still equals
                // the page that failed.
                if (page>1 && MerchanrtJfubActivity.this.page==page){
                    MerchanrtJfubActivity.this.page = page-1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("merchantId",""+merchantId);
                map.put("page",""+page);
                map.put("row",""+row);
                // Both bounds are sent as whole seconds.
                map.put("startTime",""+starttime);
                map.put("endTime",""+endtime);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication)getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request);
    }
    //填充数据
    class MerchantAdapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public MerchanrtJfubActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each new holder binds its five row views through ButterKnife in the ViewHolder
            // constructor.
            View itemView = View.inflate(MerchanrtJfubActivity.this, R.layout.merchant_jfub_item, null);
            MerchanrtJfubActivity.ViewHolder holder = new MerchanrtJfubActivity.ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(MerchanrtJfubActivity.ViewHolder holder, int position) {
            // With an empty list getItemCount is zero, so this guard only matters if the list
            // changes between the count and the bind.
            if (dList!=null&&dList.size()!=0) {
                MerhcantJFUBRespData merhcantJFUBRespData = dList.get(position);
                //显示时间
                long createTime = merhcantJFUBRespData.getCreateTime();
                // createTime is in seconds, so it is multiplied by 1000 to get the milliseconds
                // Date expects; for example, 86400 becomes 86400000.
                Date date  = new Date(createTime * 1000);
                GregorianCalendar gc = new GregorianCalendar();    //取当前的日期
                gc.setTime(date);  //使用指定日期
                // Only the date part is shown, formatted in the default time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateText = format.format(gc.getTime());
                double price = merhcantJFUBRespData.getPrice();
                String merchantName = merhcantJFUBRespData.getMerchantName();
                String phoneNum = merhcantJFUBRespData.getPhoneNum();
                // The texts are filled in for every row; the icon is set only for payType 1.
                holder.tvCreateTime.setText(""+ dateText);
                holder.tvPhoneNum.setText(phoneNum);
                holder.tvMerchantName.setText(merchantName);
                holder.tvPrice.setText(price+"积分");
                if (merhcantJFUBRespData.getPayType()==1){
                    holder.ivImg.setImageResource(R.drawable.icon_jifen_posjifenxiaofeijilu);
                }
            }
        }
        @Override
        public int getItemCount() {
            return dList!=null&&dList.size()!=0?dList.size():0;
        }
    }
    /**
     * Holds one row's five views; the constructor fills them through the generated row binding,
     * which needs every id to be present in the item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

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
            ButterKnife.bind(this,itemView);
        }
    }
}
