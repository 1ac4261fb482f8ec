/*
 * Base for the home grids: a list of header views followed by goods cards. Subclasses supply
 * goodsCount, createGoodsHolder, bindGoods and onGoodsClick. This class maps adapter positions
 * either to a header or to a goods index, and makes headers span the full grid width. bindCard
 * fills a GoodsHolder and forwards image taps with a value each subclass chooses.
 */
package com.dorletro.sxw.adapter.home;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 前面是各个头部（在表格里各占一整行），后面是商品：图、名称、价格，点图回传
 */
abstract class HeaderGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header's index in this list is also its view type; subclasses that change it must call
     * notifyDataSetChanged themselves.
     */
    final List<View> headers = new ArrayList<>();

    abstract int goodsCount();

    abstract RecyclerView.ViewHolder createGoodsHolder(ViewGroup parent);

    abstract void bindGoods(RecyclerView.ViewHolder holder, int index);

    abstract void onGoodsClick(int value);

    /**
     * One holder type serves several layouts because the subclass passes the layout and the three
     * view ids; each id must exist in that layout for bindCard to fill it.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, price;

        GoodsHolder(ViewGroup parent, int layout, int imageId, int nameId, int priceId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
            image = (ImageView) itemView.findViewById(imageId);
            name = (TextView) itemView.findViewById(nameId);
            price = (TextView) itemView.findViewById(priceId);
        }
    }

    /**
     * 填一格商品，点图片时回传 value
     */
    void bindCard(RecyclerView.ViewHolder holder, String name, double price, String img, final int value) {
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.name.setText(name);
        // The double is concatenated as is, e.g. 12.5 shows "￥ 12.5" and 12.0 shows "￥ 12.0".
        goodsHolder.price.setText("￥ " + price);
        // The image path is appended to a fixed prefix. RGB_565 uses two bytes per pixel instead
        // of four, and the same drawable shows while loading and on error.
        Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + img).config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.beijing).error(R.drawable.beijing).into(goodsHolder.image);
        // The listener is set again on every bind, so a recycled holder reports the value of the
        // card it now shows.
        goodsHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoodsClick(value);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each header gets its own type equal to its position, and all goods share -1. For
        // example, with two headers, positions 0 and 1 get types 0 and 1, and position 2 onward
        // gets -1.
        return position < headers.size() ? position : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 0) {
            // The stored header view itself becomes the item view; nothing is inflated for
            // headers.
            return new RecyclerView.ViewHolder(headers.get(viewType)) {
            };
        }
        return createGoodsHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers need no binding. A goods card's index is the position minus the header count,
        // e.g. with 3 headers, position 7 binds goods 4.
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
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; otherwise headers take one cell like a card.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A header fills every column and each card takes one, e.g. a span count of 2
                    // puts two cards per row under full-width headers.
                    return position < headers.size() ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
