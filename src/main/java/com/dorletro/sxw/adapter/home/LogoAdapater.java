/*
 * Shows a row of certification images from path strings. addDataAll replaces the list, and each
 * item's root view is loaded with a fixed prefix plus the path at that position.
 */
package com.dorletro.sxw.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 有机认证的图片
 */
public class LogoAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> imgs;

    public void addDataAll(List<String> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous holder with no fields, because logo_item's root must itself be an ImageView;
        // bind casts itemView to ImageView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This uses a different fixed prefix from the goods cards and no RGB_565 config, so
        // Picasso decodes with its default bitmap config.
        Picasso.with(MyApplication.getContext()).load("http://img.mall.example//" + imgs.get(position))
                .placeholder(R.drawable.beijing).error(R.drawable.beijing).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return imgs == null ? 0 : imgs.size();
    }
}
