/*
 * Shows an agent's POS applications in a RecyclerView, with tabs that filter by review state and a
 * search box that matches an order number. onCreate builds the Volley queue and Gson and starts
 * the first download for every state. Each tab click clears the shared dList, stores its state in
 * shState and downloads again. The search posts the current shState with the typed text to a
 * second endpoint. Both request paths append to dList and refresh MyAdapter, and on status 403
 * they refresh the token and resend the same request; tapping a row opens the detail screen with
 * the row's oid.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.agentPos.AgnetPosApplyResp;
import com.dorletro.sxw.bean.response.agentPos.AgnetPosApplyRespData;
import com.dorletro.sxw.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理人中心-》POS申请列表-
 */

public class AgentPosApplyActivity extends Activity {


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_daishenhe)
    TextView tvDaishenhe;
    @BindView(R.id.rl_to_pay)
    RelativeLayout rlToPay;
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.rl_to_deliver)
    RelativeLayout rlToDeliver;
    @BindView(R.id.tv_beijujue)
    TextView tvBeijujue;
    @BindView(R.id.rl_to_take)
    RelativeLayout rlToTake;
    @BindView(R.id.v_daishenhe)
    View vDaishenhe;
    @BindView(R.id.v_yiwancheng)
    View vYiwancheng;
    @BindView(R.id.v_beijujue)
    View vBeijujue;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.actvSubject)
    EditText actvSubject;
    @BindView(R.id.rv)
    RecyclerView rv;
    private RequestQueue requestQueue;
    private Gson gson;

    /**
     * Review-state filter values sent as the shState parameter; the all-states filter sends an
     * empty string.
     */
    public static final String SHSTATE_DAISHENHE = "0";
    public static final String SHSTATE_YIWANCHNEG = "1";
    public static final String SHSTATE_BEIJUJUE = "2";
    public static final String SHSTATE_ALL = "";
    private List<AgnetPosApplyRespData> dList = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Every tab click and search sets this back to 1, and no shown code increments it.
     */
    int page = 1;
    /**
     * Sent as the text "2147483647" in the row parameter.
     */
    int row = Integer.MAX_VALUE;
    /**
     * Filter of the selected tab; the search reuses it, so a search only covers the tab that is
     * shown.
     */
    private String shState = SHSTATE_ALL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agentposapply_activity);
        ButterKnife.bind(this);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // The download is queued before the adapter exists. Volley delivers responses on the main
        // thread after onCreate has returned, so adapter is assigned by the time onResponse calls
        // notifyDataSetChanged.
        downloadagent(shState, page, row);

        adapter = new MyAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // This highlights the all tab without setting tvPre. That is why the other tab cases clear
        // tvAll and vAll themselves on the first switch.
        tvAll.setSelected(true);
        vAll.setSelected(true);

    }

    /**
     * The parameters are final so the anonymous listener and request classes can capture them.
     * They shadow the fields of the same names, so a 403 retry resends exactly these values.
     */
    private void downloadagent(final String shState, final int page, final int row) {
        // agentId is read once, when the request is built. The token, by contrast, is read in
        // getHeaders when Volley sends the request, so a retry after updateToken carries the new
        // token.
        final String agentId = ((MyApplication) getApplication()).agentId;

        //地址
        String url = "https://api.appserver.example/sxwInterface/mobile/agent/agentPosApply";
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // On success, rows are appended rather than replacing the list. Callers clear
                    // dList first, so one filter's results never mix with another's.
                    if (status == 1) {

                        AgnetPosApplyResp agnetPosApplyResp = gson.fromJson(response, AgnetPosApplyResp.class);
                        List<AgnetPosApplyRespData> data = agnetPosApplyResp.getData();
                        for (AgnetPosApplyRespData agnetPosApplyRespData : data) {
                            dList.add(agnetPosApplyRespData);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        //更新token值
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The retry goes through this same method, so a repeated 403
                                // triggers another token update and another retry.
                                downloadagent(shState, page, row);
                            }
                        });
                    } else {
                        // For any other status the server's tips text is shown. If "tips" is
                        // absent, getString throws a JSONException, which the catch below
                        // swallows, and no toast appears.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(AgentPosApplyActivity.this, tips);
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network failures are ignored, so the list stays as the caller left it, which is
            // usually just cleared.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            //添加请求参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();
                // Concatenating with "" turns a null agentId into the literal text "null".
                map.put("buyId", agentId + "");
                map.put("buyType", "1");
                // For the all tab this sends an empty value, not an omitted key.
                map.put("shState", shState + "");
                map.put("page", page + "");
                map.put("row", row + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the token header is sent; a null token is put into the map as is.
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        //发送请求
        requestQueue.add(request);
    }

    /**
     * The last tab text and underline that were highlighted, so the next click can unselect them.
     * Both stay null until a tab is clicked.
     */
    private TextView tvPre;
    private View vPre;

    @OnClick({R.id.tv_all, R.id.tv_daishenhe, R.id.tv_yiwancheng, R.id.tv_beijujue, R.id.ll_back, R.id.tv_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_all://全部
                // The old rows are removed and the view is refreshed before the request goes out,
                // so stale rows are not shown while the new filter loads.
                dList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                shState = SHSTATE_ALL;
                downloadagent(SHSTATE_ALL, page, row);
                        /*初始化*/
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }

                tvAll.setSelected(true);
                vAll.setSelected(true);

                tvPre = tvAll;
                vPre = vAll;

                break;
            case R.id.tv_daishenhe://审核中
                shState = SHSTATE_DAISHENHE;
                dList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                downloadagent(SHSTATE_DAISHENHE, page, row);
                /*初始化*/
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }

                tvDaishenhe.setSelected(true);
                vDaishenhe.setSelected(true);

                // tvPre may still be null while the all tab is highlighted from onCreate, so the
                // all tab is unselected explicitly here.
                tvAll.setSelected(false);
                vAll.setSelected(false);

                tvPre = tvDaishenhe;
                vPre = vDaishenhe;
                break;

            case R.id.tv_yiwancheng://审核通过
                shState = SHSTATE_YIWANCHNEG;
                dList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                downloadagent(SHSTATE_YIWANCHNEG, page, row);
                /*初始化*/
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }

                tvYiwancheng.setSelected(true);
                vYiwancheng.setSelected(true);

                tvAll.setSelected(false);
                vAll.setSelected(false);

                tvPre = tvYiwancheng;
                vPre = vYiwancheng;

                break;
            case R.id.tv_beijujue:
                shState = SHSTATE_BEIJUJUE;
                /**审核未通过**/
                dList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                downloadagent(SHSTATE_BEIJUJUE, page, row);
                /*初始化*/
                if (tvPre != null && vPre != null) {
                    tvPre.setSelected(false);
                    vPre.setSelected(false);
                }

                tvAll.setSelected(false);
                vAll.setSelected(false);

                tvBeijujue.setSelected(true);
                vBeijujue.setSelected(true);

                tvPre = tvBeijujue;
                vPre = vBeijujue;
                break;
            // The search first empties the list, so its results replace the tab's rows instead of
            // being appended to them.
            case R.id.tv_start://搜索
                if (dList.size() > 0) {
                    dList.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden using the search field's window token.
                imm.hideSoftInputFromWindow(actvSubject.getWindowToken(), 0);

                // The trimmed text is sent as orderSn; an empty box sends an empty string.
                String trim = actvSubject.getText().toString().trim();
                downloadactv(shState, trim);
                break;
        }
    }

    /**
     * Unlike downloadagent, this reads page and row from the fields, inside getParams, when Volley
     * builds the body. agentId is also read there.
     */
    private void downloadactv(final String shState, final String trim) {

        //地址
        String url = "https://api.appserver.example/sxwInterface/mobile/agent/aPosApplySearch";
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        AgnetPosApplyResp agnetPosApplyResp = gson.fromJson(response, AgnetPosApplyResp.class);
                        List<AgnetPosApplyRespData> data = agnetPosApplyResp.getData();
                        for (AgnetPosApplyRespData agnetPosApplyRespData : data) {
                            dList.add(agnetPosApplyRespData);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        //更新token值
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The 403 retry resends the captured state and text, so switching
                                // tabs in between does not change what is retried.
                                downloadactv(shState, trim);
                            }
                        });
                    } else {
                        // The adapter is refreshed before the tips text is read, so the cleared
                        // list is redrawn even if "tips" is missing and the JSONException is
                        // thrown.
                        adapter.notifyDataSetChanged();
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(AgentPosApplyActivity.this, tips);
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
            //添加请求参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();
                String agentId = ((MyApplication) getApplication()).agentId;
                map.put("buyId", agentId + "");
                map.put("buyType", "1");
                map.put("shState", shState);
                map.put("orderSn", trim);
                map.put("page", page + "");
                map.put("row", row + "");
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
        //发送请求
        requestQueue.add(request);
    }

    //适配器
    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item's root layout parameters are not
            // resolved against the RecyclerView.
            View itemView = View.inflate(AgentPosApplyActivity.this, R.layout.agent_posapply_item, null);
            MyHolder holder = new MyHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            AgnetPosApplyRespData agnetPosApplyRespData = dList.get(position);
            String address = agnetPosApplyRespData.getAddress();
            // insertTime is treated as seconds since the epoch and multiplied into milliseconds in
            // long arithmetic. For example, 86400 becomes 86,400,000 ms, one day after the epoch,
            // and is formatted in the device's default time zone.
            long insertTime = agnetPosApplyRespData.getInsertTime();
            Date dat = new Date(insertTime * 1000);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(dat);
            // A new formatter is created on every bind; the result keeps only year, month and day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String dateText = format.format(gc.getTime());

            double orderPrice = agnetPosApplyRespData.getOrderPrice();
            String linkName = agnetPosApplyRespData.getLinkName();
            int orderWide = agnetPosApplyRespData.getOrderWide();
            String orderSn = agnetPosApplyRespData.getOrderSn();
            String mobilePhone = agnetPosApplyRespData.getMobilePhone();

            holder.tvAddress.setText(address);
            holder.tvInsertTime.setText(dateText + "");
            holder.tvLinkName.setText(linkName);
            // The double is concatenated directly, so 12.5 shows as "￥12.5" and 10 as "￥10.0".
            holder.tvOrderPrice.setText("￥" + orderPrice + "");
            holder.tvMobilePhone.setText(mobilePhone);
            holder.tvOrderSn.setText(orderSn);
            // Captured for the click listener. Each bind replaces the listener, so a recycled
            // holder opens the order of the row it now shows.
            final int oid = agnetPosApplyRespData.getOid();
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgentPosApplyActivity.this, AgentPosApplyDaetailActivity.class);
                    intent.putExtra("oid", oid);
                    startActivity(intent);
                }
            });
            // Maps states 0, 1 and 2 to icons. Any other value sets no image, so the holder keeps
            // whatever the layout or an earlier bind left there.
            if (orderWide == 0) {
                holder.ivOrderWide.setImageResource(R.drawable.icon_daichuli);
            }
            if (orderWide == 1) {
                holder.ivOrderWide.setImageResource(R.drawable.icon_yiwancheng);
            }
            if (orderWide == 2) {
                holder.ivOrderWide.setImageResource(R.drawable.icon_beijujue);
            }
        }

        @Override
        public int getItemCount() {
            // dList is created at field initialisation and never reassigned in this class, so the
            // count follows the list's current size.
            return dList == null ? 0 : dList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onViewRecycled(MyHolder holder) {
            if (holder instanceof MyHolder) {
                super.onViewRecycled(holder);
            }
        }
    }

    //ViewHolder
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orderSn)
        TextView tvOrderSn;
        @BindView(R.id.iv_orderWide)
        ImageView ivOrderWide;
        @BindView(R.id.tv_insertTime)
        TextView tvInsertTime;
        @BindView(R.id.tv_orderPrice)
        TextView tvOrderPrice;
        @BindView(R.id.tv_linkName)
        TextView tvLinkName;
        @BindView(R.id.tv_mobilePhone)
        TextView tvMobilePhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public MyHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views inside this row's itemView rather than the
            // activity's layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
