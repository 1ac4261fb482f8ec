/*
 * Holds a list of DataBean entries, each with an int id and userId plus merchantName and shopImg
 * strings.
 */
package com.dorletro.sxw.bean.response.scan;

import java.util.List;

/**
 * 扫码付：线下商家
 */
public class ScanPayBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id and userId are separate ints and default to 0 when not filled.
         */
        private int id;
        private int userId;
        private String merchantName;
        private String shopImg;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getShopImg() {
            return shopImg;
        }
    }
}
