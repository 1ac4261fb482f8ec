package com.dorletro.sxw.adapter.home;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.bean.response.home.HomePageBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 首页“综合”列表：前面是各个头部，后面两列是猜你喜欢；点击回传喜欢列表里的序号
 */
public class AdapterHomePager extends HeaderGridAdapter {
    private List<HomePageBean.DataBean.LikeBean> likes;
    private OnItemClickListen listen;

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addDataLike(List<HomePageBean.DataBean.LikeBean> likes) {
        this.likes = likes;
        notifyDataSetChanged();
    }

    @Override
    RecyclerView.ViewHolder createGoodsHolder(ViewGroup parent) {
        return new LikeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.like_item, parent, false));
    }

    @Override
    void bindGoods(RecyclerView.ViewHolder holder, final int index) {
        HomePageBean.DataBean.LikeBean bean = likes.get(index);
        LikeHolder likeHolder = (LikeHolder) holder;
        likeHolder.name.setText(bean.getGoodsName());
        likeHolder.price.setText("￥ " + bean.getSalePriceRmb());
        Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + bean.getGoodsImg()).config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.beijing).error(R.drawable.beijing).into(likeHolder.image);
        likeHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null) {
                    listen.setOnItemClick(index);
                }
            }
        });
    }

    @Override
    int goodsCount() {
        return likes == null ? 0 : likes.size();
    }

    class LikeHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, price;

        LikeHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.like_image);
            name = (TextView) itemView.findViewById(R.id.like_name);
            price = (TextView) itemView.findViewById(R.id.like_scn);
        }
    }

    public void setOnItemClickListen(OnItemClickListen listen) {
        this.listen = listen;
    }

    public interface OnItemClickListen {
        void setOnItemClick(int position);
    }
}
