/*
 * Shows a paged list of city-agent profit rows with running totals, loaded through Volley and
 * optionally filtered by a start and end date chosen in the list header. downloadcity and
 * downloadshaixuancity post the same request, and the second also sends the date bounds; each
 * success appends its page to dList, recomputes both sums over all loaded rows and notifies
 * CityAdapter, which draws dList. The isChoose flag, set by the start button and cleared in
 * onStop, picks which loader refresh and load-more use. The page field grows on load-more, returns
 * to 1 on refresh or a new search, and steps back when a request for it fails.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import com.dorletro.sxw.bean.response.cityprofit.CityProfitResp;
import com.dorletro.sxw.bean.response.cityprofit.CityProfitRespData;
import com.dorletro.sxw.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
*   城市代理查询的业绩
*/
public class CityProfitActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    private Gson gson;
    private RequestQueue requestQueue;
    /**
     * Holds the last page array parsed from the server; each success overwrites it, while dList
     * keeps the rows of every page.
     */
    private CityProfitRespData[] data;
    /**
     * Holds the page number of the most recent request, starting at 1; row is the page size sent
     * with every request.
     */
    int page = 1;
    int row = 10;
    private ImageView ivBack;
    private TextView etStartTime;
    private TextView etEndTime;
    private Button btnStart;
    /**
     * Filter bounds in seconds since the epoch, sent as startTime and endTime; onCreate sets both
     * to the current second, and each date pick replaces one with local midnight of the chosen
     * day.
     */
    private long starttime;
    private long endtime;

    @BindView(R.id.rv)
    XRecyclerView rv;
    private CityAdapter cityAdapter;
    private TextView tvTotalMoneys;
    private TextView tvCityProfits;
    /**
     * Rows shown by CityAdapter; each success appends to it, so it holds every page loaded since
     * the last refresh, search or onStop reset.
     */
    private List<CityProfitRespData> dList = new ArrayList<>();
    /**
     * Becomes true once the start button runs a search; refresh and load-more then call
     * downloadshaixuancity with the current bounds instead of downloadcity.
     */
    private boolean isChoose;
    /**
     * Totals over all of dList, recomputed from zero on each successful response and shown in the
     * header.
     */
    private double sumTotalMoney;
    private double sumCityProfit;
    private TextView tvBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cityprofit_activity);
        // Binding must follow setContentView because it looks the title and list views up in the
        // inflated layout; tvTile is used on the next line.
        ButterKnife.bind(this);
        tvTile.setText("业绩查询");
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            // From API 19 the status bar is made translucent so the layout draws beneath it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        gson = new Gson();
        requestQueue = Volley.newRequestQueue(getApplication());
        // The first page is requested before cityAdapter and the header TextViews exist; Volley
        // delivers the response on the main thread, so its listener runs only after onCreate has
        // assigned them.
        downloadcity(page, row);
        //设置rv布局和适配器
        cityAdapter = new CityAdapter();
        rv.setAdapter(cityAdapter);
        // A span count of 1 lays the rows out in a single column.
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        //获取头布局View
        View header = LayoutInflater.from(this).inflate(
                R.layout.recyclerview_cityprofit_header, (ViewGroup) findViewById(android.R.id.content), false);
        // The header is inflated against the content view for its layout params but not attached;
        // addHeaderView later places it above the rows, and its views show the totals and the date
        // range.
        tvTotalMoneys = (TextView) header.findViewById(R.id.tv_totalMoneys);
        tvCityProfits = (TextView) header.findViewById(R.id.tv_cityProfits);


        // Both tv_back and iv_back just finish the activity through onClick.
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        //开始时间
        etStartTime = (TextView) header.findViewById(R.id.et_startTime);
        etStartTime.setOnClickListener(this);
        //结束时间
        etEndTime = (TextView) header.findViewById(R.id.et_endTime);
        etEndTime.setOnClickListener(this);
        //开始
        btnStart = (Button) header.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);
        //返回
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");// 初始化Formatter的转换格式。
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        etStartTime.setText(str);
        etEndTime.setText(str);
        // Both date fields show today's date, but starttime and endtime hold the current second
        // rather than midnight, so searching without picking dates sends equal start and end
        // values.
        starttime = System.currentTimeMillis() / 1000;
        endtime = System.currentTimeMillis() / 1000;
        //添加头布局
        rv.addHeaderView(header);
        //设置样式
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置刷新和加载的监听
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 2 second delay the list restarts at page 1 with an empty dList;
                // refreshComplete is called as soon as the request is queued, not when its rows
                // arrive.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //刷新完成后，page等于1
                        page = 1;
                        dList = new ArrayList<>();
                        dList.clear();
                        if (!isChoose) {
                            downloadcity(page, row);
                        } else {
                            downloadshaixuancity(page, row, starttime, endtime);
                        }
                        // Notifying here shows the emptied list at once; the response listener
                        // notifies again after rows are appended.
                        cityAdapter.notifyDataSetChanged();
                        rv.refreshComplete();
                    }

                }, 2000);  //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The page is advanced before the request; if the request fails, the error
                        // listener steps it back so the next load-more asks for the same page
                        // again.
                        page += 1;
                        if (!isChoose) {
                            downloadcity(page, row);
                        } else {
                            downloadshaixuancity(page, row, starttime, endtime);
                        }
                        cityAdapter.notifyDataSetChanged();
                        rv.loadMoreComplete();
                    }
                }, 2000);
                //load more data here
            }
        });
    }

    //获取城市代理商列表
    private void downloadcity(int page, int row) {
        final String cityId = ((MyApplication) getApplication()).cityId;
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.example/sxwInterface/mobile/agent/getCityAgentProfit", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //刷新钱数
                sumTotalMoney = 0;
                sumCityProfit = 0;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 carries data, 403 renews the token and then retries the same
                    // request, and any other status shows the server's tips text.
                    if(status == 1){
                        CityProfitResp cityProfitResp = gson.fromJson(response, CityProfitResp.class);
                        data = cityProfitResp.getData();
                        List<CityProfitRespData> cityProfitRespDatas = Arrays.asList(data);
                        //获取城市代理的总业绩
                        dList.addAll(cityProfitRespDatas);
                        //遍历集合获取其中的值
                        for (CityProfitRespData log : dList) {
                            sumCityProfit += log.getCityProfit();
                            sumTotalMoney += log.getTotalMoney();
                        }
                        // %.2f rounds to two decimals, so 1234.5 shows as 1234.50.
                        tvCityProfits.setText("" + String.format("%.2f", sumCityProfit));
                        tvTotalMoneys.setText("" + String.format("%.2f", sumTotalMoney));
                        cityAdapter.notifyDataSetChanged();
                    }else if(status == 403){
                        //重置token
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // page and row here are this method's parameters, which shadow the
                                // fields, so the retry asks for the same page as the request that
                                // got 403.
                                downloadcity(page, row);
                            }
                        });
                    }else{
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(CityProfitActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed page is rolled back only if it is above 1 and still the current page:
                // load-more moves page from 2 to 3, the request fails, and page returns to 2; if a
                // refresh has already reset page to 1, nothing changes.
                if (page > 1 && CityProfitActivity.this.page == page) {
                    CityProfitActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Values are sent as strings in the POST form body.
                Map<String, String> map = new HashMap<>();
                map.put("cityAgentId", "" + cityId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token header is read from MyApplication when Volley asks for the headers.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    //列表条目的ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife from the item view in the constructor.
         */
        @BindView(R.id.tv_region_name)
        TextView tvRegionName;
        @BindView(R.id.tv_totalMoney)
        TextView tvTotalMoney;
        @BindView(R.id.tv_cityProfit)
        TextView tvCityProfit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CityAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(CityProfitActivity.this, R.layout.city_profit_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Guards against an empty or null dList, for which getItemCount reports 0.
            if (dList == null || dList.size() == 0) {
                return;
            }
            CityProfitRespData cityProfitRespData = dList.get(position);
            double cityProfit = cityProfitRespData.getCityProfit();
            String region_name = cityProfitRespData.getRegion_name();
            double totalMoney = cityProfitRespData.getTotalMoney();
            // Money values get a ￥ prefix and two decimals, so 12.3 shows as ￥12.30.
            holder.tvCityProfit.setText("￥" + String.format("%.2f", cityProfit));
            holder.tvTotalMoney.setText("￥" + String.format("%.2f", totalMoney));
            holder.tvRegionName.setText(region_name);
        }

        @Override
        public int getItemCount() {
            return dList != null && dList.size() != 0 ? dList.size() : 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Supplies today's year, month and day as each picker's initial selection.
        final Calendar c = Calendar.getInstance();
        //设置
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            //返回
            case R.id.iv_back:
                finish();
                break;
            //设置开始时间
            case R.id.et_startTime:
                DatePickerDialog start = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // Calendar.set keeps the current time of day, but formatting to yyyy-MM-dd
                        // and parsing back drops it, so starttime becomes local midnight of the
                        // picked day, in seconds.
                        c.set(year, monthOfYear, dayOfMonth);
                        String start = DateFormat.format("yyyy-MM-dd", c).toString();
                        start = start.trim();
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
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                start.show();
                break;
            //设置结束时间
            case R.id.et_endTime:
                //设置结束时间
                DatePickerDialog end = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        String end = DateFormat.format("yyy-MM-dd", c).toString();
                        end = end.trim();
                        etEndTime.setText(end);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = null;
                        try {
                            parse = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // As with the start picker, endtime is set from the parsed text of the
                        // field, in seconds.
                        endtime = parse.getTime() / 1000;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                end.show();
                break;
            case R.id.btn_start:
                // A search restarts at page 1 with an empty list and sets isChoose, so later
                // refresh and load-more keep the date filter; the notify shows the empty list
                // until rows arrive.
                page = 1;
                dList.clear();
                isChoose = true;
                downloadshaixuancity(page, row, starttime, endtime);
                cityAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen drops the filter, so the next refresh or load-more sends no dates,
        // even though the date fields still show them; filtered rows are reloaded unfiltered.
        if (isChoose) {
            page = 1;
            dList.clear();
            cityAdapter.notifyDataSetChanged();
            downloadcity(page, row);
        }
        isChoose = false;
    }

    //查询筛选城市代理商列表
    private void downloadshaixuancity(int page, int row, long starttime, long endtime) {
        // Uses the same request and status handling as downloadcity, plus startTime and endTime; a
        // 403 retry reuses the captured page, row and bounds.
        final String cityId = ((MyApplication) getApplication()).cityId;
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.example/sxwInterface/mobile/agent/getCityAgentProfit", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //重置求和
                sumTotalMoney = 0;
                sumCityProfit = 0;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if(status == 1){
                        CityProfitResp cityProfitResp = gson.fromJson(response, CityProfitResp.class);
                        data = cityProfitResp.getData();
                        List<CityProfitRespData> cityProfitRespDatas = Arrays.asList(data);
                        dList.addAll(cityProfitRespDatas);
                        cityAdapter.notifyDataSetChanged();
                        //遍历集合获取其中的值
                        for (CityProfitRespData log : dList) {
                            sumCityProfit += log.getCityProfit();
                            sumTotalMoney += log.getTotalMoney();
                        }
                        tvCityProfits.setText("" + String.format("%.2f", sumCityProfit));
                        tvTotalMoneys.setText("" + String.format("%.2f", sumTotalMoney));
                    }else if(status == 403){
                        //重置token
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadshaixuancity(page, row, starttime, endtime);
                            }
                        });
                    }else{
                        // Any other status shows tips and resets both totals to 0.00; after a new
                        // search dList is already empty, so the list and the totals agree.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(CityProfitActivity.this,tips);
                        //清空错误数据
                        tvCityProfits.setText("0.00");
                        tvTotalMoneys.setText("0.00");
                        cityAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Applies the same page rollback as in downloadcity.
                if (page > 1 && CityProfitActivity.this.page == page) {
                    CityProfitActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("cityAgentId", "" + cityId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                // Bounds are sent as decimal seconds since the epoch.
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
}
