/*
 * One transaction record (description, double money, long createTime, int tranactionType) that
 * sorts by createTime.
 */
package com.dorletro.sxw.bean.response.merchant.merchantransation;

public class MerchantTransactionRespData implements Comparable<MerchantTransactionRespData> {
    private String changeDesc;
    private double money;
    private long createTime;
    private int tranactionType;

    public String getChangeDesc() {
        return changeDesc;
    }

    public double getMoney() {
        return money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getTranactionType() {
        return tranactionType;
    }

    /**
     * Sorts ascending by createTime using comparisons instead of subtraction, so a large long gap
     * cannot overflow an int. For example, 100 against 200 gives -1, so Collections.sort puts the
     * older record first.
     */
    @Override
    public int compareTo(MerchantTransactionRespData another) {
        return createTime < another.createTime ? -1 : (createTime == another.createTime ? 0 : 1);
    }
}
