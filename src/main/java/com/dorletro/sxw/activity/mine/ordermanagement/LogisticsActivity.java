/*
 * Shows the shipment tracking screen for one order. It reads the courier code, tracking number,
 * courier name and goods image name from the launching intent, fills the header, and posts a
 * lookup to the express-info endpoint through Volley. The reply's "data" object is parsed with
 * Gson into trace records kept in the traces field, which the inner adapter reads directly
 * whenever it counts or binds rows. A 403 status refreshes the token through the application
 * object and then reissues the same request.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.logistics.LogisticData;
import com.dorletro.sxw.bean.response.logistics.LogisticDataTraces;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsActivity extends WhiteTitleBarActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.tv_logistics_service_phone)
    TextView tvLogisticsServicePhone;
    @BindView(R.id.rv)
    RecyclerView rv;


    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Null until the first successful reply, and replaced as a whole on each later one; the
     * adapter reports zero rows while it is null.
     */
    private LogisticDataTraces[] traces;

    // courier company name -> customer service hotline
    private Map<String, String> expressPhone = new HashMap<>(12);
    /**
     * Created only when both expCode and logisticsNum are present; the response handler calls
     * notifyDataSetChanged on it, so requests must only be sent after it exists.
     */
    private LogisticsAdapter adapter;

    {
        // The instance initializer runs before the constructor body, so the map is filled before
        // onCreate. Keys must equal the intent's courier name exactly, or the hotline view keeps
        // its layout text.
        expressPhone.put("圆通快递", "95554");
        expressPhone.put("顺丰快递", "95338");
        expressPhone.put("EMS快递", "11183");
        expressPhone.put("德邦物流", "95353");
        expressPhone.put("优速快递", "400-1111-119");
        expressPhone.put("中通快递", "95311");
        expressPhone.put("申通快递", "95543");
        expressPhone.put("天天快递", "4001-888-888");
        expressPhone.put("韵达快递", "95546");
        expressPhone.put("百世汇通快递", "400-956-5656");
        expressPhone.put("速尔快递", "400-882-2168");
        expressPhone.put("远成快运", "400-820-1646");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        tvTile.setText("物流跟踪");

        String expCode = getIntent().getStringExtra("expCode");
        String logisticsNum = getIntent().getStringExtra("logisticsNum");
        String logisticsName = getIntent().getStringExtra("logisticsName");
        String goodsImg = getIntent().getStringExtra("goodsImg");


        // Without either value no lookup is possible, so only the tip is shown and no adapter,
        // queue or request is created.
        if (TextUtils.isEmpty(expCode) || TextUtils.isEmpty(logisticsNum)) {
            Utils.showTips(this, this, "没有查到物流信息");
        } else {
            tvLogisticsName.setText(logisticsName);
            tvLogisticsNum.setText(logisticsNum);

            if (expressPhone.containsKey(logisticsName)) {
                String phone = expressPhone.get(logisticsName);

                tvLogisticsServicePhone.setText(phone);


            }

            // The image name is appended after a fixed host prefix, so goodsImg must be a relative
            // path on that host.
            Picasso.with(this)
                    .load("http://img.mall.example//" + goodsImg)
                    .into(ivGoods);

            // The adapter has nothing to read until a reply fills traces, so an empty list is
            // attached first and refreshed later.
            adapter = new LogisticsAdapter();
            rv.setAdapter(adapter);
            // reversed so the newest trace ends up at the top
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));


            requestQueue = Volley.newRequestQueue(this);
            gson = new Gson();

            // The only initial call; later calls come from the token-refresh retry with the same
            // two values.
            downloadLogisticsInfo(expCode, logisticsNum);


        }
    }

    private void downloadLogisticsInfo(final String expCode, final String logisticsNum) {
        // The form fields come from getParams and the token header from getHeaders. Volley calls
        // both when it sends the request, so a retry after a token refresh sends the new token.
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api2.mall.example/mallInterface/mobile/search/getJsonExpressInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing or non-numeric status throws JSONException, which is only
                            // logged below, leaving the list empty and showing no tip.
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                String data = jsonObject.getString("data");
                                LogisticData logisticData = gson.fromJson(data,
                                        LogisticData.class);
                                // Traces are stored in chronological order, oldest at index 0.
                                traces = logisticData.getTraces();

                                adapter.notifyDataSetChanged();

                                // With the reversed layout, the last index is drawn at the top.
                                // For 5 traces this scrolls to index 4, the newest entry.
                                rv.scrollToPosition(traces.length - 1);
                            } else if (status == 403) {
                                // token expired: refresh it and retry
                                ((MyApplication) getApplication()).updateToken(
                                        new OnTokenUpdatedListener() {
                                            @Override
                                            public void postUpdateToken() {
                                                // Reuses the final parameters captured by the outer
                                                // call, so the retry queries the same shipment.
                                                downloadLogisticsInfo(expCode, logisticsNum);
                                            }
                                        });

                            } else {
                                // optString yields an empty string when msgInfo is absent, so the
                                // tip may be blank.
                                String tips = jsonObject.optString("msgInfo");
                                Utils.showTips(LogisticsActivity.this,
                                        LogisticsActivity.this,
                                        tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, leaving the screen as it was with no message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("expCode", expCode);
                map.put("expressNum", logisticsNum);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Read at send time from the application object, which is also where updateToken
                // stores its result for retries.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(request);
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onClick(View view) {
        // Both back controls do the same thing and close the screen.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class LogisticsAdapter extends RecyclerView.Adapter<LogisticsHolder> {

        @Override
        public LogisticsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View inflate = View.inflate(LogisticsActivity.this, R.layout.item_logistics, null);


            return new LogisticsHolder(inflate);
        }

        @Override
        public void onBindViewHolder(LogisticsHolder holder, int position) {
            // Rows map one-to-one onto trace indexes, so position 0 is the oldest trace and sits
            // at the bottom of the reversed list.
            LogisticDataTraces trace = traces[position];
            // the last trace is the latest one and gets highlighted
            if (position == traces.length - 1) {
                holder.ivTraceCircle.setImageResource(R.drawable.icon_orange_wuliugenzong);
                holder.tvTraceTime.setTextColor(getResources().getColor(R.color.mainColor));
                holder.tvTraceStation.setTextColor(getResources().getColor(R.color.mainColor));

            } else {
                holder.ivTraceCircle.setImageResource(R.drawable.icon_gray_wuliugenzong);
                holder.tvTraceTime.setTextColor(getResources().getColor(R.color.fontColor3));
                holder.tvTraceStation.setTextColor(getResources().getColor(R.color.fontColor3));

            }

            holder.tvTraceStation.setText(trace.getAcceptStation());
            holder.tvTraceTime.setText(trace.getAcceptTime());

            // The connector lines join adjacent dots. Index 0 (the bottom row) keeps only its top
            // line, and the last index (the top row) keeps only its bottom line. With a single
            // trace, the position-0 branch wins, so that row shows only its top line even though
            // it is also highlighted as the latest.
            if (position == 0){
                holder.vTop.setVisibility(View.VISIBLE);
                holder.vBottom.setVisibility(View.INVISIBLE);
            }else if (position == traces.length - 1){
                holder.vTop.setVisibility(View.INVISIBLE);
                holder.vBottom.setVisibility(View.VISIBLE);
            }else {
                holder.vTop.setVisibility(View.VISIBLE);
                holder.vBottom.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 both before any reply arrives and when the reply has no traces, so binding
            // never runs against a null array.
            return traces == null || traces.length == 0 ? 0 : traces.length;
        }
    }

    /**
     * Holds the dot, station text, time text and the two connector views that onBindViewHolder
     * recolors and toggles for each row.
     */
    class LogisticsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_trace_circle)
        ImageView ivTraceCircle;
        @BindView(R.id.tv_trace_station)
        TextView tvTraceStation;
        @BindView(R.id.tv_trace_time)
        TextView tvTraceTime;
        @BindView(R.id.v_top)
        View vTop;
        @BindView(R.id.v_bottom)
        View vBottom;

        public LogisticsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
