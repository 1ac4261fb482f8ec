/*
 * Daily new-arrivals grid built on HeaderGridAdapter. Header views come first, then one card per
 * Product2Bean showing name, price and image. A tap on the image passes the product's id to the
 * listener set with setOnItemClickListen. addHeaderView appends, so headers pile up in call order,
 * while addDataEveryNew swaps in the caller's whole list.
 */
package com.dorletro.sxw.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.home.EveryDayBean;

import java.util.List;

/**
 * 每日上新：前面是各个头部，后面两列是新品；点击回传商品id
 */
public class AdapterEveryDay extends HeaderGridAdapter {
    private List<EveryDayBean.DataBean.Product2Bean> goods;
    private OnItemClickListen listen;

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addDataEveryNew(List<EveryDayBean.DataBean.Product2Bean> goods) {
        // Keeps the caller's list reference; passing null leaves only the headers, because
        // goodsCount then reports 0.
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    RecyclerView.ViewHolder createGoodsHolder(ViewGroup parent) {
        return new GoodsHolder(parent, R.layout.new_recommend_item, R.id.recommend_new_image, R.id.recommend_new_name, R.id.recommend_new_money);
    }

    @Override
    void bindGoods(RecyclerView.ViewHolder holder, int index) {
        EveryDayBean.DataBean.Product2Bean bean = goods.get(index);
        // Passes the product id as the click value. AdapterHomePager passes the list index
        // instead, so listeners of these two adapters receive different kinds of number.
        bindCard(holder, bean.getGoodsName(), bean.getSalePriceRmb(), bean.getGoodsImg(), bean.getId());
    }

    @Override
    void onGoodsClick(int value) {
        if (listen != null) {
            listen.setOnItemClick(value);
        }
    }

    @Override
    int goodsCount() {
        return goods == null ? 0 : goods.size();
    }

    public void setOnItemClickListen(OnItemClickListen listen) {
        this.listen = listen;
    }

    public interface OnItemClickListen {
        void setOnItemClick(int id);
    }
}
