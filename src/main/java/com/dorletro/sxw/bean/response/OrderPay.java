/*
 * Its fields are set only in the constructor and read by AdapterPayDialog to render one row: name,
 * price as a double, and purchase count.
 */
package com.dorletro.sxw.bean.response;

/**
 * 合并支付弹框中的一件商品
 */
public class OrderPay {
    private String goodName;
    private double goodMoney;
    private int buyNum;

    public OrderPay(String goodName, double goodMoney, int buyNum) {
        this.goodName = goodName;
        this.goodMoney = goodMoney;
        this.buyNum = buyNum;
    }

    public String getGoodName() {
        return goodName;
    }

    public double getGoodMoney() {
        return goodMoney;
    }

    public int getBuyNum() {
        return buyNum;
    }
}
