/*
 * Carries one goods entry as flat mutable properties: names and text, a position, price figures,
 * counts and an average score, each behind a getter and setter that store and return the value
 * unchanged. It has the same property set as UnionMerchantsRespDataBestGoods, only ordered
 * differently, so code that copies between the two can match properties by name.
 */
package com.dorletro.sxw.bean.response.unionshop.allbest;

public class AllBestRespDataBestGoods {
    /**
     * Unset doubles read 0.0, so a zero here cannot be told apart from a value that was never
     * supplied.
     */
    private double onceGiveJifen;
    private double onceGiveUb;
    private double returnBfb;
    private String goodsName;
    /**
     * avgScore has no range check in this class, so any double, including a negative value or NaN,
     * is stored as given.
     */
    private double avgScore;
    private int giveFrequency;
    private String goodsDesc;
    private String goodsImg;
    /**
     * goodsNumber and saleNumber are ints with a maximum of 2147483647, and both default to 0.
     */
    private int goodsNumber;
    private String goodsSn;
    private String goodsSummary;
    /**
     * Primitive id, so an entry without one reads 0 instead of null.
     */
    private int id;
    /**
     * The coordinates are two independent doubles, so setting only one leaves the other at 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * marketPrice, salePriceRmb and the other price fields are doubles, so for instance 0.1 + 0.2
     * gives 0.30000000000000004; round to the needed scale before display or equality checks.
     */
    private double marketPrice;
    private double maxGiveRatio;
    /**
     * The merchant is held only as its name string, which is null until set.
     */
    private String merchantName;
    private int saleNumber;
    private double salePriceJf;
    private double salePriceRmb;
    private double salePriceUb;
    private double suggestPrice;

    public double getOnceGiveJifen() {
        return onceGiveJifen;
    }

    public void setOnceGiveJifen(double onceGiveJifen) {
        this.onceGiveJifen = onceGiveJifen;
    }

    public double getOnceGiveUb() {
        return onceGiveUb;
    }

    public void setOnceGiveUb(double onceGiveUb) {
        this.onceGiveUb = onceGiveUb;
    }

    public double getReturnBfb() {
        return returnBfb;
    }

    public void setReturnBfb(double returnBfb) {
        this.returnBfb = returnBfb;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public int getGiveFrequency() {
        return giveFrequency;
    }

    public void setGiveFrequency(int giveFrequency) {
        this.giveFrequency = giveFrequency;
    }

    /**
     * String getters hand back null for any field that was never set.
     */
    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsSummary() {
        return goodsSummary;
    }

    public void setGoodsSummary(String goodsSummary) {
        this.goodsSummary = goodsSummary;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMaxGiveRatio() {
        return maxGiveRatio;
    }

    /**
     * The ratio is stored raw with no clamp, so a value such as 1.5 is kept as is.
     */
    public void setMaxGiveRatio(double maxGiveRatio) {
        this.maxGiveRatio = maxGiveRatio;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

    public double getSalePriceJf() {
        return salePriceJf;
    }

    public void setSalePriceJf(double salePriceJf) {
        this.salePriceJf = salePriceJf;
    }

    public double getSalePriceRmb() {
        return salePriceRmb;
    }

    public void setSalePriceRmb(double salePriceRmb) {
        this.salePriceRmb = salePriceRmb;
    }

    public double getSalePriceUb() {
        return salePriceUb;
    }

    public void setSalePriceUb(double salePriceUb) {
        this.salePriceUb = salePriceUb;
    }

    public double getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(double suggestPrice) {
        this.suggestPrice = suggestPrice;
    }
}
