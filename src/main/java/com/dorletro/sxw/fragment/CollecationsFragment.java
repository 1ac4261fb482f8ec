/*
 * Shows the signed-in user's collected items. Each time the fragment resumes, it reads the stored
 * user id and opens the login screen if there is none; otherwise it posts a Volley request
 * carrying the user id and a token header. The response status picks the path: 1 parses the list
 * and prepares the recycler view with its empty view, 403 asks the application to refresh the
 * token and then repeats the whole download, and any other status also prepares the recycler view.
 * A back link leaves for the main screen.
 */
package com.dorletro.sxw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.collecation.CollecationBean;
import com.dorletro.sxw.bean.response.collecation.CollecationListResp;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.view.EmptyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollecationsFragment extends Fragment {


    @BindView(R.id.rv_supplier)
    EmptyRecyclerView rvSupplier;
    @BindView(R.id.goto_shop)
    LinearLayout goto_shop;
    @BindView(R.id.go_back)
    TextView go_back;


    private Gson gson;

    private RequestQueue requestQueue;

    /**
     * Set at the start of each download and read later by getParams when Volley builds the body,
     * so the request sends the id current at that download.
     */
    private int userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collecation, container, false);
        // Must run before listener(), because go_back is only injected by this call.
        ButterKnife.bind(this, view);
        listener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onResume always follows onViewCreated, so the queue and parser exist before the first
        // download; a new queue is built each time the view is recreated.
        requestQueue = Volley.newRequestQueue(getContext());
        gson = new Gson();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the login screen or another activity reloads
        // the list.
        downloadShoppingCartInfo();
    }




    /**
     * 下载收藏信息
     */

    private void downloadShoppingCartInfo() {
        userId = Net.getUserId(getContext());
        // A zero id is treated as not signed in: the login screen is opened and no request is
        // sent.
        if (userId == 0) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            Request<String> request = new StringRequest(Request.Method.POST, "https://api2.mall.example/mallInterface/mobile/collect/selectCollect", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i("ShoppingCartFragment", response);
                    try {
                        // A body that is not JSON or has no status throws here and only prints a
                        // stack trace in the catch below.
                        int status = new JSONObject(response).getInt("status");
                        if (status == 1) {
                            CollecationBean collecationListResp = gson.fromJson(response, CollecationBean.class);
                            List<CollecationBean.DataBean> dataBean = collecationListResp.getData();
                            // Each entry's cart items are only logged; nothing is kept.
                            for (CollecationBean.DataBean data:dataBean){
                              List<CollecationBean.DataBean.CartItemsBean> datas=  data.getCartItems();
                                Log.d("CollecationsFragment","" + datas);
                            }
                            rvSupplier.setEmptyView(goto_shop);
                            rvSupplier.setLayoutManager(new LinearLayoutManager(getContext()));

                        } else if (status == 403) {
                            // The response may arrive after the fragment is detached; then there
                            // is no activity and the token refresh is skipped.
                            if (getActivity() == null) return;
                            MyApplication application = (MyApplication) getActivity().getApplication();
                            // After the refresh, the callback reruns the whole download, which
                            // checks the user id again and picks up the new token in getHeaders.
                            application.updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    downloadShoppingCartInfo();
                                }
                            });
                        } else {
                            CollecationListResp collecationListResp = gson.fromJson(response, CollecationListResp.class);
                            rvSupplier.setEmptyView(goto_shop);
                            rvSupplier.setLayoutManager(new LinearLayoutManager(getContext()));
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
                    // userId + "" turns e.g. 42 into "42"; goodId is always the fixed "1".
                    map.put("userId", userId + "");
                    map.put("goodId","1");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // Read when Volley asks for headers, so a token refreshed after a 403 is used
                    // by the retry.
                    String token = ((MyApplication) MyApplication.getContext()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }
    private void listener() {

        // Returns to MainActivity and finishes the host activity so it is removed from the back
        // stack.
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * 商品的ViewHolder
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;

        @BindView(R.id.liner_item)
        LinearLayout item;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.divider)
        View divider;

        public GoodsHolder(View itemView) {
            super(itemView);
            // Injects the item views from the row layout into the fields above.
            ButterKnife.bind(this, itemView);
        }
    }

}
