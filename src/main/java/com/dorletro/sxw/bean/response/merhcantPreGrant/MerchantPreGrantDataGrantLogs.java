/*
 * Describes one grant log entry: an insert time, a name, pay money and price, posMid, a phone
 * number and preWide, each reached through a getter and setter. Entries compare by insertTime
 * through compareTo, so an array such as the one held by MerchantPreGrantData can be passed to
 * Arrays.sort to order entries by ascending insertTime.
 */
package com.dorletro.sxw.bean.response.merhcantPreGrant;

public class MerchantPreGrantDataGrantLogs implements Comparable<MerchantPreGrantDataGrantLogs>{
    private int insertTime;
    private String realName;
    private double payMoney;
    private String posMid;
    private double payPrice;
    private String phoneNum;
    private int preWide;

    public int getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(int insertTime) {
        this.insertTime = insertTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public String getPosMid() {
        return posMid;
    }

    public void setPosMid(String posMid) {
        this.posMid = posMid;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getPreWide() {
        return preWide;
    }

    public void setPreWide(int preWide) {
        this.preWide = preWide;
    }

    @Override
    public int compareTo(MerchantPreGrantDataGrantLogs another) {
        // Returns the difference of the two insertTime values, so a negative result puts this
        // entry first. For example, 100 against 250 gives -150, and equal times give 0.
        return this.insertTime-another.getInsertTime();
    }
}
