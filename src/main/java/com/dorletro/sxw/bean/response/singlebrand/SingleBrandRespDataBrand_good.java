/*
 * Carries the data for one product listed under a brand: identifiers, name, summary and
 * description text, image, rating, stock and sales counts, and a set of prices and amounts in
 * several units. It is a plain holder with one getter and setter per field and no logic, so values
 * read back exactly as they were set.
 */
package com.dorletro.sxw.bean.response.singlebrand;

public class SingleBrandRespDataBrand_good {

    /**
     * Reference fields such as this default to null until set, so callers that display them need
     * their own fallback.
     */
    private String goodsImg;
    /**
     * Every numeric field is a primitive, so a value that was never set reads as 0 or 0.0, not
     * null. A zero cannot be told apart from a missing value.
     */
    private double avgScore;
    private String goodsSn;
    private int id;
    private String goodsDesc;
    private int goodsNumber;
    private double onceGiveUb;
    private double salePriceUb;
    private String goodsName;

    /**
     * No field is derived from another. For example, salePriceRmb, salePriceJf and salePriceUb are
     * stored independently, so changing one leaves the others untouched.
     */
    private int giveFrequency;
    private double onceGiveJifen;
    private double returnBfb;
    private double maxGiveRatio;
    private double salePriceJf;
    private double marketPrice;
    private String goodsSummary;
    /**
     * Doubles hold prices in binary floating point, so a value such as 0.1 is not stored exactly;
     * compare or sum these values with rounding in mind.
     */
    private double salePriceRmb;
    private double suggestPrice;

    /**
     * Declared apart from goodsNumber; the two counts are separate fields and neither updates the
     * other.
     */
    private int saleNumber;

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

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

    public double getMaxGiveRatio() {
        return maxGiveRatio;
    }

    public void setMaxGiveRatio(double maxGiveRatio) {
        this.maxGiveRatio = maxGiveRatio;
    }

    public int getGiveFrequency() {
        return giveFrequency;
    }

    public void setGiveFrequency(int giveFrequency) {
        this.giveFrequency = giveFrequency;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getSalePriceUb() {
        return salePriceUb;
    }

    public void setSalePriceUb(double salePriceUb) {
        this.salePriceUb = salePriceUb;
    }

    public double getSalePriceJf() {
        return salePriceJf;
    }

    public void setSalePriceJf(double salePriceJf) {
        this.salePriceJf = salePriceJf;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsSummary() {
        return goodsSummary;
    }

    public void setGoodsSummary(String goodsSummary) {
        this.goodsSummary = goodsSummary;
    }

    public double getSalePriceRmb() {
        return salePriceRmb;
    }

    public void setSalePriceRmb(double salePriceRmb) {
        this.salePriceRmb = salePriceRmb;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(double suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }


    /**
     * Accessors follow standard bean naming, which lets reflection-based mappers bind each field
     * by its name.
     */
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


}
