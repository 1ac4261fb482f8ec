/*
 * Scan-to-pay response holding one supplier record: two integer ids, the supplier name and a
 * business-licence image string, reached through getData(). There are no setters.
 */
package com.dorletro.sxw.bean.response;

/**
 * 扫码付：线上供应商
 */
public class ScanPayXBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int userId;
        private String supplyName;
        private String busLicImg;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public String getBusLicImg() {
            return busLicImg;
        }
    }
}
