/*
 * Builds the mall home screen. When the view is created, it posts a request for the product
 * categories, turns each category into a tab title and a page fragment, and binds them through a
 * pager adapter to a scrollable tab strip; if the request fails, it rebuilds the tabs from the
 * last good response kept in ACache. The title bar opens search, or, once the camera permission is
 * granted, a scanner whose result comes back through onActivityResult. The scanned text is routed
 * by its shape either to a supplier ticket confirmation or to a POST on the scanned URL, whose
 * status and fields choose a goods, merchant or payment screen, or open the URL in a browser. All
 * requests go through the shared Volley queue from MyApplication, and a status of 403 triggers a
 * token refresh.
 */
package com.dorletro.sxw.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.CaptureActivity;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.activity.homepage.SearchActivity;
import com.dorletro.sxw.activity.mine.suppliercenter.ConfirmTicketSuccedActivity;
import com.dorletro.sxw.activity.scan.PayScanActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantBestGoodsDetailActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.adapter.home.Home_PagerAdapter;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.ScanPayXBean;
import com.dorletro.sxw.bean.response.home.BrandBean;
import com.dorletro.sxw.bean.response.scan.ScanBean;
import com.dorletro.sxw.bean.response.scan.ScanPayBean;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicket;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicketData;
import com.dorletro.sxw.utils.ACache;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Home_Fragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_name_tv)
    TextView title_name_tv;
    @BindView(R.id.title_two_image)
    ImageView title_two_image;
    @BindView(R.id.title_seek_image)
    ImageView title_seek_image;
    /**
     * Categories from the latest brand response. Each entry becomes one tab after the fixed first
     * tab, so the list order sets the order of both titles and pages.
     */
    private List<BrandBean.DataBean.GoodTypeBean> typeBeen;
    /**
     * Pages of the pager, kept index-aligned with title_list. Each initFragmentTab call replaces
     * this list with a fresh one.
     */
    private List<Fragment> mFragmentTab;
    /**
     * Tab titles. The list is created once in onCreateView and after that only appended to, so
     * each load adds to whatever titles are already in it.
     */
    private List<String> title_list;
    /**
     * Disk cache that holds the raw JSON of the last category response with status 1, under the
     * key "Home_Fragment". The error listener reads it back when the network request fails.
     */
    private ACache aCache;
    private Gson gson;
    /**
     * Passed to startActivityForResult when the scanner opens, and matched in onActivityResult to
     * tell the scan result apart from any other result delivered to this fragment.
     */
    private static final int REQUEST_CODE = 250;//开启相机扫一扫的requestcode

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding has to follow inflation and come before any use of the annotated views, because
        // the request queued below later touches tabLayout and viewPager from its callbacks.
        ButterKnife.bind(this, view);
        // The cache and Gson are set up before the request is queued, since both the response
        // listener and the error listener use them.
        aCache = ACache.get(getActivity());
        gson = new Gson();
        title_name_tv.setText("优选商城");
        // The list has to exist before downloadHompageInfo runs, because both of its listeners
        // append titles to it.
        title_list = new ArrayList<>();//初始化title标题
        // This call only queues the request. The tabs appear later, when a listener runs, so the
        // view returned here starts with an empty pager.
        downloadHompageInfo();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the lifecycle step only; no state changes here.
        Log.i("Home_Fragment", "onStart");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Logs the lifecycle step only; the saved state is passed on to the superclass untouched.
        Log.i("Home_Fragment", "onViewStateRestored");
    }

    //初始化标签集合和对应的标题集合
    private void initFragmentTab() {
        // A fresh list replaces any earlier pages, while title_list is appended to instead of
        // being reset.
        mFragmentTab = new ArrayList<>();

        title_list.add("综合");

        for (BrandBean.DataBean.GoodTypeBean bean : typeBeen) {

            String name = bean.getCatName();
            title_list.add(name);
        }

        // The loop runs size + 1 times because page 0 has no category behind it. The cases cover i
        // from 0 to 13, so an index above 13 matches no case and adds no page.
        for (int i = 0; i < typeBeen.size() + 1; i++) {
            switch (i) {
                case 0:
                    //综合标签
                    Homepage_Fragment homepage_fragment = new Homepage_Fragment();
                    mFragmentTab.add(homepage_fragment);
                    break;
                case 1:
                    // Each case stores the category id and name under keys specific to its
                    // fragment class, here "specialty_fragment" and "specialty_name". The
                    // receiving fragment reads these exact keys, so which class gets which
                    // category depends only on position, not on what the category is.
                    HomeSpecialtyFragment specialty_fragment = new HomeSpecialtyFragment();
                    Bundle specialtybundle = new Bundle();
                    specialtybundle.putInt("specialty_fragment", typeBeen.get(i - 1).getId());
                    specialtybundle.putString("specialty_name", typeBeen.get(i - 1).getCatName());
                    specialty_fragment.setArguments(specialtybundle);
                    mFragmentTab.add(specialty_fragment);
                    break;
                case 2:
                    HomeOutdoorFragment outdoor_fragment = new HomeOutdoorFragment();
                    Bundle outdoorbundle = new Bundle();
                    outdoorbundle.putInt("outdoor_fragment", typeBeen.get(i - 1).getId());
                    outdoorbundle.putString("outdoor_name", typeBeen.get(i - 1).getCatName());
                    outdoor_fragment.setArguments(outdoorbundle);
                    mFragmentTab.add(outdoor_fragment);
                    break;
                case 3:
                    HomeFoodFragment food_fragment = new HomeFoodFragment();
                    Bundle foodbundle = new Bundle();
                    foodbundle.putInt("food_fragment", typeBeen.get(i - 1).getId());
                    foodbundle.putString("food_name", typeBeen.get(i - 1).getCatName());
                    food_fragment.setArguments(foodbundle);
                    mFragmentTab.add(food_fragment);
                    break;
                case 4:
                    HomeBaubleFragment bauble_fragment = new HomeBaubleFragment();
                    Bundle baublebundle = new Bundle();
                    baublebundle.putInt("bauble_fragment", typeBeen.get(i - 1).getId());
                    baublebundle.putString("bauble_name", typeBeen.get(i - 1).getCatName());
                    bauble_fragment.setArguments(baublebundle);
                    mFragmentTab.add(bauble_fragment);
                    break;
                case 5:
                    HomeFreedomFragment freedom_fragment = new HomeFreedomFragment();
                    Bundle freedombundle = new Bundle();
                    freedombundle.putInt("freedom_fragment", typeBeen.get(i - 1).getId());
                    freedombundle.putString("freedom_name", typeBeen.get(i - 1).getCatName());
                    freedom_fragment.setArguments(freedombundle);
                    mFragmentTab.add(freedom_fragment);
                    break;
                case 6:
                    HomeDigitalFragment digital_fragment = new HomeDigitalFragment();
                    Bundle digitalbundle = new Bundle();
                    digitalbundle.putInt("digital_fragment", typeBeen.get(i - 1).getId());
                    digitalbundle.putString("digital_name", typeBeen.get(i - 1).getCatName());
                    digital_fragment.setArguments(digitalbundle);
                    mFragmentTab.add(digital_fragment);
                    break;
                case 7:
                    HomeDrinksFragment drinks_fragment = new HomeDrinksFragment();
                    Bundle drinksbundle = new Bundle();
                    drinksbundle.putInt("drinks_fragment", typeBeen.get(i - 1).getId());
                    drinksbundle.putString("drinks_name", typeBeen.get(i - 1).getCatName());
                    drinks_fragment.setArguments(drinksbundle);
                    mFragmentTab.add(drinks_fragment);
                    break;
                case 8:
                    HomeApplianceFragment homeappliance_fragment = new HomeApplianceFragment();
                    Bundle homeappliancebundle = new Bundle();
                    homeappliancebundle.putInt("homeappliance_fragment", typeBeen.get(i - 1).getId());
                    homeappliancebundle.putString("homeappliance_name", typeBeen.get(i - 1).getCatName());
                    homeappliance_fragment.setArguments(homeappliancebundle);
                    mFragmentTab.add(homeappliance_fragment);
                    break;
                case 9:
                    HomeCrossFragment cross_border_fragment = new HomeCrossFragment();
                    Bundle crossbundle = new Bundle();
                    crossbundle.putInt("cross_border_fragment", typeBeen.get(i - 1).getId());
                    crossbundle.putString("cross_name", typeBeen.get(i - 1).getCatName());
                    cross_border_fragment.setArguments(crossbundle);
                    mFragmentTab.add(cross_border_fragment);
                    break;
                case 10:
                    HomeCosmeticFragment cosmetic_fragment = new HomeCosmeticFragment();
                    Bundle cosmeticbundle = new Bundle();
                    cosmeticbundle.putInt("cosmetic_fragment", typeBeen.get(i - 1).getId());
                    cosmeticbundle.putString("cosmetic_name", typeBeen.get(i - 1).getCatName());
                    cosmetic_fragment.setArguments(cosmeticbundle);
                    mFragmentTab.add(cosmetic_fragment);
                    break;
                case 11:
                    // The name for this page is stored under "hot_name", and the id under
                    // "hotel_fragment".
                    HomeHotelFragment hotel_fragment = new HomeHotelFragment();
                    Bundle hotelbundle = new Bundle();
                    hotelbundle.putInt("hotel_fragment", typeBeen.get(i - 1).getId());
                    hotelbundle.putString("hot_name", typeBeen.get(i - 1).getCatName());
                    hotel_fragment.setArguments(hotelbundle);
                    mFragmentTab.add(hotel_fragment);
                    break;
                case 12:
                    HomeHealthFragment health_fragment = new HomeHealthFragment();
                    Bundle healthbundle = new Bundle();
                    healthbundle.putInt("health_fragment", typeBeen.get(i - 1).getId());
                    healthbundle.putString("health_name", typeBeen.get(i - 1).getCatName());
                    health_fragment.setArguments(healthbundle);
                    mFragmentTab.add(health_fragment);
                    break;
                case 13:
                    HomeAddFragment add_fragment = new HomeAddFragment();
                    Bundle addbundle = new Bundle();
                    addbundle.putInt("add_fragment", typeBeen.get(i - 1).getId());
                    addbundle.putString("add_name", typeBeen.get(i - 1).getCatName());
                    add_fragment.setArguments(addbundle);
                    mFragmentTab.add(add_fragment);
                    break;
            }
        }


    }

    private void initTabLayout() {
        // Both lists are passed in as built, so title i and page i come from the same category
        // index.
        Home_PagerAdapter adapter = new Home_PagerAdapter(getFragmentManager(), title_list, mFragmentTab);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the pager's adapter, so the adapter has to be
        // set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
        //设置可以滑动
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    //加载标题标签
    private void downloadHompageInfo() {
        // The response is parsed twice: JSONObject reads status and tips, and Gson maps the whole
        // body into BrandBean for the categories. Status 1 caches the raw text and then builds the
        // tabs if a category list is present. Status 403 refreshes the token and reissues this
        // same request. Any other status shows the server's tips.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.mall.example/shopInterface/mobile/brand/newGetBrands", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // getInt throws JSONException when status is missing, so such a body goes
                    // straight to the catch block.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // The raw text is cached before it is parsed, so the error path can later
                        // rebuild the same tabs from it without a network connection.
                        aCache.put("Home_Fragment", response);
                        BrandBean brandsResp = gson.fromJson(response, BrandBean.class);
                        BrandBean.DataBean dataBean = brandsResp.getData();
                        typeBeen = dataBean.getGoodType();
                        // A null category list leaves the pager empty, even though the response
                        // has already been cached.
                        if (typeBeen != null) {
                            initFragmentTab();
                            initTabLayout();
                        }
                    } else if (status == 403) {
                        // Once the token update finishes, postUpdateToken calls this method again,
                        // so a fresh request is queued and picks up the new token in its header.
                        // Each further 403 repeats the cycle.
                        MyApplication application = (MyApplication) getActivity().getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadHompageInfo();
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        ToastUtil.showToast(getContext(), tips);
                    }
                } catch (JSONException e) {
                    // A malformed body ends here with only a stack trace: no tabs are built and
                    // nothing is cached, since caching comes after the status read.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure (no connection, timeout or HTTP error) shows this toast
                // first, then falls back to the cached response when one exists.
                ToastUtil.showToast(getActivity(), "网络状况不佳，请稍后再试");
                //联网失败并走缓存
                String homepage = aCache.getAsString("Home_Fragment");
                // When nothing has been cached yet, the user sees only the toast and the pager
                // stays empty.
                if (!TextUtils.isEmpty(homepage)) {
                    BrandBean brandsResp = gson.fromJson(homepage, BrandBean.class);
                    BrandBean.DataBean dataBean = brandsResp.getData();
                    typeBeen = dataBean.getGoodType();

                    title_list.add("综合");

                    for (BrandBean.DataBean.GoodTypeBean bean : typeBeen) {
                        String name = bean.getCatName();
                        title_list.add(name);
                    }

                    if (typeBeen != null) {
                        initFragmentTab();
                        initTabLayout();
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for headers when it sends the request, so the token used is the one
                // MyApplication holds at that moment, not at queuing time.
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // The tag lets onDestroy cancel this request. The scan and ticket requests use a different
        // tag.
        request.setTag("Home_Fragment");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only requests tagged "Home_Fragment". A cancelled request delivers to neither
        // its response listener nor its error listener.
        MyApplication.getHttpQueue().cancelAll("Home_Fragment");
    }

    @Override
    @OnClick({R.id.title_seek_image, R.id.title_two_image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_two_image:
                // The scanner opens only after Acp reports that the camera permission is granted.
                // On denial, the toast lists the denied permissions.
                Acp.getInstance(getContext()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        //扫一扫  跳转界面
                        Intent captureIntent = new Intent(getContext(), CaptureActivity.class);
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult with REQUEST_CODE.
                        startActivityForResult(captureIntent, REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast(getContext(), permissions.toString() + "权限拒绝");
                    }
                });
                break;
            case R.id.title_seek_image:
                // Search needs no result back, so a plain startActivity is enough.
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing happens unless the scan returned RESULT_OK with extras. A result_type of 1
        // carries decoded text in result_string, 2 means decoding failed, and any other value is
        // ignored.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        // A ticket code needs the prefix and at least one colon. For example,
                        // "dorletro.com.ticket:12345" splits into two parts and the ticket is
                        // "12345". With more colons, only the second segment is used. This test
                        // comes before the http test, so it takes priority.
                        if (result.startsWith("dorletro.com.ticket") && result.split(":").length > 1) {
                            String[] split = result.split(":");
                            String ticket = split[1];//票据
                            // Confirming a ticket needs the logged-in supplier id held by
                            // MyApplication. Without it, the user is told to log in again and no
                            // request is sent.
                            String supId = ((MyApplication) getActivity().getApplication()).supplierId;
                            if (TextUtils.isEmpty(supId)) {
                                ToastUtil.showToast(getContext(), "供应商身份获取失败，请重新登录");
                                return;
                            }
                            // Tickets confirmed from this scan always use the type "2".
                            String useType = "2";
                            requestConfirmTicket(supId, useType, ticket);
                        } else if (result.startsWith("http")) {
                            // Any other text that starts with "http" (which includes https) is
                            // treated as a URL and posted to. Any remaining text is simply shown
                            // in a toast.
                            scanPayQrcode(result);
                        } else {
                            ToastUtil.showToast(getActivity(), result);
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        ToastUtil.showToast(getActivity(), "解析二维码失败");
                    }

                }
            }
        }
    }

    //扫码
    private void scanPayQrcode(final String url) {
        // Posts to the scanned URL itself and routes on the JSON status. Status 1 opens a goods
        // detail screen, 4 and 3 open PayScanActivity, 403 refreshes the token, and any other
        // status opens the URL in a browser, as a network error does.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        ScanBean scanBean = gson.fromJson(response, ScanBean.class);
                        ScanBean.DataBean dataBean = scanBean.getData();
                        // For status 1, lineOroffline "s" or "m" selects a group of screens, and
                        // payOrP picks one within that group. A null or unknown payOrP opens the
                        // URL in a browser. A lineOroffline value other than "s" or "m" opens
                        // nothing at all.
                        if (dataBean.getLineOroffline().equals("s")) {
                            if (dataBean.getPayOrP() != null) {
                                if (dataBean.getPayOrP().equals("pay")) {
                                    Intent intent = new Intent(getContext(), MerchantBestGoodsDetailActivity.class);
                                    // With "s", "pay" sends cId under "bestId", while
                                    // "particulars" sends goodId under "goodId".
                                    intent.putExtra("bestId", dataBean.getCId());
                                    startActivity(intent);
                                } else if (dataBean.getPayOrP().equals("particulars")) {
                                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                                    intent.putExtra("goodId", dataBean.getGoodId());
                                    startActivity(intent);
                                } else {
                                    Uri uri = Uri.parse(url);
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    return;
                                }
                            } else {
                                Uri uri = Uri.parse(url);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        } else if (dataBean.getLineOroffline().equals("m")) {
                            if (dataBean.getPayOrP() != null) {
                                if (dataBean.getPayOrP().equals("pay")) {
                                    Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                                    // With "m" and "pay", goodId is passed under the key "bestId"
                                    // to MerchantGoodsDetailActivity.
                                    intent.putExtra("bestId", dataBean.getGoodId());
                                    startActivity(intent);
                                } else if (dataBean.getPayOrP().equals("particulars")) {
                                    int cid = dataBean.getCId();
                                    // For "particulars", a goodId of 0 selects the cId screen, a
                                    // cId of 0 selects the goodId screen, and when both are
                                    // non-zero the URL opens in a browser. goodId is tested first,
                                    // so if both are 0, MerchantBestGoodsDetailActivity opens with
                                    // cId 0.
                                    if (dataBean.getGoodId() == 0) {
                                        Intent intent = new Intent(getContext(), MerchantBestGoodsDetailActivity.class);
                                        intent.putExtra("bestId", dataBean.getCId());
                                        startActivity(intent);
                                    } else if (cid == 0) {
                                        Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                                        intent.putExtra("bestId", dataBean.getGoodId());
                                        startActivity(intent);
                                    } else {
                                        Uri uri = Uri.parse(url);
                                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    }
                                } else {
                                    Uri uri = Uri.parse(url);
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                }
                            } else {
                                Uri uri = Uri.parse(url);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        }
                    } else if (status == 4) {
                        String tips = jsonObject.optString("tips");
                        ScanPayBean scanPayBean = gson.fromJson(response, ScanPayBean.class);
                        // Status 4 carries a list of entries, and only the fields of one entry are
                        // passed on to the payment screen.
                        List<ScanPayBean.DataBean> data = scanPayBean.getData();
                        String supplyName = null;
                        int userId = 0;
                        int idsss = 0;
                        String image = null;
                        // Each pass overwrites the four values, so with several entries the last
                        // entry's name, id, image and user id are sent. With an empty list, the
                        // initial null and 0 values are sent.
                        for (ScanPayBean.DataBean dataBean : data) {
                            supplyName = dataBean.getMerchantName();
                            idsss = dataBean.getId();
                            image = dataBean.getShopImg();
                            userId = dataBean.getUserId();
                        }
                        if (data != null) {
                            Intent intent = new Intent(getContext(), PayScanActivity.class);
                            intent.putExtra("supplyName", supplyName);
                            intent.putExtra("userId", userId);
                            intent.putExtra("ids", idsss);
                            intent.putExtra("image", image);
                            startActivity(intent);
                        } else {
                            Uri uri = Uri.parse(url);
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    } else if (status == 3) {
                        String tips = jsonObject.optString("tips");
                        // Status 3 carries a single object instead of a list. The payee's business
                        // licence image is passed as "image".
                        ScanPayXBean scanPayXBean = gson.fromJson(response, ScanPayXBean.class);
                        ScanPayXBean.DataBean data = scanPayXBean.getData();
                        if (data != null) {
                            Intent intent = new Intent(getContext(), PayScanActivity.class);
                            intent.putExtra("supplyName", data.getSupplyName());
                            intent.putExtra("userId", data.getUserId());
                            intent.putExtra("ids", data.getId());
                            intent.putExtra("image", data.getBusLicImg());
                            startActivity(intent);
                        } else {
                            Uri uri = Uri.parse(url);
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    } else if (status == 403) {
                        // The token is refreshed, but postUpdateToken does nothing, so this scan
                        // is not retried and the user has to scan again.
                        MyApplication myApplication = (MyApplication) getActivity().getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {

                            }
                        });
                    } else {
                        Uri uri = Uri.parse(url);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON ends up here, and no screen or browser opens.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure opens the scanned URL in a browser instead of in an
                // app screen.
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token header is added only when the scanned URL's host matches the API host.
                // For any other host, the request goes out with no custom headers.
                if (isApiUrl(url)) {
                    String token = ((MyApplication) getActivity().getApplication()).token;
                    map.put("token", token);
                }
                return map;
            }
        };
        // This request is tagged differently from the category request, so the cancelAll in
        // onDestroy leaves it queued.
        request.setTag("HomePageFragment");
        MyApplication.getHttpQueue().add(request);
    }

    private static boolean isApiUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse("http://api.mall.example/").getHost());
    }

    //确认小票
    private void requestConfirmTicket(final String supId, final String useType, final String ticketNum) {
        // Posts supId, useType and ticketNum as form parameters, with the token header. Status 1
        // shows the tips and opens the success screen with the parsed data. Status 403 refreshes
        // the token and resends with the same three values. Any other status only shows the tips.
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.mall.example/shopInterface/mobile/supplier/pickOrderTicketCfm2", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(getContext(), getActivity(), tips);
                        ConfirmTicket confirmTicket = new Gson().fromJson(response, ConfirmTicket.class);
                        ConfirmTicketData pickOrder = confirmTicket.getData();
                        Intent intent = new Intent(getContext(), ConfirmTicketSuccedActivity.class);
                        // ConfirmTicketData is added as an extra, so it has to be Parcelable or
                        // Serializable for this putExtra call to compile.
                        intent.putExtra("pickOrder", pickOrder);
                        startActivity(intent);
                    } else if (status == 403) {
                        MyApplication myApplication = (MyApplication) getActivity().getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The final parameters let this callback resend the exact same
                                // ticket after the token refresh; every further 403 repeats the
                                // cycle.
                                requestConfirmTicket(supId, useType, ticketNum);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(getContext(), getActivity(), tips);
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
                map.put("supId", supId);
                map.put("useType", useType);
                map.put("ticketNum", ticketNum);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when Volley sends the request, so a resend after a refresh
                // carries the new token.
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        request.setTag("HomePageFragment");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the superclass; nothing is released here.
        super.onDestroyView();
    }
}
