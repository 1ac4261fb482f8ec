/*
 * Shows the union-merchant home screen: a sized image carousel, a horizontal strip of goods
 * categories, a two-column grid of best goods and a two-column grid of merchants, all filled from
 * one POST response. downloadUnionMerchansInfos is the single data path. On success it caches the
 * raw JSON, replaces the four shared arrays, sets up the carousel and refreshes the three
 * adapters; on a network error it replays the cached JSON the same way. The adapters read those
 * arrays and the shared coordinates directly, so distance labels appear only once a location fix
 * or a picked location has set myLatitude and myLongitude. A fix or a city pick maps the city name
 * to cityId through cities.json and downloads again with that id, while scrolling fades the title
 * bar in over the carousel.
 */
package com.dorletro.sxw.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.unionmerchant.AllBestActivity;
import com.dorletro.sxw.activity.unionmerchant.AllMerchantActivity;
import com.dorletro.sxw.activity.unionmerchant.LocationActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantBestGoodsDetailActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantDetailActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsKindAcivity;
import com.dorletro.sxw.activity.unionmerchant.SerchActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.unionmerchants.UnionMerchantsResp;
import com.dorletro.sxw.bean.response.unionmerchants.UnionMerchantsRespDataAdbanner;
import com.dorletro.sxw.bean.response.unionmerchants.UnionMerchantsRespDataBestGoods;
import com.dorletro.sxw.bean.response.unionmerchants.UnionMerchantsRespDataGoodKinds;
import com.dorletro.sxw.bean.response.unionmerchants.UnionMerchantsRespDataMerchantLists;
import com.dorletro.sxw.utils.ACache;
import com.dorletro.sxw.utils.AssetsUtils;
import com.dorletro.sxw.utils.FormatUtils;
import com.dorletro.sxw.utils.PriceUtils;
import com.dorletro.sxw.utils.SizeUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.ObservableScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联盟商家fragment
 */
public class UnionMerhcantFragment extends Fragment {

    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_4 = 4;
    /**
     * Request code for the city picker started by the ll_dv click; onActivityResult acts only on
     * results that carry this code.
     */
    private static final int REQUEST_CODE = 250;

