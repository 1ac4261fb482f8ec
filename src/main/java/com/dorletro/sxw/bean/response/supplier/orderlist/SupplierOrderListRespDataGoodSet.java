/*
 * Holds one goods line inside a supplier order list response: image, names, summary and
 * description, a supplier name, a goods id, a quantity, prices and three attribute name/value
 * pairs. ConfirmTicketDataGoodSet has a similar set of fields, but unlike it this class is not
 * Parcelable and has no realName, phoneNum or userId. It therefore cannot be put into an Intent or
 * Bundle as a Parcelable. The class has no logic: getters return what setters stored, and unset
 * fields stay 0, 0.0 or null.
 */
package com.dorletro.sxw.bean.response.supplier.orderlist;

public class SupplierOrderListRespDataGoodSet {

    private String goodsImg;
    private String supplierName;
    /**
     * Declared int here, while goodJF, goodMoney and goodUB are double and
     * ConfirmTicketDataGoodSet stores marketPrice as double. A value like 12.5 cannot be held, so
     * code copying between the two types must convert explicitly.
     */
    private int marketPrice;
    private int buyNum;
    private String attrVal2;
    private String attrVal3;
    private String attrVal1;
    private double goodJF;
    private int goodId;
    private String goodsSummary;
    private String goodName;
    private double goodMoney;
    private double goodUB;
    /**
     * attrName1–3 pair with attrVal1–3 only by their numeric suffix; the class keeps all six
     * fields independent and never checks that both halves of a pair are set.
     */
    private String attrName2;
    private String attrName3;
    private String attrName1;
    private String goodsDesc;

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getAttrVal2() {
        return attrVal2;
    }

    public void setAttrVal2(String attrVal2) {
        this.attrVal2 = attrVal2;
    }

    public String getAttrVal3() {
        return attrVal3;
    }

    public void setAttrVal3(String attrVal3) {
        this.attrVal3 = attrVal3;
    }

    public String getAttrVal1() {
        return attrVal1;
    }

    public void setAttrVal1(String attrVal1) {
        this.attrVal1 = attrVal1;
    }

    public double getGoodJF() {
        return goodJF;
    }

    public void setGoodJF(double goodJF) {
        this.goodJF = goodJF;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodsSummary() {
        return goodsSummary;
    }

    public void setGoodsSummary(String goodsSummary) {
        this.goodsSummary = goodsSummary;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public double getGoodMoney() {
        return goodMoney;
    }

    public void setGoodMoney(double goodMoney) {
        this.goodMoney = goodMoney;
    }

    public double getGoodUB() {
        return goodUB;
    }

    public void setGoodUB(double goodUB) {
        this.goodUB = goodUB;
    }

    public String getAttrName2() {
        return attrName2;
    }

    public void setAttrName2(String attrName2) {
        this.attrName2 = attrName2;
    }

    public String getAttrName3() {
        return attrName3;
    }

    public void setAttrName3(String attrName3) {
        this.attrName3 = attrName3;
    }

    public String getAttrName1() {
        return attrName1;
    }

    public void setAttrName1(String attrName1) {
        this.attrName1 = attrName1;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }
}
