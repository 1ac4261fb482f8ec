/*
 * Plain holder for one merchant's details. It has text fields for address, contact, images and
 * descriptions, ints for id, merchantType and saleNumber, and a double avgScore. Each getter
 * returns its field as stored, and each setter overwrites it with no checks.
 */
package com.dorletro.sxw.bean.response.merchant.goods;

public class MerchantGoodsRespDataMerBaseInfo {
    /**
     * address and mapAddress are separate strings; setting one does not touch the other.
     */
    private String address;
    private String contactName;
    private String shopImg;
    /**
     * phoneNum is held as text, so leading zeros and symbols such as + survive; no format is
     * enforced.
     */
    private String phoneNum;
    private String shortDesc;
    private int id;
    private String merchantService;
    /**
     * merchantType is a bare int with no named values defined here, and an unset type reads 0.
     */
    private int merchantType;
    private String mapAddress;
    private String merchantName;
    private String detailInfo;
    /**
     * avgScore is a double and saleNumber an int. Both default to zero when absent, and nothing
     * bounds their range.
     */
    private double avgScore;
    private int saleNumber;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMerchantService() {
        return merchantService;
    }

    public void setMerchantService(String merchantService) {
        this.merchantService = merchantService;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    /**
     * Accepts any int, negative values included, unchanged.
     */
    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }
}
