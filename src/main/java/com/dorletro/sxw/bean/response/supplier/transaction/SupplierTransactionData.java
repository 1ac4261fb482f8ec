/*
 * Holds a supplier transaction response, made up of a list of transaction log entries and a total
 * balance, with plain accessors.
 */
package com.dorletro.sxw.bean.response.supplier.transaction;

import java.util.List;

public class SupplierTransactionData {
    /**
     * Stored and returned by reference, so changes made to the list through either side are
     * shared; it stays null until set.
     */
    private List<SupplierTransactionDataTransactionLog> transactionLog;

    private double totalBalance;

    public void setTransactionLog(List<SupplierTransactionDataTransactionLog> transactionLog) {
        this.transactionLog = transactionLog;
    }

    public List<SupplierTransactionDataTransactionLog> getTransactionLog() {
        return this.transactionLog;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }
}
