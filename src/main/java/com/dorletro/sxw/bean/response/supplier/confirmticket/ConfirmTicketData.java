/*
 * A Parcelable record holding a goods name, orderSn, buyNum, an int createTime, two double amounts
 * and a list of ConfirmTicketDataGoodSet. The Parcel constructor and writeToParcel must list the
 * same fields in the same order, because a Parcel stores no field names. Writing buyNum before
 * orderSn in one but not the other would mis-read every later value.
 */
package com.dorletro.sxw.bean.response.supplier.confirmticket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The pick order a confirmed ticket belongs to; Parcelable to travel in the "pickOrder" extra.
 */
public class ConfirmTicketData implements Parcelable {
    private String goodName;
    private String orderSn;
    private int buyNum;
    /**
     * An int, so it travels with writeInt and readInt; changing its type means changing both of
     * those calls together.
     */
    private int createTime;
    private double goodMoney;
    private double goodJF;
    private List<ConfirmTicketDataGoodSet> goodSet;

    protected ConfirmTicketData(Parcel in) {
        goodName = in.readString();
        orderSn = in.readString();
        buyNum = in.readInt();
        createTime = in.readInt();
        goodMoney = in.readDouble();
        goodJF = in.readDouble();
        // Uses ConfirmTicketDataGoodSet.CREATOR, so that class must stay Parcelable; a null list
        // written by writeTypedList comes back as null.
        goodSet = in.createTypedArrayList(ConfirmTicketDataGoodSet.CREATOR);
    }

    /**
     * Must stay a public static final field named CREATOR so that Android's Parcel machinery can
     * find it.
     */
    public static final Creator<ConfirmTicketData> CREATOR = new Creator<ConfirmTicketData>() {
        @Override
        public ConfirmTicketData createFromParcel(Parcel in) {
            return new ConfirmTicketData(in);
        }

        @Override
        public ConfirmTicketData[] newArray(int size) {
            return new ConfirmTicketData[size];
        }
    };

    public String getGoodName() {
        return goodName;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getCreateTime() {
        return createTime;
    }

    public double getGoodMoney() {
        return goodMoney;
    }

    public double getGoodJF() {
        return goodJF;
    }

    public List<ConfirmTicketDataGoodSet> getGoodSet() {
        return goodSet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodName);
        dest.writeString(orderSn);
        dest.writeInt(buyNum);
        dest.writeInt(createTime);
        dest.writeDouble(goodMoney);
        dest.writeDouble(goodJF);
        dest.writeTypedList(goodSet);
    }
}
