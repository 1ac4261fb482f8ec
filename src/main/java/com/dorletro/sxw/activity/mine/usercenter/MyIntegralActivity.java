/*
 * Shows the signed-in user's points balance and a month-by-month, paged list of point records.
 * init binds the RecyclerView to an adapter that shares beanList, creates one Volley queue, then
 * sends two POST requests. getUserIntergral fills the balance and this month's gained and spent
 * totals, and getData fetches one page of records for the year-month held in date. Scrolling near
 * the end raises page and calls getData again for the same month. Picking a month from the
 * DatePicker clears the list and restarts at page 0. Both requests send the user id as a form
 * field and the application token as a header, and a 403 status refreshes the token and repeats
 * the same request.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.adapter.merchant.AdapterIntegral2;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.integral.IntegralBean;
import com.dorletro.sxw.bean.response.integral.IntegralResp;
import com.dorletro.sxw.interfaces.AdapterBackListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.DateUtil;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.integral_iv_back)
    ImageView integral_iv_back;
    @BindView(R.id.integral_num)
    TextView integral_num;
    @BindView(R.id.integral_income)
    TextView integral_income;
    @BindView(R.id.integral_expend)
    TextView integral_expend;
    @BindView(R.id.integral_recycle)
    RecyclerView integral_recycle;
    @BindView(R.id.integral_header_relative)
    RelativeLayout integral_header_relative;
    @BindView(R.id.integral_header_time)
    TextView integral_header_time;
    @BindView(R.id.integral_header_income)
    TextView integral_header_income;
    @BindView(R.id.integral_header_expend)
    TextView integral_header_expend;
    @BindView(R.id.integral_header_calendar)
    ImageView integral_header_calendar;

    /**
     * Created in onCreate before init, so it exists before either request can answer.
     */
    private Gson gson;
    /**
     * Both request methods add to this one queue, so they may only be called after init has
     * created it.
     */
    private RequestQueue requestQueue;
    private AdapterIntegral2 adapterIntegral;
    private LinearLayoutManager layoutManager;

    /**
     * Month totals from the latest successful getData response; replaced on every page and may
     * become null when the response lacks them.
     */
    private IntegralBean.DataBean.JifenBean monthBean;
    /**
     * The same list instance is handed to the adapter, so the addAll, clear and remove calls here
     * show on screen only after notifyDataSetChanged.
     */
    private List<IntegralBean.DataBean.OrderDetailsBean> beanList;

    /**
     * Year and month joined by a dash; sent as the time parameter, shown in the header and split
     * again by setDatePicker.
     */
    private String date;
    /**
     * Record count of the last page as returned, counted before delete filters it. For example, 20
     * records allow a next page, while 12 stop further loading.
     */
    private int itemSize;   //一页的数据大小，是否还有下一页
    /**
     * Sent as the page parameter. It is raised by the scroll listener and reset to 0 when a new
     * month is picked.
     */
    private int page = 0;//当前页
    private int rows = 20;//显示数量
    /**
     * Blocks the scroll listener from sending more page requests while one is pending; both the
     * success and error listeners clear it.
     */
    private boolean loading = false;// 是否正在加载

    private int clickPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        Utils.setStatubarColor(this,"black");
        gson = new Gson();
        init();
    }

    /**
     * Runs once from onCreate. The queue and date are set before the first two requests, and the
     * adapter is attached before any data arrives.
     */
    private void init() {
        monthBean = new IntegralBean.DataBean.JifenBean();
        beanList = new ArrayList<>();
        beanList=new ArrayList<>();
        adapterIntegral=new AdapterIntegral2(this,beanList);
        layoutManager=new LinearLayoutManager(this);
        integral_recycle.setLayoutManager(layoutManager);
        integral_recycle.setAdapter(adapterIntegral);

        // An adapter click opens the same year-month picker as the calendar icon, preselected with
        // the current date value.
        adapterIntegral.setAdapterListener(new AdapterBackListener() {
            @Override
            public void backListener(View v,int position) {
                setDatePicker(date);
            }
        });

        //滑动监听
        integral_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                 LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
                //当前总条数
                int totalItemCount=layoutManager.getItemCount();
                //当前可见最后position
                int lastVisibleItem=layoutManager.findLastVisibleItemPosition();
                // With 20 items, a last visible position of 17 gives 20 >= 20 and returns. A
                // position of 18 gives 20 >= 21, which is false, so loading is considered only
                // when one of the last two rows is visible.
                if (loading || totalItemCount >=lastVisibleItem+3) {
                    // 正在加载中，或者未滑动到最后一条Item，不执行后续操作
                    return;
                }else {
                    // A page shorter than rows means the server has no more records for this
                    // month, so nothing further is requested.
                    if(itemSize>=rows){ //只有当itemSize大于等于rows的情况下，才进行下一页判断
                        // 滑动到最后一条Item，开始加载下一页
                        page++;
                        getData(date);
                        loading=true;
                    }
                }
            }
        });

        requestQueue= Volley.newRequestQueue(this);
        // The starting month comes from DateUtil. It becomes the first header text and the first
        // time parameter.
        date= DateUtil.getCurrentDateM();
        integral_header_time.setText(date);
        getUserIntergral();
        getData(date);


    }

    @OnClick({R.id.integral_iv_back,R.id.integral_header_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integral_iv_back:
                finish();
                break;
            case R.id.integral_header_calendar:
                setDatePicker(date);
                break;
            default:
                break;
        }
    }

    /**
     * createTime is read as seconds and multiplied by 1000 for DateUtil.dataM; for example,
     * 1500000000 becomes 1500000000000 ms. An empty list leaves the header unchanged, and position
     * must be inside the list.
     */
    private void setTimeTitle(int position) {
        if(beanList!=null&&beanList.size()>0){
            String timeStringOne=String.valueOf(beanList.get(position).getCreateTime());
            long timeLongone=Long.parseLong(timeStringOne)*1000;
            String timeOne=DateUtil.dataM(timeLongone);
            integral_header_time.setText(timeOne);
        }
    }

    /**
     * Mode 1 is year-month, as the comment below says. Selectable dates run from the start of 1950
     * to today.
     */
    private void setDatePicker(String dateYM){
        // 年月模式
        DatePicker picker = new DatePicker(this, 1);
        picker.setRangeStart(1950, 1, 1);//开始日期
        picker.setRangeEnd(DateUtil.getCurrentYear(),DateUtil.getCurrentMonth(),DateUtil.getCurrentDay());//结束日期
        //设置日期的时候在控件默认显示当前的日期
        String[] timeLen=dateYM.split("-");
        if(timeLen.length>1){
            int year=Integer.parseInt(timeLen[0]);
            int month=Integer.parseInt(timeLen[1]);
            picker.setSelectedItem(year,month);
        }
        //设置监听的日期
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Builds date in the same year-dash-month shape that split reads back above.
                date=year+"-"+month;
                integral_header_time.setText(date);
                // Clears the old month's rows on screen before fetching, and resets page so the
                // new month starts from its first page.
                beanList.clear();
                adapterIntegral.notifyDataSetChanged();
                page=0;
                getData(date);
            }
        });
        picker.show();
    }

    /**
     * Removes every record with a score of zero or less. It uses the iterator's remove so the list
     * can change during the loop, and it scans the whole list after every page.
     */
    private void delete(){
        Iterator<IntegralBean.DataBean.OrderDetailsBean> it=beanList.iterator();
        while (it.hasNext()){
            IntegralBean.DataBean.OrderDetailsBean bean=it.next();
            if(bean.getScore()<=0){
                it.remove();
            }
        }
    }

    private void getUserIntergral(){
        StringRequest resultRequest=new StringRequest(Request.Method.POST, "https://api2.points-service.example/sxwInterface/mobile/score/findUserScoreMonth", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // Status 1 is success and 403 triggers a token refresh. Any other status shows
                    // the server's tips text. A missing status or tips key throws JSONException,
                    // which is caught, so nothing is shown.
                    int status=jsonObject.getInt("status");
                    String tips=jsonObject.getString("tips");
                    if(status==1){
                        IntegralResp intergralResp=gson.fromJson(response,IntegralResp.class);
                        // The balance and monthly figures are cast to int, which drops any
                        // fraction; for example, 12.8 shows as 12.
                        int integral= (int) intergralResp.getData().getUserJifen().getBalanceScore();
                        int pay= (int) intergralResp.getData().getUserScoreMonth().getZhichu();
                        int profit= (int) intergralResp.getData().getUserScoreMonth().getMonthScore();
                        integral_num.setText(String.valueOf(integral));
                        integral_income.setText("当月获得："+String.valueOf(profit));
                        integral_expend.setText("当月支出："+String.valueOf(pay));
                    }else if(status==403){
                        //token过期刷新
                        MyApplication myApplication=(MyApplication)getApplication();
                        // Repeats the whole request once updateToken reports back, so the new
                        // token is read again in getHeaders.
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                getUserIntergral();
                            }
                        });
                    }else {
                        ToastUtil.showToast(MyIntegralActivity.this,tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.toString();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                // The user id from Net is sent as a decimal string.
                map.put("userId",String.valueOf(Net.getUserId(MyIntegralActivity.this).intValue()));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                MyApplication myApplication=(MyApplication)getApplication();
                // The token is read when Volley builds the request, so a request sent after a
                // refresh carries the new value.
                String token=myApplication.token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(resultRequest);
    }

    /**
     * time is captured by the listener and the body builder, so a token retry asks for the same
     * month; page and rows are read when the request is built.
     */
    private void getData(String time){
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://api2.points-service.example/sxwInterface/mobile/score/findOrderDetails", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before parsing, so a parse failure does not block later scroll loads.
                loading=false;
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int status=jsonObject.getInt("status");
                    String tips=jsonObject.getString("tips");
                    if(status==1){
                        IntegralBean interBean=gson.fromJson(response,IntegralBean.class);
                        monthBean=interBean.getData().getJifen();
                        // Taken before delete runs, so filtered records still count toward
                        // deciding whether a next page exists.
                        itemSize=interBean.getData().getOrderDetails().size();
                        // Appends the page to the records already shown, then filters the whole
                        // list.
                        beanList.addAll(interBean.getData().getOrderDetails());
                        delete();
                        // Null month totals are shown as zero gained and zero spent.
                        if(monthBean!=null){
                            integral_header_income.setText("获得积分："+String.valueOf((int)monthBean.getScore()));
                            integral_header_expend.setText("支出积分："+String.valueOf((int)monthBean.getZhichu()));
                        }else {
                            integral_header_income.setText("获得积分：0");
                            integral_header_expend.setText("支出积分：0");
                        }
                        // After each page the header shows the month of the first record in the
                        // list, replacing the picked text whenever the list is non-empty.
                        setTimeTitle(0);
                        adapterIntegral.notifyDataSetChanged();
                    }else if(status==403){
                        //token过期刷新
                        MyApplication myApplication=(MyApplication)getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Repeats the request for the same month after the token refresh;
                                // the page number is whatever the field holds at that moment.
                                getData(time);
                            }
                        });
                    }else {
                        ToastUtil.showToast(MyIntegralActivity.this,tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the flag on a network error lets the next scroll near the end send a
                // request again.
                loading=false;
                error.toString();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                map.put("userId",String.valueOf(Net.getUserId(MyIntegralActivity.this).intValue()));
                map.put("time",time);
                // Read when Volley builds the body, so this is the page value current at send
                // time.
                map.put("page",String.valueOf(page));
                map.put("rows",String.valueOf(rows));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                MyApplication myApplication=(MyApplication)getApplication();
                String token=myApplication.token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }


}
