/*
 * Carries nine sales-account response fields, each with one plain getter and one plain setter.
 * Nothing is computed, checked or defaulted here, so an unset String reads back as null and an
 * unset number as 0. The object is filled through the setters and read through the getters, in any
 * order.
 */
package com.dorletro.sxw.bean.response.SaleBaseInfo;

public class SaleBaseInfoRespData {
    private String realName;
    /**
     * Held as a double, so the amount keeps whatever binary floating-point value is stored; no
     * rounding or scale is applied in this class.
     */
    private double balanceMoney;
    private String identifiedNum;
    private String salesName;
    /**
     * bindTime and lastUpdateTime are plain ints with no unit or range check; a value never set
     * reads as 0, which callers cannot tell apart from a real 0.
     */
    private int bindTime;
    private String saleDesc;
    private String salesNum;
    private String phoneNum;
    private int lastUpdateTime;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getIdentifiedNum() {
        return identifiedNum;
    }

    public void setIdentifiedNum(String identifiedNum) {
        this.identifiedNum = identifiedNum;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public int getBindTime() {
        return bindTime;
    }

    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }

    public String getSaleDesc() {
        return saleDesc;
    }

    public void setSaleDesc(String saleDesc) {
        this.saleDesc = saleDesc;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(int lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
