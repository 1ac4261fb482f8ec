/*
 * Lists recommended products from HomePageBean as hot_item rows, with name, price and image for
 * each. addDataRe swaps in a new list and refreshes everything, and getItemCount returns zero
 * while no list is set. Image loading uses the application Context from MyApplication because this
 * adapter holds no Context of its own. A tap on a row's image passes the row's adapter position to
 * the registered OnItemClickListen. The caller must map that position back to its own copy of the
 * list.
 */
package com.dorletro.sxw.adapter.home;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.bean.response.home.HomePageBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 热卖每日 adapter
 */
public class Hot_Adapter extends RecyclerView.Adapter<Hot_Adapter.ViewHolder> {


    /**
     * Null until addDataRe is called; onBindViewHolder and getItemCount both guard against that.
     */
    private List<HomePageBean.DataBean.RecommendBean> recommendBeen;

    //热销
    public void addDataRe(List<HomePageBean.DataBean.RecommendBean> recommendBeen) {
        this.recommendBeen = recommendBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载首页item
        View inflate = View.inflate(parent.getContext(), R.layout.hot_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            if (recommendBeen != null) {
                holder.recommend_goodsName.setText(recommendBeen.get(position).getGoodsName());
                // Shown as "￥ " followed by the price, so 18 becomes "￥ 18".
                holder.recommend_salePriceRmb.setText("￥ " + recommendBeen.get(position).getSalePriceRmb());
                // RGB_565 halves bitmap memory compared with ARGB_8888, and beijing fills the view
                // both during loading and on error.
                Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + recommendBeen.get(position).getGoodsImg())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.beijing)
                        .error(R.drawable.beijing)
                        .into(holder.recommend_image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return recommendBeen == null ? 0 : recommendBeen.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.recommend_image)
        ImageView recommend_image;
        @BindView(R.id.recommend_goodsName)
        TextView recommend_goodsName;
        @BindView(R.id.recommend_salePriceRmb)
        TextView recommend_salePriceRmb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recommend_image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects inserts or removals made since
            // the row was bound.
            int pos = getAdapterPosition();
            // NO_POSITION (-1) means the holder is detached from any row, such as during a pending
            // removal, so no callback is made.
            if (listene != null && pos != RecyclerView.NO_POSITION) {
                listene.setOnItemClick(pos);
            }
        }
    }

    public OnItemClickListen listene;

    public void setOnItemClickListen(OnItemClickListen Listen) {
        listene = Listen;
    }

    public interface OnItemClickListen {
        void setOnItemClick(int position);
    }
}
