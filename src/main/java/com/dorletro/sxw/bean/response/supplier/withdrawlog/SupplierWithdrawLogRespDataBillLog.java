/*
 * One withdrawal bill entry: bankName, a double money, a long settleTime and an int isCheck.
 */
package com.dorletro.sxw.bean.response.supplier.withdrawlog;

public class SupplierWithdrawLogRespDataBillLog implements Comparable<SupplierWithdrawLogRespDataBillLog> {
    private String bankName;
    private double money;
    private long settleTime;
    private int isCheck;

    public String getBankName() {
        return bankName;
    }

    public double getMoney() {
        return money;
    }

    public long getSettleTime() {
        return settleTime;
    }

    public int getIsCheck() {
        return isCheck;
    }

    /**
     * Orders by settleTime rather than by a createTime as the other records do. For example, 300
     * against 200 returns 1, so that entry sorts after.
     */
    @Override
    public int compareTo(SupplierWithdrawLogRespDataBillLog another) {
        return settleTime < another.settleTime ? -1 : (settleTime == another.settleTime ? 0 : 1);
    }
}
