/*
 * Wraps one DataBean holding two String flags and two int ids.
 */
package com.dorletro.sxw.bean.response.scan;

/**
 * 扫码结果：线上(s)/线下(m)，付款(pay)/详情(particulars)
 */
public class ScanBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String lineOroffline;
        /**
         * The two flags are free Strings that are not checked here, while cId and goodId stay 0
         * when absent.
         */
        private String payOrP;
        private int cId;
        private int goodId;

        public String getLineOroffline() {
            return lineOroffline;
        }

        public String getPayOrP() {
            return payOrP;
        }

        public int getCId() {
            return cId;
        }

        public int getGoodId() {
            return goodId;
        }
    }
}
