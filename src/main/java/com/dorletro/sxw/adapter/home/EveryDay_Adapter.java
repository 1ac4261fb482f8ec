/*
 * Shows the new-product list from HomePageBean in a RecyclerView, one everyday_item row per
 * product. The caller passes a Context to the constructor, replaces the list with addDataEveryNews
 * and may register an OnItemClickListen. The adapter then sizes itself from the list and binds
 * name, description, price and image for each row. A tap on a row's image reports that product's
 * id. The list and the listener live on the adapter, and the inner ViewHolder reads them when a
 * click happens.
 */
package com.dorletro.sxw.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.home.HomePageBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 每日上新第一个
 * 实现OnItemClickListener 回调
 */
public class EveryDay_Adapter extends RecyclerView.Adapter<EveryDay_Adapter.ViewHolder> {

    private Context context;
    /**
     * Null until addDataEveryNews first runs, and getItemCount reports zero rows while it is null.
     */
    private List<HomePageBean.DataBean.NewProductBean> newProductBeen;

    public EveryDay_Adapter(Context context) {
        this.context = context;
    }

    //每日上新二部
    public void addDataEveryNews(List<HomePageBean.DataBean.NewProductBean> newProductBeen) {
        // The caller's list reference is stored directly, and notifyDataSetChanged makes every
        // visible row rebind from it.
        this.newProductBeen = newProductBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.everyday_item, null);
        return new ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            if ((newProductBeen != null)) {
                holder.everyday_goodsName.setText(newProductBeen.get(position).getGoodsName());
                holder.everyday_goodsDesc.setText(newProductBeen.get(position).getGoodsDesc());
                // The price text is the currency sign, a space and the bean's value, so 25 shows
                // as "￥ 25".
                holder.everyday_money.setText("￥ " + newProductBeen.get(position).getSalePriceRmb());
                // Picasso decodes with RGB_565, which uses 2 bytes per pixel instead of 4 for
                // ARGB_8888, and shows beijing both while loading and when the load fails.
                Picasso.with(context).load("http://img.shop.example//" + newProductBeen.get(position).getGoodsImg())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.beijing)
                        .error(R.drawable.beijing)
                        .into(holder.everyday_goodsImage);
            }

        }
    }

    @Override
    public int getItemCount() {
        return newProductBeen == null ? 0 : newProductBeen.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.everyday_goodsImage)
        ImageView everyday_goodsImage;
        @BindView(R.id.everyday_goodsName)
        TextView everyday_goodsName;
        @BindView(R.id.everyday_goodsDesc)
        TextView everyday_goodsDesc;
        @BindView(R.id.everyday_money)
        TextView everyday_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the image view gets the click listener, so taps elsewhere in the row are not
            // reported.
            everyday_goodsImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listene != null) {
                // The listener receives the getId value of the product at the holder's current
                // adapter position, not the position itself.
                listene.setOnItemClick(newProductBeen.get(getAdapterPosition()).getId());
            }

        }
    }

    /**
     * Public and nullable; onClick skips the callback until setOnItemClickListen supplies one.
     */
    public OnItemClickListen listene;

    public void setOnItemClickListen(OnItemClickListen Listen) {
        listene = Listen;
    }

    public interface OnItemClickListen {
        void setOnItemClick(int position);
    }
}
