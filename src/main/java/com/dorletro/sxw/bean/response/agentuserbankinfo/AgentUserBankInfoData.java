/*
 * Holds a nested bank-info object and five money amounts, and implements Android's Parcelable so
 * the whole set can be written into a Parcel and rebuilt from one. writeToParcel writes the nested
 * object first and then the five doubles, and CREATOR reads them back in that same order. The
 * order is the whole contract: a Parcel carries no field names, so a field added, removed or
 * reordered on one side has to be matched at the same position on the other.
 */
package com.dorletro.sxw.bean.response.agentuserbankinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentUserBankInfoData implements Parcelable {
    /**
     * Serialized as a nested Parcelable, so its own writeToParcel and CREATOR decide how its
     * fields travel.
     */
    private AgentUserBankInfoDataUserBankInfo userBankInfo;
    /**
     * The five amounts are doubles; writeDouble and readDouble carry them bit for bit, so a value
     * comes back unchanged.
     */
    private double supMoney;
    private double cityMoney;
    private double merchantMoney;
    private double salesMoney;
    private double agentMoney;

    public AgentUserBankInfoDataUserBankInfo getUserBankInfo() {
        return userBankInfo;
    }

    public void setUserBankInfo(AgentUserBankInfoDataUserBankInfo userBankInfo) {
        this.userBankInfo = userBankInfo;
    }

    public double getSupMoney() {
        return supMoney;
    }

    public void setSupMoney(double supMoney) {
        this.supMoney = supMoney;
    }

    public double getCityMoney() {
        return cityMoney;
    }

    public void setCityMoney(double cityMoney) {
        this.cityMoney = cityMoney;
    }

    public double getMerchantMoney() {
        return merchantMoney;
    }

    public void setMerchantMoney(double merchantMoney) {
        this.merchantMoney = merchantMoney;
    }

    public double getSalesMoney() {
        return salesMoney;
    }

    public void setSalesMoney(double salesMoney) {
        this.salesMoney = salesMoney;
    }

    public double getAgentMoney() {
        return agentMoney;
    }

    public void setAgentMoney(double agentMoney) {
        this.agentMoney = agentMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name before the object's data, and it also accepts
        // null; the matching readParcelable then returns null.
        dest.writeParcelable(this.userBankInfo, flags);
        dest.writeDouble(this.supMoney);
        dest.writeDouble(this.cityMoney);
        dest.writeDouble(this.merchantMoney);
        dest.writeDouble(this.salesMoney);
        dest.writeDouble(this.agentMoney);
    }

    /**
     * A public no-argument constructor that leaves the reference null and the amounts at 0 until
     * setters or createFromParcel fill them.
     */
    public AgentUserBankInfoData() {
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, so the name and
     * the public static final modifiers are needed for unparcelling to work.
     */
    public static final Parcelable.Creator<AgentUserBankInfoData> CREATOR = new Parcelable.Creator<AgentUserBankInfoData>() {
        @Override
        public AgentUserBankInfoData createFromParcel(Parcel source) {
            // Builds an empty instance, then assigns the fields directly in the order
            // writeToParcel used: nested info, then supMoney, cityMoney, merchantMoney,
            // salesMoney, agentMoney.
            AgentUserBankInfoData data = new AgentUserBankInfoData();
            // The nested class's own class loader is passed so readParcelable can find that class
            // when it reads back the stored class name.
            data.userBankInfo = source.readParcelable(AgentUserBankInfoDataUserBankInfo.class.getClassLoader());
            data.supMoney = source.readDouble();
            data.cityMoney = source.readDouble();
            data.merchantMoney = source.readDouble();
            data.salesMoney = source.readDouble();
            data.agentMoney = source.readDouble();
            return data;
        }

        @Override
        public AgentUserBankInfoData[] newArray(int size) {
            return new AgentUserBankInfoData[size];
        }
    };
}
