/*
 * Holds one entry of a transactions list: a user id, a change time, a change type and description,
 * and amounts named userUb, userMoney and userJf. Its only logic is compareTo, which lets lists of
 * entries be sorted by changeTime.
 */
package com.dorletro.sxw.bean.response.transactions;

public class TranscationsRespDataDataList implements Comparable<TranscationsRespDataDataList> {

    private int userId;
    /**
     * An int, and the sole key compareTo uses; entries with equal changeTime compare as 0 whatever
     * their other fields hold.
     */
    private int changeTime;
    private double userUb;
    private int changeType;
    private String changeDesc;
    private double userMoney;
    private double userJf;

    public int getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(int changeTime) {
        this.changeTime = changeTime;
    }

    public double getUserUb() {
        return userUb;
    }

    public void setUserUb(double userUb) {
        this.userUb = userUb;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public double getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(int userMoney) {
        this.userMoney = userMoney;
    }

    public double getUserJf() {
        return userJf;
    }

    public void setUserJf(double userJf) {
        this.userJf = userJf;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    // Orders entries by change time, earliest first
    @Override
    public int compareTo(TranscationsRespDataDataList another) {
        // For example, changeTime 100 against 250 returns -150, so the first entry sorts ahead;
        // 250 against 100 returns 150.
        return this.changeTime - another.getChangeTime();
    }
}
