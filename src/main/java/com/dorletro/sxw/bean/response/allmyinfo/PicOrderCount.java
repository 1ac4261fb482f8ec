/*
 * Holds three int counters, waiting to pay, not used and used, as plain fields with getters and
 * setters; nothing sums them and unset counters read 0.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

public class PicOrderCount{
    private int totalWaitPay;
    private int totalNoUse;
    private int totalHasUse;

    public int getTotalWaitPay() {
        return totalWaitPay;
    }

    public void setTotalWaitPay(int totalWaitPay) {
        this.totalWaitPay = totalWaitPay;
    }

    public int getTotalNoUse() {
        return totalNoUse;
    }

    public void setTotalNoUse(int totalNoUse) {
        this.totalNoUse = totalNoUse;
    }

    public int getTotalHasUse() {
        return totalHasUse;
    }

    public void setTotalHasUse(int totalHasUse) {
        this.totalHasUse = totalHasUse;
    }

}
