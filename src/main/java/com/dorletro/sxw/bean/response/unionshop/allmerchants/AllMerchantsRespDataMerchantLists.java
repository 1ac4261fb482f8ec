/*
 * One merchant entry with id, shopImg, name, address and coordinates. Unlike the union merchants
 * list entry, it has no score or sale count.
 */
package com.dorletro.sxw.bean.response.unionshop.allmerchants;

public class AllMerchantsRespDataMerchantLists {
    private int id;
    private String shopImg;
    private String merchantName;
    private String address;
    /**
     * latitude and longitude default to 0.0 when not filled, and nothing here validates them.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
