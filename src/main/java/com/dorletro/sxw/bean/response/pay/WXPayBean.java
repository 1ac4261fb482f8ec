/*
 * Wraps one DataBean of six String fields, read only through getters; none of them is checked or
 * combined here.
 */
package com.dorletro.sxw.bean.response.pay;

public class WXPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String sign;
        /**
         * Kept as a String rather than a number, unlike the long createTime fields elsewhere, so
         * any numeric use needs parsing.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
