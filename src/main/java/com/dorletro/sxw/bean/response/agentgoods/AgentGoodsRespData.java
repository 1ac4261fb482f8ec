/*
 * Carries nine goods-listing response fields with one getter and one setter each, and no logic.
 * Unset Strings read as null and unset numbers as 0. The three price fields are stored side by
 * side and are not derived from one another.
 */
package com.dorletro.sxw.bean.response.agentgoods;

public class AgentGoodsRespData {
    private String goodsImg;
    /**
     * salePriceRMB, salePriceJF and salePriceUB are independent doubles; setting one leaves the
     * other two unchanged, and none is rounded here.
     */
    private double salePriceRMB;
    /**
     * A free String rather than a fixed set of values, so any text, or null, can be stored.
     */
    private String checkStatus;
    /**
     * createTime is an int with no unit or range check.
     */
    private int createTime;
    private double salePriceJF;
    private double salePriceUB;
    /**
     * An int count with no lower bound enforced; negative values are stored as given.
     */
    private int saleNumber;
    private String goodsName;
    private String merchantName;

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public double getSalePriceRMB() {
        return salePriceRMB;
    }

    public void setSalePriceRMB(double salePriceRMB) {
        this.salePriceRMB = salePriceRMB;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public double getSalePriceJF() {
        return salePriceJF;
    }

    public void setSalePriceJF(double salePriceJF) {
        this.salePriceJF = salePriceJF;
    }

    public double getSalePriceUB() {
        return salePriceUB;
    }

    public void setSalePriceUB(double salePriceUB) {
        this.salePriceUB = salePriceUB;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
