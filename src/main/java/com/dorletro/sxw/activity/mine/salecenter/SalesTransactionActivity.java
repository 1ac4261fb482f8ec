/*
 * Shows a salesperson's account transactions as a paged list with a server-supplied total, loaded
 * over Volley from one endpoint either unfiltered or restricted to a chosen start and end day.
 * Every load appends one page to the shared list dList, which TransactionAdapter renders and asend
 * or descend sort in place. The fields page and isChoose decide what the next swipe refresh or
 * load-more fetches. A 403 status renews the token through the application and repeats the same
 * request, and a network failure steps page back. onStop drops a date-range result so that
 * onRestart reloads the first unfiltered page.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.saleTranstaction.SaleTransactionResp;
import com.dorletro.sxw.bean.response.saleTranstaction.SaleTransactionRespData;
import com.dorletro.sxw.bean.response.saleTranstaction.SaleTransactionRespDataTransactionLog;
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

/**
 * 销售中心-销售动账明细
 */
public class SalesTransactionActivity extends WhiteTitleBarActivity implements View.OnClickListener {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_totalBalance)
    TextView tvTotalBalance;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_ascend)
    RadioButton rbAscend;
    @BindView(R.id.rb_descend)
    RadioButton rbDescend;
    private Gson gson;
    /**
     * Volley queue used by both loaders; it is created in onCreate, so neither loader may run
     * before that.
     */
    private RequestQueue requestQueue;
    /**
     * Data part of the latest successful response; it is replaced on each page, while dList keeps
     * every page.
     */
    private SaleTransactionRespData data;
    private TransactionAdapter transactionAdapter;
    /**
     * Every row loaded since the last reset, with pages appended in arrival order and then sorted
     * in place; the adapter reads this field on each call, so replacing the list object is also
     * seen.
     */
    private List<SaleTransactionRespDataTransactionLog> dList = new ArrayList<>();
    /**
     * Unix seconds of local midnight for the chosen start day, sent as startTime; both bounds
     * begin as today's midnight.
     */
    private long starttime;
    private long endtime;
    /**
     * True once the date-range button was pressed; it makes swipe refresh and load-more call the
     * range loader, and onStop sets it back to false.
     */
    private boolean isChoose;
    private double totalBalance;

    /**
     * 1-based number of the last page requested; load-more raises it, resets set it back to 1, and
     * a failed request steps it back.
     */
    int page = 1;
    /**
     * Page size sent as row, 10 entries per request.
     */
    int row = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_transaction_activity);
        // Must run after setContentView so the @BindView fields find their views; every later step
        // in onCreate uses them.
        ButterKnife.bind(this);
        tvTile.setText("动账明细");
        gson = new Gson();
        requestQueue = Volley.newRequestQueue(this);
        // Adapter and layout manager are in place before any load, so the first response has
        // somewhere to render.
        transactionAdapter = new TransactionAdapter();
        rv.setAdapter(transactionAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        //初始化时间为当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        Calendar today = Calendar.getInstance();
        // Builds a calendar at midnight of today in the default time zone and drops milliseconds,
        // so the bounds are in seconds like the createTime values the adapter multiplies by 1000.
        starttime = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).getTimeInMillis()/1000;
        endtime = starttime;
        // Set before the radio group listener is registered below, so this does not call descend;
        // it only picks the initial order.
        rbDescend.setChecked(true);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh starts over at page 1 with an empty list, then reloads with
                // whichever query mode isChoose selects.
                page = 1;
                dList = new ArrayList<>();
                dList.clear();
                if (!isChoose) {
                    downloadtransaction(page, row);
                } else {
                    downloadshaixuantransaction(page, row, starttime, endtime);
                }
            }
        });
        // Pull-to-refresh comes from the surrounding SwipeRefreshLayout, so the XRecyclerView's
        // own gesture is off and its onRefresh is left empty.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is raised before the request and the error listener lowers it again, so a
                // failed page 3 leaves page at 2 and the next load-more asks for 3 again.
                page++;
                if (!isChoose) {
                    downloadtransaction(page, row);
                } else {
                    downloadshaixuantransaction(page, row, starttime, endtime);
                }
                // The request is asynchronous, so this sort only reorders rows already shown; the
                // response handler sorts again once the new page is appended.
                if (rbAscend.isChecked()) {
                    asend();
                } else if (rbDescend.isChecked()) {
                    descend();
                }
            }
        });
        // Switching the radio button re-sorts the rows already loaded; nothing is fetched again.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_descend: //降序
                        descend();
                        break;
                    case R.id.rb_ascend: //升序
                        asend();
                        break;
                }
            }
        });

        // The first load is the unfiltered query for page 1.
        downloadtransaction(page, row);
    }

    /**
     * 升序
     */
    private void asend() {
        // An empty list has nothing to sort or redraw.
        if (dList == null || dList.size() == 0) {
            return;
        }
        // Uses the natural order from SaleTransactionRespDataTransactionLog's Comparable
        // implementation, then redraws all rows.
        Collections.sort(dList);
        transactionAdapter.notifyDataSetChanged();
    }

    /**
     * 降序
     */
    private void descend() {
        if (dList == null || dList.size() == 0) {
            return;
        }
        Collections.sort(dList);
        // Descending order is the ascending natural order reversed, so the full sort has to come
        // first.
        Collections.reverse(dList);
        transactionAdapter.notifyDataSetChanged();
    }

    /**
     * 查询销售动账记录
     */
    private void downloadtransaction(final int page, final int row) {
        // The salesperson id comes from the application object and is sent as salesId.
        final String saleId = ((MyApplication) getApplication()).saleId;
        // POST with form parameters from getParams and a token header from getHeaders; Volley
        // delivers onResponse and onErrorResponse on the main thread, so they may touch views
        // directly.
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/sxwInterface/mobile/sale/saleTrasaction", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // status chooses the branch: 1 is success, 403 means the token must be
                    // renewed, any other value shows the server's tips text.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        SaleTransactionResp saleTractaionResp = gson.fromJson(response, SaleTransactionResp.class);
                        data = saleTractaionResp.getData();
                        // Appends this page's entries, so after page 2 the list holds up to 20
                        // rows (two pages of row 10).
                        dList.addAll(data.getTransactionLog());  //添加数据
                        descend();  //倒叙显示
                        // The total is the server's for the whole range, not only the pages loaded so far.
                        totalBalance = data.getTotalBalance();
                        // Two decimals with the yuan sign, e.g. a total of 1234.5 shows as
                        // ￥1234.50.
                        tvTotalBalance.setText("￥" + String.format("%.2f", totalBalance));
                        // Final order follows the checked radio button, so ascending wins over the
                        // descend call above when it is checked.
                        if (rbAscend.isChecked()) {
                            asend();
                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        transactionAdapter.notifyDataSetChanged();
                    } else if (status == 403) { //动态更新token
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadtransaction(page, row);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SalesTransactionActivity.this, tips);
                    }
                    // Stops both loading indicators whatever status came back, so the swipe
                    // spinner and load-more footer do not stay visible.
                    srl.setRefreshing(false);
                    rv.loadMoreComplete();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Rolls the shared page counter back to one below the failed page; page 1 is never
                // lowered, so a failed first load leaves page at 1.
                if (page > 1) {
                    SalesTransactionActivity.this.page = page - 1;
                }
                srl.setRefreshing(false);
                rv.loadMoreComplete();
                ToastUtil.showToast(SalesTransactionActivity.this, "网络异常");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //封装请求字段
                Map<String, String> map = new HashMap<>();
                // Parameters are sent as strings; the empty-string prefix turns the ints into
                // text, e.g. page 2 becomes "2".
                map.put("salesId", "" + saleId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Read when Volley sends the request, so a request repeated after updateToken
                // carries the renewed token.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 根据时间段查询销售动账记录
     */
    private void downloadshaixuantransaction(final int page, final int row, final long starttime, final long endtime) {
        // Same flow as downloadtransaction, differing only in the extra startTime and endTime
        // parameters and in clearing the total on a non-success status.
        final String saleId = ((MyApplication) getApplication()).saleId; //销售id
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/sxwInterface/mobile/sale/saleTrasaction", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        SaleTransactionResp saleTractaionResp = gson.fromJson(response, SaleTransactionResp.class);
                        data = saleTractaionResp.getData();
                        dList.addAll(data.getTransactionLog());
                        descend(); //降序显示
                        totalBalance = data.getTotalBalance();
                        tvTotalBalance.setText("￥" + String.format("%.2f", totalBalance));
                        if (rbAscend.isChecked()) {
                            asend();
                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        transactionAdapter.notifyDataSetChanged();
                    } else if (status == 403) { //动态更新token
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The retry passes the captured range, so a date changed in the
                                // pickers meanwhile is used only by the next query.
                                downloadshaixuantransaction(page, row, starttime, endtime);
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SalesTransactionActivity.this, tips);
                        // On any other status the total is reset to zero and the list redrawn with
                        // whatever dList still holds, which is empty after btn_start cleared it.
                        tvTotalBalance.setText("￥0.00");
                        transactionAdapter.notifyDataSetChanged();
                    }
                    srl.setRefreshing(false);
                    rv.loadMoreComplete();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (page > 1) {
                    SalesTransactionActivity.this.page = page - 1;
                }
                srl.setRefreshing(false);
                rv.loadMoreComplete();
                ToastUtil.showToast(SalesTransactionActivity.this, "网络异常");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //封装请求字段
                Map<String, String> map = new HashMap<>();
                map.put("salesId", "" + saleId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                // Range bounds in Unix seconds, as kept in starttime and endtime.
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
     * ButterKnife routes clicks on these ids to onClick; the switch below handles the back views,
     * both date fields and the query button.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.et_startTime, R.id.et_endTime, R.id.btn_start, 2131821680})
    @Override
    public void onClick(View v) {
        // Today's date, used as the initial selection of either date picker.
        Calendar c = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.et_startTime:
                DatePickerDialog start = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        // Formatting the chosen day and parsing the text back drops the time of
                        // day carried over from Calendar.getInstance, leaving local midnight.
                        String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                        etStartTime.setText(start);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//定义转换格式
                        Date parse = null;
                        try {
                            parse = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        starttime = parse.getTime();
                        // Milliseconds to seconds for the startTime parameter, e.g. 172,800,000
                        // becomes 172,800.
                        starttime = starttime / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            case R.id.et_endTime:
                // Same steps as the start picker, writing etEndTime and endtime; neither picker
                // starts a query, which only happens on btn_start.
                DatePickerDialog end = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        String end = DateFormat.format("yyy-MM-dd", c).toString().trim();
                        etEndTime.setText(end);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//定义转换格式
                        Date parse = null;
                        try {
                            parse = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        endtime = parse.getTime();
                        endtime = endtime / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.btn_start: //根据时间段查询动账明细
                // A range query discards everything loaded so far and begins at page 1; isChoose
                // then keeps refresh and load-more in range mode.
                page = 1;
                dList.clear();
                isChoose = true; //改变flag的值，表明点击了自定义时间项
                downloadshaixuantransaction(page, row, starttime, endtime);
                break;
        }
    }


    /**
     * Renders the rows of dList without holding a copy, so every change to dList needs
     * notifyDataSetChanged to show.
     */
    class TransactionAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the row gets default layout parameters rather than
            // ones fitted to the RecyclerView.
            View itemView = View.inflate(SalesTransactionActivity.this, R.layout.dongzhang_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            if (dList == null || dList.size() == 0) {
                return;
            }
            SaleTransactionRespDataTransactionLog saleTransactionRespDataTransactionLog = dList.get(i);
            String changeDesc = saleTransactionRespDataTransactionLog.getChangeDesc();
            long createTime = saleTransactionRespDataTransactionLog.getCreateTime();
            // createTime is in seconds; times 1000 gives the milliseconds Date expects, e.g.
            // 1,500,000,000 becomes 1,500,000,000,000, shown as yyyy-MM-dd HH:mm in the default
            // time zone.
            Date dat = new Date(createTime * 1000);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(dat);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String sb = format.format(gc.getTime());

            holder.tvChangeTime.setText("" + sb);
            double money = saleTransactionRespDataTransactionLog.getMoney();
            int tranactionType = saleTransactionRespDataTransactionLog.getTranactionType();
            // Types 1, 2, 3 and 99 each set icon, label, description and amount; any other type
            // sets none of these here, only the time and the amount colour.
            if (tranactionType == 1) { //业务员奖励
                holder.ivImg.setImageResource(R.drawable.icon_tuijianjiangli); //设置图片
                holder.tvType.setText("业务员奖励");
                holder.tvMoney.setTextColor(0xff4ac2ff); //设置字体颜色
                holder.tvChangeDesc.setText(changeDesc);
                holder.tvMoney.setText("￥" + money);
            }
            if (tranactionType == 2) { //推荐业务员奖励
                holder.ivImg.setImageResource(R.drawable.icon_chongzhi);
                holder.tvMoney.setTextColor(0xff4ac2ff);
                holder.tvType.setText("推荐业务员奖励");
                holder.tvChangeDesc.setText(changeDesc);
                holder.tvMoney.setText("￥" + money);
            }
            if (tranactionType == 3) { //提现
                holder.ivImg.setImageResource(R.drawable.icon_tixian);
                holder.tvType.setText("提现(结算)");
                holder.tvChangeDesc.setText(changeDesc);
                holder.tvMoney.setTextColor(0xffff0000);
                holder.tvMoney.setText("￥" + money);
            }
            if (tranactionType == 99) { //其他方式
                holder.ivImg.setImageResource(R.drawable.icon_qita);
                holder.tvType.setText("其他");
                holder.tvChangeDesc.setText(changeDesc);
                holder.tvMoney.setText("￥" + money);
            }
            // The amount colour is decided last by its sign, red below zero and fontColor5
            // otherwise, replacing any colour set in the branches above; e.g. an amount of -50.0
            // shows red.
            if (money < 0) {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 rows, which also keeps onBindViewHolder from being
            // called on it.
            return dList != null && dList.size() != 0 ? dList.size() : 0;
        }
    }

    /**
     * Row views for one transaction, filled by ButterKnife through
     * SalesTransactionActivity$ViewHolder_ViewBinding when the holder is created.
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

    @Override
    protected void onStop() {
        super.onStop();
        // Only a date-range result is discarded: list and page are reset so that onRestart finds
        // the list empty and loads the unfiltered first page; an unfiltered list is kept as it is.
        if (isChoose) {
            page = 1;
            dList.clear();
            transactionAdapter.notifyDataSetChanged();
        }
        isChoose = false; //页面停止时，reset flag

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the list is empty, e.g. after onStop cleared a range result; a kept
        // unfiltered list is shown unchanged.
        if (dList.isEmpty()) {
            page = 1;
            downloadtransaction(page, row);
        }
    }
}
