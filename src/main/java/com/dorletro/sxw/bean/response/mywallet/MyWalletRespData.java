/*
 * Holds a user's wallet figures as plain fields: a ub balance, a score balance, a money balance
 * and the user id. Each is read and written through a getter and setter with no checks or
 * conversion.
 */
package com.dorletro.sxw.bean.response.mywallet;

public class MyWalletRespData {
    private double userBalanceUb;
    private double userBalanceScore;
    private double userBalanceMoney;
    private int userId;

    public double getUserBalanceUb() {
        return userBalanceUb;
    }

    public void setUserBalanceUb(double userBalanceUb) {
        this.userBalanceUb = userBalanceUb;
    }

    public double getUserBalanceScore() {
        return userBalanceScore;
    }

    public void setUserBalanceScore(double userBalanceScore) {
        this.userBalanceScore = userBalanceScore;
    }

    public double getUserBalanceMoney() {
        return userBalanceMoney;
    }

    public void setUserBalanceMoney(double userBalanceMoney) {
        this.userBalanceMoney = userBalanceMoney;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
