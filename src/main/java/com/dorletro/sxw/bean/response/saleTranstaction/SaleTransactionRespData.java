/*
 * Pairs a total balance with a list of SaleTransactionRespDataTransactionLog entries. The list
 * keeps the order it was set in; since the entries compare by createTime, Collections.sort on it
 * yields oldest first.
 */
package com.dorletro.sxw.bean.response.saleTranstaction;

import java.util.List;

/**
 * 交易记录
 */

public class SaleTransactionRespData {

    private double totalBalance;
    private List<SaleTransactionRespDataTransactionLog> transactionLog;

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }


    public List<SaleTransactionRespDataTransactionLog> getTransactionLog() {
        return transactionLog;
    }

    public void setTransactionLog(List<SaleTransactionRespDataTransactionLog> transactionLog) {
        this.transactionLog = transactionLog;
    }
}
