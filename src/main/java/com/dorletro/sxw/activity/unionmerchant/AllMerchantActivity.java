/*
 * Shows a two-column grid of union merchants, fetched page by page from a POST endpoint, with
 * pull-to-refresh and load-more. onCreate reads the city filter and the user's coordinates from
 * the launching Intent, sets up the adapter and starts the first download. The refresh and
 * load-more callbacks change page before calling downloadAllMerchants again. Each successful
 * response is appended to merchantLists, which the adapter reads directly, so page and
 * merchantLists together hold the paging state. A 403 status refreshes the token and retries, and
 * onDestroy cancels pending requests by their shared tag.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.unionshop.allmerchants.AllMerchantsResp;
import com.dorletro.sxw.bean.response.unionshop.allmerchants.AllMerchantsRespDataMerchantLists;
import com.dorletro.sxw.utils.SizeUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllMerchantActivity extends WhiteTitleBarActivity {
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Backing list for the adapter; pages are appended in arrival order, and the list is cleared
     * only on refresh.
     */
    private List<AllMerchantsRespDataMerchantLists> merchantLists = new ArrayList<>();
    private Gson gson;
    private MerchantListsesAdapter merchantListsesAdapter;
    /**
     * -1 means no city filter in getParams; onCreate overwrites this with the Intent extra, which
     * defaults to 0, so the filter is dropped only when the caller passes -1 explicitly.
     */
    private int city = -1;
    /**
     * 1-based page number sent with each request; it is raised before a load-more and rolled back
     * when the network fails.
     */
    private int page = 1;
    private int row = 10;
    /**
     * If either coordinate is 0, onBindViewHolder skips the distance calculation.
     */
    private double myLatitude;
    private double myLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allmerchant_activity);
        ButterKnife.bind(this);
        tvTile.setText("精推商家");
        Utils.setStatusTextColor(true, this);
        city = getIntent().getIntExtra("city", 0);
        myLatitude = getIntent().getDoubleExtra("myLatitude", 0.0);
        myLongitude = getIntent().getDoubleExtra("myLongitude", 0.0);
        merchantListsesAdapter = new MerchantListsesAdapter();
        gson = new Gson();
        rv.setAdapter(merchantListsesAdapter);
        rv.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));
        //设置数据的刷新和加载
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 is requested again and the old rows are cleared first, so the fresh first
                // page is not appended after stale data.
                page = 1;
                merchantLists.clear();
                merchantListsesAdapter.notifyDataSetChanged();
                downloadAllMerchants();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request is built, so getParams sends the next page.
                page++;
                downloadAllMerchants();
            }
        });
        downloadAllMerchants();
    }

    /**
     * Builds and queues one POST for the current page. Volley calls getParams and getHeaders when
     * it sends the request, so they use the page and token values current at that moment.
     */
    private void downloadAllMerchants() {
        Request<String> request = new StringRequest(Request.Method.POST
                , "https://api.example/appInterface/mobile/shop/unionMerchants"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 is success; the same text is parsed again with Gson into the typed
                    // response.
                    if (status == 1) {
                        AllMerchantsResp allMerchantsResp = gson.fromJson(response, AllMerchantsResp.class);
                        if (allMerchantsResp.getData().getMerchantLists() != null) {
                            merchantLists.addAll(allMerchantsResp.getData().getMerchantLists());
                        }
                        merchantListsesAdapter.notifyDataSetChanged();
                        // Both completion calls are made whichever gesture started the load, so
                        // both indicators stop.
                        rv.refreshComplete();
                        rv.loadMoreComplete();
                        // A null or empty page marks the end of the data and is reported only by a
                        // toast.
                        if (allMerchantsResp.getData().getMerchantLists() == null || allMerchantsResp.getData().getMerchantLists().size() == 0) {// 数据已加载完毕
                            ToastUtil.showToast(AllMerchantActivity.this, "已无更多商家");
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadAllMerchants();
                            }
                        });
                    } else {
                        rv.refreshComplete();
                        rv.loadMoreComplete();
                        // Other statuses carry a server message in "tips"; if that key is absent,
                        // getString throws and the catch below only logs it.
                        String tips = jsonObject.getString("tips");
                        Utils.showTips(AllMerchantActivity.this, AllMerchantActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                rv.refreshComplete();
                rv.loadMoreComplete();
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(AllMerchantActivity.this, "网络异常，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("row", String.valueOf(row));
                // The city parameter is sent only when city is not -1, e.g. city 5 sends "5".
                if (city != -1) {
                    map.put("city", city + "");
                }
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read from MyApplication each time headers are built, so a retried
                // request sends whatever token is stored then.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        // 给请求添加TAG,方便用来取消请求
        request.setTag("AllMerchantActivity");
        // 将请求加入到请求队列,开始请求
        MyApplication.getHttpQueue().add(request);
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.tv_tile})
    public void onClick(View view) {
        // Both back views close the screen; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class MerchantListsesAdapter extends RecyclerView.Adapter<MerchantViewHolder> {


        @Override
        public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.shop_merchant_item, null);
            MerchantViewHolder holder = new MerchantViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(MerchantViewHolder holder, final int position) {
            final AllMerchantsRespDataMerchantLists merchant = merchantLists.get(position);
            String goodsimg = merchant.getShopImg();
            String address = merchant.getAddress();
            String goodsName = merchant.getMerchantName();
            holder.goodsName.setText(goodsName);
            holder.address.setText(address);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            ViewGroup.LayoutParams layoutParams = holder.ivGoods.getLayoutParams();
            // Two tiles share the screen width minus 30dp; for example, if dip2Px gives 90 px on a
            // 1080 px screen, the width is (1080-90)/2 = 495.
            layoutParams.width = (widthPixels - SizeUtils.dip2Px(AllMerchantActivity.this, 30)) / 2;
            // Keeps a 750:600 aspect ratio: 495 * 600 / 750 = 396 px high.
            layoutParams.height = layoutParams.width * 600 / 750;


            holder.ivGoods.setLayoutParams(layoutParams);
            // The shop image path from the response is appended to a fixed image host, and fit()
            // scales it to the size set above.
            Picasso.with(MyApplication.getContext()).load("http://img.example//" + goodsimg).fit().into(holder.ivGoods);
            // The id is captured as final so the click listener can pass it to
            // MerchantDetailActivity as "merchantId".
            final int merchantId = merchant.getId();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AllMerchantActivity.this, MerchantDetailActivity.class);
                    intent.putExtra("merchantId", merchantId);
                    startActivity(intent);
                }
            });
            double latitude = merchant.getLatitude();
            double longitude = merchant.getLongitude();
            if (myLatitude != 0 && myLongitude != 0) {
                //商家坐标:
                LatLng center = new LatLng(latitude, longitude);
                //自己坐标:
                LatLng my = new LatLng(myLatitude, myLongitude);
                // The straight-line distance in meters from DistanceUtil is truncated to an int.
                int distance = (int) DistanceUtil.getDistance(center, my);
                // Over 100 km, whole kilometers are shown: 150000 gives "150km". Between 1 and 100
                // km, the value is cut to 100 m steps: 2345 gives 2300 and then "2.3km". Otherwise
                // meters are shown: 800 gives "800m".
                if (distance > 100 * 1000) {
                    holder.tvDistance.setText("" + distance / 1000 + "km");
                } else if (distance > 1000) {
                    holder.tvDistance.setText("" + (double) ((distance / 100) * 100) * 1.0 / 1000 + "km");
                } else {
                    holder.tvDistance.setText("" + distance + "m");
                }

            }
        }

        @Override
        public int getItemCount() {
            // Returns the list size, or 0 when the list is empty.
            return merchantLists != null && merchantLists.size() != 0 ? merchantLists.size() : 0;
        }
    }

    class MerchantViewHolder extends RecyclerView.ViewHolder {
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


        public MerchantViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated item views inside this item's layout rather than the activity's.
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request queued under this activity's tag, so no response callback reaches
        // a destroyed screen.
        MyApplication.getHttpQueue().cancelAll("AllMerchantActivity");
    }
}
