/*
 * Holds one order record, with its line items in goodSet, and carries it between Android
 * components as a Parcelable. The getters and setters only store and return fields. The contract
 * that matters is that writeToParcel and the Parcel constructor handle the same 19 values in the
 * same order and with the same types, which is field declaration order.
 * OfflineOrderRespDataGoodSet writes the line items inline between realName and goodName, so that
 * class's layout decides where goodName and every later value are read from.
 */
package com.dorletro.sxw.bean.response.order.query.offline;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 线下商品订单
 */
public class OfflineOrderRespData implements Parcelable {
    private String goodsImg;
    private String supplierName;//供应商名称
    private String ticketNumber;//票号
    private double marketPrice;//SKU市场价
    private int buyNum;//购买数量
    private String orderSn;//订单编号
    private int orderStatus;//订单状态
    private double goodJF;
    private String phoneNum;//电话号码
    private int  goodId;
    private String goodsSummary;//商品摘要
    private String realName;
    /**
     * May be null or contain null entries, and both come back as null after a trip through the
     * parcel.
     */
    private OfflineOrderRespDataGoodSet[] goodSet;
    private String goodName;//商品名称
    private long createTime;//创建时间
    private double goodMoney;//支付金额
    private double goodUB;
    private int id;//订单ID
    private String goodsDesc;//商品描述


    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public OfflineOrderRespDataGoodSet[] getGoodSet() {
        return goodSet;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to its elements are what
     * getGoodSet returns and what writeToParcel sends.
     */
    public void setGoodSet(OfflineOrderRespDataGoodSet[] goodSet) {
        this.goodSet = goodSet;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 9 strings, 4 ints, 4 doubles, 1 long and the goodSet array. A Parcel keeps bare
     * values by position with no names, so any line added or moved here needs the same change in
     * the constructor, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsImg);
        dest.writeString(this.supplierName);
        dest.writeString(this.ticketNumber);
        dest.writeDouble(this.marketPrice);
        dest.writeInt(this.buyNum);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeDouble(this.goodJF);
        dest.writeString(this.phoneNum);
        dest.writeInt(this.goodId);
        dest.writeString(this.goodsSummary);
        dest.writeString(this.realName);
        // Writes the length and then each element through its own writeToParcel, passing flags on;
        // a null array is written as length -1.
        dest.writeTypedArray(this.goodSet, flags);
        dest.writeString(this.goodName);
        dest.writeLong(this.createTime);
        dest.writeDouble(this.goodMoney);
        dest.writeDouble(this.goodUB);
        dest.writeInt(this.id);
        dest.writeString(this.goodsDesc);
    }

    /**
     * Reads the values back in write order. For example, swapping the readDouble for marketPrice
     * with the readInt for buyNum would make each read take the other's bytes and misalign every
     * field after them.
     */
    protected OfflineOrderRespData(Parcel in) {
        this.goodsImg = in.readString();
        this.supplierName = in.readString();
        this.ticketNumber = in.readString();
        this.marketPrice = in.readDouble();
        this.buyNum = in.readInt();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.goodJF = in.readDouble();
        this.phoneNum = in.readString();
        this.goodId = in.readInt();
        this.goodsSummary = in.readString();
        this.realName = in.readString();
        // Must stay between the realName and goodName reads, as on the write side; an order error
        // inside the nested class also shifts goodName, createTime and everything after them here.
        this.goodSet = in.createTypedArray(OfflineOrderRespDataGoodSet.CREATOR);
        this.goodName = in.readString();
        this.createTime = in.readLong();
        this.goodMoney = in.readDouble();
        this.goodUB = in.readDouble();
        this.id = in.readInt();
        this.goodsDesc = in.readString();
    }

    /**
     * Factory that Parcel uses to rebuild this type; Parcelable requires it to be a public static
     * field named CREATOR.
     */
    public static final Creator<OfflineOrderRespData> CREATOR = new Creator<OfflineOrderRespData>() {
        @Override
        public OfflineOrderRespData createFromParcel(Parcel source) {
            return new OfflineOrderRespData(source);
        }

        // Returns a null-filled array of the requested size for Parcel to fill when it reads
        // arrays of orders.
        @Override
        public OfflineOrderRespData[] newArray(int size) {
            return new OfflineOrderRespData[size];
        }
    };
}
