/*
 * Shows a list of product entries in a RecyclerView, each row with a price, a name and an image
 * loaded by Picasso. addData replaces the whole list and redraws every row. Until addData is
 * called the list is null and the count is zero. Each holder binds its views through ButterKnife.
 * Taps on a row's image go to the listener set by setOnItemClickListen, along with the tapped
 * product's id.
 */
package com.dorletro.sxw.adapter.home;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.bean.response.home.EveryDayBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 首页
 */

public class New_Recommend_Adapter extends RecyclerView.Adapter<New_Recommend_Adapter.NewRecommendViewHolder> {

    private List<EveryDayBean.DataBean.Product2Bean> recommendBeanList2;
    /**
     * Public and may be null; taps are dropped while it is unset.
     */
    public OnItemClickListen listene;

    public void addData(List<EveryDayBean.DataBean.Product2Bean> recommendBeanList2) {
        // The caller's list is kept by reference, so later edits to it show only after another
        // notify call.
        this.recommendBeanList2 = recommendBeanList2;
        notifyDataSetChanged();
    }

    @Override
    public NewRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewRecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewRecommendViewHolder holder, int position) {
        if (holder instanceof NewRecommendViewHolder) {
            String img = recommendBeanList2.get(position).getGoodsImg();
            holder.recommend_new_money.setText("￥ "+recommendBeanList2.get(position).getSalePriceRmb());
            holder.recommend_new_name.setText(recommendBeanList2.get(position).getGoodsName());
            // The bean's image path is appended to a fixed host. The same drawable shows while
            // loading and on failure. RGB_565 decoding uses two bytes per pixel.
            Picasso.with(MyApplication.getContext())
                    .load("http://img.shop.example//" + img)
                    .placeholder(R.drawable.beijing) //占位符
                    .config(Bitmap.Config.RGB_565) //色彩空间
                    .error(R.drawable.beijing) //异常时指定图片
                    .into(holder.recommend_new_image);
        }
    }

    @Override
    public int getItemCount() {
        return recommendBeanList2 == null ? 0 : recommendBeanList2.size();
    }

    class NewRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.recommend_new_money)
        TextView recommend_new_money;
        @BindView(R.id.recommend_new_name)
        TextView recommend_new_name;
        @BindView(R.id.recommend_new_image)
        ImageView recommend_new_image;

        public NewRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recommend_new_image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read at tap time, so the position stays right after items move. NO_POSITION marks a
            // row being removed and is skipped.
            int pos = getAdapterPosition();
            if (listene != null && pos != RecyclerView.NO_POSITION) {
                // Despite the parameter name, the listener receives the product id, not the row
                // index.
                listene.setOnItemClick(recommendBeanList2.get(pos).getId());
            }
        }
    }

    public void setOnItemClickListen(OnItemClickListen Listen) {
        this.listene = Listen;
    }

    public interface OnItemClickListen {
        void setOnItemClick(int position);
    }

}
