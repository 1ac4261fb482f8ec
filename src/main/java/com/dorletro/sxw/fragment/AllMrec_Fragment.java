/*
 * Shows a two-column grid of items loaded by a POST request and sizes the list so every row fits.
 * onCreateView inflates and binds the view and sets up the adapter, and onStart sends the request.
 * The response listener then either passes the data to the adapter, asks the application to
 * refresh its token and repeats the request, or shows the server's tip text. The request carries
 * the application's token as a header and is tagged so that onDestroyView can cancel whatever is
 * still pending.
 */
package com.dorletro.sxw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.adapter.AllMrecAdapter;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.mrecrespones.AllMrecGoodsBean;
import com.dorletro.sxw.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllMrec_Fragment extends Fragment {

    @BindView(R.id.mrec_rv)
    RecyclerView recyclerView;

    private AllMrecAdapter allMrecAdapter = null;

    private Gson gson = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params declared on the layout's root are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.allmrec_fragment, null);
        ButterKnife.bind(this,view);
        gson = new Gson();
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the request is sent again each time the fragment comes back to
        // the foreground, not only once.
        downloadGoodsKindsInfo();
    }

    private void initView() {
        // A frozen RecyclerView skips layout requests and scrolling; the grid's height is instead
        // set by hand from the item count once data arrives.
        recyclerView.setLayoutFrozen(true);
        allMrecAdapter = new AllMrecAdapter(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));
        recyclerView.setAdapter(allMrecAdapter);
    }

    private void downloadGoodsKindsInfo(){
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.mall.example/mallInterface/mobile/brand/getBrandsByType", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("BrandAllGoodsFragment", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 carries data, 403 triggers a token refresh followed by the same
                    // request, and any other status expects a tips string in the body.
                    if (status == 1){
                        final AllMrecGoodsBean singleBrandResp = gson.fromJson(response, AllMrecGoodsBean.class);
                        if (singleBrandResp.getData() != null) {
                            List<AllMrecGoodsBean.DataBean> data = singleBrandResp.getData();
                            allMrecAdapter.addData(data);
                            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                            // Rows are the item count divided by two, rounded up: 5 items give
                            // (5+1)/2 = 3 rows, multiplied by the item-height dimension in pixels.
                            layoutParams.height = (int) (((data.size()+1)/2)*getResources().getDimension(R.dimen.brand_goods_kinds_item_height));
                            recyclerView.setLayoutParams(layoutParams);
                        }
                    }else if (status ==403){
                        ( (MyApplication)getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadGoodsKindsInfo();
                            }
                        });
                    }else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(getActivity(), tips);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or lacks status or tips, is only logged, and the
                    // view stays as it was.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map = new HashMap<String, String>();
                map.put("type","2");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Read from the application when the request is sent, so a retry after updateToken
                // picks up the new token.
                String token = ((MyApplication)getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // The tag matches the one cancelled in onDestroyView.
        request.setTag("AllMrec_Fragment");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getHttpQueue().cancelAll("AllMrec_Fragment");
    }
}
