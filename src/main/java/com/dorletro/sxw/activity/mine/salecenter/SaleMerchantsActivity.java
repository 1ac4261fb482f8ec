/*
 * Shows a sales person's merchants in a pull-to-refresh list, fetched page by page from one
 * endpoint in one of three modes: a plain list, a search by merchant name, or a filter by a start
 * and end date. Every response is appended to dList, which backs MerchantsAdapter, and is then
 * reordered according to the ascending and descending radio buttons. The mode is chosen by the
 * flags isChoose and searching, and the next page is chosen by page. A reply with status 403
 * refreshes the application token and sends the same request again. Any other non-success status
 * shows the server's tips text.
 */
package com.dorletro.sxw.activity.mine.salecenter;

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

public class SaleMerchantsActivity extends Activity {

    /**
     * One-based page number sent with every request; it is reset to 1 whenever the list is rebuilt
     * and is incremented by load-more.
     */
    int page = 1;
    /**
     * Page size sent as the row parameter.
     */
    int row = 10;
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    @BindView(R.id.actvSubject)
    EditText actvSubject;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.rb_ascend)
    RadioButton rbAscend;
    @BindView(R.id.rb_descend)
    RadioButton rbDescend;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private RequestQueue requestQueue;
    private MerchantsAdapter merchantsAdapter;
    /**
     * Backing list read by the adapter through this field on each call, so replacing the list
     * object in onRefresh is seen by the adapter without rebinding it.
     */
    private List<AgentMerchantsRespData> dList = new ArrayList<>();
    private Gson gson;
    /**
     * Holds only the most recently received page, as returned by Gson.
     */
    private AgentMerchantsRespData[] data;
    /**
     * Filter bounds in epoch seconds. They are seeded with the current time and overwritten with
     * local midnight of the picked day.
     */
    private long starttime;
    private long endtime;
    /**
     * True while the date filter is active. It makes refresh and load-more call the filter request
     * instead of the plain list request.
     */
    private boolean isChoose;
    /**
     * True while a name search is active. Search results use only the page number current when the
     * search started, because load-more returns early in this mode.
     */
    private boolean searching;
    /**
     * Records whether dList is currently in reversed order, so that descend() does not reverse it
     * twice and asend() undoes the reversal first.
     */
    private boolean isDescending;//降序
    @BindView(R.id.tv_start)
    TextView tvStart;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_merchants_activity);
        ButterKnife.bind(this);

        // Both date labels show today, and both bounds start at the same current second until the
        // user picks dates.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String today = formatter.format(curDate);
        etStartTime.setText(today);
        etEndTime.setText(today);
        starttime = System.currentTimeMillis() / 1000;
        endtime = System.currentTimeMillis() / 1000;

        gson = new Gson();
        // The queue is built on the application context, so it does not hold a reference to this
        // activity.
        requestQueue = Volley.newRequestQueue(getApplication());
        merchantsAdapter = new MerchantsAdapter();
        rv.setAdapter(merchantsAdapter);
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);

        // The first load is the unfiltered list, page 1.
        downloadmerchants(page, row);
        rbDescend.isChecked();

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs the reload after a fixed 2000 ms delay on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新数据
                        page = 1;
                        // Search mode survives a refresh only while the search box still has
                        // non-blank text. Otherwise the refresh falls back to the filter or plain
                        // list, depending on isChoose.
                        searching = searching && !TextUtils.isEmpty(actvSubject.getText().toString().trim());
                        // A fresh empty list replaces the old rows, and the order flag is cleared,
                        // because the new rows arrive in server order.
                        dList = new ArrayList<>();
                        dList.clear(); isDescending = false;
                        if (searching) {
                            downloadsearchmerchants();
                        } else if (!isChoose) {
                            downloadmerchants(page, row);
                        } else {
                            downloadshaixuanmerchants(page, row, starttime, endtime);
                        }
                        // The request is asynchronous, so this only shows the emptied list. The
                        // rows appear when the response handler notifies again.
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
                        // Search results are not paged further, so load-more just stops its
                        // spinner.
                        if (searching) {
                            rv.loadMoreComplete();
                            return;
                        }
                        // Advances to the next page before requesting it. For example, after the
                        // first load, page becomes 2 and the request asks for rows 11–20 at row =
                        // 10.
                        page++;
                        //加载下页数据
                        if (!isChoose) {
                            downloadmerchants(page, row);
                        } else {
                            downloadshaixuanmerchants(page, row, starttime, endtime);
                        }
                        // Reorders only the rows already loaded. The new page is ordered again
                        // inside the response handler.
                        if (rbAscend.isChecked()) {
                            asend();
                        } else if (rbDescend.isChecked()) {
                            descend();
                        }
                        merchantsAdapter.notifyDataSetChanged();
                        rv.loadMoreComplete();

                    }
                }, 2000);
            }
        });

        // Re-sorting happens on checked-change rather than on click, so it does not run again when
        // the already-checked button is tapped.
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


    //升序排列
    private void asend() {
        // Does nothing on an empty list, so the order flag stays as it was.
        if (dList == null || dList.size() == 0) {
            return;
        } else {
            // Undoes an earlier reversal first and clears the flag, so a later descend() knows it
            // must reverse again.
            if (isDescending) {
                Collections.reverse(dList);
                isDescending = false;
            }
            // Sorts by the natural ordering that AgentMerchantsRespData defines as a Comparable.
            Collections.sort(dList);
            merchantsAdapter.notifyDataSetChanged();
        }
    }

    //倒序排列
    private void descend() {
        // An empty list leaves isDescending unchanged.
        if (dList == null || dList.size() == 0) {
            return;
        } else {
            // Reverses whatever order the list has at the moment, and at most once until asend()
            // clears the flag. It does not sort. After asend() the result is the natural order
            // backwards; without asend() it is the server order backwards.
            if (!isDescending) {
                Collections.reverse(dList);
                isDescending = true;
            }
            merchantsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests one page of the unfiltered list. page and row are copied into final parameters, so
     * a retry after a token refresh asks for the same page even if the fields have changed since.
     */
    private void downloadmerchants(final int page, final int row) {

        final String saleId = ((MyApplication) getApplication()).saleId;
        final String url = "https://api2.salecenter.example/sxwInterface/mobile/sale/getSaleMerchants";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    final int status = jsonObject.getInt("status");
                    // Status 1 carries data, status 403 means the token must be refreshed and the
                    // call repeated, and any other status carries a tips message to show.
                    if (status == 1) {
                        AgentMerchantsResp agentMerchantsResp = gson.fromJson(response, AgentMerchantsResp.class);
                        data = agentMerchantsResp.getData();
                        // The response array is wrapped as a list view so that addAll can copy its
                        // elements into dList.
                        List<AgentMerchantsRespData> agentMerchantsRespDatas = Arrays.asList(data);
                        // Puts the rows already shown back into ascending order and clears
                        // isDescending before the new page is appended. A following descend() then
                        // reverses the whole combined list, not the new rows alone.
                        asend();//新的一页接在服务器顺序的列表后面
                        dList.addAll(agentMerchantsRespDatas);
                        // If neither button is checked, the combined list is left as it is after
                        // the sort and append.
                        if (rbAscend.isChecked()){
                            asend();
                        }else if (rbDescend.isChecked()){
                            descend();
                        }
                        merchantsAdapter.notifyDataSetChanged();
                    } else if (status == 403) {

                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadmerchants(page, row);
                            }
                        });
                    } else {
                        // Any status other than 1 or 403 is expected to carry a tips string. A
                        // missing key raises JSONException, which is only printed.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SaleMerchantsActivity.this, tips);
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
                Map<String, String> map = new HashMap<String, String>();
                // Concatenating with an empty string turns a null saleId into the text "null"
                // instead of failing.
                map.put("saleId", saleId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // The token is read from the application when Volley builds the headers, so a
                // request sent again after updateToken carries the new token.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(stringRequest);
    }

    @OnClick({R.id.ll_back, R.id.et_startTime, R.id.et_endTime, R.id.tv_start, R.id.btn_start, R.id.rb_ascend, R.id.rb_descend, R.id.radio_group})
    public void onClick(View view) {
        // Both date pickers open on today's date.
        Calendar c = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.et_startTime:
                DatePickerDialog start = new DatePickerDialog(SaleMerchantsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // Keeps the current time of day; only the year, month and day are
                        // replaced.
                        c.set(year, monthOfYear, dayOfMonth);
                        String start = DateFormat.format("yyyy-MM-dd", c).toString().trim();
                        etStartTime.setText(start);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            // Formatting and then parsing back yields local midnight of the chosen
                            // day, which removes the time of day set above.
                            parse = sdf.parse(start);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Milliseconds become whole seconds; for example, 86,400,000 ms becomes
                        // 86,400.
                        starttime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), // 传入年份
                        c.get(Calendar.MONTH), // 传入月份
                        c.get(Calendar.DAY_OF_MONTH) // 传入天数
                );
                start.show();
                break;
            case R.id.et_endTime:
                DatePickerDialog end = new DatePickerDialog(SaleMerchantsActivity.this, new DatePickerDialog.OnDateSetListener() {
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
                        endtime = parse.getTime() / 1000;

                    }
                }, c.get(Calendar.YEAR), // 传入年份
                        c.get(Calendar.MONTH), // 传入月份
                        c.get(Calendar.DAY_OF_MONTH) // 传入天数
                );
                end.show();
                break;
            // Starts a name search from page 1 on an emptied list. isChoose is left unchanged, so
            // if the search box is later emptied, a refresh returns to the filter when one was
            // active.
            case R.id.tv_start:
                page = 1;
                dList.clear(); isDescending = false;
                merchantsAdapter.notifyDataSetChanged();
                searching = true;
                downloadsearchmerchants();
                break;
            // Starts the date filter from page 1 and leaves search mode. Clicks on the radio
            // buttons and the group reach none of the cases; their reordering comes from the
            // checked-change listener.
            case R.id.btn_start:
                page = 1;
                dList.clear(); isDescending = false;
                isChoose = true;
                searching = false;
                downloadshaixuanmerchants(page, row, starttime, endtime);
                merchantsAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * When the activity is no longer visible, an active date filter is dropped and the unfiltered
     * page 1 is reloaded, so the user returns to the plain list. The date labels keep the dates
     * that were picked.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isChoose) {
            page = 1;
            dList.clear(); isDescending = false;
            merchantsAdapter.notifyDataSetChanged();
            downloadmerchants(page, row);
        }
        isChoose = false;
    }

    /**
     * Searches by the trimmed text in the name box. Unlike the paged requests, it reads the page
     * and row fields, and their values at the moment Volley builds the request body are the ones
     * sent.
     */
    private void downloadsearchmerchants() {
        final String trim = actvSubject.getText().toString().trim();
        final String saleId = ((MyApplication) getApplication()).saleId;
        final String url = "https://api2.salecenter.example/sxwInterface/mobile/sale/getSaleMerchants";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        AgentMerchantsResp agentMerchantsResp = gson.fromJson(response, AgentMerchantsResp.class);
                        data = agentMerchantsResp.getData();
                        List<AgentMerchantsRespData> agentMerchantsRespDatas = Arrays.asList(data);
                        // Search results are appended without the ascending pre-sort used by the
                        // other two requests, then ordered by the checked radio button.
                        dList.addAll(agentMerchantsRespDatas);
                        if (rbAscend.isChecked()){
                            asend();
                        }else if (rbDescend.isChecked()){
                            descend();
                        }
                        merchantsAdapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The retry reads the search box again, so it uses whatever text
                                // is there when the new token arrives.
                                downloadsearchmerchants();

                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        // A failed search empties the list, so results from an earlier search are
                        // not left on screen.
                        dList.clear(); isDescending = false;
                        merchantsAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(SaleMerchantsActivity.this, tips);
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
                Map<String, String> map = new HashMap<String, String>();
                map.put("saleId", saleId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                // The trimmed search text is sent as merName. It was captured when the request was
                // created.
                map.put("merName", trim);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Requests one page restricted to the given start and end bounds, in seconds. Parameters are
     * captured as finals, so the retry after a 403 repeats exactly the same page and range.
     */
    private void downloadshaixuanmerchants(final int page, final int row, final long starttime, final long endtime) {
        final String saleId = ((MyApplication) getApplication()).saleId;
        final String url = "https://api2.salecenter.example/sxwInterface/mobile/sale/getSaleMerchants";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        AgentMerchantsResp agentMerchantsResp = gson.fromJson(response, AgentMerchantsResp.class);
                        data = agentMerchantsResp.getData();
                        List<AgentMerchantsRespData> agentMerchantsRespDatas = Arrays.asList(data);
                        asend();//新的一页接在服务器顺序的列表后面
                        dList.addAll(agentMerchantsRespDatas);
                        if (rbAscend.isChecked()){
                            asend();
                        }else if (rbDescend.isChecked()){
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
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SaleMerchantsActivity.this, tips);
                        merchantsAdapter.notifyDataSetChanged();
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
                Map<String, String> map = new HashMap<String, String>();
                map.put("saleId", saleId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                // Both bounds are sent as decimal epoch seconds. Picked dates become local
                // midnight, so a range whose start and end fall on the same picked day has
                // identical start and end values.
                map.put("startTime", starttime + "");
                map.put("endTime", endtime + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(stringRequest);
    }


    /**
     * Binds rows straight from the activity's dList and inflates merchants_item for each holder.
     */
    class MerchantsAdapter extends RecyclerView.Adapter<ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(SaleMerchantsActivity.this, R.layout.merchants_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Returns without binding when there is no data, so a recycled row keeps its old
            // contents in that case.
            if (dList == null || dList.size() == 0) {
                return;
            } else {
                AgentMerchantsRespData agentMerchantsRespData = dList.get(position);
                String shopImg = agentMerchantsRespData.getShopImg();
                String posMoney = agentMerchantsRespData.getPosMoney();
                String merchantName = agentMerchantsRespData.getMerchantName();
                String address = agentMerchantsRespData.getAddress();
                String posMid = agentMerchantsRespData.getPosMid();
                String memberNum = agentMerchantsRespData.getMemberNum();

                // Each text field falls back to the same placeholder text when its value is null
                // or empty.
                if (TextUtils.isEmpty (address)){
                    holder.tvAddress.setText("暂无信息");

                } else {
                    holder.tvAddress.setText(address);
                }
                if (TextUtils.isEmpty(posMid)){
                    holder.tvPosmid.setText("暂无信息");

                }else {
                    holder.tvPosmid.setText(posMid);
                }
                if (TextUtils.isEmpty(memberNum)){
                    holder.tvMemberNum.setText("暂无信息");

                }else {
                    holder.tvMemberNum.setText(memberNum);
                }
                if (TextUtils.isEmpty(merchantName)){
                    holder.tvMerchantName.setText("暂无信息");

                }else {
                    holder.tvMerchantName.setText(merchantName);
                }
                if (TextUtils.isEmpty(posMoney)){
                    holder.tvPosMoney.setText("暂无信息");

                }else {
                    holder.tvPosMoney.setText(posMoney+"");
                }
                // The image path is appended to a fixed image host. A null shopImg becomes the
                // text "null" in the address instead of skipping the load.
                Picasso.with(SaleMerchantsActivity.this.getApplication()).load("http://img.salecenter.example//"+shopImg).into(holder.ivImage);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for both a null list and an empty one, so that onBindViewHolder is never
            // asked for a row.
            return dList == null || dList.size() == 0 ? 0 : dList.size();
        }

    }

    /**
     * Caches the row's image and text views, which ButterKnife binds once when the holder is
     * created.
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
            // Binds the annotated fields against this row's view rather than the activity's
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
