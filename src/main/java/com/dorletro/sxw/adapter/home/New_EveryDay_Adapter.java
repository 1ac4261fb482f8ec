/*
 * Shows the daily-recommendation products from EveryDayBean as new_everyday_item rows, with price,
 * description, name and image. addData replaces the list and refreshes all rows, and getItemCount
 * is zero while the list is null. Each row's image and buy text are both clickable. Either one
 * passes the product's getId value to the registered OnItemClickListen. Taps made while a holder
 * has no adapter position are ignored.
 */
package com.dorletro.sxw.adapter.home;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.bean.response.home.EveryDayBean;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 每日一推
 */
public class New_EveryDay_Adapter extends RecyclerView.Adapter<New_EveryDay_Adapter.NewViewHolder> {

    /**
     * Null until addData runs, and getItemCount keeps onBindViewHolder from being reached while it
     * is null.
     */
    private List<EveryDayBean.DataBean.Product1Bean> recommendBeanList1;

    public void addData(List<EveryDayBean.DataBean.Product1Bean> dataBeanRecommend) {
        recommendBeanList1 = dataBeanRecommend;
        notifyDataSetChanged();
    }

    @Override
    public NewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the RecyclerView's layout params to the row
        // root without attaching it, and RecyclerView attaches it later.
        return new NewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_everyday_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewViewHolder holder, int position) {
        if (holder instanceof NewViewHolder) {
            // No null check is needed here, since rows exist only when getItemCount found a
            // non-null list.
            String img = recommendBeanList1.get(position).getGoodsImg();
            // Price shows as "￥ " plus the value, so 30 becomes "￥ 30".
            holder.everyday_new_money.setText("￥ " + recommendBeanList1.get(position).getSalePriceRmb());
            holder.everyday_new_sn.setText(recommendBeanList1.get(position).getGoodsDesc());
            holder.everyday_new_name.setText(recommendBeanList1.get(position).getGoodsName());
            // Picasso uses the application Context from MyApplication, shows beijing while loading
            // and on failure, and decodes with RGB_565 to cut memory per pixel in half.
            Picasso.with(MyApplication.getContext()).load("http://img.shop.example//" + img)
                    .placeholder(R.drawable.beijing)
                    .config(Bitmap.Config.RGB_565)
                    .config(Bitmap.Config.RGB_565)
                    .error(R.drawable.beijing)
                    .into(holder.everyday_new_image);
        }
    }

    @Override
    public int getItemCount() {
        return recommendBeanList1 == null ? 0 : recommendBeanList1.size();
    }

    class NewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.everyday_new_image)
        ImageView everyday_new_image;
        @BindView(R.id.everyday_new_name)
        TextView everyday_new_name;
        @BindView(R.id.everyday_new_sn)
        TextView everyday_new_sn;
        @BindView(R.id.everyday_new_money)
        TextView everyday_new_money;
        @BindView(R.id.everyday_new_buy)
        TextView everyday_new_buy;

        public NewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These calls replace the debounced listeners that ButterKnife.bind set from @OnClick
            // just above, so taps reach onClick directly through this holder.
            everyday_new_image.setOnClickListener(this);
            everyday_new_buy.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.everyday_new_buy, R.id.everyday_new_image})
        public void onClick(View view) {
            // NO_POSITION is -1, so returning here keeps recommendBeanList1.get from being called
            // with an invalid index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Both cases send the same product id, and the switch only tells an image tap apart
            // from a buy tap.
            switch (view.getId()) {
                case R.id.everyday_new_image:
                    //获取id给详情
                    if (listene != null) {
                        // The id comes from the bean at the current adapter position, so it
                        // matches the row even after the list has shifted.
                        listene.setOnItemClick(recommendBeanList1.get(getAdapterPosition()).getId());
                    }
                    break;
                case R.id.everyday_new_buy:
                    //立即购买 获取id给详情
                    if (listene != null) {
                        // The buy tap opens the same detail path as the image, with the same id.
                        listene.setOnItemClick(recommendBeanList1.get(getAdapterPosition()).getId());
                    }
                    break;
            }

        }
    }

    /**
     * Public and nullable; both click cases check it before calling.
     */
    public OnItemClickListen listene;

    public void setOnItemClickListen(OnItemClickListen Listen) {
        listene = Listen;
    }

    /**
     * setOnItemClick receives a product's getId value from both clickable views.
     */
    public interface OnItemClickListen {
        void setOnItemClick(int position);

        void setOnBuyClick();

    }
}
