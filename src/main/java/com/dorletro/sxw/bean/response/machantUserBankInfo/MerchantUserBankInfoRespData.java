/*
 * Bundles one userBankInfo object with five money amounts held as doubles. Each has a plain getter
 * and setter that store values as given.
 */
package com.dorletro.sxw.bean.response.machantUserBankInfo;

public class MerchantUserBankInfoRespData {

    /**
     * Null until setUserBankInfo runs; the getter returns that same object, not a copy.
     */
    private MerchantUserBankInfoRespDataUserBankInfo userBankInfo;
    /**
     * Adding these doubles can drift, since 0.1 + 0.2 yields 0.30000000000000004. Unset amounts
     * read 0.0.
     */
    private double supMoney;
    private double cityMoney;
    private double merchantMoney;
    private double salesMoney;
    private double agentMoney;

    public MerchantUserBankInfoRespDataUserBankInfo getUserBankInfo() {
        return userBankInfo;
    }

    public void setUserBankInfo(MerchantUserBankInfoRespDataUserBankInfo userBankInfo) {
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
        // Negative or zero amounts are accepted unchanged.
        this.agentMoney = agentMoney;
    }
}
