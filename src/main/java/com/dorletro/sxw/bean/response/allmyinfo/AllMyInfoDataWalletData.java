/*
 * Carries a user id and three balance amounts and can be passed between Android components as a
 * Parcel. writeToParcel writes the four fields in a fixed order and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two sequences must always
 * change together.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class AllMyInfoDataWalletData implements Parcelable {

    private double userBalanceUb;
    private int userId;
    private double userBalanceScore;
    private double userBalanceMoney;

    /**
     * The only declared constructor, so code outside a subclass or this package builds instances
     * through CREATOR from a Parcel.
     */
    protected AllMyInfoDataWalletData(Parcel in) {
        // Order is double, int, double, double, matching writeToParcel; swapping any two reads
        // would put the bytes into the wrong fields.
        userBalanceUb = in.readDouble();
        userId = in.readInt();
        userBalanceScore = in.readDouble();
        userBalanceMoney = in.readDouble();
    }

    /**
     * Android looks up this static field by name to rebuild the object; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<AllMyInfoDataWalletData> CREATOR = new Creator<AllMyInfoDataWalletData>() {
        @Override
        public AllMyInfoDataWalletData createFromParcel(Parcel in) {
            return new AllMyInfoDataWalletData(in);
        }

        @Override
        public AllMyInfoDataWalletData[] newArray(int size) {
            return new AllMyInfoDataWalletData[size];
        }
    };

    public double getUserBalanceUb() {
        return userBalanceUb;
    }

    public void setUserBalanceUb(double userBalanceUb) {
        this.userBalanceUb = userBalanceUb;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getUserBalanceScore() {
        return userBalanceScore;
    }

    public void setUserBalanceScore(double userBalanceScore) {
        this.userBalanceScore = userBalanceScore;
    }

    public double getUserBalanceMoney() {
        return userBalanceMoney;
    }

    public void setUserBalanceMoney(double userBalanceMoney) {
        this.userBalanceMoney = userBalanceMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(userBalanceUb);
        dest.writeInt(userId);
        dest.writeDouble(userBalanceScore);
        dest.writeDouble(userBalanceMoney);
    }
}
