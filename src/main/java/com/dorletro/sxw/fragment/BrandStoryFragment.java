/*
 * Shows a brand's story text and image inside a BrandActivity. onCreateView inflates the layout,
 * keeps the two views, and calls downloadStory with the activity's brandId. downloadStory posts
 * that id, with a token header, through the shared Volley queue. Status 1 fills the views, status
 * 403 refreshes the token and calls downloadStory again, and any other status shows the tips text
 * as a toast. Every request carries the same tag, so onDestroy can cancel any that are still
 * pending.
 */
package com.dorletro.sxw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.BrandActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.singlebrand.SingleBrandResp;
import com.dorletro.sxw.bean.response.singlebrand.SingleBrandRespDataBrand_story;
import com.dorletro.sxw.utils.ToastUtil;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌馆品牌故事
 */
public class BrandStoryFragment extends Fragment {
    private TextView tvStory;
    private ImageView ivStory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_story, container, false);
        tvStory = (TextView) view.findViewById(R.id.tv_story);
        ivStory = (ImageView) view.findViewById(R.id.iv_story);
        // The cast requires the hosting activity to be a BrandActivity; any other host throws
        // ClassCastException here, before any request is made.
        downloadStory(((BrandActivity) getActivity()).brandId);
        return view;
    }

    private void downloadStory(final int brandId) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.mall.example/mallInterface/mobile/brand/getBrandInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when status is missing or not a number; the
                    // catch below only prints it, so the views stay as inflated.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        SingleBrandResp resp = new Gson().fromJson(response, SingleBrandResp.class);
                        // A null data or a null brand_story leaves both views unchanged instead of
                        // failing.
                        SingleBrandRespDataBrand_story story = resp.getData() == null ? null : resp.getData().getBrand_story();
                        if (story != null) {
                            tvStory.setText(story.getStory());
                            // The image address is a fixed host prefix joined directly with
                            // storyImg as the server sends it; Picasso loads it asynchronously
                            // into ivStory.
                            Picasso.with(MyApplication.getContext()).load("http://img.mall.example//" + story.getStoryImg()).into(ivStory);
                        }
                    } else if (status == 403) {
                        ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadStory(brandId);
                            }
                        });
                    } else {
                        // Reached for any status other than 1 or 403; the server's tips text is
                        // shown as a toast.
                        ToastUtil.showToast(getActivity(), jsonObject.optString("tips"));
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
                map.put("brandId", brandId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each request, including a retry after updateToken, reads the application's
                // current token field when Volley builds its headers.
                Map<String, String> map = new HashMap<>();
                map.put("token", ((MyApplication) getActivity().getApplication()).token);
                return map;
            }
        };
        // This tag must match the string cancelled in onDestroy, or pending requests would still
        // deliver to this fragment.
        request.setTag("BrandStoryFragment");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops Volley from delivering pending responses. The listeners call
        // getActivity(), which returns null once the fragment is detached.
        MyApplication.getHttpQueue().cancelAll("BrandStoryFragment");
    }
}
