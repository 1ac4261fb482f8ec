/*
 * Lists discount vouchers by title, with a check image marking the one chosen through
 * selectedPosition. Rows are recycled through a ViewHolder stored in each row view's tag. The
 * selection lives in checkMap, keyed by row index.
 */
package com.dorletro.sxw.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.discount.DiscountBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代金券Pop显示
 */

public class AdapterDiscount extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Starts empty; after any selectedPosition call it holds exactly one entry.
     */
    private Map<Integer, Boolean> checkMap;
    private List<DiscountBean> discountBeans;

    public AdapterDiscount(Context context, List<DiscountBean> discountBeans) {
        this.context = context;
        this.discountBeans = discountBeans;
        mInflater = LayoutInflater.from(context);
        checkMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        // Reads the constructor's list directly, so that list must not be null.
        return discountBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return discountBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void selectedPosition(int position) {
        // Clearing first keeps the selection single, so choosing another row drops the old mark.
        checkMap.clear();
        checkMap.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_discount_pop, parent, false);
            viewHolder.item_discount_title = (TextView) convertView.findViewById(R.id.item_discount_title);
            viewHolder.item_discount_check = (ImageView) convertView.findViewById(R.id.item_discount_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_discount_title.setText(discountBeans.get(position).getTitle());
        if (checkMap != null) {
            // Each map entry sets the image once. For example, after selectedPosition(2), row 2
            // gets discount_ok and rows 0 and 1 get discount_no. With an empty map the loop does
            // not run.
            for (int id : checkMap.keySet()) {
                if (checkMap.get(id) && position == id) {
                    viewHolder.item_discount_check.setImageResource(R.drawable.discount_ok);
                } else {
                    viewHolder.item_discount_check.setImageResource(R.drawable.discount_no);
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView item_discount_title;
        ImageView item_discount_check;
    }
}
