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
import com.dorletro.sxw.bean.response.home.HotRecommendBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 热门推荐：头部轮播图，后面两列商品；addDatas换上传入的整个列表，点击回传商品id
 */
public class AdapterHotRecommendHome extends HeaderGridAdapter {
    private List<HotRecommendBean.DataBean.AllRecommendBean> goods;
    private OnItemClickListen listen;

    public void setHeaderView(View header) {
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
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_item, parent, false));
    }

    @Override
    void bindGoods(RecyclerView.ViewHolder holder, int index) {
        final HotRecommendBean.DataBean.AllRecommendBean bean = goods.get(index);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.name.setText(bean.getGoodsName());
        goodsHolder.money.setText("￥ " + bean.getSalePriceRmb());
        Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + bean.getGoodsImg()).config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.beijing).error(R.drawable.beijing).into(goodsHolder.image);
        goodsHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null) {
                    listen.setOnItemClick(bean.getId());
                }
            }
        });
    }

    @Override
    int goodsCount() {
        return goods == null ? 0 : goods.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, money;

        GoodsHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.recommend_image);
            name = (TextView) itemView.findViewById(R.id.recommend_goodsName);
            money = (TextView) itemView.findViewById(R.id.recommend_salePriceRmb);
        }
    }

    public void setOnItemClickListen(OnItemClickListen listen) {
        this.listen = listen;
    }

    public interface OnItemClickListen {
        void setOnItemClick(int id);
    }
}
