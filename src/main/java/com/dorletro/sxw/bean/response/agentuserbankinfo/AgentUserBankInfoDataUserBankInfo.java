/*
 * Holds twelve bank-account fields, ints and Strings, with one getter and one setter each, and
 * implements Android's Parcelable so an instance can be flattened into a Parcel and rebuilt.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order. AgentUserBankInfoData writes an instance of this class through writeParcelable and reads
 * it back with this class's loader, so this order is part of that outer layout too. Because a
 * Parcel keeps no field names, swapping two writes of the same type would silently swap their
 * values without any error.
 */
package com.dorletro.sxw.bean.response.agentuserbankinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentUserBankInfoDataUserBankInfo implements Parcelable {
    /**
     * area, province and city are plain ints; they are stored and parcelled as given with no range
     * check, and read as 0 when unset.
     */
    private int area;
    private String bankSubName;
    private String bankAcctName;
    private int province;
    private int city;
    private int createTime;
    /**
     * A String rather than a number, so leading zeros and digit runs longer than any int or long
     * can hold are kept exactly as given.
     */
    private String bankCardNum;
    private String bankName;
    private String phoneNum;
    /**
     * id and userId are separate ints; nothing here links one to the other.
     */
    private int id;
    /**
     * pcaAddress is a String in its own right and is not built from the area, province and city
     * fields.
     */
    private String pcaAddress;
    private int userId;

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getBankSubName() {
        return bankSubName;
    }

    public void setBankSubName(String bankSubName) {
        this.bankSubName = bankSubName;
    }

    public String getBankAcctName() {
        return bankAcctName;
    }

    public void setBankAcctName(String bankAcctName) {
        this.bankAcctName = bankAcctName;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPcaAddress() {
        return pcaAddress;
    }

    public void setPcaAddress(String pcaAddress) {
        this.pcaAddress = pcaAddress;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: area, bankSubName, bankAcctName, province, city, createTime, bankCardNum,
        // bankName, phoneNum, id, pcaAddress, userId. createFromParcel must read in this exact
        // order.
        dest.writeInt(this.area);
        // writeString accepts null and readString returns null for it, so an unset String field
        // survives the round trip as null.
        dest.writeString(this.bankSubName);
        dest.writeString(this.bankAcctName);
        dest.writeInt(this.province);
        dest.writeInt(this.city);
        dest.writeInt(this.createTime);
        dest.writeString(this.bankCardNum);
        dest.writeString(this.bankName);
        dest.writeString(this.phoneNum);
        dest.writeInt(this.id);
        dest.writeString(this.pcaAddress);
        dest.writeInt(this.userId);
    }

    /**
     * A public no-argument constructor that leaves Strings null and ints at 0 until setters or
     * createFromParcel fill them.
     */
    public AgentUserBankInfoDataUserBankInfo() {
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding an instance from a
     * Parcel, as the outer readParcelable call does.
     */
    public static final Parcelable.Creator<AgentUserBankInfoDataUserBankInfo> CREATOR = new Parcelable.Creator<AgentUserBankInfoDataUserBankInfo>() {
        @Override
        public AgentUserBankInfoDataUserBankInfo createFromParcel(Parcel source) {
            // Starts from an empty instance and assigns the private fields directly, without going
            // through the setters.
            AgentUserBankInfoDataUserBankInfo info = new AgentUserBankInfoDataUserBankInfo();
            // Each read mirrors the matching write by position and type; a readInt where
            // writeString was used would misread the rest of the data.
            info.area = source.readInt();
            info.bankSubName = source.readString();
            info.bankAcctName = source.readString();
            info.province = source.readInt();
            info.city = source.readInt();
            info.createTime = source.readInt();
            info.bankCardNum = source.readString();
            info.bankName = source.readString();
            info.phoneNum = source.readString();
            info.id = source.readInt();
            info.pcaAddress = source.readString();
            info.userId = source.readInt();
            return info;
        }

        @Override
        public AgentUserBankInfoDataUserBankInfo[] newArray(int size) {
            return new AgentUserBankInfoDataUserBankInfo[size];
        }
    };
}
