/*
 * Holds an array of DataList entries together with five double amounts, all as plain fields with
 * getters and setters and no computation between them.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

public class AllMyInfoDataTrasData{
    /**
     * The getter returns the same array that was set, so element changes made through it show
     * here; null when never set.
     */
    private AllMyInfoDataTrasDataDataList[] dataList;
    /**
     * The amounts are doubles, so unset values read 0.0 and decimal sums can carry binary
     * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double balanceMoney;
    private double balanceScore;
    private double totalConsum;
    private double balanceUb;
    private double dzsMoney;

    public AllMyInfoDataTrasDataDataList[] getDataList() {
        return dataList;
    }

    public void setDataList(AllMyInfoDataTrasDataDataList[] dataList) {
        this.dataList = dataList;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public double getBalanceScore() {
        return balanceScore;
    }

    public void setBalanceScore(double balanceScore) {
        this.balanceScore = balanceScore;
    }

    public double getTotalConsum() {
        return totalConsum;
    }

    public void setTotalConsum(double totalConsum) {
        this.totalConsum = totalConsum;
    }

    public double getBalanceUb() {
        return balanceUb;
    }

    public void setBalanceUb(double balanceUb) {
        this.balanceUb = balanceUb;
    }

    public double getDzsMoney() {
        return dzsMoney;
    }

    public void setDzsMoney(double dzsMoney) {
        this.dzsMoney = dzsMoney;
    }
}
