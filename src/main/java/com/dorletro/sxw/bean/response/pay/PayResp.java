/*
 * Wraps one DataBean holding a payInfo string and a double coin; getData returns null if it is
 * absent.
 */
package com.dorletro.sxw.bean.response.pay;

public class PayResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payInfo;
        private double coin;

        public String getPayInfo() {
            return payInfo;
        }

        public double getCoin() {
            return coin;
        }
    }
}
