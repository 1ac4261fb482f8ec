/*
 * Holds a list of entries, each pairing an integer order id with its remaining payment time; both
 * fields have getters only.
 */
package com.dorletro.sxw.bean.response;

import java.util.List;

/**
 * 待付款订单的剩余支付时间
 */
public class LateTimesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int orderId;
        private long outTime;//剩余秒数

        public int getOrderId() {
            return orderId;
        }

        public long getOutTime() {
            return outTime;
        }
    }
}
