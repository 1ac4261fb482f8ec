/*
 * Shows goods as RecyclerView rows with an image, a name and a price from a DetailtsBean goods
 * list, and reports image taps by position to an optional listener. addAll replaces the list and
 * redraws. Each holder binds its views with ButterKnife and listens for taps on its image.
 */
package com.dorletro.sxw.adapter.specialty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.home.DetailtsBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class Default_Adapter extends RecyclerView.Adapter<Default_Adapter.ViewHolder> {
    private Context context;

    public Default_Adapter(Context context) {
        this.context = context;
    }

    private List<DetailtsBean.DataBean.GoodsBean> goodsBeanList;

    /**
     * Replaces the held list with the given one and redraws all rows; a null list leaves the
     * adapter empty.
     */
    public void addAll(List<DetailtsBean.DataBean.GoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.default_item, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Without a list nothing is bound; getItemCount is 0 then.
            if (goodsBeanList == null) return;

            String imag = "http://img.storefront.example//" + goodsBeanList.get(position).getGoodsImg();

            holder.default_goodsName.setText(goodsBeanList.get(position).getGoodsName());
            holder.default_salePriceRmb.setText("￥:" + goodsBeanList.get(position).getSalePriceRmb());

            // The same drawable shows while the image loads and if loading fails.
            Picasso.with(context)
                    .load(imag)
                    .placeholder(R.drawable.beijing)
                    .error(R.drawable.beijing)
                    .into(holder.default_image);

        }
    }

    @Override
    public int getItemCount() {
        return goodsBeanList == null ? 0 : goodsBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.default_image)
        ImageView default_image;
        @BindView(R.id.default_goodsName)
        TextView default_goodsName;
        @BindView(R.id.default_salePriceRmb)
        TextView default_salePriceRmb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the image gets this listener, so taps are reported from the image alone.
            default_image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listene != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or laid out; it is passed on unchanged.
                listene.setOnItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Null by default, which makes image taps a no-op; it is set through setOnItemClickListen or
     * directly, since it is public.
     */
    public OnItemClickListen listene;

    public interface OnItemClickListen {
        void setOnItemClick(int position);
    }

    public void setOnItemClickListen(OnItemClickListen Listen) {
        this.listene = Listen;
    }
}
