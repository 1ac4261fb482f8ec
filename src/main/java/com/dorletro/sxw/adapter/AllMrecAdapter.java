/*
 * Shows a list of goods in a RecyclerView. Each row has an image, sold count, score, name, sale
 * price, a struck-through market price and a bonus line. addData swaps in the whole list and
 * refreshes. onBindViewHolder reads one bean per position, picks the bonus text from the RMB price
 * and give frequency, loads the image with Picasso and sets a click that opens GoodsDetailActivity
 * with the goods id. Views are found through ButterKnife when each holder is built.
 */
package com.dorletro.sxw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.bean.response.mrecrespones.AllMrecGoodsBean;
import com.dorletro.sxw.utils.FormatUtils;
import com.dorletro.sxw.utils.PriceUtils;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class AllMrecAdapter extends RecyclerView.Adapter<AllMrecAdapter.MrecViewHolder> {
    /**
     * Replaced wholesale by addData. It is null until then, which getItemCount treats as zero
     * rows.
     */
    private List<AllMrecGoodsBean.DataBean>  data;
    /**
     * Context supplied by the caller. It is used to build and start the detail Intent when a row
     * is clicked.
     */
    private Context context;

    public AllMrecAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than appending to it, then redraws every row.
     */
    public void addData(List<AllMrecGoodsBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MrecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mrecGoodsView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.allmrec_goods_item, null);
        MrecViewHolder mrecViewHolder = new MrecViewHolder(mrecGoodsView);
        return mrecViewHolder;
    }

    @Override
    public void onBindViewHolder(final MrecViewHolder holder, int position) {
        // With null or empty data getItemCount is 0, so this branch normally never runs. It stops
        // a get on a null or empty list.
        if (data == null || data.size() == 0) {
            return;
        } else {
            final AllMrecGoodsBean.DataBean allMrecGoodsBean = data.get(position);
            String goodsImg = allMrecGoodsBean.getGoodsImg();
            int saleNumber = allMrecGoodsBean.getSaleNumber();
            int avgScore = allMrecGoodsBean.getAvgScore();
            String goodsName = allMrecGoodsBean.getGoodsName();
            double salePriceRmb = allMrecGoodsBean.getSalePriceRmb();
            allMrecGoodsBean.getSalePriceUb();
            allMrecGoodsBean.getSalePriceJf();
            double marketPrice = allMrecGoodsBean.getMarketPrice();
            double maxGiveRatio = allMrecGoodsBean.getMaxGiveRatio();
            double returnBfb = allMrecGoodsBean.getReturnBfb();
            int giveFrequency = allMrecGoodsBean.getGiveFrequency();
            // The bonus text depends first on whether there is a positive RMB price and then on
            // giveFrequency. For any frequency other than 1 or 2, the bonus text is left as it
            // was.
            if (salePriceRmb > 0) {//RMB不等于零
                if (giveFrequency == 1) {//单次赠送
                    double onceGiveJifen = allMrecGoodsBean.getOnceGiveJifen();
                    allMrecGoodsBean.getOnceGiveUb();

                    // Frequency 1 shows a fixed one-time points amount, formatted through
                    // FormatUtils.
                    holder.tvBonus.setText("一次性赠送" + FormatUtils.formatDouble(onceGiveJifen) + "积分");
                } else if (giveFrequency == 2) {
                    // Example: price 100, returnBfb 0.3 and maxGiveRatio 1 give 100 * 0.3 / 0.15 =
                    // 200, then 200 * 1 * 0.5 = 100. PriceUtils.showBonus turns that into the
                    // shown text.
                    double maxGiveJifen = (salePriceRmb * returnBfb / 0.15) * maxGiveRatio * 0.5;
                    String bonusStr = PriceUtils.showBonus(maxGiveJifen);
                    holder.tvBonus.setText("最高赠送" + bonusStr);
                }

            } else {//RMB等于零
                // A zero or negative RMB price shows a fixed points-redemption message instead of
                // a bonus.
                holder.tvBonus.setText("支持上下网积分兑换");
            }


            holder.tvSold.setText("已售" + saleNumber);
            holder.goodsName.setText(goodsName);
            // Concatenating with an empty string turns the int score into text.
            holder.tvScore.setText(avgScore + "");
            holder.tvPrice.setText(Utils.getPrice(salePriceRmb, 0.0));
            // A double prints with its decimal part, so 59 shows as ￥59.0.
            holder.tvPriceMarket.setText("￥" + marketPrice);//中划线
            // The image path is a fixed host prefix plus the bean's relative path. fit() makes
            // Picasso wait until the ImageView is measured and then scale to its size.
            Picasso.with(MyApplication.getContext())
                    .load("http://img.shop.example//" + goodsImg)
                    .fit()
                    .into(holder.ivGoods);
            // The id is copied to a final local so the listener can capture it. Each rebind
            // installs a new listener carrying the new row's id.
            final int goodId = allMrecGoodsBean.getId();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodId", goodId);
                    context.startActivity(intent);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Zero until addData supplies a list.
        return data == null ? 0 : data.size();
    }

    /**
     * Non-static inner holder. Its annotated fields are filled by the ViewBinding class when the
     * constructor calls ButterKnife.bind.
     */
    class MrecViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goodso)
        ImageView ivGoods;

        @BindView(R.id.tv_soldo)
        TextView tvSold;
        @BindView(R.id.tv_scoreo)
        TextView tvScore;
        @BindView(R.id.goods_nameo)
        TextView goodsName;
        @BindView(R.id.tv_priceo)
        TextView tvPrice;
        @BindView(R.id.tv_price_marketo)
        TextView tvPriceMarket;
        @BindView(R.id.vt_bonuso)
        TextView tvBonus;

        public MrecViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the paint change, because tvPriceMarket is null until
            // ButterKnife fills it. setFlags there replaces the whole paint flag set rather than
            // adding one flag.
            ButterKnife.bind(this, itemView);
            // 设置中划线并清除抗锯齿！！
            tvPriceMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
