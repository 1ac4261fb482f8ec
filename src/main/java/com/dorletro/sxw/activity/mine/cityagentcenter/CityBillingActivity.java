/*
 * Shows a paged list of city-agent settlement records under a header that holds a date range,
 * ascending and descending radio buttons and a search button. downloadbilling posts the page, the
 * row count and the cityId from MyApplication, then appends each successful page to dList, which
 * sort reorders and the inner BillingAdapter renders. Pull-to-refresh resets to page 1 and
 * load-more advances page. The search button sets isChoose so later requests add the start and end
 * times, and onStop clears that filter. A 403 reply refreshes the token and retries the same page,
 * and a network error steps page back.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import com.dorletro.sxw.bean.response.billing.BillingRespDataBillLog;
import com.dorletro.sxw.utils.ToastUtil;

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

/**
 * 市代结算记录
 */
public class CityBillingActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rv)
    XRecyclerView rv;
    private TextView etStartTime;
    private TextView etEndTime;
    private RadioButton rbAscend;
    private RadioButton rbDescend;
    private Gson gson = new Gson();
    private RequestQueue requestQueue;
    /**
     * Shared by the adapter, sort and every response. Pages are appended in the order their
     * replies arrive, and each reset to page 1 clears the list first.
     */
    private List<BillingRespDataBillLog> dList = new ArrayList<>();
    private BillingAdapter billingAdapter = new BillingAdapter();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The next page to request; refresh, load-more, search, onStop and the error rollback change
     * it, all on the main thread.
     */
    int page = 1;
    int row = 10;
    /**
     * While true, requests include startTime and endTime. The search button sets it and onStop
     * clears it.
     */
    private boolean isChoose;
    /**
     * The date dialog sets both bounds in seconds (milliseconds / 1000); they are sent only while
     * isChoose is true.
     */
    private long starttime;
    private long endtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_billing_activity);
        ButterKnife.bind(this);
        tvTile.setText("结算记录");
        requestQueue = Volley.newRequestQueue(getApplication());
        rv.setAdapter(billingAdapter);
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        // Inflated with the content view as parent for layout params but not attached, because
        // addHeaderView places it in the list.
        View header = LayoutInflater.from(this).inflate(R.layout.recyclerview_billing_header, (ViewGroup) findViewById(android.R.id.content), false);
        rv.addHeaderView(header);
        etStartTime = (TextView) header.findViewById(R.id.et_startTime);
        etEndTime = (TextView) header.findViewById(R.id.et_endTime);
        rbAscend = (RadioButton) header.findViewById(R.id.rb_ascend);
        rbDescend = (RadioButton) header.findViewById(R.id.rb_descend);
        // The date fields and the search button live in the header, while the back views are in
        // the activity layout, so they are looked up on different roots.
        for (View v : new View[]{etStartTime, etEndTime, header.findViewById(R.id.btn_start), findViewById(R.id.tv_back), findViewById(R.id.iv_back)}) {
            v.setOnClickListener(this);
        }
        etStartTime.setText(sdf.format(new Date()));
        etEndTime.setText(sdf.format(new Date()));
        // Both bounds start at the same value, matching the two fields that both show today's
        // date.
        starttime = DateUtil.todayStart();
        endtime = starttime;
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs after a 2000 ms delay on a Handler. page and dList are reset
                // before the request, and the adapter is notified at once so the cleared list is
                // drawn before the new page arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        dList.clear();
                        downloadbilling(page);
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
                        // Advances page before requesting. If that request fails, the error
                        // listener steps it back, so the next load-more asks for the same page
                        // again.
                        page++;
                        downloadbilling(page);
                        rv.loadMoreComplete();
                    }
                }, 2000);
            }
        });
        ((RadioGroup) header.findViewById(R.id.radio_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of the sort buttons reorders the records already loaded; no new
                // request is made.
                sort();
            }
        });
        downloadbilling(page);
    }

    private void sort() {
        // With neither button checked the list keeps arrival order and is only redrawn. Otherwise
        // it is sorted by the records' natural order and reversed for descending.
        if (rbAscend.isChecked() || rbDescend.isChecked()) {
            Collections.sort(dList);
            if (rbDescend.isChecked()) {
                Collections.reverse(dList);
            }
        }
        billingAdapter.notifyDataSetChanged();
    }

    private void downloadbilling(final int page) {
        final String cityId = ((MyApplication) getApplication()).cityId;
        // Captures the filter flag when the request is built, so a later change does not affect
        // it; starttime and endtime are still read when Volley calls getParams.
        final boolean choose = isChoose;
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.backend.example/appInterface/mobile/merchant/billing", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        BillingResp billingResp = gson.fromJson(response, BillingResp.class);
                        // Appends the page and then re-sorts the whole list, so when a sort is
                        // chosen, records from later pages are merged into order instead of being
                        // placed at the end.
                        dList.addAll(Arrays.asList(billingResp.getData().getBillLog()));
                        sort();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries with the page number this call captured, once the token
                                // update has finished.
                                downloadbilling(page);
                            }
                        });
                    } else {
                        ToastUtil.showToast(CityBillingActivity.this, jsonObject.getString("tips"));
                        billingAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Steps back only when page is above 1 and still the one this request asked for;
                // e.g. load-more sets page to 3, the request fails, and page becomes 2. A failed
                // first page, or a page already superseded by a refresh, leaves page unchanged.
                if (page > 1 && CityBillingActivity.this.page == page) {
                    CityBillingActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("withdrawId", cityId + "");
                map.put("page", page + "");
                map.put("row", row + "");
                map.put("withdrawType", "4");
                if (choose) {
                    map.put("startTime", starttime + "");
                    map.put("endTime", endtime + "");
                }
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Reads the token when the request is sent, so a retry after updateToken carries
                // the refreshed value.
                map.put("token", ((MyApplication) getApplication()).token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_startTime:
            case R.id.et_endTime:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        Calendar picked = Calendar.getInstance();
                        // clear() drops the current time of day, so the value is midnight of the
                        // picked date in the device time zone; dividing by 1000 turns it into
                        // seconds. e.g. the same date gives the same value whether it is picked at
                        // 09:00 or 23:00.
                        picked.clear();
                        picked.set(year, month, day);
                        ((TextView) view).setText(sdf.format(picked.getTime()));
                        // One listener serves both fields, and the clicked view decides which
                        // bound is updated.
                        if (view == etStartTime) {
                            starttime = picked.getTimeInMillis() / 1000;
                        } else {
                            endtime = picked.getTimeInMillis() / 1000;
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_start:
                // Search restarts from page 1 with the filter on. dList is cleared here, but the
                // adapter is notified only when the response arrives.
                page = 1;
                dList.clear();
                isChoose = true;
                downloadbilling(page);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen with a filter applied drops the filter and reloads page 1 unfiltered,
        // so the full list shows on return.
        if (isChoose) {
            isChoose = false;
            page = 1;
            dList.clear();
            billingAdapter.notifyDataSetChanged();
            downloadbilling(page);
        }
    }

    class BillingAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(CityBillingActivity.this, R.layout.billing_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            BillingRespDataBillLog log = dList.get(position);
            holder.tvBankName.setText(log.getBankName());
            holder.tvMoney.setText(log.getMoney() + "");
            // settleTime is read as seconds and multiplied by 1000 for Date.
            holder.tvSettleTime.setText(sdf.format(new Date(log.getSettleTime() * 1000)));
            // isCheck 1 shows approved, 2 shows rejected, and any other value shows unreviewed.
            holder.tvIsCheck.setText(log.getIsCheck() == 1 ? "已审核" : log.getIsCheck() == 2 ? "审核未通过" : "未审核");
        }

        @Override
        public int getItemCount() {
            return dList.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName;
        TextView tvMoney;
        TextView tvSettleTime;
        TextView tvIsCheck;

        ViewHolder(View itemView) {
            super(itemView);
            tvBankName = (TextView) itemView.findViewById(R.id.tv_bankName);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvSettleTime = (TextView) itemView.findViewById(R.id.tv_settleTime);
            tvIsCheck = (TextView) itemView.findViewById(R.id.tv_isCheck);
        }
    }
}
