/*
 * Holds one posLogs record: two amounts, an insertTime, a name, a POS MID and a phone number. Its
 * natural order uses insertTime alone, ascending, so sorting an array of these puts the smallest
 * insertTime first, and two records with the same time compare as equal even when every other
 * field differs.
 */
package com.dorletro.sxw.bean.response.merchantPos;

/**posLogs集合**/
public class MerchantPosRespDataPosLogs implements Comparable<MerchantPosRespDataPosLogs> {

    private double consumeMoney;
    private long insertTime;
    private String realName;
    private double consumePrice;
    private String posMid;
    private String phoneNum;

    public double getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(double consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getConsumePrice() {
        return consumePrice;
    }

    public void setConsumePrice(double consumePrice) {
        this.consumePrice = consumePrice;
    }

    public String getPosMid() {
        return posMid;
    }

    public void setPosMid(String posMid) {
        this.posMid = posMid;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public int compareTo(MerchantPosRespDataPosLogs another) {
        // Casting t - to to int could flip the sign: for t = 3000000000 and to = 0 it gives
        // -1294967296. A null another throws NullPointerException here.
        long t = this.getInsertTime();
        long to = another.getInsertTime();

        // compare without narrowing the long difference to int
        return t < to ? -1 : (t == to ? 0 : 1);
    }

}
