/*
 * Holds one pt_posLogs record: two amounts, an insertTime and a POS MID, without the name and
 * phone of the posLogs record. It does not implement Comparable, so sorting these needs an
 * explicit Comparator, for example one on getInsertTime.
 */
package com.dorletro.sxw.bean.response.merchantPos;

/**pt_posLogs集合**/
public class MerchantPosRespDataPtPosLogs {
    private double consumeMoney;
    private double consumePrice;
    private long insertTime;
    private String posMid;

    public double getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(double consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public double getConsumePrice() {
        return consumePrice;
    }

    public void setConsumePrice(double consumePrice) {
        this.consumePrice = consumePrice;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public String getPosMid() {
        return posMid;
    }

    public void setPosMid(String posMid) {
        this.posMid = posMid;
    }
}
