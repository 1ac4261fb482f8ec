/*
 * Holds one line item of an order and flattens it into a Parcel so it can travel inside the
 * goodSet array of OfflineOrderRespData. Apart from the plain getters and setters, writeToParcel
 * and the Parcel constructor form a matched pair, and both walk the 13 fields in declaration
 * order. The outer order writes these items inline, so any change to this layout also moves where
 * the outer order reads the values that follow its goodSet.
 */
package com.dorletro.sxw.bean.response.order.query.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineOrderRespDataGoodSet implements Parcelable {
    private String goodsImg;//商品图片
    private double marketPrice;//市场价
    private int buyNum;
    private double goodJF;
    private String phoneNum;
    private int goodId;//商品ID
    private String goodsSummary;//商品摘要
    private int userId;//用户ID
    private String realName;//真实姓名
    private String goodName;//商品名称
    private double goodMoney;//商品现金价
    private double goodUB;//商品UB价
    private String goodsDesc;//商品描述

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * Returns the static CREATOR itself, for callers that use a method rather than the field.
     */
    public static Creator<OfflineOrderRespDataGoodSet> getCREATOR() {
        return CREATOR;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public double getGoodJF() {
        return goodJF;
    }

    public void setGoodJF(double goodJF) {
        this.goodJF = goodJF;
    }

    public double getGoodMoney() {
        return goodMoney;
    }

    public void setGoodMoney(double goodMoney) {
        this.goodMoney = goodMoney;
    }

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

    public String getGoodsSummary() {
        return goodsSummary;
    }

    public void setGoodsSummary(String goodsSummary) {
        this.goodsSummary = goodsSummary;
    }

    public double getGoodUB() {
        return goodUB;
    }

    public void setGoodUB(double goodUB) {
        this.goodUB = goodUB;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns 0; no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 6 strings, 3 ints and 4 doubles, and the constructor must read them in this same
     * sequence; flags goes unused because no field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsImg);
        dest.writeDouble(this.marketPrice);
        dest.writeInt(this.buyNum);
        dest.writeDouble(this.goodJF);
        dest.writeString(this.phoneNum);
        dest.writeInt(this.goodId);
        dest.writeString(this.goodsSummary);
        dest.writeInt(this.userId);
        dest.writeString(this.realName);
        dest.writeString(this.goodName);
        dest.writeDouble(this.goodMoney);
        dest.writeDouble(this.goodUB);
        dest.writeString(this.goodsDesc);
    }

    /**
     * Reads in write order, with userId between goodsSummary and realName on both sides. For
     * example, reading userId after realName would take the start of the realName string as the
     * int and misread every later value.
     */
    protected OfflineOrderRespDataGoodSet(Parcel in) {
        this.goodsImg = in.readString();
        this.marketPrice = in.readDouble();
        this.buyNum = in.readInt();
        this.goodJF = in.readDouble();
        this.phoneNum = in.readString();
        this.goodId = in.readInt();
        this.goodsSummary = in.readString();
        this.userId = in.readInt();
        this.realName = in.readString();
        this.goodName = in.readString();
        this.goodMoney = in.readDouble();
        this.goodUB = in.readDouble();
        this.goodsDesc = in.readString();
    }

    /**
     * OfflineOrderRespData reaches this factory through createTypedArray once per element; a null
     * element never reaches createFromParcel and stays null in the array.
     */
    public static final Creator<OfflineOrderRespDataGoodSet> CREATOR = new Creator<OfflineOrderRespDataGoodSet>() {
        @Override
        public OfflineOrderRespDataGoodSet createFromParcel(Parcel source) {
            return new OfflineOrderRespDataGoodSet(source);
        }

        // Gives createTypedArray a null-filled array of the written length to fill.
        @Override
        public OfflineOrderRespDataGoodSet[] newArray(int size) {
            return new OfflineOrderRespDataGoodSet[size];
        }
    };
}
