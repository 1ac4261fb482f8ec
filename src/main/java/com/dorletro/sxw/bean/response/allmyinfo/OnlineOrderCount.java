/*
 * Holds five int counters of orders by state: waiting to pay, to ship, to evaluate or to receive,
 * and already evaluated. Each is a plain field with a getter and setter; nothing ties the totals
 * together, so no overall sum is kept.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

public class OnlineOrderCount{
    /**
     * Primitive ints, so a counter missing from the data reads 0, not null.
     */
    private int totalWaitPay;
    private int totalWaitShip;
    private int totalWaitEval;
    private int totalHasEval;
    private int totalWaitReceipt;

    public int getTotalWaitPay() {
        return totalWaitPay;
    }

    public void setTotalWaitPay(int totalWaitPay) {
        this.totalWaitPay = totalWaitPay;
    }

    public int getTotalWaitShip() {
        return totalWaitShip;
    }

    public void setTotalWaitShip(int totalWaitShip) {
        this.totalWaitShip = totalWaitShip;
    }

    public int getTotalWaitEval() {
        return totalWaitEval;
    }

    public void setTotalWaitEval(int totalWaitEval) {
        this.totalWaitEval = totalWaitEval;
    }

    public int getTotalHasEval() {
        return totalHasEval;
    }

    public void setTotalHasEval(int totalHasEval) {
        this.totalHasEval = totalHasEval;
    }

    public int getTotalWaitReceipt() {
        return totalWaitReceipt;
    }

    public void setTotalWaitReceipt(int totalWaitReceipt) {
        this.totalWaitReceipt = totalWaitReceipt;
    }
}
