/*
 * Carries eleven order-record response fields with one getter and one setter each, and no
 * computation or checks. Its fields match AgnetPosApplyRespData name for name and type for type,
 * yet the classes share no supertype beyond Object. A field added to one therefore has to be added
 * to the other by hand if they are to stay alike.
 */
package com.dorletro.sxw.bean.response.agentPosSearch;

/**
 * pos查询对应的RespData
 */
public class AgentPosSearchRespData {
    /**
     * insertTime is an int with no unit attached; a missing value reads as 0.
     */
    private int insertTime;
    private String address;
    /**
     * Declared as Object, so any value can be stored and a reader must check its type before
     * casting; unset, it is null.
     */
    private Object shResult;
    private String mobilePhone;
    private String orderSn;
    /**
     * buyId, buyType, oid and orderWide are unchecked ints that read as 0 when never set.
     */
    private int buyId;
    private int buyType;
    /**
     * Stored as a double with no rounding or scale applied here.
     */
    private double orderPrice;
    private int oid;
    private int orderWide;
    private String linkName;

    public int getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(int insertTime) {
        this.insertTime = insertTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getShResult() {
        return shResult;
    }

    public void setShResult(Object shResult) {
        this.shResult = shResult;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getBuyId() {
        return buyId;
    }

    public void setBuyId(int buyId) {
        this.buyId = buyId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getOrderWide() {
        return orderWide;
    }

    public void setOrderWide(int orderWide) {
        this.orderWide = orderWide;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }
}
