/*
 * One merchant listing: id, shopImg, name, address, a double avgScore, an int saleNumber and a
 * latitude/longitude pair.
 */
package com.dorletro.sxw.bean.response.unionmerchants;

public class UnionMerchantsRespDataMerchantLists {
    private int id;
    private String shopImg;
    private String merchantName;
    private String address;
    private double avgScore;
    private int saleNumber;
    /**
     * The coordinates are plain doubles with no range check, so a missing pair reads as 0.0, 0.0.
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

    public double getAvgScore() {
        return avgScore;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
