/*
 * Holds one order with location ids, logistics details, payment amounts and an array of line
 * items, and carries it between Android components as a Parcelable. The getters and setters only
 * store fields. writeToParcel and the Parcel constructor are a matched pair over 22 values in
 * declaration order, using the same type each time. OnlineOrderRespDataGoodSet writes the goodSet
 * items inline between logisticsName and payMoney, so its layout fixes where payMoney and every
 * later value are read from.
 */
package com.dorletro.sxw.bean.response.order.query.online;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineOrderRespData implements Parcelable {
    private String address;//地址
    private int area;//区Id
    private int city;//城市Id
    private int country;//县Id
    private long createTime;//创建时间
    private String supplyName;//供应商名称
    private int logisticsId;//物流公司Id
    private String orderSn;//订单编号
    private int shippingType;//配送模式
    private int orderStatus;//订单状态
    private String phoneNum;//电话号码
    private double payUb;//UB币
    private String expCode;//物流公司代码
    private String logisticsName;//物流公司
    /**
     * Null, and null entries inside the array, come back as null after a round trip through the
     * parcel.
     */
    private OnlineOrderRespDataGoodSet[] goodSet;
    private double payMoney;//支付金额
    private String receiveName;//收货人
    private int province;//省Id
    /**
     * Held as an int, unlike the double payment fields, so it goes through writeInt and readInt.
     */
    private int shippingFee;//物流费用
    private double payJifen;//积分
    private int id;//订单Id
    private String logisticsNum;//物流单号

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the static CREATOR itself; no new factory is made per call.
     */
    public static Creator<OnlineOrderRespData> getCREATOR() {
        return CREATOR;
    }

    public String getExpCode() {
        return expCode;
    }

    public void setExpCode(String expCode) {
        this.expCode = expCode;
    }

    public OnlineOrderRespDataGoodSet[] getGoodSet() {
        return goodSet;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setGoodSet(OnlineOrderRespDataGoodSet[] goodSet) {
        this.goodSet = goodSet;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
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

    public double getPayJifen() {
        return payJifen;
    }

    public void setPayJifen(double payJifen) {
        this.payJifen = payJifen;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getPayUb() {
        return payUb;
    }

    public void setPayUb(double payUb) {
        this.payUb = payUb;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public int getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(int shippingFee) {
        this.shippingFee = shippingFee;
    }

    public int getShippingType() {
        return shippingType;
    }

    public void setShippingType(int shippingType) {
        this.shippingType = shippingType;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 8 strings, 9 ints, 3 doubles, 1 long and the goodSet array. The Parcel holds only
     * bare values by position, so the constructor must read each one at the same place with the
     * matching read method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(this.area);
        dest.writeInt(this.city);
        dest.writeInt(this.country);
        dest.writeLong(this.createTime);
        dest.writeString(this.supplyName);
        dest.writeInt(this.logisticsId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.shippingType);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.phoneNum);
        dest.writeDouble(this.payUb);
        dest.writeString(this.expCode);
        dest.writeString(this.logisticsName);
        // Passes flags on to each line item; a null array is written as length -1 and read back as
        // null.
        dest.writeTypedArray(this.goodSet, flags);
        dest.writeDouble(this.payMoney);
        dest.writeString(this.receiveName);
        dest.writeInt(this.province);
        dest.writeInt(this.shippingFee);
        dest.writeDouble(this.payJifen);
        dest.writeInt(this.id);
        dest.writeString(this.logisticsNum);
    }

    /**
     * Reads the values in write order. For example, createTime must stay a readLong between the
     * country and supplyName reads; reading it as an int would leave half of it to be misread as
     * the supplyName string and would shift every field after it.
     */
    protected OnlineOrderRespData(Parcel in) {
        this.address = in.readString();
        this.area = in.readInt();
        this.city = in.readInt();
        this.country = in.readInt();
        this.createTime = in.readLong();
        this.supplyName = in.readString();
        this.logisticsId = in.readInt();
        this.orderSn = in.readString();
        this.shippingType = in.readInt();
        this.orderStatus = in.readInt();
        this.phoneNum = in.readString();
        this.payUb = in.readDouble();
        this.expCode = in.readString();
        this.logisticsName = in.readString();
        // Must come right after logisticsName, as on the write side; the nested class reads its
        // own 17 values here, so a mismatch inside it shifts payMoney, receiveName and the rest.
        this.goodSet = in.createTypedArray(OnlineOrderRespDataGoodSet.CREATOR);
        this.payMoney = in.readDouble();
        this.receiveName = in.readString();
        this.province = in.readInt();
        this.shippingFee = in.readInt();
        this.payJifen = in.readDouble();
        this.id = in.readInt();
        this.logisticsNum = in.readString();
    }

    /**
     * Factory that Parcel uses to rebuild orders; Parcelable finds it only as a public static
     * field named CREATOR.
     */
    public static final Creator<OnlineOrderRespData> CREATOR = new Creator<OnlineOrderRespData>() {
        @Override
        public OnlineOrderRespData createFromParcel(Parcel source) {
            return new OnlineOrderRespData(source);
        }

        // Returns a null-filled array of the given length for Parcel to fill when it reads arrays
        // of orders.
        @Override
        public OnlineOrderRespData[] newArray(int size) {
            return new OnlineOrderRespData[size];
        }
    };
}
