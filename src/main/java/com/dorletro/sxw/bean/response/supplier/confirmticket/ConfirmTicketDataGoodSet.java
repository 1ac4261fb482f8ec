/*
 * Carries one goods line of a ticket confirmation response and lets it travel between Android
 * components as a Parcelable. The line covers image, name, summary and description, prices, a
 * quantity, ids, realName and phoneNum strings, and three attribute name/value pairs. The Parcel
 * constructor and writeToParcel mirror each other: writeToParcel writes the nineteen fields in one
 * fixed order, and the constructor reads them back in that same order. CREATOR is the entry point
 * Android calls to rebuild an object or allocate arrays of it. Apart from that, the class is a
 * mutable holder whose accessors read and write fields directly.
 */
package com.dorletro.sxw.bean.response.supplier.confirmticket;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmTicketDataGoodSet implements Parcelable {

    private String goodsImg;
    private double marketPrice;
    private int buyNum;
    /**
     * attrVal1–3 and attrName1–3 are six independent fields, and the class never checks that a
     * value has a matching name; they are parcelled in the order 2, 3, 1 in both directions.
     */
    private String attrVal2;
    private String attrVal3;
    private String attrVal1;
    private double goodJF;
    private String phoneNum;
    private int goodId;
    private String goodsSummary;
    private int userId;
    private String realName;
    private String goodName;
    private double goodMoney;
    private double goodUB;
    private String attrName2;
    private String attrName3;
    private String attrName1;
    private String goodsDesc;

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, with no tags or lengths, so
     * the two lists must change together. For example, inserting a write for a new field after
     * marketPrice without the matching read here would make buyNum read the new field's bytes and
     * shift every later field. As the only declared constructor, it also means the class has no
     * no-argument constructor.
     */
    protected ConfirmTicketDataGoodSet(Parcel in) {
        goodsImg = in.readString();
        marketPrice = in.readDouble();
        buyNum = in.readInt();
        attrVal2 = in.readString();
        attrVal3 = in.readString();
        attrVal1 = in.readString();
        goodJF = in.readDouble();
        phoneNum = in.readString();
        goodId = in.readInt();
        goodsSummary = in.readString();
        userId = in.readInt();
        realName = in.readString();
        goodName = in.readString();
        goodMoney = in.readDouble();
        goodUB = in.readDouble();
        attrName2 = in.readString();
        attrName3 = in.readString();
        attrName1 = in.readString();
        goodsDesc = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling. createFromParcel hands
     * the Parcel to the constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<ConfirmTicketDataGoodSet> CREATOR = new Creator<ConfirmTicketDataGoodSet>() {
        @Override
        public ConfirmTicketDataGoodSet createFromParcel(Parcel in) {
            return new ConfirmTicketDataGoodSet(in);
        }

        @Override
        public ConfirmTicketDataGoodSet[] newArray(int size) {
            return new ConfirmTicketDataGoodSet[size];
        }
    };

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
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

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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
     * Returns 0 because no field is a file descriptor, the only kind of content this flag bit
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are not consulted, since every field is a primitive or a String; a null String field
     * is recorded by writeString and restored as null by readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsImg);
        dest.writeDouble(marketPrice);
        dest.writeInt(buyNum);
        dest.writeString(attrVal2);
        dest.writeString(attrVal3);
        dest.writeString(attrVal1);
        dest.writeDouble(goodJF);
        dest.writeString(phoneNum);
        dest.writeInt(goodId);
        dest.writeString(goodsSummary);
        dest.writeInt(userId);
        dest.writeString(realName);
        dest.writeString(goodName);
        dest.writeDouble(goodMoney);
        dest.writeDouble(goodUB);
        dest.writeString(attrName2);
        dest.writeString(attrName3);
        dest.writeString(attrName1);
        dest.writeString(goodsDesc);
    }
}
