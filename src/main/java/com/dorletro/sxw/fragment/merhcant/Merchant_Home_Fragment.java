/*
 * Builds the union-merchant tabs from the server's goods categories. onCreateView starts
 * downloadUnionShopInfo; a status-1 reply is cached in ACache under the fragment's name and then
 * passed to showTabs. showTabs parses the reply with Gson and, if a category list is present,
 * builds the page and title lists in initFragmentTab before initTabLayout hands both to the pager
 * adapter. A 403 refreshes the token and downloads again, and a network error falls back to the
 * reply cached from an earlier success. onDestroy cancels any requests still pending under the
 * fragment's tag.
 */
package com.dorletro.sxw.fragment.merhcant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.adapter.home.Home_PagerAdapter;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.new_merchant.UnionMerchantsBean;
import com.dorletro.sxw.fragment.UnionMerhcantFragment;
import com.dorletro.sxw.utils.ACache;
import com.dorletro.sxw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联盟商家：综合页加上每个商品分类一页
 */
public class Merchant_Home_Fragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Categories from the last parsed reply. initFragmentTab reads it, so showTabs must set it to
     * a non-null list first.
     */
    private List<UnionMerchantsBean.DataBean.GoodKindsBean> typeBeen;
    private List<Fragment> mFragmentTab;
    private List<String> title_list;
    private ACache aCache;
    private Gson gson;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merchant_home_fragment, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        aCache = ACache.get(getActivity());
        gson = new Gson();
        downloadUnionShopInfo();
        return view;
    }

    //综合页，其后每个分类一页（分类id和名称作为参数）
    private void initFragmentTab() {
        mFragmentTab = new ArrayList<>();
        title_list = new ArrayList<>();
        title_list.add("综合");
        mFragmentTab.add(new UnionMerhcantFragment());
        // At most five categories get a page of their own, so the pager holds up to six pages,
        // with the 综合 page at index 0. For example, with 7 categories only indexes 0 to 4 get
        // pages, and index 4 falls to the default branch, Merchant_LifeServer_Fragment.
        for (int i = 0; i < typeBeen.size() && i < 5; i++) {
            Fragment fragment;
            switch (i) {
                case 0:
                    fragment = new Merchant_Add1_Fragment();
                    break;
                case 1:
                    fragment = new Merchant_Add2_Fragment();
                    break;
                case 2:
                    fragment = new Merchant_Add3_Fragment();
                    break;
                case 3:
                    fragment = new Merchant_Add4_Fragment();
                    break;
                default:
                    fragment = new Merchant_LifeServer_Fragment();
                    break;
            }
            // Each category page gets its id and name as the catId and catName arguments before it
            // is handed to the adapter.
            Bundle bundle = new Bundle();
            bundle.putInt("catId", typeBeen.get(i).getId());
            bundle.putString("catName", typeBeen.get(i).getCatName());
            fragment.setArguments(bundle);
            mFragmentTab.add(fragment);
            // Titles are appended in step with mFragmentTab, so tab i is labelled with the
            // category of page i.
            title_list.add(typeBeen.get(i).getCatName());
        }
    }

    private void initTabLayout() {
        // Uses the child fragment manager, so the category pages are managed by this fragment
        // rather than by the activity.
        Home_PagerAdapter adapter = new Home_PagerAdapter(getChildFragmentManager(), title_list, mFragmentTab);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void showTabs(String response) {
        UnionMerchantsBean unionMerchantsBean = gson.fromJson(response, UnionMerchantsBean.class);
        typeBeen = unionMerchantsBean.getData().getGoodKinds();
        // A reply without a category list leaves the layout as inflated, with no tabs or pages.
        if (typeBeen != null) {
            initFragmentTab();
            initTabLayout();
        }
    }

    //加载分类标签
    private void downloadUnionShopInfo() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.unionshop.example/sxwInterface/mobile/shop/unionShop", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // Only status-1 replies are cached, so the error fallback always replays
                        // the last good category list.
                        aCache.put("Merchant_Home_Fragment", response);
                        showTabs(response);
                    } else if (status == 403) {
                        ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Downloads again once the new token has been stored, which also
                                // rebuilds the tabs from the fresh reply.
                                downloadUnionShopInfo();
                            }
                        });
                    } else {
                        ToastUtil.showToast(getContext(), jsonObject.optString("tips"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(getActivity(), "网络状况不佳，请稍后再试");
                // Reads the same key that a status-1 reply writes. When nothing is cached, the
                // toast is the only feedback.
                String response = aCache.getAsString("Merchant_Home_Fragment");
                if (!TextUtils.isEmpty(response)) {
                    showTabs(response);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when the request is sent, so a retry after updateToken uses
                // the new value.
                map.put("token", ((MyApplication) getActivity().getApplication()).token);
                return map;
            }
        };
        request.setTag("Merchant_Home_Fragment");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled requests deliver to neither listener, so no reply reaches this fragment after
        // it is destroyed.
        MyApplication.getHttpQueue().cancelAll("Merchant_Home_Fragment");
    }
}
