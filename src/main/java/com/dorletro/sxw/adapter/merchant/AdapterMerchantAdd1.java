/*
 * Grid of a merchant category's goods with an optional header at position 0, the carousel and sort
 * bar; when a header is set, every goods index shifts by one. getItemViewType picks header or
 * card, and onCreateViewHolder reuses the header view itself. onBindViewHolder fills name, price
 * and image, and a tap on the image sends the goods id through listene. Attached to a
 * GridLayoutManager, the header spans the whole row.
 */
package com.dorletro.sxw.adapter.merchant;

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
import com.dorletro.sxw.bean.response.merchant.MerchantFoodsBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 联盟商家分类页的商品列表，position 0 为头部（轮播图和排序栏）
 */
public class AdapterMerchantAdd1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * Public and also set by setOnItemClickListen; while null, image taps do nothing.
     */
    public OnItemClickListen listene;
    private List<MerchantFoodsBean.DataBean.GoodsBean> mDatas;
    private View mHeaderView;

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // The header only appears once data is set, because getItemCount returns 0 while mDatas is
        // null.
        notifyItemInserted(0);
    }

    public void addDatas(List<MerchantFoodsBean.DataBean.GoodsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is TYPE_HEADER and 1 onward TYPE_NORMAL; without one, every
        // position, including 0, is a card.
        return mHeaderView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // The header view is wrapped in a GoodsViewHolder even though its lookups may find
            // nothing; bind returns early for the header, so those fields are never used.
            return new GoodsViewHolder(mHeaderView);
        }
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.beaulty_merchant_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int positions) {
        if (getItemViewType(positions) == TYPE_HEADER) return;
        // Uses the holder's layout position rather than the passed one, then subtracts one for the
        // header, e.g. layout position 3 with a header reads mDatas index 2.
        int position = holders.getLayoutPosition();
        final MerchantFoodsBean.DataBean.GoodsBean goods = mDatas.get(mHeaderView == null ? position : position - 1);
        GoodsViewHolder holder = (GoodsViewHolder) holders;
        holder.name.setText(goods.getGoodsName());
        holder.money.setText("￥ " + goods.getSalePriceRmb());
        // The goods image path is appended to a fixed prefix and decoded as RGB_565, with the same
        // drawable shown while loading and on error.
        Picasso.with(MyApplication.getContext()).load("http://img.unionshop.example//" + goods.getGoodsImg()).placeholder(R.drawable.beijing).config(Bitmap.Config.RGB_565).error(R.drawable.beijing).into(holder.merchantImage);
        // goods is captured as final, so the tap sends the id of the goods bound at this moment,
        // and rebinding replaces the listener.
        holder.merchantImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listene != null) {
                    listene.setOnItemClick(goods.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        // One extra slot for the header, e.g. 6 goods plus a header gives 7 items.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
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
                    // The header spans all columns and each goods card takes one.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Fields are looked up in the card layout; for the header view, which lacks these ids, they
     * stay null.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        private TextView name, money;
        private ImageView merchantImage;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            merchantImage = (ImageView) itemView.findViewById(R.id.beaulty_images);
            name = (TextView) itemView.findViewById(R.id.mbeaulty_goodsNames);
            money = (TextView) itemView.findViewById(R.id.beaulty_salePriceRmb);
        }
    }

    /**
     * 点击商品图片，回传商品id
     */
    public interface OnItemClickListen {
        void setOnItemClick(int id);
    }

    public void setOnItemClickListen(OnItemClickListen listen) {
        listene = listen;
    }
}
