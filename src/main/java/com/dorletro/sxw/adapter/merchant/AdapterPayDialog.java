/*
 * Feeds a list view with one row per OrderPay item in the combined-payment dialog. The list given
 * to the constructor is held as-is, so getCount and getView read it directly. Rows are inflated
 * once and then reused on later calls.
 */
package com.dorletro.sxw.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.OrderPay;
import com.dorletro.sxw.utils.Utils;

import java.util.List;

/**
 * 合并支付弹框的商品列表
 */
public class AdapterPayDialog extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * The caller's list itself is stored, not a copy; a null list makes getCount throw.
     */
    private List<OrderPay> orderPays;

    public AdapterPayDialog(Context context, List<OrderPay> orderPays) {
        this.orderPays = orderPays;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orderPays.size();
    }

    @Override
    public Object getItem(int i) {
        return orderPays.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; otherwise inflates with attachToRoot false,
        // because the parent list attaches rows itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_pay_dialog, parent, false);
        }
        // Shows the name, the price through Utils.getPrice prefixed with the yuan sign, and the
        // quantity prefixed with ×; for example, buyNum 2 shows ×2.
        OrderPay orderPay = orderPays.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(orderPay.getGoodName());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("￥" + Utils.getPrice(orderPay.getGoodMoney()));
        ((TextView) convertView.findViewById(R.id.tv_goods_num)).setText("×" + orderPay.getBuyNum());
        return convertView;
    }
}
