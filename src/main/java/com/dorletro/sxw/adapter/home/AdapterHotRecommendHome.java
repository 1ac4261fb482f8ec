/*
 * Hot-recommendation grid on HeaderGridAdapter: one header, usually a carousel, then goods cards
 * whose image tap sends the product id. setHeaderView clears headers before adding, so repeat
 * calls replace the header instead of stacking another. addDatas swaps in the caller's whole list,
 * and null shows only the header.
 */
package com.dorletro.sxw.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.home.HotRecommendBean;

import java.util.List;

/**
 * 热门推荐：头部轮播图，后面两列商品；addDatas换上传入的整个列表，点击回传商品id
 */
public class AdapterHotRecommendHome extends HeaderGridAdapter {
    private List<HotRecommendBean.DataBean.AllRecommendBean> goods;
    private OnItemClickListen listen;

    public void setHeaderView(View header) {
        // Clearing first keeps the list at exactly one header, so view type 0 always maps to the
        // latest header.
        headers.clear();
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addDatas(List<HotRecommendBean.DataBean.AllRecommendBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    RecyclerView.ViewHolder createGoodsHolder(ViewGroup parent) {
        return new GoodsHolder(parent, R.layout.hot_item, R.id.recommend_image, R.id.recommend_goodsName, R.id.recommend_salePriceRmb);
    }

    @Override
    void bindGoods(RecyclerView.ViewHolder holder, int index) {
        HotRecommendBean.DataBean.AllRecommendBean bean = goods.get(index);
        // The product id, not the list index, becomes the value bindCard forwards to onGoodsClick.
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
