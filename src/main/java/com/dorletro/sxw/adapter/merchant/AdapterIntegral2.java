/*
 * Shows a points-detail list in a RecyclerView, one row per order detail bean. Every row fills
 * both a header block (time text and calendar icon) and an item block (image, name, time and
 * score). Each holder's bind does the filling. Taps on the calendar icon go to the
 * AdapterBackListener with the row's adapter position. The list comes from the constructor and is
 * never replaced.
 */
package com.dorletro.sxw.adapter.merchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.integral.IntegralBean;
import com.dorletro.sxw.interfaces.AdapterBackListener;
import com.dorletro.sxw.utils.DateUtil;
import com.dorletro.sxw.view.RoundAngleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

/**
 * 积分细则
 */

public class AdapterIntegral2 extends RecyclerView.Adapter<AdapterIntegral2.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * May be null; taps are ignored until setAdapterListener is called.
     */
    private AdapterBackListener listener;
    private List<IntegralBean.DataBean.OrderDetailsBean> beanList;
    /**
     * Shared across all holders and overwritten by each bind; clicks report the tapped holder's
     * adapter position instead.
     */
    private int clickPosition;

    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public AdapterIntegral2(Context context, List<IntegralBean.DataBean.OrderDetailsBean> beanList) {
        this.context = context;
        this.beanList = beanList;
        mInflater = LayoutInflater.from(context);
    }

    public void setAdapterListener(AdapterBackListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_integral_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, or counting fails.
        return beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_header_relative)
        RelativeLayout item_header_relative;
        @BindView(R.id.item_header_time)
        TextView item_header_time;
        @BindView(R.id.item_header_income)
        TextView item_header_income;
        @BindView(R.id.item_header_expend)
        TextView item_header_expend;
        @BindView(R.id.item_header_calendar)
        ImageView item_header_calendar;
        @BindView(R.id.item_integral_image)
        RoundAngleImageView item_integral_image;
        @BindView(R.id.item_integral_name)
        TextView item_integral_name;
        @BindView(R.id.item_integral_time)
        TextView item_integral_time;
        @BindView(R.id.item_integral_titme)
        TextView item_integral_titme;
        @BindView(R.id.item_integral_num)
        TextView item_integral_num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            clickPosition = position;
            IntegralBean.DataBean.OrderDetailsBean dataBean = beanList.get(position);
            // The creation time is turned into text, parsed back as a long, then multiplied by
            // 1000, so 1500000000 becomes 1500000000000. The text must be a whole number, or
            // Long.parseLong throws NumberFormatException.
            String timeStringOne = String.valueOf(dataBean.getCreateTime());
            long timeLongone = Long.parseLong(timeStringOne) * 1000;
            String timeOne = DateUtil.dataM(timeLongone);
            item_header_time.setText(timeOne);

            // Picasso's fit() waits until the view has a size, then scales the image to it.
            Picasso.with(context).load("http://img.shop.example//" + dataBean.getGoodsImg()).fit().into(item_integral_image);
            item_integral_name.setText(dataBean.getGoodName());
            // The same creation time is converted again for the item's own time text, formatted by
            // a different DateUtil method.
            String timeS = String.valueOf(dataBean.getCreateTime());
            long timeL = Long.parseLong(timeS) * 1000;
            item_integral_time.setText(DateUtil.timedate(timeL));
            // item_integral_titme is hidden on every row.
            item_integral_titme.setVisibility(View.GONE);
            // The score is shown with a leading plus sign, so 20 becomes "+20".
            item_integral_num.setText("+" + dataBean.getScore());
            // The click listener is the holder itself, so reattaching it on each bind creates no
            // per-row object.
            item_header_calendar.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION, returned while the row is being removed or not yet laid out, is
            // skipped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.backListener(view, position);
            }
        }
    }
}
