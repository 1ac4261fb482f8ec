/*
 * Holds one cart line of a pick order: cart id, goods and SKU ids, name, bought count and three
 * double amounts. Fields and accessors repeat OnlineOrderCartItems exactly, yet with no shared
 * supertype, code handling both kinds of line must treat them as separate types. Setters store and
 * getters return values unchanged.
 */
package com.dorletro.sxw.bean.response.orderinfors;

/**
 * 自取显示
 */

public class PickOrderCartItems {
    private int cartId;
    private double goodsMoney;
    /**
     * Stored as given; zero or negative counts are not rejected.
     */
    private int buyNum;
    private double goodsUb;
    private double goodsJf;
    private int goodsId;
    /**
     * Spelled goodSkuId in the field and its accessors, which name-based mapping must match.
     */
    private int goodSkuId;
    private String goodsName;


    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getGoodsUb() {
        return goodsUb;
    }

    public void setGoodsUb(double goodsUb) {
        this.goodsUb = goodsUb;
    }

    public double getGoodsJf() {
        return goodsJf;
    }

    public void setGoodsJf(double goodsJf) {
        this.goodsJf = goodsJf;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodSkuId() {
        return goodSkuId;
    }

    public void setGoodSkuId(int goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
