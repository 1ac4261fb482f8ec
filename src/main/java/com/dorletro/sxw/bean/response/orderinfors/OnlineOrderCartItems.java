/*
 * Holds one cart line of an online order: the cart entry, the goods and SKU it points to, how many
 * were bought, a name, and three amounts kept as doubles (goodsMoney, goodsUb, goodsJf). It has no
 * logic: each setter stores its argument and each getter returns it, so unset fields read as 0 or
 * null. Its fields match PickOrderCartItems one for one, but the two share no supertype, so
 * neither can be passed where the other is expected.
 */
package com.dorletro.sxw.bean.response.orderinfors;

/**
 * 个人购物车结构 在线订单
 */

public class OnlineOrderCartItems {

    private int cartId;
    private double goodsMoney;
    /**
     * Nothing checks this count, so zero or negative values are stored as given.
     */
    private int buyNum;
    private double goodsUb;
    private double goodsJf;
    private int goodsId;
    /**
     * Field and accessors are spelled goodSkuId, so any name-based mapping must use that spelling.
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
