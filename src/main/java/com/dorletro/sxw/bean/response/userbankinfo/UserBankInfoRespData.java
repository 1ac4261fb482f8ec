/*
 * Pairs one bank-info object with five separate money amounts, each a double read and written
 * through its own getter and setter, with no total or relation computed between them.
 */
package com.dorletro.sxw.bean.response.userbankinfo;

public class UserBankInfoRespData {
    /**
     * This field is null until setUserBankInfo runs, while the amounts below start at 0.0, so
     * check it before dereferencing.
     */
    private UserBankInfoRespDataUserBankInfo userBankInfo;
    /**
     * The amounts are doubles, so sums of several of them carry binary rounding error and should
     * be rounded before display.
     */
    private double supMoney;
    private double cityMoney;
    private double merchantMoney;
    private double salesMoney;
    private double agentMoney;

    public UserBankInfoRespDataUserBankInfo getUserBankInfo() {
        return userBankInfo;
    }

    public void setUserBankInfo(UserBankInfoRespDataUserBankInfo userBankInfo) {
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
}
