/*
 * Holds one line item of an order, including three attribute name and value pairs, and flattens it
 * into a Parcel so it can travel inside the goodSet array of OnlineOrderRespData. Beyond the plain
 * getters and setters, writeToParcel and the Parcel constructor form a matched pair over 17 fields
 * in declaration order. The outer order writes these items inline, so any change to this layout
 * also moves where the outer order reads payMoney and the values after it.
 */
package com.dorletro.sxw.bean.response.order.query.online;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineOrderRespDataGoodSet implements Parcelable {
    private String goodsImg;//商品图片
    private String supplierName;//商家名称
    private double marketPrice;//SKU市场价
    private int buyNum;//购买数量
    /**
     * The values are declared, written and read in the order 2, 3, 1 rather than in number order,
     * and the parcel code depends on that order.
     */
    private String attrVal2;
    private String attrVal3;
    private String attrVal1;
    private double goodJF;
    private int goodId;//商品Id
    private String goodsSummary;//商品摘要
    private String goodName;//商品名称
    private double goodMoney;//商品现金价
    private double goodUB;
    /**
     * The names use the same 2, 3, 1 order as the values, and writeToParcel and the constructor
     * fix that order.
     */
    private String attrName2;
    private String attrName3;
    private String attrName1;
    private String goodsDesc;//商品描述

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

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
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

    /**
     * Returns 0; no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 11 strings, 2 ints and 4 doubles in declaration order. Strings and numbers alternate,
     * so using a wrong read type in the constructor misaligns every value after that point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsImg);
        dest.writeString(this.supplierName);
        dest.writeDouble(this.marketPrice);
        dest.writeInt(this.buyNum);
        dest.writeString(this.attrVal2);
        dest.writeString(this.attrVal3);
        dest.writeString(this.attrVal1);
        dest.writeDouble(this.goodJF);
        dest.writeInt(this.goodId);
        dest.writeString(this.goodsSummary);
        dest.writeString(this.goodName);
        dest.writeDouble(this.goodMoney);
        dest.writeDouble(this.goodUB);
        dest.writeString(this.attrName2);
        dest.writeString(this.attrName3);
        dest.writeString(this.attrName1);
        dest.writeString(this.goodsDesc);
    }

    /**
     * Reads each value back in write order. For example, reading the attributes as 1, 2, 3 would
     * raise no error, because all three are strings. It would still rotate their contents:
     * attrVal1 would get the attrVal2 text, attrVal2 the attrVal3 text, and attrVal3 the attrVal1
     * text.
     */
    protected OnlineOrderRespDataGoodSet(Parcel in) {
        this.goodsImg = in.readString();
        this.supplierName = in.readString();
        this.marketPrice = in.readDouble();
        this.buyNum = in.readInt();
        this.attrVal2 = in.readString();
        this.attrVal3 = in.readString();
        this.attrVal1 = in.readString();
        this.goodJF = in.readDouble();
        this.goodId = in.readInt();
        this.goodsSummary = in.readString();
        this.goodName = in.readString();
        this.goodMoney = in.readDouble();
        this.goodUB = in.readDouble();
        this.attrName2 = in.readString();
        this.attrName3 = in.readString();
        this.attrName1 = in.readString();
        this.goodsDesc = in.readString();
    }

    /**
     * OnlineOrderRespData reaches this factory through createTypedArray once per non-null element;
     * null entries skip createFromParcel and stay null.
     */
    public static final Creator<OnlineOrderRespDataGoodSet> CREATOR = new Creator<OnlineOrderRespDataGoodSet>() {
        @Override
        public OnlineOrderRespDataGoodSet createFromParcel(Parcel source) {
            return new OnlineOrderRespDataGoodSet(source);
        }

        // Hands createTypedArray a null-filled array of the written length.
        @Override
        public OnlineOrderRespDataGoodSet[] newArray(int size) {
            return new OnlineOrderRespDataGoodSet[size];
        }
    };
}
