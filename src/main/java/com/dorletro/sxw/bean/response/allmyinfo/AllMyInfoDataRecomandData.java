/*
 * Holds a recommended user's two balances, phone, name, last login time and avatar, and can be
 * packed into a Parcel to pass between Android components. writeToParcel and the Parcel
 * constructor must handle the same six fields in the same order: double, double, string, string,
 * long, string.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我推荐的用户
 */
public class AllMyInfoDataRecomandData implements Parcelable {
    private double balanceScore;
    private double balanceUb;
    private String phoneNum;
    private String realName;
    private long lastLoginTime;
    private String headImg;

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads of the same type, such
     * as phoneNum and realName, would silently exchange their values.
     */
    protected AllMyInfoDataRecomandData(Parcel in) {
        balanceScore = in.readDouble();
        balanceUb = in.readDouble();
        phoneNum = in.readString();
        realName = in.readString();
        lastLoginTime = in.readLong();
        headImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(balanceScore);
        dest.writeDouble(balanceUb);
        dest.writeString(phoneNum);
        dest.writeString(realName);
        dest.writeLong(lastLoginTime);
        dest.writeString(headImg);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<AllMyInfoDataRecomandData> CREATOR = new Creator<AllMyInfoDataRecomandData>() {
        @Override
        public AllMyInfoDataRecomandData createFromParcel(Parcel in) {
            return new AllMyInfoDataRecomandData(in);
        }

        @Override
        public AllMyInfoDataRecomandData[] newArray(int size) {
            return new AllMyInfoDataRecomandData[size];
        }
    };

    public double getBalanceScore() {
        return balanceScore;
    }

    public double getBalanceUb() {
        return balanceUb;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    /** 秒 */
    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getHeadImg() {
        return headImg;
    }
}
