package com.dorletro.sxw.adapter.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 前面是各个头部（在表格里各占一整行），后面是商品
 */
abstract class HeaderGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List<View> headers = new ArrayList<>();

    abstract int goodsCount();

    abstract RecyclerView.ViewHolder createGoodsHolder(ViewGroup parent);

    abstract void bindGoods(RecyclerView.ViewHolder holder, int index);

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? position : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 0) {
            return new RecyclerView.ViewHolder(headers.get(viewType)) {
            };
        }
        return createGoodsHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= headers.size()) {
            bindGoods(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + goodsCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < headers.size() ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
