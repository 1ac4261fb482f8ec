/*
 * Shows a list of flavor product entries in a RecyclerView, with an optional header view placed
 * above them as row 0. When a header is set, each product's adapter position is one past its index
 * in the data list. getItemViewType, getItemCount and getRealPosition all apply that shift.
 * Product rows show name, price and image, plus two markers: one driven by stock count and one by
 * the flag passed to visibleActivity. In a grid or staggered-grid layout, the header is made to
 * span the full width.
 */
package com.dorletro.sxw.adapter.home;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.bean.response.home.AddrassBean.DataBean.AllFlavorBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class XianJuAdapter extends Adapter<ViewHolder> {

    private List<AllFlavorBean> been;
    public OnItemClickListen listene;
    private boolean isVisible;//是否显示返积分
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    /**
     * Null means no header; the position shift everywhere depends on this field.
     */
    private View mHeaderView;

    public void setHeaderView(View headerView) {
        // Example: with three items and no header, the count goes from 3 to 4, so a single insert
        // at 0 is reported. With a null list the count stays 0.
        int oldCount = getItemCount();
        mHeaderView = headerView;
        // Reports an insert at 0 only when the header adds a row; otherwise all rows are refreshed.
        if (getItemCount() > oldCount) {
            notifyItemInserted(0);
        } else {
            notifyDataSetChanged();
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    /**
     * Every row is redrawn, because each bind reads this flag to show or hide xianju_image_jb.
     */
    public void visibleActivity(boolean isVisible) {
        this.isVisible = isVisible;
        notifyDataSetChanged();
    }

    public void addData(List<AllFlavorBean> beanList) {
        this.been = beanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // The header holder wraps the caller's own view instance rather than an inflated one.
            return new XianJuViewHolder(mHeaderView);
        }
        XianJuViewHolder holder = new XianJuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xianju_item_addrass, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The header row has no bean behind it, so binding stops before any list access.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Layout position minus the header; for example, row 3 with a header reads bean 2.
        final int pos = getRealPosition(holder);
        if (holder instanceof XianJuViewHolder) {
            int num = been.get(pos).getGoodsNumber();
            // A nonzero stock count shows xianju_finsh and zero hides it. INVISIBLE keeps the
            // view's space in the layout.
            if (num != 0) {
                //商品未售馨
                ((XianJuViewHolder) holder).xianju_finsh.setVisibility(View.VISIBLE);
            }else {//商品售馨
                ((XianJuViewHolder) holder).xianju_finsh.setVisibility(View.INVISIBLE);
            }
            if (isVisible) {
                ((XianJuViewHolder) holder).xianju_image_jb.setVisibility(View.VISIBLE);
            } else {
                ((XianJuViewHolder) holder).xianju_image_jb.setVisibility(View.GONE);
            }
            String imagePath = been.get(pos).getGoodsImg();
            double money = been.get(pos).getSalePriceRmb();
            (((XianJuViewHolder) holder)).xianju_name.setText(been.get(pos).getGoodsName());
            Picasso.with(MyApplication.getContext())
                    .load("http://img.shop.example//" + imagePath)
                    .placeholder(R.drawable.beijing) //占位符
                    .config(Bitmap.Config.RGB_565) //色彩空间
                    .error(R.drawable.beijing) //异常时指定图片
                    .into((((XianJuViewHolder) holder)).xianju_image);
            // Only a positive price is written into xianju_money.
            if (money > 0) {
                (((XianJuViewHolder) holder)).xianju_money.setText("￥ " + money);
            }
            (((XianJuViewHolder) holder)).xianju_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listene != null) {
                        // pos is captured when the row is bound, so the listener gets the
                        // data-list index, not the adapter position.
                        listene.setOnItemClick(pos);
                    }
                }
            });
        }
    }

    public int getRealPosition(ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // With a header the count is the list size plus one, so 5 items give 6. A null list gives
        // 0 even when a header is set.
        return mHeaderView == null ? been == null ? 0 : been.size() : been == null ? 0 : been.size() + 1;
    }

    class XianJuViewHolder extends ViewHolder {

        TextView xianju_money;
        TextView xianju_name;
        ImageView xianju_image;
        ImageView xianju_image_jb;
        TextView xianju_finsh;

        public XianJuViewHolder(View itemView) {
            super(itemView);
            xianju_money = (TextView) itemView.findViewById(R.id.xianju_money_1);
            xianju_name = (TextView) itemView.findViewById(R.id.xianju_name_1);
            xianju_finsh = (TextView) itemView.findViewById(R.id.xianju_finsh_1);
            xianju_image = (ImageView) itemView.findViewById(R.id.xianju_image_1);
            xianju_image_jb = (ImageView) itemView.findViewById(R.id.xianju_image_jb);
        }
    }

    public void setOnItemClickListen(OnItemClickListen Listen) {
        this.listene = Listen;
    }

    public interface OnItemClickListen {
        void setOnItemClick(int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // A header position spans every column, for example both columns of a 2-column grid,
            // while product rows take one.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so full width is set through each attached view's
        // layout params. Since holders are reused, the flag is reset on every attach and is true
        // only at layout position 0.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

}
