/*
 * Groups order details into two separate lists, one of OnlineOrder and one of PickOrder entries.
 * Each setter keeps the list reference it is given, and both read null until set.
 */
package com.dorletro.sxw.bean.response.orderinfors;

import java.util.ArrayList;

/**
 * 订单详情结构体
 */

public class OrderInfors {
    private ArrayList<OnlineOrder> onlineOrder;
    private ArrayList<PickOrder> pickOrder;

    public ArrayList<PickOrder> getPickOrder() {
        return pickOrder;
    }

    public void setPickOrder(ArrayList<PickOrder> pickOrder) {
        this.pickOrder = pickOrder;
    }

    public ArrayList<OnlineOrder> getOnlineOrder() {
        return onlineOrder;
    }

    public void setOnlineOrder(ArrayList<OnlineOrder> onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

}
