/*
 * Lists goods from DetailtsBean in a RecyclerView with an optional header view at position 0. When
 * a header is set, every data row sits one slot lower, so getItemViewType, getItemCount and
 * getRealPosition all shift by one together. onBindViewHolder skips the header and fills the name,
 * RMB price and a Picasso image for the other rows. Tapping an image passes the goods id to the
 * registered OnItemClickListen. For grid and staggered layouts, row 0 is made to span the full
 * width.
 */
package com.dorletro.sxw.adapter.home;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.bean.response.home.DetailtsBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class AdapterAddHome extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids. TYPE_HEADER is returned only for position 0 while a header is set.
     */
    public static final int TYPE_HEADER=0;
    public static final int TYPE_NORMAL=1;
    /**
     * Public and may be null; taps are ignored until a listener is set.
     */
    public OnItemClickListen listene;
    private List<DetailtsBean.DataBean.GoodsBean> mDatas;
    private View mHeaderView;
    
    /**
     * Reports one insertion at index 0, which shifts existing rows down by one. With no data yet,
     * getItemCount still returns 0.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Holds the given list reference and refreshes all rows, header included.
     */
    public void addDatas(List<DetailtsBean.DataBean.GoodsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the single header view. Its constructor's findViewById lookups
        // run against the header too, but those fields are never read, because binding returns
        // early for the header.
        BeaultyViewHolder holder = null;
        if(mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new BeaultyViewHolder(mHeaderView);
        }else {
            // Inflated against the parent so the row gets layout params, but not attached (false),
            // since RecyclerView attaches it itself.
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.beaulty_merchant_item, parent, false);
            holder = new BeaultyViewHolder(layout);
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int positions) {
        if(getItemViewType(positions) == TYPE_HEADER) return;
        // The data index comes from the holder's layout position. With a header, layout position 3
        // maps to mDatas index 2.
        final int pos = getRealPosition(holders);
        if (holders instanceof BeaultyViewHolder) {
            ((BeaultyViewHolder) holders).name.setText(mDatas.get(pos).getGoodsName());
            ((BeaultyViewHolder) holders).money.setText("￥ " + mDatas.get(pos).getSalePriceRmb());
            // The image path is a fixed host prefix plus the bean's relative path. Placeholder and
            // error use the same drawable, and RGB_565 stores 2 bytes per pixel without alpha
            // instead of 4.
            String imag = "http://img.shop.example//" + mDatas.get(pos).getGoodsImg();
            Picasso.with(MyApplication.getContext()).load(imag).placeholder(R.drawable.beijing).config(Bitmap.Config.RGB_565).error(R.drawable.beijing).into(((BeaultyViewHolder) holders).merchantImage);
            ((BeaultyViewHolder) holders).merchantImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mDatas is read at tap time with the pos captured at bind time, so the id
                    // comes from whatever list is current when tapped.
                    if (listene != null) {
                        listene.setOnItemClick(mDatas.get(pos).getId());
                    }
                }
            });
        }
      
    }
    
    /**
     * Subtracts the header slot; without a header, layout and data positions are the same.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position -1;
    }

    @Override
    public int getItemCount() {
        // Example: 5 goods give 5 rows, or 6 with a header. With no list yet the count is 0 even
        // if a header is set, so the header never shows alone.
        if (mHeaderView == null) {
            return mDatas != null ? mDatas.size() : 0;
        }else{
           return mDatas != null ? mDatas.size()+1: 0;
        }
    }

    class BeaultyViewHolder extends  RecyclerView.ViewHolder{
        private TextView name,money;
        private ImageView merchantImage;
        public BeaultyViewHolder(View itemView) {
            super(itemView);
            merchantImage = (ImageView) itemView.findViewById(R.id.beaulty_images);
            name = (TextView) itemView.findViewById(R.id.mbeaulty_goodsNames);
            money = (TextView) itemView.findViewById(R.id.beaulty_salePriceRmb);
        }
    }

    /**
     * Callback that receives the goods id of the tapped image.
     */
    public  interface  OnItemClickListen{
      void  setOnItemClick(int id);
    };
    public void  setOnItemClickListen (OnItemClickListen Listen){
        listene=Listen;
    };
    
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid manager gets a span lookup, and it replaces any existing one. With span
        // count 2, the header takes 2 columns and each goods row takes 1. The manager must already
        // be on the RecyclerView when the adapter is attached, or nothing is set.
        if(manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                    }
                    });
        }
    }
    
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if(lp != null 
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p .setFullSpan(holder.getLayoutPosition() == 0);
        }
    }
}
