/*
 * Searches union merchants by name. The search button reads the trimmed text from the input field
 * and POSTs a non-empty key through the app-wide Volley queue, with the application's token as a
 * header. A status-1 reply replaces the merchants array, which MerchantAdapter reads directly for
 * both its count and its rows, and then refreshes the list. A 403 reply asks MyApplication for a
 * new token and repeats the same search once the token is stored. Every request carries the
 * activity's tag so onDestroy can cancel whatever is still pending, and tapping a row opens
 * MerchantDetailActivity with that merchant's id.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.unionshop.allmerchants.AllMerchantsRespDataMerchantLists;
import com.dorletro.sxw.utils.ToastUtil;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索联盟商家（按商家名称）
 */
public class SerchActivity extends WhiteTitleBarActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The latest search result, shared with MerchantAdapter. It stays null until the first
     * status-1 reply, and getItemCount treats null as zero rows.
     */
    private AllMerchantsRespDataMerchantLists[] merchants;
    private MerchantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch);
        ButterKnife.bind(this);
        // The adapter is attached before any result exists, so the list starts empty instead of
        // reading a null array.
        adapter = new MerchantAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming makes a key of only spaces count as empty, so it gets the prompt
                // instead of a request.
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showToast(this, "请输入商家名称");
                } else {
                    searchMerchants(key);
                }
                break;
        }
    }

    // 搜索商家，isMerchant传值为0
    private void searchMerchants(final String key) {
        // Volley delivers both listeners on the main thread, so they can update the adapter and
        // show toasts directly.
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.unionshop.example/shopInterface/mobile/search/searchGoodLists", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // The whole array is replaced, not appended to, so each search shows only
                        // its own first page of up to 20 results (page 1, rows 20 in getParams).
                        merchants = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), AllMerchantsRespDataMerchantLists[].class);
                        adapter.notifyDataSetChanged();
                        // An empty result still refreshes the list first, which clears the
                        // previous search, and then shows the not-found toast.
                        if (merchants.length == 0) {
                            ToastUtil.showToast(SerchActivity.this, "没有找到相关商家");
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries with the same captured key. The repeated request calls
                                // getHeaders again when it is sent, so it carries the refreshed
                                // token.
                                searchMerchants(key);
                            }
                        });
                    } else {
                        ToastUtil.showToast(SerchActivity.this, jsonObject.optString("tips"));
                    }
                } catch (JSONException e) {
                    // Unparseable JSON or a missing status or data field ends here, which leaves
                    // the list as it was and shows the user nothing.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(SerchActivity.this, "网络状况不佳，请稍后再试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form fields for the POST body. Because page and rows are fixed, this screen
                // never asks for a second page.
                Map<String, String> map = new HashMap<>();
                map.put("isMerchant", "0");
                map.put("searchType", "1");
                map.put("searchKeyName", key);
                map.put("page", "1");
                map.put("rows", "20");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read from the application object when Volley sends the request, not
                // when the request object is built.
                map.put("token", ((MyApplication) getApplication()).token);
                return map;
            }
        };
        // This tag is what cancelAll in onDestroy matches.
        request.setTag("SerchActivity");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request cancelled by tag delivers to neither listener, so no reply touches the
        // activity after it is destroyed.
        MyApplication.getHttpQueue().cancelAll("SerchActivity");
    }

    class MerchantAdapter extends RecyclerView.Adapter<MerchantHolder> {
        @Override
        public MerchantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MerchantHolder(View.inflate(parent.getContext(), R.layout.shop_merchant_item, null));
        }

        @Override
        public void onBindViewHolder(MerchantHolder holder, int position) {
            // Indexes straight into the shared array. Positions stay in range because getItemCount
            // returns its length and notifyDataSetChanged follows every replacement.
            final AllMerchantsRespDataMerchantLists merchant = merchants[position];
            holder.goodsName.setText(merchant.getMerchantName());
            holder.address.setText(merchant.getAddress());
            Picasso.with(MyApplication.getContext()).load("http://img.unionshop.example//" + merchant.getShopImg()).fit().into(holder.ivGoods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SerchActivity.this, MerchantDetailActivity.class);
                    // Only the id is handed over, under the merchantId extra.
                    intent.putExtra("merchantId", merchant.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return merchants == null ? 0 : merchants.length;
        }
    }

    /**
     * Looks up the three child views of shop_merchant_item once per holder, so rebinding only sets
     * their contents.
     */
    class MerchantHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView goodsName;
        TextView address;

        public MerchantHolder(View itemView) {
            super(itemView);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            goodsName = (TextView) itemView.findViewById(R.id.goodsName);
            address = (TextView) itemView.findViewById(R.id.address);
        }
    }
}
