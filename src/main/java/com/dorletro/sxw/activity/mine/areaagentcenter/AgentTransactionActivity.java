/*
 * Shows an agent's balance-change log, fetched page by page with Volley POST requests and parsed
 * by Gson into response beans whose rows are appended to dList for the inner TransactionAdapter.
 * Two loaders share page, row, dList and isChoose: downloadtransaction asks for the plain log, and
 * downloadshaixuantransaction also sends startTime and endTime in seconds once the filter button
 * has set isChoose. Swipe refresh goes back to page 1, load-more moves page forward, and a failed
 * request moves it back. A status of 403 asks the application to update the token and then repeats
 * the same request. Both sort orders use the rows' own natural ordering, reversing it for the
 * descending view.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.app.DatePickerDialog;
import android.graphics.Color;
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
import com.dorletro.sxw.utils.DateUtil;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.agentTrasaction.AgentTractionResp;
import com.dorletro.sxw.bean.response.agentTrasaction.AgentTractionRespData;
import com.dorletro.sxw.bean.response.agentTrasaction.AgentTractionRespDataTransactionLog;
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
 * Screen listing an agent's balance changes, paged ten rows at a time, with the range's total and a
 * sort order picked by two radio buttons. A date-range filter takes over the paging once the start
 * button is pressed.
 */
