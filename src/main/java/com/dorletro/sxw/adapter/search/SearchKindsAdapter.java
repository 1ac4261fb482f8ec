/*
 * Shows search results as RecyclerView rows of goods, each with an image, name, score, price,
 * market price and sales count, and opens a goods detail screen when a row is tapped. addData
 * swaps in the whole list and redraws. onCreateViewHolder inflates a row whose views ButterKnife
 * binds, and onBindViewHolder fills them from the list entry at that position.
 */
package com.dorletro.sxw.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.bean.response.search.SearchKindBean;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class SearchKindsAdapter extends RecyclerView.Adapter<SearchKindsAdapter.SearchViewHolder> {
    private List<SearchKindBean.DataBean> dataBeen;
    private Context context;

    public SearchKindsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the held list with the one given and refreshes every row.
     */
    public void addData(List<SearchKindBean.DataBean> dataBeen) {
        this.dataBeen = dataBeen;
        notifyDataSetChanged();
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row layout's root layout parameters are not applied against the
        // parent.
        View itemView = View.inflate(parent.getContext(), R.layout.search_kind_item, null);
        return new SearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // With no list set there is nothing to bind; getItemCount also reports 0 in that case.
        if (dataBeen == null || dataBeen.size() < 0) return;

        // Kept final so the click listener below opens the item bound at this moment.
        final int goodId = dataBeen.get(position).getId();

        double avgScore = (Double) dataBeen.get(position).getAvgScore();//评论
        String goodsImg = dataBeen.get(position).getGoodsImg();//图片
        String goodsName = dataBeen.get(position).getGoodsName();//名称
        double marketPrice = (Double) dataBeen.get(position).getMarketPrice();//市场价
        double saleNumber = (Double) dataBeen.get(position).getSaleNumber();//销售量
        double salePriceJf = (Double) dataBeen.get(position).getSalePriceJf();//积分价
        double salePriceRmb = (Double) dataBeen.get(position).getSalePriceRmb();//商品价

        holder.tvName.setText(goodsName);
        holder.tvPrice.setText(Utils.getPrice(salePriceRmb, 0.0));

        // Shows the score without decimals when it is whole: 4.5 gives "4.5", while 4.0 gives "4".
        if (avgScore - (int) avgScore > 0) {
            holder.tvScore.setText(avgScore + "");
        } else {
            holder.tvScore.setText(((int) avgScore) + "");
        }

        // The sales count is cut to an int, so 12.0 shows as 已售: 12.
        holder.tvSold.setText("已售: " + (int) saleNumber);
        holder.tvMarketPrice.setText("￥" + marketPrice);
        Picasso.with(context).load("http://img.storefront.example//" + goodsImg).into(holder.ivGoodsKindsItem);

        // A new listener is set on each bind, replacing the one left from the row's earlier use
        // when views are recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeen == null ? 0 : dataBeen.size();
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_kinds_item)
        ImageView ivGoodsKindsItem;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.rl_goods_kinds_iem)
        LinearLayout rlGoodsKindsIem;

        public SearchViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated SearchViewHolder_ViewBinding; a
            // missing or wrong-typed view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
