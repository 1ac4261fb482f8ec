/*
 * Holds a transactions response with no logic: balanceScore, balanceUb, totalConsum, dzsMoney and
 * a list of TranscationsRespDataDataList entries, each with plain accessors.
 */
package com.dorletro.sxw.bean.response.transactions;

import java.util.List;

public class TranscationsRespData {

    private double balanceScore;
    private double balanceUb;
    /**
     * The list is kept and returned by reference, with no copying or sorting. Callers who want
     * entries in time order can sort it, since its element type is Comparable on changeTime.
     */
    private List<TranscationsRespDataDataList> dataList;
    private double totalConsum;
    private double dzsMoney;

    public double getBalanceScore() {
        return balanceScore;
    }

    public void setBalanceScore(double balanceScore) {
        this.balanceScore = balanceScore;
    }

    public double getBalanceUb() {
        return balanceUb;
    }

    public void setBalanceUb(double balanceUb) {
        this.balanceUb = balanceUb;
    }

    public List<TranscationsRespDataDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<TranscationsRespDataDataList> dataList) {
        this.dataList = dataList;
    }

    public double getTotalConsum() {
        return totalConsum;
    }

    public void setTotalConsum(double totalConsum) {
        this.totalConsum = totalConsum;
    }

    public double getDzsMoney() {
        return dzsMoney;
    }

    public void setDzsMoney(double dzsMoney) {
        this.dzsMoney = dzsMoney;
    }
}
