/*
 * One goods line of an offline order: a quantity, three double amounts (goodMoney, goodUB,
 * goodJF), an image, a name, a summary and three attribute strings.
 */
package com.dorletro.sxw.bean.response.merchantofflineorders;

public class MerchantOfflineOrdersRespDataGoodSet {
    private int buyNum;
    /**
     * These amounts are doubles, so totals summed across lines can pick up floating-point
     * rounding.
     */
    private double goodMoney;
    private double goodUB;
    private double goodJF;
    private String goodsImg;
    private String goodName;
    /**
     * Three independent attribute slots; any of them may be null.
     */
    private String attrVal1;
    private String attrVal2;
    private String attrVal3;
    private String goodsSummary;

    public int getBuyNum() {
        return buyNum;
    }

    public double getGoodMoney() {
        return goodMoney;
    }

    public double getGoodUB() {
        return goodUB;
    }

    public double getGoodJF() {
        return goodJF;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getAttrVal1() {
        return attrVal1;
    }

    public String getAttrVal2() {
        return attrVal2;
    }

    public String getAttrVal3() {
        return attrVal3;
    }

    public String getGoodsSummary() {
        return goodsSummary;
    }
}
