/*
 * Shows the signed-in user's account balances and a paged, sortable list of their transactions,
 * which can be limited to a date range. onCreate attaches the list and starts two Volley POSTs.
 * One fills the balance text views; the other appends the first page into dList, the one list the
 * adapter reads. Pull-to-refresh, load-more, the filter button and onStop reset or advance page,
 * and the isChoose flag decides whether the plain or the date-filtered request is sent. Each
 * request sends the stored token as a header; a status of 403 asks the application to renew it and
 * then repeats the same call.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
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
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfo;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfoDataTrasData;
import com.dorletro.sxw.bean.response.transactions.TranscationsResp;
import com.dorletro.sxw.bean.response.transactions.TranscationsRespData;
import com.dorletro.sxw.bean.response.transactions.TranscationsRespDataDataList;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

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

/**
 * Serves as its own click listener for the two back controls, the two date fields and the filter
 * button; onClick dispatches on the clicked view's id.
 */
public class MyTransactionActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_balanceMoney)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_balanceScore)
    TextView tvBalanceScore;
    @BindView(R.id.tv_totalConsum)
    TextView tvTotalConsum;
    @BindView(R.id.tv_balanceUb)
    TextView tvBalanceUb;
    @BindView(R.id.tv_dzsMoney)
    TextView tvDzsMoney;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    @BindView(R.id.rb_ascend)
    RadioButton rbAscend;
    @BindView(R.id.rb_descend)
    RadioButton rbDescend;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    XRecyclerView rv;
    /**
     * Created once in onCreate; all three download methods add their requests to this queue.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * trasData, data and dataList hold parts of the latest successful response and are overwritten
     * each time; only dList feeds the adapter.
     */
    private AllMyInfoDataTrasData trasData;
    private TranscationsRespData data;
    private List<TranscationsRespDataDataList> dataList;
    /**
     * One-based page number sent to the server; refresh, the filter button and onStop set it back
     * to 1, and load-more increments it before requesting.
     */
    int page = 1;
    /**
     * Page size sent with each transaction request; fixed at 10 rows here.
     */
    int row = 10;
    private TransactionAdapter transactionAdapter;
    private LinearLayoutManager layout;
    /**
     * Set by the filter button so refresh and load-more send the date-bounded request; onStop
     * clears it again.
     */
    private boolean isChoose;
    /**
     * Filter bounds sent as startTime and endTime; the date pickers store seconds since the epoch
     * at local midnight, while initView seeds both from DateUtil.todayStart. The list below,
     * dList, is the shared backing list that responses append to and that the sort helpers reorder
     * in place.
     */
    private long starttime;
    private long endtime;
    //默认为降序
    private List<TranscationsRespDataDataList> dList = new ArrayList<>();

    /**
     * Order matters here: ButterKnife.bind must follow setContentView so the annotated views
     * exist, and the adapter is attached before the first download so that its response has an
     * adapter to notify.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactionsdeatail);
        ButterKnife.bind(this);
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            // From API 19 on, the status bar is made translucent so the layout draws beneath it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        transactionAdapter = new TransactionAdapter();
        layout = new LinearLayoutManager(this);
        rv.setLayoutManager(layout);
        rv.setAdapter(transactionAdapter);
        initView();
        // The balance request and the first transaction page run in parallel and may return in
        // either order; each updates only its own views.
        downloadBalance();
        downloadtransactions(page, row);
    }

    /**
     * Wires the listeners, seeds the date fields and filter bounds with today, selects descending
     * order and installs the refresh, load-more and sort-order listeners.
     */
    private void initView() {
        tvBack.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        initAvatar();
        etStartTime.setOnClickListener(this);
        etEndTime.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        // Shows today in the same yyyy-MM-dd form the start-date picker writes, so both fields
        // look alike before any date is picked.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        // endtime is copied from starttime, so a filter run without touching the pickers sends the
        // same value for both bounds.
        starttime = DateUtil.todayStart();
        endtime = starttime;
        rbDescend.setChecked(true);
        //下拉刷新
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with an empty list and reloads in whichever
                // mode is active; the response or error handler later stops the spinner.
                page = 1;
                dList = new ArrayList<>();
                dList.clear();
                if (!isChoose) {
                    downloadtransactions(page, row);
                } else {
                    downloadshaixuantransactions(page, row, starttime, endtime);
                }
            }
        });
        // Pull-down is left to the SwipeRefreshLayout, so the XRecyclerView's own pull refresh is
        // off and its onRefresh callback stays empty.
        rv.setPullRefreshEnabled(false);
        //上拉加载
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request is queued. The sort calls below reorder only
                // the rows already present, because the request is asynchronous; its response
                // sorts again after appending the new rows.
                page++;
                if (!isChoose) {
                    downloadtransactions(page, row);
                } else {
                    downloadshaixuantransactions(page, row, starttime, endtime);
                }
                if (rbAscend.isChecked()) {
                    asend();
                } else if (rbDescend.isChecked()) {
                    descend();
                }
            }
        });
        // Changing the order radio button re-sorts the whole of dList in place rather than
        // reloading from the server.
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

    //升序
    private void asend() {
        // Relies on the natural ordering of TranscationsRespDataDataList, which Collections.sort
        // requires to be Comparable; a null or empty list skips both the sort and the redraw.
        if (dList != null && dList.size() != 0) {
            //正序
            Collections.sort(dList);
            transactionAdapter.notifyDataSetChanged();
        }
    }

    //降序
    private void descend() {
        // Sorts into natural order and then reverses it, so natural order A, B, C is shown as C,
        // B, A.
        if (dList != null && dList.size() != 0) {
            //逆序
            Collections.sort(dList);
            Collections.reverse(dList);
            transactionAdapter.notifyDataSetChanged();
        }
    }

    private void initAvatar() {
        // The avatar is loaded only when a non-empty image string is stored; otherwise the
        // layout's default image stays.
        String headImg = Net.getUserImage(this);
        if (!TextUtils.isEmpty(headImg)) {
            Utils.loadCircleImage(this, headImg, ivHeadImg);
        }
    }

    /**
     * Posts the user id and reads the status field before touching anything. On 1 it parses the
     * body into AllMyInfo and fills the five balance views; on 403 it renews the token and calls
     * itself again. Other statuses leave the views unchanged.
     */
    private void downloadBalance() {
        final int userId = Net.getUserId(this);
        StringRequest request = new StringRequest(StringRequest.Method.POST, "https://api.shop.example/appInterface/mobile/user/getMyAllInfor", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The status is checked on a plain JSONObject first, so Gson only binds a body
                    // whose status is 1.
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1){
                        AllMyInfo allMyInfo = gson.fromJson(response,AllMyInfo.class);
                        trasData = allMyInfo.getData().getTrasData();
                        // Each amount is shown with two decimals, for example 3.5 becomes "3.50";
                        // only the total consumption gets the "￥" prefix.
                        tvBalanceUb.setText(String.format("%.2f", trasData.getBalanceUb()));
                        double dzsMoney = trasData.getDzsMoney();
                        double balanceScore = trasData.getBalanceScore();
                        double totalConsum = trasData.getTotalConsum();
                        double balanceMoney = trasData.getBalanceMoney();
                        tvDzsMoney.setText(String.format("%.2f", dzsMoney));
                        tvBalanceScore.setText(String.format("%.2f", balanceScore));
                        tvTotalConsum.setText("￥" + String.format("%.2f", totalConsum));
                        tvBalanceMoney.setText(String.format("%.2f", balanceMoney));
                    }else if (status == 403){
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The retry builds and sends a brand-new request; because
                                // getHeaders reads the token when Volley sends it, the retry
                                // carries the renewed value.
                                downloadBalance();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and no view changes.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The user id was read once when the request was built and is sent as a form field
                // string.
                map.put("userId", userId + "");

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read from the application object at send time, not when the request
                // is created.
                String token = ((MyApplication)getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * page and row are final so the anonymous listener can capture them; a 403 retry therefore
     * asks for the very same page.
     */
    private void downloadtransactions(final int page, final int row) {
        final int userId = Net.getUserId(this);
        StringRequest request = new StringRequest(StringRequest.Method.POST, "https://api.shop.example/appInterface/mobile/user/getMyTransactions", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        TranscationsResp transcationsResp = gson.fromJson(response, TranscationsResp.class);
                        data = transcationsResp.getData();
                        dataList = data.getDataList();
                        // The page is appended rather than replacing the list, so load-more
                        // accumulates rows; refresh and the filter button empty dList before the
                        // first page.
                        dList.addAll(dataList);
                        // The newly appended rows are merged into the chosen order before the
                        // adapter is told to redraw.
                        if (rbAscend.isChecked()) {
                            asend();

                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        transactionAdapter.notifyDataSetChanged();
                    }else if (status == 403){
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadtransactions(page,row);
                            }
                        });
                    } else {
                        // Any status other than 1 or 403 shows the server's tips text as a toast.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MyTransactionActivity.this, tips);
                    }
                    // The load-more footer and the swipe spinner are stopped for every status,
                    // including 403 while its retry is still in flight; a JSONException skips this
                    // step.
                    rv.loadMoreComplete();
                    srl.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, all three indicators are stopped and dList keeps the rows it
                // already had.
                rv.loadMoreComplete();
                rv.refreshComplete();
                srl.setRefreshing(false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId + "");
                map.put("page", page + "");
                map.put("row", row + "");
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

    @Override
    public void onClick(View view) {
        // Supplies today's year, month and day as the initial selection of both date pickers.
        Calendar c = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime:
                DatePickerDialog start = new DatePickerDialog(MyTransactionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // monthOfYear is zero-based, like Calendar's month field, so it can be
                        // passed straight into set.
                        c.set(year, monthOfYear, dayOfMonth);
                        String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                        etStartTime.setText(start);
                        // The formatted date is parsed back so the time of day left by
                        // Calendar.getInstance is dropped; date is then local midnight of the
                        // picked day, and dividing its milliseconds by 1000 gives seconds, for
                        // example 86400000 becomes 86400.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // 首先把日期字符串转成Date对象
                        //然后就可以用getTime方法转成时间戳
                        starttime = date.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // Picking a date only updates the field and starttime; no request is sent until
                // the filter button is pressed.
                start.show();
                break;
            case R.id.et_endTime:
                DatePickerDialog end = new DatePickerDialog(MyTransactionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        String end = DateFormat.format("yyy-MM-dd", c).toString().trim();
                        etEndTime.setText(end);
                        // As with the start date, the end field's text is parsed back to local
                        // midnight and stored in endtime as seconds.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // 首先把日期字符串转成Date对象
                        //然后就可以用getTime方法转成时间戳
                        endtime = date.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                end.show();
                break;
            case R.id.btn_start:
                // The filter restarts from page 1 with an empty list, switches refresh and
                // load-more into filtered mode, and requests with the current bounds.
                page = 1;
                dList.clear();
                isChoose = true;
                downloadshaixuantransactions(page, row, starttime, endtime);
                break;
        }
    }

    /**
     * Leaving the screen drops any active filter: if one was on, the list is emptied and redrawn,
     * and page 1 is fetched unfiltered; isChoose ends up false in either case.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isChoose) {
            page = 1;
            dList.clear();
            transactionAdapter.notifyDataSetChanged();
            downloadtransactions(page, row);
        }
        isChoose = false;
    }

    /**
     * Uses the same endpoint as downloadtransactions but adds startTime and endTime fields. The
     * parameters are final so a 403 retry repeats the identical page and range.
     */
    private void downloadshaixuantransactions(final int page, final int row, final long starttime, final long endtime) {
        final int userId = Net.getUserId(this);
        StringRequest request = new StringRequest(StringRequest.Method.POST, "https://api.shop.example/appInterface/mobile/user/getMyTransactions", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                     JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        TranscationsResp transcationsResp = gson.fromJson(response, TranscationsResp.class);
                        data = transcationsResp.getData();
                        // Only a non-empty page is appended, sorted and redrawn; an empty or
                        // missing list leaves dList as it was, so loading past the last page adds
                        // nothing.
                        if (data.getDataList() != null && data.getDataList().size() != 0) {
                            dataList = data.getDataList();
                            dList.addAll(dataList);
                            if (rbAscend.isChecked()) {
                                asend();
                            } else if (rbDescend.isChecked()) {
                                descend();
                            }
                            transactionAdapter.notifyDataSetChanged();
                        }
                    }else if (status == 403){
                        ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadshaixuantransactions(page, row,starttime,endtime);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(MyTransactionActivity.this, tips);
                        // Redraws whatever dList currently holds, for example the empty list left
                        // after the filter button cleared it.
                        transactionAdapter.notifyDataSetChanged();
                    }
                    rv.loadMoreComplete();
                    srl.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, the load-more footer and the swipe spinner are stopped and
                // the list keeps its rows.
                rv.loadMoreComplete();
                srl.setRefreshing(false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                // The bounds are sent as decimal strings in whatever unit they hold; after a date
                // has been picked, that unit is seconds.
                map.put("startTime", starttime + "");
                map.put("endTime", endtime + "");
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

    /**
     * Reads dList directly from the enclosing activity, so every change to that list must be
     * followed by a notify call to reach the screen.
     */
    class TransactionAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from dongzhang_item, and its five views are bound by the
            // ViewHolder.
            View itemView = View.inflate(MyTransactionActivity.this, R.layout.dongzhang_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (dList != null && dList.size() != 0) {
                TranscationsRespDataDataList data = dList.get(position);
                String changeDesc = data.getChangeDesc();
                // changeTime is in seconds and is multiplied by 1000 for Date, so 90 becomes 90000
                // ms; it is shown in local time as yyyy-MM-dd HH:mm.
                long sd = data.getChangeTime();
                Date dat = new Date(sd * 1000);
                GregorianCalendar gc = new GregorianCalendar();
                gc.setTime(dat);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String sb = format.format(gc.getTime());
                int changeType = data.getChangeType();
                double userJf = data.getUserJf();
                double userMoney = data.getUserMoney();
                // changeType picks the icon, label, amount colour and amount format. The colours
                // are ARGB values: 0xffff0000 is opaque red. Type 8 and any unlisted value set
                // none of the views, and type 99 leaves the text colour unchanged.
                if (changeType == 1) {
                    holder.ivImg.setImageResource(R.drawable.icon_tuijianjiangli);
                    holder.tvType.setText("推荐奖励");
                    holder.tvMoney.setTextColor(0xff4ac2ff);
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText(Utils.getPrices(userMoney, 0, userJf));
                } else if (changeType == 2) {
                    holder.ivImg.setImageResource(R.drawable.icon_chongzhi);
                    holder.tvType.setText("充值");
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText(Utils.getPrices(userMoney, 0, userJf));
                } else if (changeType == 3) {
                    holder.ivImg.setImageResource(R.drawable.icon_tixian);
                    holder.tvType.setText("提现(结算)");
                    holder.tvMoney.setTextColor(0xffff0000);
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText(Utils.getPrices(userMoney, 0, userJf));
                } else if (changeType == 4) {
                    holder.ivImg.setImageResource(R.drawable.icon_meirizengsong);
                    holder.tvType.setText("每日赠送");
                    holder.tvMoney.setTextColor(0xff4ac2ff);
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    // Type 4 shows only the points with a suffix, for example userJf 5 becomes
                    // "5.00积分".
                    holder.tvMoney.setText(String.format("%.2f", userJf)+"积分");
                } else if (changeType == 5) {
                    holder.ivImg.setImageResource(R.drawable.icon_qita);
                    holder.tvType.setText("消费赠送");
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText(Utils.getPrice(userMoney, userJf));
                } else if (changeType == 6) {
                    holder.ivImg.setImageResource(R.drawable.icon_posxiaofei);
                    holder.tvMoney.setTextColor(0xffff0000);
                    holder.tvType.setText("POS线下刷卡消费");
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    // Type 6 uses plain double-to-string concatenation rather than a formatter, so
                    // 12.5 shows as "12.5" and 3.0 as "3.0".
                    holder.tvMoney.setText( ""+userMoney);
                } else if (changeType == 7) {
                    holder.ivImg.setImageResource(R.drawable.icon_posxiaofei);
                    holder.tvType.setText("POS线下积分消费");
                    holder.tvMoney.setTextColor(0xffff0000);
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    // Type 7 also uses plain concatenation, so 20.0 points show as "20.0积分".
                    holder.tvMoney.setText(userJf+"积分");
                } else if (changeType == 8) {
                } else if (changeType == 9) {
                    holder.ivImg.setImageResource(R.drawable.icon_qita);
                    holder.tvType.setText("后台调整");
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvMoney.setTextColor(0xffff0000);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText(Utils.getPrices(userMoney, 0, userJf));
                } else if (changeType == 10) {
                    holder.ivImg.setImageResource(R.drawable.icon_xianshangxiaofei);
                    holder.tvType.setText("线上消费");
                    holder.tvMoney.setTextColor(0xffff0000);
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    // Online purchases go through a separate negative-amount formatter instead of
                    // getPrices.
                    holder.tvMoney.setText(Utils.getNegativeUserTransactionPrice(userMoney, 0, userJf));
                } else if (changeType == 11) {
                    holder.ivImg.setImageResource(R.drawable.icon_qita);
                    holder.tvType.setText("订单退款");
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
                    holder.tvMoney.setText(Utils.getPrices(userMoney, 0, userJf));
                } else if (changeType == 99) {
                    holder.ivImg.setImageResource(R.drawable.icon_qita);
                    holder.tvType.setText("其他");
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + sb);
                    holder.tvMoney.setText(Utils.getPrices(userMoney, 0, userJf));
                }

                // When both amounts are zero, the money text is blanked whatever the branch wrote;
                // Math.abs makes -0.0 count as zero too.
                if (Math.abs(userMoney) == 0 && Math.abs(userJf) == 0) {
                    holder.tvMoney.setText("");
                }
            }
        }

        @Override
        public int getItemCount() {
            // Reports zero rows for a null or empty dList, matching the guard in onBindViewHolder.
            return dList != null && dList.size() != 0 ? dList.size() : 0;
        }
    }
    /**
     * Binds the icon, type label, description, time and amount views of one row at construction,
     * so onBindViewHolder only sets their content.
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
