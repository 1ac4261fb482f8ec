/*
 * Holds one response payload that gathers several groups of a user's data in a single object: two
 * sets of order counters, arrays of recommendation, address and collect entries, base user info,
 * wallet and Tras data, and role values. Every member is a plain field with a getter and setter
 * and no logic, so any part the payload leaves out stays null.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

public class AllMyInfoData {

    private OnlineOrderCount onlineOrderCount;  //订单数量
    private PicOrderCount picOrderCount;
    /**
     * This array and the others below are stored and returned by reference, so a caller that
     * changes an element got from a getter changes the data held by this object.
     */
    private AllMyInfoDataRecomandData[] recomandData;
    private AllMyInfoDataUserBaseInfo userBaseInfo;
    private String[] collectData;
    private AllMyInfoDataWalletData walletData;
    private AllMyInfoDataAddressData[] addressData;
    /**
     * roleFlag is a single String while role holds several; the code sets neither from the other,
     * so the two can disagree.
     */
    private String roleFlag;
    private AllMyInfoDataTrasData trasData;
    private String[] role;

    public OnlineOrderCount getOnlineOrderCount() {
        return onlineOrderCount;
    }

    public void setOnlineOrderCount(OnlineOrderCount onlineOrderCount) {
        this.onlineOrderCount = onlineOrderCount;
    }

    public PicOrderCount getPicOrderCount() {
        return picOrderCount;
    }

    public void setPicOrderCount(PicOrderCount picOrderCount) {
        this.picOrderCount = picOrderCount;
    }

    public AllMyInfoDataRecomandData[] getRecomandData() {
        return recomandData;
    }

    public void setRecomandData(AllMyInfoDataRecomandData[] recomandData) {
        this.recomandData = recomandData;
    }

    public AllMyInfoDataUserBaseInfo getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(AllMyInfoDataUserBaseInfo userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public String[] getCollectData() {
        return collectData;
    }

    public void setCollectData(String[] collectData) {
        this.collectData = collectData;
    }

    public String getRoleFlag() {
        return roleFlag;
    }

    public void setRoleFlag(String roleFlag) {
        this.roleFlag = roleFlag;
    }

    public AllMyInfoDataTrasData getTrasData() {
        return trasData;
    }

    public void setTrasData(AllMyInfoDataTrasData trasData) {
        this.trasData = trasData;
    }

    public String[] getRole() {
        return role;
    }

    public void setRole(String[] role) {
        this.role = role;
    }

    public AllMyInfoDataAddressData[] getAddressData() {
        return addressData;
    }

    public void setAddressData(AllMyInfoDataAddressData[] addressData) {
        this.addressData = addressData;
    }

    public AllMyInfoDataWalletData getWalletData() {
        return walletData;
    }

    public void setWalletData(AllMyInfoDataWalletData walletData) {
        this.walletData = walletData;
    }
}
