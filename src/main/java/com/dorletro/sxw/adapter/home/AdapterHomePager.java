/*
 * The "综合" home grid on HeaderGridAdapter: headers first, then two-column like cards. A tap
 * reports the card's index within likes, not a product id, so the receiver must look the item up
 * in the same list it passed to addDataLike. For example, with two headers the item at adapter
 * position 5 is likes index 3, and a tap on it reports 3.
 */
package com.dorletro.sxw.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.home.HomePageBean;

import java.util.List;

/**
 * 首页“综合”列表：前面是各个头部，后面两列是猜你喜欢；点击回传喜欢列表里的序号
 */
public class AdapterHomePager extends HeaderGridAdapter {
    private List<HomePageBean.DataBean.LikeBean> likes;
    private OnItemClickListen listen;

    public void addHeaderView(View header) {
        // Appends rather than replaces, so each call adds another full-width row at the top in
        // call order.
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addDataLike(List<HomePageBean.DataBean.LikeBean> likes) {
        this.likes = likes;
        notifyDataSetChanged();
    }

    @Override
    RecyclerView.ViewHolder createGoodsHolder(ViewGroup parent) {
        return new GoodsHolder(parent, R.layout.like_item, R.id.like_image, R.id.like_name, R.id.like_scn);
    }

    @Override
    void bindGoods(RecyclerView.ViewHolder holder, int index) {
        HomePageBean.DataBean.LikeBean bean = likes.get(index);
        // The index, not an id, becomes the click value, which stays valid only while likes is the
        // same list.
        bindCard(holder, bean.getGoodsName(), bean.getSalePriceRmb(), bean.getGoodsImg(), index);
    }

    @Override
    void onGoodsClick(int value) {
        if (listen != null) {
            listen.setOnItemClick(value);
        }
    }

    @Override
    int goodsCount() {
        return likes == null ? 0 : likes.size();
    }

    public void setOnItemClickListen(OnItemClickListen listen) {
        this.listen = listen;
    }

    public interface OnItemClickListen {
        void setOnItemClick(int position);
    }
}
