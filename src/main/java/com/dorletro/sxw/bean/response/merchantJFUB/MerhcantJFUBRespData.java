/*
 * One record with createTime, a double price, merchantName, phoneNum and an int payType, ordered
 * by createTime.
 */
package com.dorletro.sxw.bean.response.merchantJFUB;

public class MerhcantJFUBRespData implements Comparable<MerhcantJFUBRespData> {
    private long createTime;
    private double price;
    private String merchantName;
    private String phoneNum;
    private int payType;

    public long getCreateTime() {
        return createTime;
    }

    public double getPrice() {
        return price;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Earlier createTime compares smaller and equal times tie at 0. A null argument throws
     * NullPointerException when its field is read.
     */
    @Override
    public int compareTo(MerhcantJFUBRespData another) {
        return createTime < another.createTime ? -1 : (createTime == another.createTime ? 0 : 1);
    }
}
