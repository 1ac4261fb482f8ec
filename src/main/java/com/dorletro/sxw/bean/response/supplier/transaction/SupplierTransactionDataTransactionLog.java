/*
 * One log entry (long createTime, changeDesc, double money, int tranactionType) that can be sorted
 * by createTime.
 */
package com.dorletro.sxw.bean.response.supplier.transaction;

public class SupplierTransactionDataTransactionLog implements Comparable<SupplierTransactionDataTransactionLog> {
    private long createTime;
    private String changeDesc;
    private double money;
    private int tranactionType;

    public long getCreateTime() {
        return createTime;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public double getMoney() {
        return money;
    }

    public int getTranactionType() {
        return tranactionType;
    }

    /**
     * Returns -1, 0 or 1 rather than the long difference, which could overflow when cast to int.
     * For example, 5 against 5 gives 0.
     */
    @Override
    public int compareTo(SupplierTransactionDataTransactionLog another) {
        return createTime < another.createTime ? -1 : (createTime == another.createTime ? 0 : 1);
    }
}
