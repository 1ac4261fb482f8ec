/*
 * Shows a two-column, pull-to-refresh list of featured goods fetched page by page, optionally
 * filtered by a city passed in the intent. downloadAllBestGoods posts the current page and row
 * size, appends each page's goods to bestGoods and notifies BestGoodsAdapter. The adapter binds
 * price, sales, score and image, plus the distance to each item when the caller supplied a
 * location. The page counter is shared state: refresh resets it to 1 and clears the list,
 * load-more increments it, and a network error rolls it back. Requests carry a tag so onDestroy
 * can cancel any that are still pending.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dorletro.sxw.bean.response.unionshop.allbest.AllBestResp;
import com.dorletro.sxw.bean.response.unionshop.allbest.AllBestRespDataBestGoods;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精选好物：全部精品商品，分页
 */
public class AllBestActivity extends WhiteTitleBarActivity implements View.OnClickListener {
    private XRecyclerView rv;
    /**
     * Backing list for the adapter; it grows by one page per successful load and is cleared only
     * on refresh.
     */
    private List<AllBestRespDataBestGoods> bestGoods = new ArrayList<>();
    private Gson gson;
    private BestGoodsAdapter bestGoodsAdapter;
    /**
     * -1 means no city filter, and the city parameter is then left out of the request.
     */
    private int city = -1;
    /**
     * 1-based page number, read by getParams when the request is sent; row is the fixed page size
     * of 10.
     */
    private int page = 1;
    private int row = 10;
    private double myLatitude;
    private double myLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allmerchant_activity);
        rv = (XRecyclerView) findViewById(R.id.rv);
        ((TextView) findViewById(R.id.tv_tile)).setText("精选好物");
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        city = getIntent().getIntExtra("city", -1);
        // Both default to 0.0, and a 0 in either coordinate turns off the distance label in the
        // adapter.
        myLatitude = getIntent().getDoubleExtra("myLatitude", 0.0);
        myLongitude = getIntent().getDoubleExtra("myLongitude", 0.0);
        gson = new Gson();
        bestGoodsAdapter = new BestGoodsAdapter();
        rv.setAdapter(bestGoodsAdapter);
        rv.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page and empties the list before loading, so the refreshed
                // page replaces the old items instead of being appended to them.
                page = 1;
                bestGoods.clear();
                bestGoodsAdapter.notifyDataSetChanged();
                downloadAllBestGoods();
            }

            @Override
            public void onLoadMore() {
                // Advances first because getParams reads page; the error listener undoes this if
                // the request fails.
                page++;
                downloadAllBestGoods();
            }
        });
        downloadAllBestGoods();
    }

    private void downloadAllBestGoods() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.example/appInterface/mobile/shop/unionBestGoods", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // The raw string is parsed again with Gson to get typed goods; a null list
                        // is treated like an empty page.
                        List<AllBestRespDataBestGoods> list = gson.fromJson(response, AllBestResp.class).getData().getBestGoods();
                        if (list != null) {
                            bestGoods.addAll(list);
                        }
                        bestGoodsAdapter.notifyDataSetChanged();
                        // Both completion calls are made because either a refresh or a load-more
                        // may have started this request.
                        rv.refreshComplete();
                        rv.loadMoreComplete();
                        // An empty or missing page is taken as the end of the list. Page is not
                        // rolled back here, so another load-more asks for the next page number.
                        if (list == null || list.size() == 0) {
                            ToastUtil.showToast(AllBestActivity.this, "已无更多商品");
                        }
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // After a token refresh the same page is requested again, since
                                // page is unchanged.
                                downloadAllBestGoods();
                            }
                        });
                    } else {
                        rv.refreshComplete();
                        rv.loadMoreComplete();
                        Utils.showTips(AllBestActivity.this, AllBestActivity.this, jsonObject.getString("tips"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page;
                // page is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                rv.refreshComplete();
                rv.loadMoreComplete();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("row", String.valueOf(row));
                if (city != -1) {
                    map.put("city", city + "");
                }
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("token", ((MyApplication) getApplication()).token);
                return map;
            }
        };
        request.setTag("AllBestActivity");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    class BestGoodsAdapter extends RecyclerView.Adapter<BestGoodsHolder> {
        @Override
        public BestGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BestGoodsHolder(View.inflate(parent.getContext(), R.layout.shop_item, null));
        }

        @Override
        public void onBindViewHolder(BestGoodsHolder holder, int position) {
            final AllBestRespDataBestGoods best = bestGoods.get(position);
            holder.goodsName.setText(best.getGoodsName());
            holder.merchantName.setText(best.getMerchantName());
            holder.tvSold.setText(best.getSaleNumber() + "");
            holder.tvScore.setText(best.getAvgScore() + "");
            holder.tvPrice.setText(Utils.getPrice(best.getSalePriceRmb(), 0));
            holder.tvPriceMarket.setText("￥" + best.getMarketPrice());
            // The strike-through marks the market price as the crossed-out original.
            holder.tvPriceMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            Picasso.with(MyApplication.getContext()).load("http://img.unionshop.example//" + best.getGoodsImg()).fit().centerCrop().into(holder.ivGoods);
            if (myLatitude != 0 && myLongitude != 0) {
                // Straight-line distance in metres from the item's coordinates to the caller's,
                // truncated to an int.
                int distance = (int) DistanceUtil.getDistance(new LatLng(best.getLatitude(), best.getLongitude()), new LatLng(myLatitude, myLongitude));
                // Over 100 km shows whole kilometres (123456 m gives 123km). Over 1 km rounds down
                // to 0.1 km (2345 m: 2345/100=23, *100=2300, /1000 gives 2.3km). 1 km or less
                // shows metres (850m).
                if (distance > 100 * 1000) {
                    holder.tvDistance.setText(distance / 1000 + "km");
                } else if (distance > 1000) {
                    holder.tvDistance.setText((distance / 100) * 100 * 1.0 / 1000 + "km");
                } else {
                    holder.tvDistance.setText(distance + "m");
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AllBestActivity.this, MerchantBestGoodsDetailActivity.class);
                    // Only the item's id is passed to the detail screen, as bestId.
                    intent.putExtra("bestId", best.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return bestGoods.size();
        }
    }

    class BestGoodsHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvSold, tvScore, goodsName, merchantName, tvPrice, tvPriceMarket, tvDistance;

        public BestGoodsHolder(View itemView) {
            super(itemView);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tvSold = (TextView) itemView.findViewById(R.id.tvSold);
            tvScore = (TextView) itemView.findViewById(R.id.tvScore);
            goodsName = (TextView) itemView.findViewById(R.id.goodsName);
            merchantName = (TextView) itemView.findViewById(R.id.merchantName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvPriceMarket = (TextView) itemView.findViewById(R.id.tvPriceMarket);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every queued request tagged by downloadAllBestGoods, so no reply reaches the
        // views of this destroyed screen.
        MyApplication.getHttpQueue().cancelAll("AllBestActivity");
    }
}
