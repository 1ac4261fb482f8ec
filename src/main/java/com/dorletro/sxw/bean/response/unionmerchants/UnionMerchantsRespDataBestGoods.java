/*
 * Holds one goods entry as flat mutable properties: identity and text, a map position, several
 * price figures, counts and a score, each read and written through a matching getter and setter.
 * Nothing is derived or validated here. AllBestRespDataBestGoods has the same property set,
 * declared in a different order.
 */
package com.dorletro.sxw.bean.response.unionmerchants;

public class UnionMerchantsRespDataBestGoods {
    /**
     * Primitive fields start at 0.0 or 0 and strings at null, so an unset value reads the same as
     * an explicit zero.
     */
    private double onceGiveUb;
    private double onceGiveJifen;
    /**
     * Latitude and longitude are separate doubles with no range check, and a pair that was never
     * set reads as 0.0, 0.0 rather than as absent.
     */
    private double latitude;
    private double avgScore;
    /**
     * giveFrequency, goodsNumber and saleNumber are ints, so they default to 0 and cannot hold a
     * value above 2147483647.
     */
    private int giveFrequency;
    private String goodsDesc;
    private String goodsImg;
    private String goodsName;
    private int goodsNumber;
    private String goodsSn;
    private String goodsSummary;
    /**
     * id is a primitive int, so an entry that was never given an id reads 0 rather than null.
     */
    private int id;
    private double longitude;
    /**
     * Prices and ratios are binary doubles: for example 0.1 + 0.2 evaluates to
     * 0.30000000000000004, so round before showing or comparing amounts.
     */
    private double marketPrice;
    private double maxGiveRatio;
    /**
     * Only the merchant's name is kept as plain text; this class holds no merchant object.
     */
    private String merchantName;
    private double returnBfb;
    private int saleNumber;
    private double salePriceJf;
    private double salePriceRmb;
    private double salePriceUb;
    private double suggestPrice;

    public double getOnceGiveUb() {
        return onceGiveUb;
    }

    public void setOnceGiveUb(double onceGiveUb) {
        this.onceGiveUb = onceGiveUb;
    }

    public double getOnceGiveJifen() {
        return onceGiveJifen;
    }

    public void setOnceGiveJifen(double onceGiveJifen) {
        this.onceGiveJifen = onceGiveJifen;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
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
     * String getters return null until the matching setter has run, so guard before calling string
     * methods on the result.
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    /**
     * Setters store the argument as given, with no bounds or sign check, so a negative id or price
     * is kept unchanged.
     */
    public void setId(int id) {
        this.id = id;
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

    public void setMaxGiveRatio(double maxGiveRatio) {
        this.maxGiveRatio = maxGiveRatio;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public double getReturnBfb() {
        return returnBfb;
    }

    public void setReturnBfb(double returnBfb) {
        this.returnBfb = returnBfb;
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