public class AgentTransactionActivity extends WhiteTitleBarActivity implements View.OnClickListener {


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
    @BindView(R.id.tv_totalBalance)
    TextView tvTotalBalance;
    private TransactionAdapter tractionAdapter;
    private RequestQueue requestQueue;
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    private Gson gson;
    /**
     * Every page that arrives is appended here. The adapter reads this one list, so replacing the
     * reference instead of clearing it changes what the adapter shows.
     */
    private List<AgentTractionRespDataTransactionLog> dList = new ArrayList<>();
    /**
     * The page is 1-based and row is the page size sent to the server. Callbacks read and write
     * page on the main thread, so load-more, refresh and the error rollback all act on this one
     * counter.
     */
    int page = 1;
    int row = 10;
    /**
     * Holds the last total reported by the server. It is only ever shown formatted, never summed
     * from the loaded rows.
     */
    private double totalBalance;
    /**
     * Becomes true when the filter button is pressed and false in onStop; refresh and load-more
     * read it to choose which loader to call.
     */
    private boolean isChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_trasaction_activity);
        // Binding must come before any use of the annotated views below, or they are still null.
        ButterKnife.bind(this);
        tvTile.setText("动账明细");
        gson = new Gson();
        requestQueue = Volley.newRequestQueue(this);
        tractionAdapter = new TransactionAdapter();
        rv.setAdapter(tractionAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Both labels start out showing today's date. Only the starttime and endtime fields are
        // sent to the server, so the labels are for display only.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String today = formatter.format(curDate);
        etStartTime.setText(today);
        etEndTime.setText(today);
        // The start is local midnight of today in seconds, as the pickers give, so a filter
        // search run before either date is picked covers the whole of today.
        starttime=DateUtil.todayStart();
        // The end is the current moment, in whole seconds to match what the server gets.
        endtime=System.currentTimeMillis()/1000;
        // The radio listener is registered further down, so checking descending here fires no sort
        // on the still-empty list.
        rbDescend.setChecked(true);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 on a fresh list. The adapter reads the dList
                // field on every call, so it picks up the new list.
                page = 1;
                dList = new ArrayList<>();
                dList.clear();
                // In filter mode, refresh reuses the last dates picked, or the ones set in
                // onCreate if none were picked.
                if (!isChoose) {
                    downloadtransaction(page, row);
                } else {
                    downloadshaixuantransaction(page, row,starttime,endtime);
                }

            }
        });
        // Pull-to-refresh is left to the SwipeRefreshLayout, which is why this listener's
        // onRefresh is empty.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Page advances before the request is sent. If that request fails, its error
                // listener steps page back so the same page is asked for again next time.
                page++;
                if (!isChoose) {
                    downloadtransaction(page, row);
                } else {
                    downloadshaixuantransaction(page, row,starttime,endtime);
                }
                // The request is asynchronous, so this sort only covers rows already loaded. The
                // response handler sorts again after it appends the new page.
                if (rbAscend.isChecked()) {
                    asend();
                } else if (rbDescend.isChecked()) {
                    descend();
                 }

            }
        });
        // Changing the radio button re-sorts every loaded row in place, with no new request.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId) {

                    case R.id.rb_descend:
                         descend();
                        break;
                    case R.id.rb_ascend:
                        asend();
                        break;
                    default:
                        break;
                }
            }
        });
          // The first load is always the unfiltered page 1.
          downloadtransaction(page, row);
    }


    /**
     * Sorts by the rows' Comparable order. It does nothing on a null or empty list, so calling it
     * before any data arrives costs nothing.
     */
    private void asend() {
        if (dList!=null&&dList.size()!= 0) {
            Collections.sort(dList);
            tractionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts in natural order and then reverses it, e.g. rows ordered a, b, c become c, b, a.
     */
    private void descend() {
        if (dList!=null&&dList.size()!= 0) {
            Collections.sort(dList);
            Collections.reverse(dList);
            tractionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Page and row are final so that the listeners and getParams see the values of this request,
     * not the activity field that load-more may change in the meantime. Volley calls getParams and
     * getHeaders when it sends the request.
     */
    private void downloadtransaction(final int page, final int row) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/sxwInterface/mobile/agent/agentTrasaction", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing status throws JSONException, which the catch below logs. Execution
                    // then still reaches the lines that stop both loading indicators.
                    int status = jsonObject.getInt("status");
                   if(status==1){
                       AgentTractionResp agentTractionResp = gson.fromJson(response, AgentTractionResp.class);
                       AgentTractionRespData data = agentTractionResp.getData();
                       // Each page is appended without checking for duplicates, so loading the
                       // same page twice shows its rows twice.
                       dList.addAll(data.getTransactionLog());
                       // The list is first put in descending order, then the checked radio button
                       // decides the final order. If neither button is checked, it stays
                       // descending.
                       descend();
                       // The total is the server's for the whole range, not only the pages loaded so far.
                       totalBalance = data.getTotalBalance();
                       // The total is shown with two decimals, e.g. 1234.5 becomes ￥1234.50.
                       tvTotalBalance.setText("￥"+String.format("%.2f",totalBalance));
                       if (rbAscend.isChecked()) {
                           asend();
                       } else if (rbDescend.isChecked()) {
                           descend();
                       }
                       tractionAdapter.notifyDataSetChanged();

                   }
                    else  if (status == 403)                         {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadtransaction(page, row);
                            }
                        });
                    }
                    else {
                        // Any other status shows the server's tips text. If tips is missing,
                        // getString throws and the catch handles it.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(AgentTransactionActivity.this, tips);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This runs for success, 403 and any other status alike, so the spinners never
                // stay on after a response.
                srl.setRefreshing(false);
                rv.loadMoreComplete();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // The rollback happens only when this was a later page and the activity still
                // points at it. A failed load of page 3 sets page to 2, so the next load-more asks
                // for 3 again. A failed page 1, or a request overtaken by a refresh, leaves page
                // alone.
                if (page > 1 && AgentTransactionActivity.this.page == page) {
                    AgentTransactionActivity.this.page = page - 1;
                }
                srl.setRefreshing(false);
                rv.loadMoreComplete();
             }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // The agent id is read from the application when the body is built, at send time
                // rather than when the request was created.
                String agentId = ((MyApplication) getApplication()).agentId;
                map.put("agentId", agentId+"");
                map.put("page", page + "");
                map.put("row", row + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // The token is whatever the application holds when the headers are built, so a
                // request created after a token update sends the current value.
                String token = ((MyApplication) getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Leaving the screen with a filter active resets to page 1 and reloads the unfiltered log. The
     * dates shown in the labels and the starttime and endtime fields are left as they were.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isChoose) {
            page = 1;
            dList.clear();
            tractionAdapter.notifyDataSetChanged();
            downloadtransaction(page, row);
        }
        // This is cleared in every case, so refresh and load-more use the plain loader after the
        // screen comes back.
        isChoose=false;
    }

    /**
     * Works like downloadtransaction, with the same rollback and retry, but also sends startTime
     * and endTime. Unlike the plain loader, it reads the agent id once, when this method is
     * called.
     */
    private void downloadshaixuantransaction(final int page, final int row, final long starttime, final long endtime) {
        final String agentId = ((MyApplication) getApplication()).agentId;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/sxwInterface/mobile/agent/agentTrasaction", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if(status==1){
                        AgentTractionResp agentTractionResp = gson.fromJson(response, AgentTractionResp.class);
                        AgentTractionRespData data = agentTractionResp.getData();
                        dList.addAll(data.getTransactionLog());
                        descend();
                        totalBalance = data.getTotalBalance();
                        tvTotalBalance.setText("￥"+String.format("%.2f",totalBalance));
                        if (rbAscend.isChecked()) {
                            asend();
                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        tractionAdapter.notifyDataSetChanged();

                    }else if (status == 403)                         {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadshaixuantransaction(page, row,starttime,endtime);
                            }
                        });
                    }
                    else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(AgentTransactionActivity.this, tips);
                        // On a non-success status the total shows zero. For page 1, the filter
                        // button has already emptied the list, so the screen shows no rows and
                        // ￥0.00.
                        tvTotalBalance.setText("￥0.00");
                        tractionAdapter.notifyDataSetChanged();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                srl.setRefreshing(false);
                rv.loadMoreComplete();
            }

            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)  {
                if (page > 1 && AgentTransactionActivity.this.page == page) {
                    AgentTransactionActivity.this.page = page - 1;
                }
                srl.setRefreshing(false);
                rv.loadMoreComplete();
             }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("agentId", agentId+"");
                map.put("page", page + "");
                map.put("row", row + "");
                // Both bounds are in seconds since the epoch, as set by onCreate and the date
                // pickers.
                map.put("startTime", starttime + "");
                map.put("endTime", endtime + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * These are whole seconds since the epoch. onCreate sets them to the start of today and to
     * now, and each date picker later overwrites one of them. Only the filter loader sends them.
     */
    private long starttime;
    private long endtime;

    /**
     * The screen's click targets are routed here by id through the annotation, and the class also
     * serves as a plain View.OnClickListener.
     */
    @Override
    @OnClick({2131820734, 2131820713, 2131821407, 2131821239, 2131821240, 2131821680})
    public void onClick(View view) {
        // Supplies today's date as the initial selection of either picker.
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
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // Calendar.getInstance carries the current time of day. Formatting the
                        // picked day to text and parsing it back drops that time, so the result is
                        // local midnight of that day. Months are 0-based in both DatePicker and
                        // Calendar.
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
                            // Dividing milliseconds by 1000 truncates to whole seconds, e.g.
                            // 86,400,000 ms becomes 86,400 s.
                            starttime = parse.getTime() / 1000;
                     }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                start.show();

                break;
            case R.id.et_endTime:
                DatePickerDialog end = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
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
                             // The end bound is converted the same way, parsed with the yyyy-MM-dd
                             // pattern.
                             endtime = parse.getTime() / 1000;

                     }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                end.show();
                break;
            case R.id.btn_start:
                // Page, list and view are reset before the request so that the old rows vanish at
                // once. Setting isChoose makes later refresh and load-more calls keep the filter.
                page = 1;
                dList.clear();
                tractionAdapter.notifyDataSetChanged();
                isChoose = true;
                downloadshaixuantransaction(page, row,starttime,endtime);
                break;

        }
    }

    /**
     * Every call reads the activity's dList field, so replacing or clearing that list changes what
     * is shown after the next notify.
     */
    class TransactionAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so its layout has no parent to size it against.
            View itemView = View.inflate(AgentTransactionActivity.this, R.layout.dongzhang_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (dList!=null&& dList.size()!=0) {
                AgentTractionRespDataTransactionLog agentTractionRespDataTransactionLog = dList.get(position);
                String changeDesc = agentTractionRespDataTransactionLog.getChangeDesc();
                long createTime = agentTractionRespDataTransactionLog.getCreateTime();
                // createTime is in seconds and is scaled to milliseconds as a long, e.g. 60
                // becomes 60,000 ms, then shown in local time as yyyy-MM-dd HH:mm.
                Date date = new Date(1000 * createTime);
                GregorianCalendar gc = new GregorianCalendar();
                gc.setTime(date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String timeText = format.format(gc.getTime());
                holder.tvChangeTime.setText(timeText);
                double money = agentTractionRespDataTransactionLog.getMoney();
                int tranactionType = agentTractionRespDataTransactionLog.getTranactionType();
                // Types 1, 2 and 99 each set their own icon and label. Any money colour set inside
                // these branches is replaced by the sign check below.
                if (tranactionType == 1) {
                    holder.ivImg.setImageResource(R.drawable.icon_quyujiangli);
                    holder.tvType.setText("区域奖励");
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + timeText);
                    // The amount uses the double's default text, e.g. 12.5 shows as ￥12.5, unlike
                    // the two-decimal total.
                    holder.tvMoney.setText("￥" + money);
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
                }
                if(tranactionType==2) {
                    holder.ivImg.setImageResource(R.drawable.icon_tixian);
                    holder.tvType.setText("提现(结算)");
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvMoney.setTextColor(Color.RED);
                    holder.tvChangeTime.setText("" + timeText);
                    holder.tvMoney.setText("￥" + money);
                }
                if(tranactionType==99){
                    holder.ivImg.setImageResource(R.drawable.icon_qita);
                    holder.tvType.setText("其他");
                    holder.tvChangeDesc.setText(changeDesc);
                    holder.tvChangeTime.setText("" + timeText);
                    holder.tvMoney.setText("￥" + money);
                 }
                // The colour follows the sign alone: a negative amount is red, and zero or a
                // positive amount uses fontColor5.
                if (money < 0.0) {
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.red));
                }
                else{
                    holder.tvMoney.setTextColor(getResources().getColor(R.color.fontColor5));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns the list's size, or 0 when the list is null.
            return dList!=null&&dList.size()!=0?dList.size():0;
        }
    }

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

        /**
         * Binding fills the five fields through the ViewHolder binder and binding classes above.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
