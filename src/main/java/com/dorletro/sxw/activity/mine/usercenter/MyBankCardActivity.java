/*
 * Shows the user's bank cards in a list that can switch between ascending and descending order. On
 * creation the screen binds its views and posts a request with the user id and token. It also sets
 * up a list adapter that reads the shared data array. A successful reply replaces that array,
 * sorts it in descending order and refreshes the list. A 403 status refreshes the token and
 * repeats the request, and any other status shows the reply's tips text. The sort icons reorder
 * the same array in place, and a missing or empty array shows the no-data view instead.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dorletro.sxw.bean.response.userposbankinfo.UserPosBankInfoResp;
import com.dorletro.sxw.bean.response.userposbankinfo.UserPosBankInfoRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBankCardActivity extends AppCompatActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_descend)
    ImageView ivDescend;
    @BindView(R.id.bank_no_data_relative)
    RelativeLayout bank_no_data_relative;
    @BindView(R.id.iv_ascend)
    ImageView ivAscend;

    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Card records from the last successful reply, null until then. Both sort methods reorder it
     * in place and the adapter reads it directly, so each change must be followed by
     * notifyDataSetChanged.
     */
    private UserPosBankInfoRespData[] data;
    private BankCardAdapter adapter;
    @BindView(R.id.tv_tile)
    TextView tvTile;


    /**
     * Both back controls close the screen. Each sort icon marks itself selected, clears the other
     * icon and reorders the list.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.iv_descend, R.id.iv_ascend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;

            //返回
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_descend:
                ivDescend.setSelected(true);
                ivAscend.setSelected(false);
                descend();
                break;
            case R.id.iv_ascend:
                ivAscend.setSelected(true);
                ivDescend.setSelected(false);
                asend();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true, this);
        tvTile.setText("我的银行卡");
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // Volley delivers the reply on the main thread after onCreate returns, so the adapter
        // created below already exists when the reply handler uses it.
        downloadPostBankCardInfos();
        adapter = new BankCardAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping the queue keeps pending requests from being dispatched after the screen is
            // gone.
            requestQueue.stop();
        }
    }

    /**
     * 升序
     */
    private void asend() {
        // Sorts by the records' own natural ordering. A null or empty array shows the no-data view
        // and leaves the list as it is.
        if (data != null && data.length != 0) {
            bank_no_data_relative.setVisibility(View.GONE);
            Arrays.sort(data);
            adapter.notifyDataSetChanged();

        } else {
            bank_no_data_relative.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 降序排列
     */
    private void descend() {
        if (data != null && data.length != 0) {
            bank_no_data_relative.setVisibility(View.GONE);
            Arrays.sort(data);
            // Reverses the ascending result by swapping mirrored pairs up to the midpoint. With
            // three records only i = 0 runs, swapping indexes 0 and 2 and leaving the middle one.
            // With four records, i = 0 and 1 swap 0 with 3 and 1 with 2.
            for (int i = 0; i < data.length / 2; i++) {
                UserPosBankInfoRespData temp = data[i];
                data[i] = data[data.length - 1 - i];
                data[data.length - 1 - i] = temp;
            }
            adapter.notifyDataSetChanged();
        } else {
            bank_no_data_relative.setVisibility(View.VISIBLE);
        }

    }

    private void downloadPostBankCardInfos() {
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/sxwInterface/mobile/user/getUserPosBankInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.optInt("status");
                            if (status == 1) {//success
                                // Gson maps the whole reply onto the response type, and its data
                                // array replaces the list contents.
                                UserPosBankInfoResp userPosBankInfoResp = gson.fromJson(s, UserPosBankInfoResp.class);
                                data = userPosBankInfoResp.getData();
                                // The first load is shown in descending order, so the descend icon
                                // is marked selected to match. An empty result shows the no-data
                                // view.
                                descend();
                                ivDescend.setSelected(true);
                                adapter.notifyDataSetChanged();

                            } else if (status == 403) {//Token过期
                                // After the application refreshes the token, the callback sends
                                // the same request again. The new request reads the refreshed
                                // token in getHeaders.
                                MyApplication application = (MyApplication) getApplication();
                                application.updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        downloadPostBankCardInfos();
                                    }
                                });
                            } else {
                                // getString throws JSONException when the reply has no tips key,
                                // and the catch below only prints the stack trace.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(MyBankCardActivity.this, tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The user id goes into the POST form body as a decimal string; for example, 42
                // becomes "42".
                int userId = Net.getUserId(MyBankCardActivity.this);
                map.put("userId", userId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when Volley builds the headers, not when the request object is
                // created.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Holds one row's four text views, which ButterKnife binds to the item view in the
     * constructor.
     */
    class BankCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_card_num)
        TextView tvBankCardNum;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_pay_num)
        TextView tvPayNum;

        BankCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BankCardAdapter extends RecyclerView.Adapter<BankCardHolder> {

        @Override
        public BankCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(MyBankCardActivity.this, R.layout.pos_bank_card_item, null);

            return new BankCardHolder(view);
        }

        @Override
        public void onBindViewHolder(BankCardHolder holder, int position) {
            // getItemCount already returns 0 for a null array, so this guard only matters if data
            // changes between counting and binding.
            if (data != null && data.length != 0) {
                UserPosBankInfoRespData userPosBankInfoRespData = data[position];
                String bankCardNum = userPosBankInfoRespData.getBankCardNum();
                String bankName = userPosBankInfoRespData.getBankName();
                long createTime = userPosBankInfoRespData.getCreateTime();
                int payNum = userPosBankInfoRespData.getPayNum();
                // Only the last four characters are shown after a fixed mask; for example, a
                // number ending in 6789 appears as "*** *** *** 6789". The number must have at
                // least four characters, or substring throws.
                int length = bankCardNum.length();
                String lastFour = bankCardNum.substring(length - 4, length);
                holder.tvBankCardNum.setText("*** *** *** " + lastFour);
                holder.tvBankName.setText(bankName);
                DateFormat df = new DateFormat();
                // createTime is taken as seconds and multiplied by 1000 to get the milliseconds
                // Date expects; for example, 86400 becomes 86,400,000 ms, one day after the epoch.
                CharSequence createDate = df.format("yyyy-MM-dd", new Date(createTime * 1000));

                holder.tvCreateTime.setText(createDate);
                // Appending an empty string turns the count into text, so setText gets a
                // CharSequence instead of an int, which it would treat as a resource id.
                holder.tvPayNum.setText(payNum + "");
            }
        }


        @Override
        public int getItemCount() {
            return data == null ? 0 : data.length;
        }
    }
}
