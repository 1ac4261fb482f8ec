/*
 * Lists the goods of one brand in a two-column grid inside its host screen. After the view is
 * created, it reads brandId from the host and posts it with the application token. On success it
 * stores the returned goods array in a field that the inner adapter reads for its count and for
 * each row. Each row shows sales, score, prices, an image loaded by Picasso and a bonus line
 * worked out from the price and gift settings, and a click opens the goods detail screen. A 403
 * reply refreshes the token and repeats the request, and onDestroy clears the array and cancels
 * any pending request.
 */
package com.dorletro.sxw.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.BrandActivity;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.singlebrand.SingleBrandResp;
import com.dorletro.sxw.bean.response.singlebrand.SingleBrandRespDataBrand_good;
import com.dorletro.sxw.utils.FormatUtils;
import com.dorletro.sxw.utils.PriceUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌馆全部商品
 */

public class BrandAllGoodsFragment extends Fragment {
    @BindView(R.id.rv_goods_kinds)
    RecyclerView rvGoodsKinds;

    private GoodsKindsAdapter adapter = null;
    private Gson gson = null;
    private int brandId;
    private SingleBrandRespDataBrand_good[] brand_good = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_all_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a BrandActivity; any other activity makes this cast throw.
        brandId = ((BrandActivity) getActivity()).brandId;
        gson = new Gson();
        downloadGoodsKindsInfo();
    }

    private void downloadGoodsKindsInfo(){
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.mall.example/mallInterface/mobile/brand/getBrandInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("BrandAllGoodsFragment", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1){
                        final SingleBrandResp singleBrandResp = gson.fromJson(response, SingleBrandResp.class);
                        if (singleBrandResp.getData() != null) {
                            // The adapter keeps no copy of its own and reads this field, so
                            // replacing or clearing it changes what the grid shows.
                            brand_good = singleBrandResp.getData().getBrand_good();
                            rvGoodsKinds.setLayoutFrozen(true);
                            // A new adapter is set on every successful reply, which rebuilds all
                            // rows from the current array.
                            adapter = new GoodsKindsAdapter();
                            rvGoodsKinds.setAdapter(adapter);
                            rvGoodsKinds.setLayoutManager(new GridLayoutManager(getContext(), 2));

                            ViewGroup.LayoutParams layoutParams = rvGoodsKinds.getLayoutParams();
                            // The row count is the number of goods divided by two, rounded up: 7
                            // goods give (7+1)/2 = 4 rows, multiplied by the item-height
                            // dimension.
                            layoutParams.height = (int) (((brand_good.length+1)/2)*getResources().getDimension(R.dimen.brand_goods_kinds_item_height));
                            rvGoodsKinds.setLayoutParams(layoutParams);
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
                // Sent as the decimal string form of the id read from the host.
                map.put("brandId", brandId+"");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String token = ((MyApplication)getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        request.setTag("BrandAllGoodsFragment");
        MyApplication.getHttpQueue().add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the array is cleared, getItemCount reports zero if the adapter is asked again.
        brand_good = null;
        MyApplication.getHttpQueue().cancelAll("BrandAllGoodsFragment");
    }

    class GoodsKindsAdapter extends RecyclerView.Adapter<Holder>{

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.brand_all_goods_item, null);
            Holder holder = new Holder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Returns without binding anything when the array has been cleared or holds no goods.
            if (brand_good ==null || brand_good.length ==0)return;
            SingleBrandRespDataBrand_good singleBrandRespDataBrand_good = brand_good[position];
            String goodsImg = singleBrandRespDataBrand_good.getGoodsImg();
            int saleNumber = singleBrandRespDataBrand_good.getSaleNumber();
            double avgScore = singleBrandRespDataBrand_good.getAvgScore();
            String goodsName = singleBrandRespDataBrand_good.getGoodsName();
            double salePriceRmb = singleBrandRespDataBrand_good.getSalePriceRmb();
            double salePriceJf = singleBrandRespDataBrand_good.getSalePriceJf();
            double marketPrice = singleBrandRespDataBrand_good.getMarketPrice();
            int giveFrequency = singleBrandRespDataBrand_good.getGiveFrequency();
            double maxGiveRatio = singleBrandRespDataBrand_good.getMaxGiveRatio();
            double returnBfb = singleBrandRespDataBrand_good.getReturnBfb();

            // Goods with a cash price get a bonus line chosen by gift frequency: 1 shows the
            // one-time points, 2 shows a computed maximum, and any other value leaves the text the
            // view already had. Goods without a cash price show the points-exchange text.
            if (salePriceRmb>0) {
                if (giveFrequency == 1) {
                    double onceGiveJifen = singleBrandRespDataBrand_good.getOnceGiveJifen();
                    double onceGiveUb = singleBrandRespDataBrand_good.getOnceGiveUb();
                    holder.tvBonus.setText("一次性赠送" + FormatUtils.formatDouble(onceGiveJifen) + "积分");


                } else if (giveFrequency == 2) {
                    // With salePriceRmb 100, returnBfb 0.15 and maxGiveRatio 1, this gives (100 *
                    // 0.15 / 0.15) * 1 * 0.5 = 50 before PriceUtils formats it.
                    double maxBonus = (salePriceRmb * returnBfb / 0.15) * maxGiveRatio *0.5;//最高赠送
                    holder.tvBonus.setText("最高赠送"+PriceUtils.showBonus(maxBonus));
                }
            }else {
                holder.tvBonus.setText("支持上下网积分兑换");
            }
            holder.tvSold.setText("已售"+saleNumber);
            holder.goodsName.setText(goodsName);
            holder.tvScore.setText(avgScore+"");
            holder.tvPrice.setText(Utils.getPrice(salePriceRmb,0));
            holder.tvPriceMarket.setText("￥"+marketPrice);
            String s = "http://img.mall.example//" + goodsImg;
            Picasso.with(MyApplication.getContext())
                    .load(s)
                    .fit()
                    .into(holder.ivGoods);
            // Copied into a final local so that the click listener, created anew on each bind,
            // opens the goods shown in this row.
            final int goodId = singleBrandRespDataBrand_good.getId();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("goodId", goodId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return brand_good==null || brand_good.length == 0?0:brand_good.length;
        }
    }

    /**
     * Static, so it holds no reference to the fragment; ButterKnife fills its fields in the
     * constructor, and the market price is drawn with strike-through.
     */
    static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_market)
        TextView tvPriceMarket;
        @BindView(R.id.vt_bonus)
        TextView tvBonus;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all of the paint's flags with strike-through alone, so the market
            // price is drawn crossed out.
            tvPriceMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
