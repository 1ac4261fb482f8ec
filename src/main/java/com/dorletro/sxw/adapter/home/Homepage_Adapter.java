/*
 * Shows one card per regional selection with the region name and image. addArrData replaces the
 * list, and a tap anywhere on a card reports its adapter position to the listener set with
 * setOnItemClickListen. The Context given to the constructor is used both for inflating cards and
 * for Picasso loads.
 */
package com.dorletro.sxw.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.home.HomePageBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 首页折叠轮播图：各地精选
 */
public class Homepage_Adapter extends RecyclerView.Adapter<Homepage_Adapter.ViewHolder> {
    private Context context;
    private List<HomePageBean.DataBean.FlavorBean> flavorBeen;
    /**
     * Optional; while it is null, card taps do nothing.
     */
    private OnItemClickListens listens;

    public Homepage_Adapter(Context context) {
        this.context = context;
    }

    public void addArrData(List<HomePageBean.DataBean.FlavorBean> flavorBeen) {
        // Keeps the caller's list; null is allowed and shows no cards, because getItemCount
        // returns 0.
        this.flavorBeen = flavorBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.homepage_arr_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HomePageBean.DataBean.FlavorBean bean = flavorBeen.get(position);
        holder.name.setText(bean.getRegionName());
        // The region's image path is appended to a fixed prefix and decoded as RGB_565, with the
        // same drawable shown while loading and on error.
        Picasso.with(context).load("http://img.shop.example//" + bean.getImgUrl()).config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.beijing).error(R.drawable.beijing).into(holder.image);
        // Set on every bind so a recycled card reports its own position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listens != null) {
                    // The position is read at click time, not taken from bind, so it stays right
                    // after items shift. It is RecyclerView.NO_POSITION (-1) if the card is being
                    // removed when tapped.
                    listens.setOnItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return flavorBeen == null ? 0 : flavorBeen.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.arr_image);
            name = (TextView) itemView.findViewById(R.id.arr_name);
        }
    }

    public void setOnItemClickListen(OnItemClickListens listens) {
        this.listens = listens;
    }

    public interface OnItemClickListens {
        void setOnItemClick(int position);
    }
}
