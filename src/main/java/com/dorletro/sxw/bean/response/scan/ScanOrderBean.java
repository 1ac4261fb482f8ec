/*
 * Wraps one DataBean carrying an orderSn string; both the wrapper and the string may be null.
 */
package com.dorletro.sxw.bean.response.scan;

public class ScanOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }
    }
}
