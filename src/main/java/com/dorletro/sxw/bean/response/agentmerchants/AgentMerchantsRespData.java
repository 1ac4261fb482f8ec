/*
 * Carries six merchant response fields as Strings, with one getter and one setter each. It also
 * implements Comparable, but its compareTo returns 0 for any argument, so every instance compares
 * equal to every other.
 */
package com.dorletro.sxw.bean.response.agentmerchants;

public class AgentMerchantsRespData implements Comparable<AgentMerchantsRespData> {
    private String address;
    private String posMid;
    private String shopImg;
    /**
     * posMoney and memberNum are held as text, so any arithmetic or numeric ordering first needs
     * parsing on the caller's side.
     */
    private String posMoney;
    private String memberNum;
    private String merchantName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPosMid() {
        return posMid;
    }

    public void setPosMid(String posMid) {
        this.posMid = posMid;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getPosMoney() {
        return posMoney;
    }

    public void setPosMoney(String posMoney) {
        this.posMoney = posMoney;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public int compareTo(AgentMerchantsRespData another) {
        return 0;
    }
}
