/*
 * Shows the merchants of the current area agent in a pull-to-refresh list, loaded from the server
 * with Volley in pages of `row` items. Three loaders share the accumulating list `dList`, the
 * `page` counter and the `isAscending` flag: a plain paged load, a paged load bounded by start and
 * end times in epoch seconds, and an unpaged name search. The `isChoose` and `searching` flags
 * record which mode is active, so refresh and load-more re-issue the matching loader. The radio
 * buttons reverse `dList` in place, and `MerchantsAdapter` renders it. A 403 status refreshes the
 * token through `MyApplication` and repeats the same request.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.agentmerchants.AgentMerchantsResp;
import com.dorletro.sxw.bean.response.agentmerchants.AgentMerchantsRespData;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.view.RoundAngleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentMerchantsActivity extends Activity {

    @BindView(R.id.actvSubject)
    EditText actvSubject;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rb_ascend)
    RadioButton rbAscend;
    @BindView(R.id.rb_descend)
    RadioButton rbDescend;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rv)
    XRecyclerView rv;
    private Gson gson;
    /**
     * One queue shared by all three loaders; responses arrive on the main thread in completion
     * order, not call order.
     */
    private RequestQueue requestQueue;
    private MerchantsAdapter merchantsAdapter;
    /**
     * Holds every loaded page back to back; the adapter reads it directly, so any change must be
     * followed by `notifyDataSetChanged`.
     */
    private List<AgentMerchantsRespData> dList = new ArrayList<>();
    /**
     * True while `dList` is reversed relative to the order the server sent; `asend` and `descend`
     * flip it, and code that empties or replaces the list resets it to false.
     */
    private boolean isAscending;//升序
    /**
     * One-based page number of the last page requested; load-more increments it before requesting,
     * and a failed request rolls it back.
     */
    int page = 1;
    /**
     * Page size sent to the server with every paged request.
     */
    int row = 10;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    /**
     * Filter bounds in epoch seconds, sent as `startTime` and `endTime` by the filtered loader.
     */
    private long starttime;
    private long endtime;

    @BindView(R.id.btn_start)
    Button btnStart;
    /**
     * Array from the most recent successful response; the lists built from it are fixed-size
     * views, so items are copied into `dList` rather than added to them.
     */
    private AgentMerchantsRespData[] data;
    /**
     * True while the date filter is applied; it picks the filtered loader on refresh and
     * load-more, and `onStop` clears it.
     */
    private boolean isChoose;
    /**
     * True while name-search results are shown; search results are unpaged, so load-more does
     * nothing in this mode.
     */
    private boolean searching;
    @BindView(R.id.tv_start)
    TextView tvStart;


    /**
     * Binds views, seeds both date fields with today, sets up the list and requests the first
     * unfiltered page, then wires refresh, load-more and the sort radio group.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_merchants_activity);
        ButterKnife.bind(this);
        // Both date labels start on today's date, so the filter defaults to a single-day range.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        // Dividing milliseconds by 1000 gives seconds, e.g. 1,234,567 ms becomes 1234; these are
        // the current instant, not midnight as the picker produces.
        starttime = (System.currentTimeMillis() / 1000);
        endtime = (System.currentTimeMillis() / 1000);


        gson = new Gson();
        // Created on the application context so the queue does not hold a reference to this
        // activity.
        requestQueue = Volley.newRequestQueue(getApplication());
        merchantsAdapter = new MerchantsAdapter();
        rv.setAdapter(merchantsAdapter);
        // A span count of 1 lays the grid out as a single column.
        rv.setLayoutManager(new GridLayoutManager(this, 1));


        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        // Initial load: page 1, no filter, no search.
        downloadmerchants(page, row);
        rbDescend.isSelected();

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms after the pull gesture, on a handler bound to the main
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        String merName = actvSubject.getText().toString().trim();
                        // Search mode survives a refresh only while the search box still holds
                        // text; clearing the box drops back to the paged loaders.
                        searching = searching && !TextUtils.isEmpty(merName);
                        // A fresh empty list has no orientation yet, which is why `isAscending` is
                        // reset alongside it.
                        dList = new ArrayList<>();
                        dList.clear(); isAscending = false;
                        // Mode priority is search first, then plain paging, then the date filter
                        // when `isChoose` is set.
                        if (searching) {
                            searchmerchants(merName);
                        } else if (!isChoose) {
                            downloadmerchants(page, row);
                        } else {
                            downloadshaixuanmerchants(page, row, starttime, endtime);
                        }
                        // Shows the emptied list at once; the loader's response listener fills it
                        // in later.
                        merchantsAdapter.notifyDataSetChanged();
                        rv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Search results come back as one unpaged block, so there is nothing
                        // further to fetch.
                        if (searching) {
                            rv.loadMoreComplete();
                            return;
                        }
                        // Advances before requesting; if the request fails, the error listener
                        // steps `page` back so the next load-more asks for the same page again.
                        page++;
                        if (!isChoose) {
                            downloadmerchants(page, row);
                        } else {
                            downloadshaixuanmerchants(page, row, starttime, endtime);
                        }
                        if (rbAscend.isSelected()) {
                            asend();
                        } else if (rbDescend.isSelected()) {
                            descend();
                        }
                        merchantsAdapter.notifyDataSetChanged();
                        rv.loadMoreComplete();
                    }
                }, 2000);
            }
        });
        // Re-orders the data already loaded when the user switches sort direction; new pages apply
        // the checked direction themselves when they arrive.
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
     * Puts `dList` in reversed server order: it reverses only if the list is not already reversed,
     * so repeated calls are harmless. An empty or null list is left alone and no refresh is
     * signalled.
     */
    private void asend() {
        if (dList != null && dList.size() != 0) {
            if (!isAscending) {
                Collections.reverse(dList);
                isAscending = true;
            }
            merchantsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Restores `dList` to server order, reversing only when `isAscending` says it is currently
     * reversed; like `asend`, it does nothing on an empty or null list.
     */
    private void descend() {
        if (dList != null && dList.size() != 0) {

            if (isAscending) {
                Collections.reverse(dList);
                isAscending = false;
            }
            merchantsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests one unfiltered page for the agent and appends it to `dList`; the `page` and `row`
     * parameters shadow the fields and are captured by the listeners and the request body.
     */
    private void downloadmerchants(int page, int row) {
        // The agent id is read once here, so the retry after a token refresh calls the method
        // again and re-reads it.
        final String agentId = ((MyApplication) getApplication()).agentId;
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/sxwInterface/mobile/agent/getAgentMerchants",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Status 1 means success, 403 triggers a token refresh, and anything
                            // else shows the server's `tips` message; a missing `status` or `tips`
                            // key throws `JSONException`, which is only printed.
                            if (status == 1) {
                                AgentMerchantsResp agentMerchantsResp = gson.fromJson(response, AgentMerchantsResp.class);
                                data = agentMerchantsResp.getData();
                                List<AgentMerchantsRespData> agentMerchantsRespDatas = Arrays.asList(data);
                                descend();//新的一页接在服务器顺序的列表后面
                                // E.g. shown reversed as [C,B,A] with a new page [D,E]: `descend`
                                // restores [A,B,C], the append gives [A,B,C,D,E], and `asend` then
                                // shows [E,D,C,B,A].
                                dList.addAll(agentMerchantsRespDatas);
                                if (rbAscend.isChecked()) {
                                    asend();
                                }
                                merchantsAdapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Repeats the same page once the new token is stored;
                                        // `getHeaders` reads the token when Volley sends the
                                        // request, so the retry carries the refreshed value.
                                        downloadmerchants(page, row);
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(AgentMerchantsActivity.this, tips);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Rolls back only when this request is still the latest page asked for; page 1 is
                // never rolled back, and an older failing page leaves a newer `page` untouched.
                if (page > 1 && AgentMerchantsActivity.this.page == page) {
                    AgentMerchantsActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Form body sent with the POST; numbers are turned into strings by concatenating
                // with the empty string.
                Map<String, String> map = new HashMap<>();
                map.put("agentId", "" + agentId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token is read from the application object when the request is sent, not when
                // it is built.
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(request);
    }

    /**
     * One handler serves the back button, both date fields, the search trigger and the filter
     * button, choosing the action by comparing the view id with R.id constants.
     */
    @OnClick({2131820886, 2131821285, 2131821286, 2131821744, 2131821745, 2131821239, 2131821240, 2131821680})
    public void onClick(View view) {
        Calendar c;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.et_startTime:
                // The picker opens on today's date.
                c = Calendar.getInstance();
                DatePickerDialog start;
                start = new DatePickerDialog(AgentMerchantsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // Only the date is set; the parse below is what turns it into local
                        // midnight.
                        c.set(year, monthOfYear, dayOfMonth);
                        String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                        //将选择的日期显示到Edittext上面
                        etStartTime.setText(start);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Formatting and parsing again drops the time of day, so `starttime` holds
                        // local midnight in seconds; e.g. 86,400,000 ms becomes 86400.
                        starttime = (parse.getTime() / 1000);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            case R.id.et_endTime:
                c = Calendar.getInstance();
                DatePickerDialog end;
                end = new DatePickerDialog(AgentMerchantsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same flow as the start picker, but the result goes to the end label and
                        // `endtime`.
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        String end = DateFormat.format("yyy-MM-dd", c).toString().trim();
                        //将选择的日期显示到Edittext上面
                        etEndTime.setText(end);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Seconds value used as the upper bound of the filter on the next filtered
                        // load.
                        endtime = (parse.getTime() / 1000);

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.tv_start:
                // Name search; an empty box does nothing and leaves the current mode unchanged.
                String merName = actvSubject.getText().toString().trim();
                if (!TextUtils.isEmpty(merName)) {
                    // Setting this makes later refreshes repeat the search and makes load-more do
                    // nothing.
                    searching = true;
                    searchmerchants(merName);
                }

                break;
            case R.id.btn_start:
                // Applying the filter starts over from page 1 with an empty list, so filtered
                // pages are not mixed with earlier results.
                page = 1;
                dList.clear(); isAscending = false;
                merchantsAdapter.notifyDataSetChanged();
                // From now on refresh and load-more go through the filtered loader until `onStop`
                // clears this flag.
                isChoose = true;
                searching = false;
                downloadshaixuanmerchants(page, row, starttime, endtime);
                break;


        }
    }

    /**
     * Leaving the screen drops an active date filter and reloads the first unfiltered page, so the
     * list is in plain mode when the user returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isChoose) {
            page = 1;
            dList.clear(); isAscending = false;
            searching = false;
            merchantsAdapter.notifyDataSetChanged();
            downloadmerchants(page, row);
        }
        // Cleared in both branches; when no filter was active, the current list and mode are kept.
        isChoose = false;
    }

    /**
     * Looks up merchants by name for the agent; the request carries no page or row, so the reply
     * replaces `dList` instead of being appended to it.
     */
    private void searchmerchants(final String merName) {
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/sxwInterface/mobile/agent/getAgentMerchants",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Same status handling as the paged loader, except that a non-success
                            // status other than 403 also empties the list.
                            if (status == 1) {
                                AgentMerchantsResp agentMerchantsResp = gson.fromJson(response, AgentMerchantsResp.class);
                                data = agentMerchantsResp.getData();
                                List<AgentMerchantsRespData> agentMerchantsRespDatas = Arrays.asList(data);
                                // A new list in server order replaces any earlier pages, so
                                // `isAscending` starts as false and the checked direction is then
                                // applied.
                                dList = new ArrayList<>();
                                isAscending = false;
                                dList.addAll(agentMerchantsRespDatas);
                                if (rbAscend.isChecked()) {
                                    asend();
                                } else if (rbDescend.isChecked()) {
                                    descend();
                                }
                                merchantsAdapter.notifyDataSetChanged();

                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        searchmerchants(merName);
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                // An unsuccessful search clears the old results so stale merchants
                                // are not shown beside the server's message.
                                dList.clear(); isAscending = false;
                                merchantsAdapter.notifyDataSetChanged();
                                ToastUtil.showToast(AgentMerchantsActivity.this, tips);
                            }

                        } catch (JSONException e) {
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
                // The agent id is read when the request body is built, unlike the paged loaders,
                // which read it when the method is called.
                String agentId = ((MyApplication) getApplication()).agentId;
                map.put("agentId", "" + agentId);

                map.put("merName", merName);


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
     * Paged load bounded by the start and end times; the final parameters fix the page and bounds
     * for this request, so the 403 retry and the rollback in the error listener use them even if
     * the fields change before the reply.
     */
    private void downloadshaixuanmerchants(final int page, final int row, final long starttime, final long endtime) {
        // Read once per call; a retry calls the method again and reads the id afresh.
        final String agentId = ((MyApplication) getApplication()).agentId;
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/sxwInterface/mobile/agent/getAgentMerchants",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AgentMerchantsResp agentMerchantsResp = gson.fromJson(response, AgentMerchantsResp.class);
                                data = agentMerchantsResp.getData();
                                List<AgentMerchantsRespData> agentMerchantsRespDatas = Arrays.asList(data);
                                descend();//新的一页接在服务器顺序的列表后面
                                // New rows are appended in server order, and then the direction
                                // checked in the radio group is re-applied.
                                dList.addAll(agentMerchantsRespDatas);
                                if (rbAscend.isChecked()) {
                                    asend();
                                } else if (rbDescend.isChecked()) {
                                    descend();
                                }
                                merchantsAdapter.notifyDataSetChanged();

                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        downloadshaixuanmerchants(page, row, starttime, endtime);
                                    }
                                });
                            } else {
                                // On failure the already loaded pages stay on screen and only the
                                // server message is shown.
                                String tips = jsonObject.getString("tips");

                                ToastUtil.showToast(AgentMerchantsActivity.this, tips);
                                merchantsAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same rollback rule as the unfiltered loader: only a failed later page that is
                // still current steps `page` back.
                if (page > 1 && AgentMerchantsActivity.this.page == page) {
                    AgentMerchantsActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();
                map.put("agentId", "" + agentId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                // Both bounds are sent as decimal strings of epoch seconds.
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
     * Draws `dList` directly; it keeps no copy, so the activity must notify it after every change
     * to the list.
     */
    class MerchantsAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item's root layout parameters are not taken from
            // the RecyclerView.
            View itemView = View.inflate(AgentMerchantsActivity.this, R.layout.merchants_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Guards against binding while the list is empty; `getItemCount` already reports 0 in
            // that case.
            if (dList != null && dList.size() != 0) {
                AgentMerchantsRespData agentMerchantsRespData = dList.get(position);
                String shopImg = agentMerchantsRespData.getShopImg();
                String posMoney = agentMerchantsRespData.getPosMoney();
                String merchantName = agentMerchantsRespData.getMerchantName();
                String address = agentMerchantsRespData.getAddress();
                String posMid = agentMerchantsRespData.getPosMid();
                String memberNum = agentMerchantsRespData.getMemberNum();
                // Each text field falls back to the same placeholder text when its value is null
                // or empty, which `TextUtils.isEmpty` treats alike.
                if (TextUtils.isEmpty(address)) {
                    holder.tvAddress.setText("暂无信息");
                } else {
                    holder.tvAddress.setText(address);
                }
                if (TextUtils.isEmpty(posMid)) {
                    holder.tvPosmid.setText("暂无信息");
                } else {
                    holder.tvPosmid.setText(posMid);
                }
                if (TextUtils.isEmpty(memberNum)) {
                    holder.tvMemberNum.setText("暂无信息");
                } else {
                    holder.tvMemberNum.setText(memberNum);
                }
                if (TextUtils.isEmpty(merchantName)) {
                    holder.tvMerchantName.setText("暂无信息");
                } else {
                    holder.tvMerchantName.setText(merchantName);
                }
                if (TextUtils.isEmpty(posMoney)) {
                    holder.tvPosMoney.setText("暂无信息");
                } else {
                    holder.tvPosMoney.setText("" + posMoney);
                }

                // The image address is the fixed host prefix followed by `shopImg`, with no check
                // on its value.
                Picasso.with(getApplication()).load("http://img.shop.example//" + shopImg).into(holder.ivImage);


            }


        }

        @Override
        public int getItemCount() {
            // Reports 0 for both a null and an empty list, otherwise the list size.
            return dList != null && dList.size() != 0 ? dList.size() : 0;
        }
    }

    /**
     * Holds the views of one merchant row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        RoundAngleImageView ivImage;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_member_num)
        TextView tvMemberNum;
        @BindView(R.id.tv_pos_money)
        TextView tvPosMoney;
        @BindView(R.id.tv_posmid)
        TextView tvPosmid;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to the views inside this row's layout, not the
            // activity's.
            ButterKnife.bind(this, itemView);
        }
    }
}
