/*
 * Holds one entry of a supplier goods list response: image, name, a creation time, two counts, an
 * on-sale flag, sale prices named RMB, JF and UB, and a supply price. It is a plain mutable holder
 * with no logic. Each getter returns what its setter last stored, and unset fields keep the Java
 * defaults of 0, 0.0 or null.
 */
package com.dorletro.sxw.bean.response.supplier.goodslist;

public class SupplierGoodsRespData {

    private String goodsImg;
    private double salePriceRMB;
    /**
     * A long, unlike the int counts, so values past the int range are kept without truncation.
     */
    private long createtime;
    private int goodsNumber;
    private double salePriceJF;
    private double salePriceUB;
    /**
     * An int rather than a boolean; nothing here limits or interprets its values.
     */
    private int isOnSale;
    private String goodsName;
    private int saleNumber;
    private double supplyPrice;


    public double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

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

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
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

    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }
}
