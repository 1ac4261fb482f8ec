/*
 * Holds a supplier's base profile (name, balance, bind and creation timestamps, and contact
 * details) and implements Parcelable so it can be passed between Android components. writeToParcel
 * and the Parcel constructor work as a pair and must stay in step field by field.
 */
package com.dorletro.sxw.bean.response.supplier.baseinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class SupplierBaseInfoRespData implements Parcelable{

    private String supplyName;
    private double supMoney;

    private long bindTime;
    private long createTime;

    private String bindUserPhone;
    private String contactName;
    private String contactPhone;

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public String getBindUserPhone() {
        return bindUserPhone;
    }

    public void setBindUserPhone(String bindUserPhone) {
        this.bindUserPhone = bindUserPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Static accessor that returns the same CREATOR instance the Android framework reads directly.
     */
    public static Creator<SupplierBaseInfoRespData> getCREATOR() {
        return CREATOR;
    }

    public double getSupMoney() {
        return supMoney;
    }

    public void setSupMoney(double supMoney) {
        this.supMoney = supMoney;
    }


    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so swapping bindTime and createTime in only one of the two places would silently
     * exchange the timestamps.
     */
    protected SupplierBaseInfoRespData(Parcel in) {
        supplyName = in.readString();
        supMoney = in.readDouble();
        bindTime = in.readLong();
        createTime = in.readLong();
        // Parcel.readString returns null where null was written, so unset strings survive the
        // round trip.
        bindUserPhone = in.readString();
        contactName = in.readString();
        contactPhone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supplyName);
        dest.writeDouble(supMoney);
        dest.writeLong(bindTime);
        dest.writeLong(createTime);
        dest.writeString(bindUserPhone);
        dest.writeString(contactName);
        dest.writeString(contactPhone);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this through the public static CREATOR field when unmarshalling; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<SupplierBaseInfoRespData> CREATOR = new Creator<SupplierBaseInfoRespData>() {
        @Override
        public SupplierBaseInfoRespData createFromParcel(Parcel in) {
            return new SupplierBaseInfoRespData(in);
        }

        @Override
        public SupplierBaseInfoRespData[] newArray(int size) {
            return new SupplierBaseInfoRespData[size];
        }
    };
}
