/*
 * Shows the liked-products list from HomePageBean as like_item rows, with name, price and image.
 * The caller gives a Context for Picasso, fills the list through addDataLike and may set an
 * OnItemClickListen. The row count follows the list size, or zero while none is set. Image taps
 * are reported to the listener as the row's adapter position.
 */
package com.dorletro.sxw.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.home.HomePageBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 猜您喜欢
 */
public class Like_Adapter extends RecyclerView.Adapter<Like_Adapter.ViewHolder> {

    private Context context;
    /**
     * Null before addDataLike runs, so getItemCount reports zero rows until then.
     */
    private List<HomePageBean.DataBean.LikeBean> likeBeanList;

    public Like_Adapter(Context context) {
        this.context = context;
    }

    //猜你喜欢
    public void addDataLike(List<HomePageBean.DataBean.LikeBean> datalike) {
        // Replacing the reference and then notifying makes the RecyclerView re-query the count and
        // rebind each visible row.
        this.likeBeanList = datalike;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.like_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            if ((likeBeanList != null)) {
                holder.like_name.setText(likeBeanList.get(position).getGoodsName());
                // Unlike the other rows, like_scn holds the price, formatted as "￥ " plus the
                // value, so 12 shows as "￥ 12".
                holder.like_scn.setText("￥ " + likeBeanList.get(position).getSalePriceRmb());
                // Loads with RGB_565 at 2 bytes per pixel and uses beijing as both placeholder and
                // error image.
                Picasso.with(context).load("http://img.shop.example//" + likeBeanList.get(position).getGoodsImg())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.beijing)
                        .error(R.drawable.beijing)
                        .into(holder.like_image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return likeBeanList == null ? 0 : likeBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.like_image)
        ImageView like_image;
        @BindView(R.id.like_name)
        TextView like_name;
        @BindView(R.id.like_scn)
        TextView like_scn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            like_image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listene != null) {
                // The value passed is the adapter position read when the click happens, not a
                // product id.
                listene.setOnItemClick(getAdapterPosition());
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
