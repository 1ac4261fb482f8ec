/*
 * Holds one transaction log entry: an id, the sales id, a money amount, an int type code, an int
 * creation time and a change description. Its natural order looks only at createTime, so two
 * entries with equal times compare as equal even when every other field differs.
 */
package com.dorletro.sxw.bean.response.saleTranstaction;

/**
 * SALE TRANSACTION 内部直接类
 */

public class SaleTransactionRespDataTransactionLog implements Comparable<SaleTransactionRespDataTransactionLog>{

    private int salesId;
    private double money;
    /**
     * Spelled tranactionType in the field and accessors; mapping by name must use that spelling.
     */
    private int tranactionType;
    private int createTime;
    private String changeDesc;
    private int id;

    public int getSalesId() {
        return salesId;
    }

    public void setSalesId(int salesId) {
        this.salesId = salesId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTranactionType() {
        return tranactionType;
    }

    public void setTranactionType(int tranactionType) {
        this.tranactionType = tranactionType;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    // orders by creation time, oldest first
    @Override
    public int compareTo(SaleTransactionRespDataTransactionLog another) {
        // Returns the difference of the two times, e.g. 100 against 40 gives 60, placing this
        // after another; equal times give 0, and a null argument throws NullPointerException at
        // getCreateTime.
        return this.createTime-another.getCreateTime();
    }
}