    @BindView(R.id.my_scroll_view)
    ObservableScrollView myScrollView;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.ll_dv)
    LinearLayout llDv;
    @BindView(R.id.iv_icon_search)
    ImageView ivIconSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_best_goods)
    LinearLayout llBestGoods;
    @BindView(R.id.rv_union_shop_best_goods)
    RecyclerView rvUnionShopBestGoods;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_union_shop_union_merchant)
    RecyclerView rvUnionShopUnionMerchant;
    @BindView(R.id.rv_goods_kinds)
    RecyclerView rvGoodsKinds;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;


    /**
     * Carousel entries from the last loaded response; initBanner builds image URLs from them, and
     * its click listener reads link targets from a snapshot of this array.
     */
    private UnionMerchantsRespDataAdbanner[] adbanner;
    /**
     * Stays null until the carousel is first set up, and once it is non-null every later
     * initBanner call returns early.
     */
    private String[] imgs;   //轮播图图片url地址数组
    private GridLayoutManager bestGoodsGridlayoutManager;
    private BestGoodsAdapter bestGoodsadapter;

    /**
     * This array and the two below are replaced whole on each successful or cached load and read
     * by index in the adapters, so notifyDataSetChanged must follow each replacement.
     */
    private UnionMerchantsRespDataBestGoods[] bestgoods;
    private GridLayoutManager unionMerchantLayoutManager;
    private MerchantListAdapter unionMerchantAdapter;
    private UnionMerchantsRespDataMerchantLists[] merchantLists;
    private UnionMerchantsRespDataGoodKinds[] goodKinds;
    private GridLayoutManager merchantListGridlayoutManager;
    private GoodsKindsAdapter goodsKindsAdapter;
    private Gson gson;
    private ACache aCache;
    private LocationClient mLocationClient;
    private BDAbstractLocationListener myListener;
    /**
     * Coordinates of the user stay 0 until a location fix or a picked location supplies them; the
     * adapters treat 0 in either one as unknown and skip the distance text.
     */
    private double myLatitude;
    private double myLongitude;


    /**
     * Twelve category icons. GoodsKindsAdapter picks one by position modulo 12, so the category at
     * position 12 reuses the first icon.
     */
    private int[] goodsKindsImgs = {R.drawable.icon_jujiashenghuo_shouye,R.drawable.icon_yundonghuwai_shouye,R.drawable.icon_meishitechan_shouye,
            R.drawable.icon_wanju_shouye,R.drawable.icon_jiafang_shouye,R.drawable.icon_shumachanpin_shouye,R.drawable.icon_jiushuiyinliao_shouye,
            R.drawable.icon_jiayongdianqi_shouye,R.drawable.icon_diannaobangong_shouye,R.drawable.icon_gehuhuazhuang_shouye,
            R.drawable.icon_jujiashenghuo_shouye,R.drawable.icon_yundonghuwai_shouye};
    /**
     * -1 means no city is chosen yet: getParams then sends no city field, and the list screens
     * receive -1 as their city extra.
     */
    private int cityId = -1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_union_merchant,container,false);
        // Binds every @BindView field and the @OnClick handler to this view; all later code
        // assumes these fields are set.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cache and Gson must exist before downloadUnionMerchansInfos runs, since both its
        // success and error callbacks use them.
        aCache = ACache.get(getContext());
        gson = new Gson();

        // Views and adapters are set up before the first download so that the response callbacks
        // can call notifyDataSetChanged on them.
        initViews();
        // This first load starts before any location is known, so it sends no city; a later
        // location fix that matches a city triggers a second load.
        downloadUnionMerchansInfos();


        // Location starts only after both location permissions are granted. On denial no fix
        // arrives, so the coordinates stay 0 unless a picked location supplies them.
        Acp.getInstance(getContext()).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                location();
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.showToast(getContext(), permissions.toString() + "权限拒绝");
            }
        });
    }

    /**
     * On a first view adbanner is still null, so the initBanner call here does nothing and the
     * carousel is built later from the download callbacks.
     */
    private void initViews() {
        initBanner();
        initGoodsKindsView();
        initBestGoodsView();
        initMerchantListView();

        // Each scroll step passes the previous and the new y; dynamicChangeAphla uses them only to
        // tell whether anything moved.
        myScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                dynamicChangeAphla(oldy,y);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the same download. Its callbacks stop the spinner on
                // every path except the 403 path, which retries after a token update.
                downloadUnionMerchansInfos();
            }
        });
    }

    private void initMerchantListView() {
        unionMerchantAdapter = new MerchantListAdapter();

        // Two columns; MerchantListAdapter pads even and odd positions differently to match this
        // column count.
        unionMerchantLayoutManager = new GridLayoutManager(MyApplication.getContext(),2);

        rvUnionShopUnionMerchant.setLayoutManager(unionMerchantLayoutManager);
        rvUnionShopUnionMerchant.setAdapter(unionMerchantAdapter);
    }

    private void initBestGoodsView() {

        bestGoodsadapter = new BestGoodsAdapter();

        rvUnionShopBestGoods.setAdapter(bestGoodsadapter);

        bestGoodsGridlayoutManager = new GridLayoutManager(MyApplication.getContext(),2);

        rvUnionShopBestGoods.setLayoutManager(bestGoodsGridlayoutManager);
    }

    private void initGoodsKindsView() {

        goodsKindsAdapter = new GoodsKindsAdapter();

        rvGoodsKinds.setAdapter(goodsKindsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext());
        // A horizontal strip; GoodsKindsAdapter sizes each cell to a fifth of the screen width.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoodsKinds.setLayoutManager(linearLayoutManager);
    }


    /**
     * 初始化并启动定位
     */
    private void location() {
        // 定位初始化
        mLocationClient =new LocationClient(getActivity().getApplicationContext());

        // 设置定位监听
        myListener = new MyLocationListener();
        // Fixes are delivered to MyLocationListener, which updates the city label, the coordinates
        // and cityId.
        mLocationClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true); // 打开gps
        // The listener reads getCity() from each fix, and that depends on address data being
        // requested here.
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(0);

        mLocationClient.setLocOption(option);
        // start() opens the client and requestLocation() asks for a fix; the result arrives later,
        // in the listener.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    private void initBanner() {
        // Returns without work when there is nothing to show or when the carousel has already been
        // set up, so only the first non-empty banner list is ever shown and refreshes do not
        // rebuild it.
        if (adbanner == null || adbanner.length == 0 || imgs != null){
            return;
        }
        // Captured so that the click listener keeps indexing the array these images were built
        // from, even if a later load replaces adbanner.
        final UnionMerchantsRespDataAdbanner[] shownBanner = adbanner;
        int length = adbanner.length;
        imgs = new String[length];
        for (int i = 0;i<length;i++){
            // Each entry's relative image path is appended to a fixed host prefix. imgs keeps the
            // same order as adbanner, and the click handler relies on that order.
            imgs[i] = "http://img.unionshop.example//" + adbanner[i].getImgUrl();
        }

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        layoutParams.width = widthPixels;
        // Keeps a 1080:576 shape: a 1080 px wide screen gives 576 px and a 720 px screen gives 384
        // px. Multiplying before dividing keeps integer division from losing precision.
        layoutParams.height = layoutParams.width * 576/1080;
        banner.setLayoutParams(layoutParams);

        //设置指示器位置
        banner.setIndicatorGravity(6);
        // The carousel advances automatically every 3000 ms.
        banner.setDelayTime(3000);
        banner.setBannerStyle(1);

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position is treated as one-based here: position 1 reads shownBanner[0].
                String linkUrl = shownBanner[position - 1].getLinkUrl().trim();
                char[] charss = linkUrl.toCharArray();  //将获取的链接URL字符串转换成一个字符数组
                // Links that start with http or www take no action; only other links are checked
                // below.
                if (linkUrl.startsWith("http") || linkUrl.startsWith("www")){
                }else {
                    boolean allDigital = true;
                    //判断字符数组中的每一个字符是否都是数字，如果都是数字，就认为是点击商品进入商品详情的，否则不做相关操作
                    for (char aChar : charss) {
                        boolean digit = Character.isDigit(aChar);
                        if (digit == false){
                            allDigital = false;
                        }
                    }
                    // Only a non-empty, all-digit link opens goods detail. For example, "123"
                    // passes 123 as bestId, while "12a" or an empty link does nothing. A digit
                    // string too long for an int makes parseInt throw.
                    if (allDigital == true && charss.length > 0){
                        Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                        intent.putExtra("bestId",Integer.parseInt(linkUrl));
                        startActivity(intent);
                    }
                }
            }
        });
        //设置图片集合
        banner.setImages(Arrays.asList(imgs))
                //设置图片加载器
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {

                        // Each path is one of the URL strings in imgs; fit() scales the image to
                        // the ImageView's measured size.
                        Picasso.with(context).load((String) path).fit().into(imageView);

                    }
                })
                //启动轮播图
                .start();
    }

    @OnClick({R.id.tv_search,R.id.ll_union_merchant,R.id.ll_best_goods,R.id.ll_dv,R.id.iv_icon_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search: //搜索
                Intent intent = new Intent(getActivity(), SerchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_best_goods: //精选好物
                gotoAllBestGoods();
                break;
            case R.id.ll_union_merchant: //热门商家
                gotoAllMerchantList();
                break;
            case R.id.ll_dv:   //切换城市
                Intent dvintent = new Intent(getActivity(), LocationActivity.class);
                // The picked city comes back through onActivityResult under REQUEST_CODE.
                startActivityForResult(dvintent,REQUEST_CODE);
                break;
        }
    }

    private void gotoAllMerchantList() {
        Intent intent = new Intent(getActivity(), AllMerchantActivity.class);
        // cityId may still be -1 and the coordinates 0 when no city or fix is known; the list
        // screen receives them as they are.
        intent.putExtra("city",cityId);
        intent.putExtra("myLatitude",myLatitude);
        intent.putExtra("myLongitude",myLongitude);
        startActivity(intent);
    }

    private void gotoAllBestGoods() {
        Intent intent = new Intent(getActivity(), AllBestActivity.class);
        intent.putExtra("city",cityId);
        intent.putExtra("myLatitude",myLatitude);
        intent.putExtra("myLongitude",myLongitude);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the city picker started in onClick are handled; a cancelled pick
        // changes nothing.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A BDLocation result supplies both the city name and the coordinates. If it is null,
            // only a city name is read and the coordinates keep their old values.
            BDLocation myLocation = data.getParcelableExtra("city");
            String city;
            if (myLocation == null){
                city = data.getStringExtra("city");
            }else {
                city = myLocation.getCity();
                myLatitude = myLocation.getLatitude();
                myLongitude = myLocation.getLongitude();
            }
            // An empty city name leaves the label, cityId and the data unchanged.
            if (!TextUtils.isEmpty(city)){
                tvCountry.setText(city);

                String cities = AssetsUtils.readText(getContext(), "cities.json");

                try {
                    // cities.json is read as an object whose keys parse as int ids and whose
                    // values are city names. The first key in iteration order whose name occurs
                    // inside the picked city string wins; for example, a name 杭州 matches 杭州市.
                    JSONObject jsonObject = new JSONObject(cities);
                    Iterator<String> keys = jsonObject.keys();

                    // With no match the loop ends, cityId keeps its previous value and nothing
                    // reloads.
                    while (keys.hasNext()){
                        String key = keys.next();
                        String cityName = jsonObject.optString(key);

                        if (city.contains(cityName)){
                            cityId = Integer.parseInt(key);

                            // Reloads with the new city id, and returns at once so that later keys
                            // cannot override the first match.
                            downloadUnionMerchansInfos();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void downloadUnionMerchansInfos(){
        String url = "https://api2.unionshop.example/sxwInterface/mobile/shop/unionShop";

        // The city parameter and the token header come from the overrides below, which Volley
        // calls when it sends the request, so they use the cityId and token current at that
        // moment.
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A body without an int status goes to the catch below, which only logs it; no
                    // view or data changes then.
                    int status = jsonObject.getInt("status");

                    if (status == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only status 1 responses are cached, so the error path replays the last
                        // good payload, if there is one.
                        aCache.put("UnionMerhcantFragment", response);

                        // The arrays are replaced before initBanner and the notify calls, because
                        // both read these fields.
                        UnionMerchantsResp unionMerchantsResp = gson.fromJson(response, UnionMerchantsResp.class);
                        adbanner = unionMerchantsResp.getData().getAdbanner();
                        goodKinds = unionMerchantsResp.getData().getGoodKinds();
                        bestgoods = unionMerchantsResp.getData().getBestGoods();
                        merchantLists = unionMerchantsResp.getData().getMerchantLists();

                        // Builds the carousel only if it was not built before; see the guard in
                        // initBanner.
                        initBanner();

                        goodsKindsAdapter.notifyDataSetChanged();
                        bestGoodsadapter.notifyDataSetChanged();
                        unionMerchantAdapter.notifyDataSetChanged();

                    }else if (status == 403){
                        // Status 403: the token is renewed, and postUpdateToken repeats the whole
                        // download. The spinner is left running until that retry's callbacks stop
                        // it.
                        MyApplication application = (MyApplication) getActivity().getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadUnionMerchansInfos();
                            }
                        });

                    }else {
                        swipeRefreshLayout.setRefreshing(false);
                        // Any other status shows the server's tips text. If tips is missing,
                        // getString throws and the catch only logs it.
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(getActivity(),tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast(getActivity(),"网络状况不佳，请稍后再试");
                // Falls back to the last cached status 1 response so the screen still shows data
                // without a network. With nothing cached, only the toast appears.
                String response = aCache.getAsString("UnionMerhcantFragment");
                if (!TextUtils.isEmpty(response)) {
                    UnionMerchantsResp unionMerchantsResp = gson.fromJson(response, UnionMerchantsResp.class);
                    adbanner = unionMerchantsResp.getData().getAdbanner();
                    goodKinds = unionMerchantsResp.getData().getGoodKinds();
                    bestgoods = unionMerchantsResp.getData().getBestGoods();
                    merchantLists = unionMerchantsResp.getData().getMerchantLists();

                    initBanner();

                    goodsKindsAdapter.notifyDataSetChanged();
                    bestGoodsadapter.notifyDataSetChanged();
                    unionMerchantAdapter.notifyDataSetChanged();
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                // The city field is sent only once a city id is known; -1 means none.
                if (cityId != -1){
                    map.put("city",cityId + "");
                }

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read from the application each time headers are built, so a retry
                // after updateToken sends the new value.
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        // The tag lets onStop cancel every request this fragment has queued.
        request.setTag("UnionMerhcantFragment");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * Fades the status bar and title bar in over the carousel as it scrolls away. backHeight is
     * the carousel height minus the bars drawn over it. With backHeight 400 and the carousel top
     * at -200, changeValue is 200/400*255 = 127.5, so the bar alpha is 127, the search box alpha
     * is 70*127.5/100+76.5 = 165.75, truncated to 165, and the text grey is 153+102*0.5 = 204. At
     * -400 these reach 255, 255 and 153, the same values as the fully hidden branch.
     */
    private void dynamicChangeAphla(int startY,int endY) {
        if (banner.isShown()){  //只有当是此片段时，才执行相关操作
            int statusBarHeight = statusBar.getHeight();
            int titleHeight = title_layout.getLayoutParams().height;
            // The range test below can hold only when backHeight is positive, so the division by
            // it never runs with zero or a negative value.
            int backHeight = banner.getHeight() - (titleHeight + statusBarHeight);
            int bannerTop[] = new int[2];
            banner.getLocationInWindow(bannerTop);

            int currentY = bannerTop[1]; //获取banner轮播图当前顶边在窗口中的Y轴坐标
            //Y轴向上移动时，标题栏的不透明度随移动距离增加而增加，同时设置搜索框的相关颜色
            if(currentY < backHeight && currentY >= -backHeight){
                ivIconSearch.setImageResource(R.drawable.icon_search_gray); // 在banner滑动期间，将搜索图标由白色转变为灰色。 在banner.getY = 0 时，搜索图标颜色再次由灰色变为白色
                double changeValue = (Math.abs(currentY) / (double)backHeight) * 255;
                //判断当前banner轮播图是向上移动还是向下移动
                if(endY > startY){  //当前向上移动,需要降低透明度
                    statusBar.setBackgroundColor(Color.argb((int)changeValue,227,84,27));
                    title_layout.setBackgroundColor(Color.argb((int)changeValue,227,84,27));
                    // The search box background goes from alpha 76.5 at rest to 255 when the bars
                    // are opaque, and its text grey goes from 255 (white) down to 153.
                    setSearchBg((GradientDrawable) tvSearch.getBackground(),(70 * changeValue/(double)100+76.5));
                    tvSearch.setTextColor(Color.argb(255,(int)(153+(102*(1-(changeValue/(double)255)))),(int)(153+(102*(1-(changeValue/(double)255)))),(int)(153+(102*(1-(changeValue/(double)255))))));

                }else if(endY < startY){//当前向下移动，需要增大透明度
                    statusBar.setBackgroundColor(Color.argb((int)changeValue,227,84,27));
                    title_layout.setBackgroundColor(Color.argb((int)changeValue,227,84,27));
                    setSearchBg((GradientDrawable) tvSearch.getBackground(),(70 * changeValue/(double)100+76.5));
                    tvSearch.setTextColor(Color.argb(255,(int)(153+(102*(1-(changeValue/(double)255)))),(int)(153+(102*(1-(changeValue/(double)255)))),(int)(153+(102*(1-(changeValue/(double)255))))));
                }
            }
            // This test runs after the range block, so for 0 <= currentY < backHeight the reset
            // overrides the fade that was just applied.
            if(currentY >= 0){//banner轮播图的Y轴位置处于原点状态时，应将不透明度归为零，此时标题栏透明，搜索图标为白色
                statusBar.setBackgroundColor(Color.argb(0,227,84,27));
                title_layout.setBackgroundColor(Color.argb(0,227,124,27));
                setSearchBg((GradientDrawable) tvSearch.getBackground(),76.5);
                ivIconSearch.setImageResource(R.drawable.icon_search_white);
            }
            if(currentY < -backHeight){ // 当banner轮播图向上移至不可见时，不透明度拉到255，此时状态栏和标题栏不透明，搜索图标为灰色
                statusBar.setBackgroundColor(Color.argb(255,227,84,27));
                title_layout.setBackgroundColor(Color.argb(255,227,84,27));
                setSearchBg((GradientDrawable) tvSearch.getBackground(),255);
                tvSearch.setTextColor(Color.argb(255,153,153,153));
                ivIconSearch.setImageResource(R.drawable.icon_search_gray);
            }
        }
    }

    // 设置搜索框背景为给定不透明度的白色
    private void setSearchBg(GradientDrawable gradientDrawable, double alpha) {
        // The alpha is truncated to an int, so 76.5 becomes 76. The cast at the callers requires
        // tvSearch's background to be a GradientDrawable.
        gradientDrawable.setColor(Color.argb((int) alpha, 255, 255, 255));
    }


    @Override
    public void onStop() {
        super.onStop();

        // Cancels every request tagged in downloadUnionMerhcantInfos; Volley then delivers no
        // response or error for them, so their callbacks do not touch the views after the fragment
        // stops.
        MyApplication.getHttpQueue().cancelAll("UnionMerhcantFragment");
    }

    /**
     * Holder for one best-goods card; ButterKnife fills its fields from the item view through the
     * matching view binding.
     */
    class BestGoodsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tvSold)
        TextView tvSold;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.merchantName)
        TextView merchantName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvPriceMarket)
        TextView tvPriceMarket;
        @BindView(R.id.tvBonus)
        TextView tvBonus;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public BestGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Binds bestgoods entries into shop_item cards for the two-column grid, reading the fragment's
     * arrays and coordinates directly.
     */
    class BestGoodsAdapter extends RecyclerView.Adapter<BestGoodsViewHolder>{

        @Override
        public BestGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout_ attributes on the item's root are not
            // applied here.
            View itemView = View.inflate(parent.getContext(), R.layout.shop_item, null);
            BestGoodsViewHolder holder = new BestGoodsViewHolder(itemView);

            return holder;
        }

        @Override
        public void onBindViewHolder(BestGoodsViewHolder holder, int position) {
            // The position indexes straight into bestgoods, and getItemCount keeps the two in
            // step, so the array must not change without notifyDataSetChanged.
            UnionMerchantsRespDataBestGoods best = bestgoods[position];
            String goodsImg = best.getGoodsImg();
            int saleNumber = best.getSaleNumber();
            double avgScore = best.getAvgScore();
            String goodsName = best.getGoodsName();
            String merchantName = best.getMerchantName();
            double salePriceRmb = best.getSalePriceRmb(); //出售价格
            best.getSalePriceJf();
            double marketPrice = best.getMarketPrice();  //原价
            holder.tvSold.setText(saleNumber + "");
            int giveFrequency = best.getGiveFrequency();
            // With a cash price, frequency 1 shows a fixed one-time amount and frequency 2 a
            // computed maximum; any other frequency leaves tvBonus as it was. A price of 0 or less
            // shows the exchange-only text.
            if (salePriceRmb > 0){
                if (giveFrequency == 1){
                    double onceGiveJifen = best.getOnceGiveJifen();
                    best.getOnceGiveUb();
                    holder.tvBonus.setText("一次性赠送"+ FormatUtils.formatDouble(onceGiveJifen)+"积分");
                }else if (giveFrequency == 2){
                    double maxGiveRatio = best.getMaxGiveRatio();
                    double returnBfb = best.getReturnBfb();
                    //计算购买该商品所获得的最高积分数
                    double bonus  = ((salePriceRmb * returnBfb)/0.15 * maxGiveRatio )*0.5;
                    holder.tvBonus.setText("最高赠送"+ PriceUtils.showBonus(bonus));
                }
            }else {
                holder.tvBonus.setText("支持上下网积分兑换");
            }
            holder.goodsName.setText(goodsName);
            holder.tvScore.setText(avgScore + "");
            holder.merchantName.setText(merchantName);
            holder.tvPrice.setText(Utils.getPrice(salePriceRmb,0));
            holder.tvPriceMarket.setText("￥" + marketPrice);
            holder.tvPriceMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
            // Picasso loads into this recycled view; fit and centerCrop scale the image to the
            // ImageView and crop the overflow.
            Picasso.with(MyApplication.getContext()).load("http://img.unionshop.example//" + goodsImg).fit().centerCrop().into(holder.ivGoods);

            double latitude = best.getLatitude();
            double longitude = best.getLongitude();

            //计算精品店铺中商品的距离数值
            if (myLatitude != 0 && myLongitude != 0){
                LatLng startLatLng = new LatLng(latitude,longitude);
                LatLng endLatLng = new LatLng(myLatitude,myLongitude);

                //计算出来的距离的单位是米
                int distance = (int) (DistanceUtil.getDistance(startLatLng, endLatLng));

                // Examples: 150000 m shows "150km"; 2345 m shows 2300/1000 = "2.3km", truncated
                // rather than rounded; exactly 1000 m shows "1000m".
                if (distance > 100 * 1000){   //距离大于100km时，只显示整千米数
                    holder.tvDistance.setText(distance/1000 + "km");
                }else if (distance > 1000){  //距离大于1000m时，显示精确到0.1km的距离
                    holder.tvDistance.setText((distance/100)*100 * 1.0/1000 + "km");
                }else {  //距离不超过1000m时，直接以米显示
                    holder.tvDistance.setText(distance + "m");
                }

            }


            int bestId = best.getId();
            // A new listener is set on every bind, replacing the one from this holder's previous
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MerchantBestGoodsDetailActivity.class);
                    intent.putExtra("bestId",bestId);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Null or empty gives 0 rows, which also keeps onBindViewHolder from indexing a null
            // array.
            return bestgoods == null || bestgoods.length == 0 ? 0:bestgoods.length;
        }
    }

    /**
     * Holder for one merchant card, filled by ButterKnife through its view binding.
     */
    class MerchantListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tvSold)
        TextView tvSold;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public MerchantListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Binds merchantLists entries into shop_merchant_item cards for the two-column merchant grid.
     */
    class MerchantListAdapter extends RecyclerView.Adapter<MerchantListHolder>{
        @Override
        public MerchantListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.shop_merchant_item, null);
            MerchantListHolder holder = new MerchantListHolder(itemView);

            return holder;
        }

        @Override
        public void onBindViewHolder(MerchantListHolder holder, int position) {
            final UnionMerchantsRespDataMerchantLists merchant = merchantLists[position];
            final String goodsImg = merchant.getShopImg();
            String address = merchant.getAddress();
            final String goodsName = merchant.getMerchantName();
            double avgScore = merchant.getAvgScore();
            int saleNumber = merchant.getSaleNumber();
            holder.tvSold.setText(saleNumber + "");
            holder.goodsName.setText(goodsName);
            holder.tvScore.setText(avgScore + "");
            holder.address.setText(address);

            // 图片宽度为（屏宽-30dp）的一半，高宽比为600:750
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            ViewGroup.LayoutParams layoutParams = holder.ivGoods.getLayoutParams();
            // If 30 dp converts to 90 px on a 1080 px screen, the width is (1080-90)/2 = 495 px
            // and the height 495*600/750 = 396 px.
            layoutParams.width = (widthPixels - SizeUtils.dip2Px(getContext(), 30))/2;
            layoutParams.height = layoutParams.width * 600/750;
            holder.ivGoods.setLayoutParams(layoutParams);

            // In the two-column grid, even positions sit in the left column and get 10 dp outside
            // and 5 dp inside; odd positions get the mirror image, so each outer edge and the gap
            // between the columns get 10 dp.
            if (position % 2 == 0){
                holder.itemView.setPadding(SizeUtils.dip2Px(getContext(),10),0,SizeUtils.dip2Px(getContext(),5),SizeUtils.dip2Px(getContext(),10));
            }else {
                holder.itemView.setPadding(SizeUtils.dip2Px(getContext(),5),0,SizeUtils.dip2Px(getContext(),10),SizeUtils.dip2Px(getContext(),10));
            }

            Picasso.with(MyApplication.getContext()).load("http://img.unionshop.example//" + goodsImg).fit().centerCrop().into(holder.ivGoods);

            double latitude = merchant.getLatitude();
            double longitude = merchant.getLongitude();

            //计算商家的距离数值
            if (myLatitude != 0 && myLongitude != 0){
                LatLng startLatLng = new LatLng(latitude,longitude);
                LatLng endLatLng = new LatLng(myLatitude,myLongitude);

                //计算出来的距离的单位是米
                int distance = (int) (DistanceUtil.getDistance(startLatLng, endLatLng));

                if (distance > 100 * 1000){   //距离大于100km时，只显示整千米数
                    holder.tvDistance.setText(distance/1000 + "km");
                }else if (distance > 1000){  //距离大于1000m时，显示精确到0.1km的距离
                    holder.tvDistance.setText((distance/100)*100 * 1.0/1000 + "km");
                }else {  //距离不超过1000m时，直接以米显示
                    holder.tvDistance.setText(distance + "m");
                }

            }


            final int merchantId = merchant.getId();

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                    intent.putExtra("merchantId",merchantId);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Null gives 0; an empty array also yields 0 here without a separate check.
            return merchantLists == null?0:merchantLists.length;
        }
    }

    /**
     * Holder for one category cell, looking up its two views by id directly instead of through
     * ButterKnife.
     */
    class GoodsKindsHolder extends RecyclerView.ViewHolder{

        ImageView ivGoodsKinds;
        TextView tvGoodsKinds;

        public GoodsKindsHolder(View itemView) {
            super(itemView);
            ivGoodsKinds = (ImageView) itemView.findViewById(R.id.iv_goods_kinds);
            tvGoodsKinds = (TextView) itemView.findViewById(R.id.tv_goods_kinds);
        }
    }

    /**
     * Feeds goodKinds into the horizontal category strip, one icon and name per cell.
     */
    class GoodsKindsAdapter extends RecyclerView.Adapter<GoodsKindsHolder>{
        @Override
        public GoodsKindsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_goods_kinds_shop, null);


            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            // Each cell is a fifth of the screen width, so 216 px on a 1080 px screen and five
            // cells across the strip; the height fills the strip.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels / 5, LinearLayout.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(layoutParams);
            GoodsKindsHolder holder = new GoodsKindsHolder(itemView);

            return holder;
        }

        @Override
        public void onBindViewHolder(GoodsKindsHolder holder, int position) {
            // Skips binding when the categories are absent; getItemCount already returns 0 in that
            // case.
            if (goodKinds == null || goodKinds.length == 0){
                return;
            }
            final UnionMerchantsRespDataGoodKinds goodKind = goodKinds[position];
            final String catName = goodKind.getCatName();
            final int goodCatId = goodKind.getId();
            holder.ivGoodsKinds.setImageResource(goodsKindsImgs[position % goodsKindsImgs.length]);
            holder.tvGoodsKinds.setText(catName);

            // Only the icon opens the category screen, not the label.
            holder.ivGoodsKinds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MerchantGoodsKindAcivity.class);
                    intent.putExtra("goodCatId",goodCatId);
                    intent.putExtra("catName",catName);

                    // All categories are sent along, which compiles only because the category type
                    // is Parcelable; the ArrayList copies the element references out of the
                    // current goodKinds array.
                    intent.putParcelableArrayListExtra("goodKinds",new ArrayList<Parcelable>(Arrays.asList(goodKinds)));
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return  goodKinds == null || goodKinds.length == 0?0: goodKinds.length;
        }
    }

    /**
     * 定位结果监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, leaving the label and the coordinates unchanged.
            if (location != null) {
                // StringBuffer.append turns a null city into the text "null", which is why the
                // check below also compares against "null".
                StringBuffer sb = new StringBuffer(128);
                sb.append(location.getCity());
                String city = sb.toString().trim();

                // Without a city name, the label falls back to the built-in default and neither
                // the coordinates nor cityId are set, so this fix brings no distances and no city
                // filter.
                if (TextUtils.isEmpty(city) || city.equals("null")){ //如果无法获取city名称，则显示预先设置好的值杭州
                    tvCountry.setText("杭州");
                }else {
                    tvCountry.setText(city);

                    // The coordinates are stored before the lookup so that a reload triggered by a
                    // match already has them. With no match nothing reloads, and cards already
                    // shown get distances only when they are bound again.
                    myLatitude = location.getLatitude();
                    myLongitude = location.getLongitude();

                    String cities = AssetsUtils.readText(getContext(), "cities.json");

                    try {
                        JSONObject jsonObject = new JSONObject(cities);
                        Iterator<String> keys = jsonObject.keys();

                        // Same first-match lookup as onActivityResult: the first name found inside
                        // the city string sets cityId and starts a reload.
                        while (keys.hasNext()){
                            String key = keys.next();
                            String cityName = jsonObject.optString(key);

                            if (city.contains(cityName)){
                                cityId = Integer.parseInt(key);
                                downloadUnionMerchansInfos();

                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}
